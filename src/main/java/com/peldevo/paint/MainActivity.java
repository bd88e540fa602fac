/*
 * Hosts two tab fragments in `R.id.container` and switches between them with a bottom navigation
 * bar. `initView` restores the fragment references saved by `onSaveInstanceState`, wires up the
 * bar, and shows the home tab. Each tab selection opens one transaction that hides both fragments,
 * adds the chosen one on its first use, shows it and commits. Fragments are therefore hidden
 * rather than removed and keep their state between switches. `mHomeFragment` and `mMineFragment`
 * are shared by all these methods, and null means that fragment has not been created yet.
 */
package com.peldevo.paint;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.peldevo.paint.databinding.ActivityMainBinding;
import com.peldevo.paint.mvvm.base.BaseActivity;
import com.peldevo.paint.mvvm.fragment.HomeFragment;
import com.peldevo.paint.mvvm.fragment.MineFragment;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements BottomNavigationBar.OnTabSelectedListener {


    public HomeFragment mHomeFragment;
    public MineFragment mMineFragment;
    public BottomNavigationBar mBottomNavigationBar;


    public void showHomeFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragments(ft);
        if (mHomeFragment == null) {
            mHomeFragment = HomeFragment.getInstance();
            // The tag string matches the key used with `putFragment` and `getFragment`.
            ft.add(R.id.container, mHomeFragment, "mHomeFragment");
        }
        // The hide, the optional add and the show all go through one commit, so each switch is a
        // single transaction.
        showFragment(ft, mHomeFragment);

    }

    public void showMineFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragments(ft);
        if (mMineFragment == null) {
            mMineFragment = MineFragment.newInstance();
            ft.add(R.id.container, mMineFragment, "mMineFragment");
        }
        showFragment(ft, mMineFragment);

    }

    public void showFragment(FragmentTransaction ft, Fragment fragment) {
        ft.show(fragment);
        ft.commit();
    }

    /**
     * Hides the target too. The `show` queued later in the same transaction makes the target
     * visible again.
     */
    public void hideAllFragments(FragmentTransaction transaction) {
        hideFragment(transaction, mHomeFragment);
        hideFragment(transaction, mMineFragment);
    }

    public final void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        // Fragments are created only when their tab is first shown, so either one may still be
        // null here.
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    /**
     * `color` is a color resource id, not an ARGB value, because it ends up in
     * `setActiveColorResource`. The listener is set before the items are built.
     */
    public final void initNavigation(int color) {
        mBottomNavigationBar.setTabSelectedListener(this);
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        initBottomNavigation(color);
    }

    public final void initBottomNavigation(int color) {
        mBottomNavigationBar.clearAll();
        // The order of addItem sets the positions that onTabSelected handles: home first, then mine.
        mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.icon_home, "首页").setActiveColorResource(color).setInActiveColor(Color.parseColor("#898989")))
                .addItem(new BottomNavigationItem(R.drawable.icon_mine, "我的").setActiveColorResource(color).setInActiveColor(Color.parseColor("#898989")));
        // `initialise` applies the mode, style and items, so it has to come after `addItem` and
        // `setFirstSelectedPosition`.
        mBottomNavigationBar.setFirstSelectedPosition(0);
        mBottomNavigationBar.initialise();
    }

    @Override
    public void onTabSelected(int position) {
        switch (position) {
            case 0:
                showHomeFragment();
                break;
            case 1:
                showMineFragment();
                break;
            // Only positions 0 and 1 exist. Any other position is ignored.
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // `putFragment` requires a fragment that is attached to this manager, so fragments never
        // created or not yet added are skipped.
        if (mHomeFragment != null && mHomeFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "mHomeFragment", mHomeFragment);
        }
        if (mMineFragment != null && mMineFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "mMineFragment", mMineFragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        try {
            if (savedInstanceState != null) { //系统自动保存Fragment的状态，销毁时保存数据，在下次遇到同样的fragment，会把之前的给取出来
                // Restoring these references stops the show methods from adding a second copy on
                // top of the fragments the manager recreates. The keys must match those written in
                // `onSaveInstanceState`.
                mHomeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mHomeFragment");
                mMineFragment = (MineFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mMineFragment");
            }
        } catch (Exception e) {
            // If the restore fails, for example on a cast, the fields stay null and fresh
            // fragments are created on first show.
            e.printStackTrace();
        }


        mBottomNavigationBar = binding.bottomNavigationBar;
        initNavigation(R.color.themeColor);
        // Shows the home tab directly instead of relying on the bar's first selection.
        showHomeFragment();



    }
}
