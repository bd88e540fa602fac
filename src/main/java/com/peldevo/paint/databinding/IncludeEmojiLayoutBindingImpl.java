/*
 * This is the concrete class that DataBindingUtil returns for include_emoji_layout, adding no
 * members.
 */
package com.peldevo.paint.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class IncludeEmojiLayoutBindingImpl extends IncludeEmojiLayoutBinding {
    public IncludeEmojiLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
