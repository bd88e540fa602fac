/*
 * Shows the "more" screen: the app name, a white status bar with dark icons, and a set of tappable
 * entries. initData binds this fragment into the layout so its clicks reach onViewClicked.
 * Feedback opens FeedBackAct, the two document entries open ContentActivity with selector 16 and a
 * page address, and the record-number entry copies that number to the clipboard before opening its
 * lookup page.
 */
package com.peldevo.paint.mvvm.fragment;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.peldevo.paint.R;
import com.peldevo.paint.databinding.FragmentMoreBinding;
import com.peldevo.paint.mvvm.activity.ContentActivity;
import com.peldevo.paint.mvvm.activity.FeedBackAct;
import com.peldevo.paint.mvvm.base.BaseFragment;
import com.peldevo.paint.utils.StatusBarUtil;

/**
 * 更多界面
 */
public class MineFragment extends BaseFragment<FragmentMoreBinding> {

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_more;
    }


    @Override
    public void initData() {
        mBinding.setFragment(this);
        mBinding.nameText.setText(getContext().getString(R.string.app_name) );
        // Order matters: the bar is made translucent, then given dark icons, then colored white,
        // so the icons stay readable on the light background.
        StatusBarUtil.setTranslucentStatus(getActivity());
        StatusBarUtil.setStatusBarDarkTheme(getActivity(),true);
        BarUtils.setStatusBarColor(getActivity(),getResources().getColor(android.R.color.white));

    }


    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // The intent is built before the switch; the feedback branch ignores it and uses the base
        // class's class-based startActivity instead.
        Intent intent = new Intent(getActivity(), ContentActivity.class);
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(FeedBackAct.class);
                break;
            case R.id.userAgreementItem:
                intent.putExtra("key_fragment",16);
                intent.putExtra("key_url","http://app.example/painter/user.html");
                getActivity().startActivity(intent);
                break;
            case R.id.privacyItem:
                intent.putExtra("key_fragment",16);
                intent.putExtra("key_url","http://app.example/painter/privacy.html");
                getActivity().startActivity(intent);
                break;
            case R.id.ipcNumText:
                // One tap does two things: it copies the number text to the clipboard with a toast
                // confirming the copy, then opens the lookup page through ContentActivity.
                ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("湘ICP备2023026373号-11A");
                ToastUtils.showShort("已复制到剪切板");
                intent.putExtra("key_fragment",16);
                intent.putExtra("key_url","https://beian.miit.gov.cn");
                getActivity().startActivity(intent);
                break;
        }
    }


}
