/*
 * Base class for data-bound fragments. onCreateView inflates getRootViewId() and binds it into
 * mBinding; onViewCreated then registers @EventBusEnabled subclasses with the default EventBus and
 * calls initData. The helpers forward to the host activity, so they fail when the fragment is
 * detached, and some cast the host to AppCompatActivity.
 */
package com.peldevo.paint.mvvm.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.peldevo.paint.PainterApplicaion;
import com.peldevo.paint.R;

import org.greenrobot.eventbus.EventBus;

import compat.ColorCompat;

import annotation.EventBusEnabled;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    public T mBinding;
    private View rootView;
    public Context context;

    public PainterApplicaion getApp() {
        // Throws if the fragment is detached or the application is another class.
        return (PainterApplicaion) getActivity().getApplication();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getRootViewId(), container, false);
        mBinding = DataBindingUtil.bind(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unregistering waits until onDestroy, so when the view is created again the subscriber is
        // still registered and the check prevents a second registration.
        if (getClass().isAnnotationPresent(EventBusEnabled.class)) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        initData();
    }

    public View getRootView() {
        return rootView;
    }

    public void setSupportActionBarBackgroup(Toolbar toolbar) {
        // Colours the toolbar with toolbarColor and installs it as the host's action bar.
        toolbar.setBackgroundColor(ColorCompat.getColor(getActivity(), R.color.toolbarColor));
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(EventBusEnabled.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void finish() {
        getActivity().finish();
    }

    public abstract int getRootViewId();

    public abstract void initData();

    public Intent getIntent() {
        return getActivity().getIntent();
    }
}
