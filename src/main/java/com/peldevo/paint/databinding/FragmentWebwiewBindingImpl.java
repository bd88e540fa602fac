/*
 * This is the concrete class that DataBindingUtil returns for fragment_webwiew; it adds nothing.
 */
package com.peldevo.paint.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWebwiewBindingImpl extends FragmentWebwiewBinding {
    public FragmentWebwiewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
