/*
 * Binds layout fragment_more for MineFragment: the constructor looks up five text views.
 * setFragment stores the fragment and sends clicks on four of them, all but nameText, to its
 * onViewClicked. setVariable accepts only BR.fragment and forwards it to setFragment.
 */
package com.peldevo.paint.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.peldevo.paint.BR;
import com.peldevo.paint.R;
import com.peldevo.paint.mvvm.fragment.MineFragment;

/**
 * The binding of layout fragment_more.
 */
public abstract class FragmentMoreBinding extends BindingBase {
    public final TextView nameText;
    public final TextView feedback;
    public final TextView userAgreementItem;
    public final TextView privacyItem;
    public final TextView ipcNumText;
    /**
     * This is null until setFragment is called.
     */
    public MineFragment mFragment;

    protected FragmentMoreBinding(DataBindingComponent component, View root) {
        super(component, root);
        nameText = root.findViewById(R.id.nameText);
        feedback = root.findViewById(R.id.feedback);
        userAgreementItem = root.findViewById(R.id.userAgreementItem);
        privacyItem = root.findViewById(R.id.privacyItem);
        ipcNumText = root.findViewById(R.id.ipcNumText);
    }

    /**
     * Sends the clicks on the screen's items to the fragment's onViewClicked.
     */
    public void setFragment(MineFragment fragment) {
        mFragment = fragment;
        // A single listener serves all four items. A null fragment throws NullPointerException
        // here, before any listener is replaced.
        View.OnClickListener listener = fragment::onViewClicked;
        feedback.setOnClickListener(listener);
        userAgreementItem.setOnClickListener(listener);
        privacyItem.setOnClickListener(listener);
        ipcNumText.setOnClickListener(listener);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false and leave the binding unchanged. A value that is not a
        // MineFragment throws ClassCastException.
        if (variableId == BR.fragment) {
            setFragment((MineFragment) value);
            return true;
        }
        return false;
    }
}
