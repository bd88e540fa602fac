/*
 * Loads a list of GtName entries over the network and lets the user pick one from a pop-up menu on
 * the title text. initData starts the request; on code 200 the JSON string is parsed and passed as
 * message 24 to mhandler. The handler keeps the list in siteList and builds arr from the names in
 * the same order. A menu choice at index i then sets gtName to siteList.get(i). The menu cannot
 * open until that message has been handled, because arr stays null until then.
 */
package com.peldevo.paint.mvvm.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.peldevo.paint.R;
import com.peldevo.paint.bean.APICommon;
import com.peldevo.paint.bean.GtName;
import com.peldevo.paint.databinding.FragmentHomeBinding;
import com.peldevo.paint.mvvm.base.BaseFragment;
import com.peldevo.paint.utils.NetWorkHelper;
import com.kongzue.dialogx.dialogs.PopMenu;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

   /**
    * Holds entries in the same order as arr, so a menu position doubles as an index into this
    * list.
    */
   public  List<GtName> siteList = new ArrayList<>();
    public String[] arr;
    public String cityId="1080100";
    public GtName gtName;
    public static HomeFragment getInstance() {

        return new HomeFragment();
    }

    private void requestData() {

        RequestParams reqParams = NetWorkHelper.getInstance().getXParams(APICommon.GET_GNAMEA);
        // Responses with any code other than 200 are dropped, so siteList and arr keep their
        // previous values.
        NetWorkHelper.getInstance().requestByXutilString(reqParams,result->{
            if (result.getCode() == 200) {
                // An anonymous TypeToken subclass keeps the generic List<GtName> type that erasure
                // would drop, so Gson builds GtName objects rather than plain maps.
                Type listType = new TypeToken<List<GtName>>() {
                }.getType();
                List<GtName> list = new Gson().fromJson((String) result.getData(), listType);
                // Sending the list through mhandler means siteList and arr are changed on the
                // looper the handler was created on, not inside the network callback.
                Message msg = Message.obtain();
                msg.what=24;
                msg.obj = list;
                mhandler.sendMessage(msg);

            }
        });

    }

    // Builds the menu entries from the site list once it has been loaded
    @SuppressLint("HandlerLeak")
    public Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 24 is acted on; other codes pass through untouched.
            if (msg.what==24){
                siteList = (List<GtName>) msg.obj;
                List<String> s = new ArrayList<>();
                for (GtName gtName : siteList){
                    s.add(gtName.getName());
                }
                // The names are copied in list order, so arr[i] is the name of siteList.get(i).
                arr = s.toArray(new String[0]);
            }

        }
    };
    @Override
    public int getRootViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        requestData();
        Drawable drawable = context.getResources().getDrawable(R.drawable.arrow_01);
        // setCompoundDrawables uses only the bounds set here, so all three text views show the
        // same drawable at 46 by 46 pixels.
        drawable.setBounds(0,0,46,46);
        mBinding.emptyText.setCompoundDrawables(null,null,drawable,null);
        mBinding.subtitleText.setCompoundDrawables(null,null,drawable,null);
        mBinding.titleText.setCompoundDrawables(null,null,drawable,null);
        mBinding.actionButton.setOnClickListener(v->{
        });
        mBinding.titleText.setOnClickListener(v->{
            // Until the names have loaded there is nothing to choose, so no menu opens.
            if (ObjectUtils.isEmpty(arr)){
                return;
            }
            // The listener receives the chosen text s and its position i, so picking the third
            // name gives i = 2 and selects siteList.get(2).
            PopMenu.show(v,arr).setOnMenuItemClickListener((popMenu, s, i) -> {
                ToastUtils.showShort(s);
                // This check keeps get(i) from running on an empty list if arr and siteList ever
                // disagree.
                if (ObjectUtils.isNotEmpty(siteList)){
                    gtName = siteList.get(i);
                }
                return false;
            }).setWidth(800);

        });
        mBinding.subtitleText.setOnClickListener(v->{
        });
        mBinding.emptyText.setOnClickListener(v->{
        });

    }


}
