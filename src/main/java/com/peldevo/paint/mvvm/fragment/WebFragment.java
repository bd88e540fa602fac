package com.peldevo.paint.mvvm.fragment;

import com.peldevo.paint.R;
import com.peldevo.paint.databinding.FragmentWebwiewBinding;
import com.peldevo.paint.mvvm.base.BaseFragment;

/**
 * A web page: loads the key_url of its activity's intent.
 */
public class WebFragment extends BaseFragment<FragmentWebwiewBinding> {

    @Override
    public int getRootViewId() {
        return R.layout.fragment_webwiew;
    }

    @Override
    public void initData() {
        mBinding.webView.loadUrl(getIntent().getStringExtra("key_url"));
    }
}
