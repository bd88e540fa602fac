/*
 * Binds layout activity_main, exposing its bottom navigation bar, which the constructor looks up
 * once from the root.
 */
package com.peldevo.paint.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.peldevo.paint.R;

/**
 * The binding of layout activity_main.
 */
public abstract class ActivityMainBinding extends BindingBase {
    public final BottomNavigationBar bottomNavigationBar;

    protected ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // This is null when the inflated root has no view with this id.
        bottomNavigationBar = root.findViewById(R.id.bottomNavigationBar);
    }
}
