/*
 * Base class for data-bound activities. onCreate locks the orientation, calls initParams, sets
 * getLayoutId() as the content view into binding, colours the status bar and then calls initView.
 * It also registers with the default EventBus when the subclass carries @EventBusEnabled, and
 * onDestroy unregisters those same subclasses. Subclasses must supply getLayoutId and initView;
 * context and binding are both set before initView runs.
 */
package com.peldevo.paint.mvvm.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevo.paint.R;

import org.greenrobot.eventbus.EventBus;

import compat.ColorCompat;

import annotation.EventBusEnabled;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public T binding;

    public Bundle savedInstanceState;
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Portrait by default; a subclass whose isPortrait returns false gets landscape.
        if (isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        context = this;
        this.savedInstanceState = savedInstanceState;

        // Runs before the layout is set, so binding is still null here and overrides must not
        // touch it.
        initParams();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // setStatusBarColor exists only from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final int statusBarColor = ColorCompat.getColor(context, R.color.themeColor);
            getWindow().setStatusBarColor(statusBarColor);
        }

        initView();
        // 当有@EventBusEnabled注解是自动订阅EventBus消息
        if (getClass().isAnnotationPresent(EventBusEnabled.class)) {
            // EventBus throws if the same subscriber registers twice, so an existing registration
            // is skipped.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * Public and View-taking, so a layout can name it as an onClick handler.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(EventBusEnabled.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean isPortrait() {
        return true;
    }

    public abstract int getLayoutId();

    public void initParams() {
    }

    public abstract void initView();
}
