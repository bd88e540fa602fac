/*
 * Binds layout fragment_wb; it looks up no views and takes no variables, holding only the root.
 */
package com.peldevo.paint.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout fragment_wb.
 */
public abstract class FragmentWbBinding extends BindingBase {

    protected FragmentWbBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
