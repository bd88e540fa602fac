/*
 * This is the concrete class that DataBindingUtil returns for fragment_wb, with no members.
 */
package com.peldevo.paint.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWbBindingImpl extends FragmentWbBinding {
    public FragmentWbBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
