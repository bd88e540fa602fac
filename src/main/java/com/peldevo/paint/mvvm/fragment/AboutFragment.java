/*
 * Shows the app's about screen and routes taps on its text items. initData puts the app name and
 * version into the layout, sets the toolbar with an up arrow, and hands this fragment to the
 * binding so layout clicks can reach onViewClicked. Each handled view id either opens
 * ContentActivity with a "key_fragment" selector (plus a "key_url" page for the two document
 * entries) or stores a preference flag.
 */
package com.peldevo.paint.mvvm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.peldevo.paint.R;
import com.peldevo.paint.databinding.FragmentAboutBinding;
import com.peldevo.paint.mvvm.activity.ContentActivity;
import com.peldevo.paint.mvvm.base.BaseFragment;

public class AboutFragment extends BaseFragment<FragmentAboutBinding> {

    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_about;
    }


    @Override
    public void initData() {
        mBinding.setFragment(this);
        // The toolbar must be installed as the action bar before getSupportActionBar on the next
        // line can return it to enable the up arrow.
        setSupportActionBarBackgroup(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both values go into one text view, split by a newline: the app name on the first line,
        // then " Version " and the installed version name.
        mBinding.versionText.setText(getContext().getString(R.string.app_name) + "\n Version " +AppUtils.getAppVersionName());
        mBinding.copyrightText.setText("Copyright © 2020-2025 \nExample Tech 版权所有");
    }


    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // One intent is built for every tap, but the preference branch never starts it, and an
        // unmatched id starts nothing.
        Intent intent = new Intent(context, ContentActivity.class);
        switch (view.getId()) {
            case R.id.userAgreementText:
                intent.putExtra("key_fragment",16);
                intent.putExtra("key_url","http://app.example/painter/user.html");
                getActivity().startActivity(intent);
                break;
            case R.id.privacyText:
                intent.putExtra("key_fragment",16);
                intent.putExtra("key_url","http://app.example/painter/privacy.html");
                getActivity().startActivity(intent);
                break;
            case R.id.hideStatusText:
                // This is the only branch that stays on screen; it writes true under "isUserClick"
                // in the default SPUtils store.
                SPUtils.getInstance().put("isUserClick", true);
                break;
            case R.id.communityText:
                intent.putExtra("key_fragment",8);
                getActivity().startActivity(intent);
                break;
        }
    }

}
