/*
 * This is the concrete class that DataBindingUtil returns for include_add_layout, with no members.
 */
package com.peldevo.paint.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class IncludeAddLayoutBindingImpl extends IncludeAddLayoutBinding {
    public IncludeAddLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
