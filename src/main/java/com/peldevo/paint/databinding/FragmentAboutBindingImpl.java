/*
 * This is the concrete class that DataBindingUtil returns for fragment_about; it adds nothing.
 */
package com.peldevo.paint.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {
    public FragmentAboutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
