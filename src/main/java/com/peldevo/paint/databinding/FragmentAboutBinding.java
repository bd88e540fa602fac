package com.peldevo.paint.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import com.peldevo.paint.BR;
import com.peldevo.paint.R;
import com.peldevo.paint.mvvm.fragment.AboutFragment;

/**
 * The binding of layout fragment_about.
 */
public abstract class FragmentAboutBinding extends BindingBase {
    public final Toolbar toolbar;
    public final TextView versionText;
    public final TextView copyrightText;
    public final TextView userAgreementText;
    public final TextView privacyText;
    public final TextView hideStatusText;
    public final TextView communityText;
    /**
     * This stays null until setFragment runs, and only setFragment assigns it.
     */
    public AboutFragment mFragment;

    protected FragmentAboutBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        versionText = root.findViewById(R.id.versionText);
        copyrightText = root.findViewById(R.id.copyrightText);
        userAgreementText = root.findViewById(R.id.userAgreementText);
        privacyText = root.findViewById(R.id.privacyText);
        hideStatusText = root.findViewById(R.id.hideStatusText);
        communityText = root.findViewById(R.id.communityText);
    }

    /**
     * Sends the clicks on the screen's items to the fragment's onViewClicked.
     */
    public void setFragment(AboutFragment fragment) {
        mFragment = fragment;
        // All four views share this one listener, so onViewClicked must tell them apart by the
        // view it receives. A null fragment throws NullPointerException here, before any listener
        // is set, although mFragment has already been set to null.
        View.OnClickListener listener = fragment::onViewClicked;
        userAgreementText.setOnClickListener(listener);
        privacyText.setOnClickListener(listener);
        hideStatusText.setOnClickListener(listener);
        communityText.setOnClickListener(listener);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only BR.fragment (1) is accepted. BR.mFragment and every other id return false, so the
        // caller learns the variable was not set. A value that is not an AboutFragment throws
        // ClassCastException.
        if (variableId == BR.fragment) {
            setFragment((AboutFragment) value);
            return true;
        }
        return false;
    }
}
