/*
 * This is the concrete class that DataBindingUtil returns for fragment_more; it adds nothing.
 */
package com.peldevo.paint.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMoreBindingImpl extends FragmentMoreBinding {
    public FragmentMoreBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
