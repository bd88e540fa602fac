/*
 * This is the concrete class that DataBindingUtil returns for activity_welcome, with nothing of
 * its own.
 */
package com.peldevo.paint.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {
    public ActivityWelcomeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
