/*
 * Binds layout include_emoji_layout; it looks up no views and accepts no variables, so only the
 * root is held.
 */
package com.peldevo.paint.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout include_emoji_layout.
 */
public abstract class IncludeEmojiLayoutBinding extends BindingBase {

    protected IncludeEmojiLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
