/*
 * Binds layout include_add_layout; it looks up no views and accepts no variables, keeping only the
 * root.
 */
package com.peldevo.paint.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout include_add_layout.
 */
public abstract class IncludeAddLayoutBinding extends BindingBase {

    protected IncludeAddLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
