/*
 * Binds layout fragment_home: it looks up the empty, subtitle and title texts and the action
 * button once from the root. It takes no variables, so the inherited setVariable refuses every id.
 */
package com.peldevo.paint.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.peldevo.paint.R;

/**
 * The binding of layout fragment_home.
 */
public abstract class FragmentHomeBinding extends BindingBase {
    public final TextView emptyText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Button actionButton;

    protected FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        emptyText = root.findViewById(R.id.emptyText);
        subtitleText = root.findViewById(R.id.subtitleText);
        titleText = root.findViewById(R.id.titleText);
        actionButton = root.findViewById(R.id.actionButton);
    }
}
