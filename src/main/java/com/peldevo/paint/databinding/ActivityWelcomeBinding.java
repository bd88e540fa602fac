/*
 * Binds layout activity_welcome; it looks up no views, so it holds only the root.
 */
package com.peldevo.paint.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout activity_welcome.
 */
public abstract class ActivityWelcomeBinding extends BindingBase {

    protected ActivityWelcomeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
