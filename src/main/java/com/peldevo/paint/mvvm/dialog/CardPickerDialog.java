/*
 * Dialog for choosing one of eight colour themes, numbered 1 to 8. onCreate reads the current
 * theme from ThemeHelper into both selectedTheme and originalTheme. onViewCreated finds the eight
 * swatches and two buttons, highlights the current theme and routes every click to onClick. A
 * swatch tap moves the selection; confirm reports selectedTheme and cancel reports originalTheme
 * to themeListener before dismissing, and every click also reaches clickListener.
 */
package com.peldevo.paint.mvvm.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.peldevo.paint.R;
import com.peldevo.paint.utils.ThemeHelper;

public class CardPickerDialog extends DialogFragment implements View.OnClickListener {

    public Button cancelButton;
    public Button confirmButton;

    /**
     * Index i holds the swatch for theme number i + 1, in the order filled in onViewCreated.
     */
    public ImageView[] themeViews = new ImageView[8];

    public int selectedTheme;
    public int originalTheme;
    public OnThemeSelectedListener themeListener;
    public OnThemeClickListener clickListener;

    /**
     * Needs themeViews filled by onViewCreated first. Only the swatch matching selected is marked,
     * so 3 selects themeViews[2] (orange), and a value outside 1 to 8 clears all eight.
     */
    public final void updateSelection(int selected) {
        themeViews[0].setSelected(selected == 1);
        themeViews[1].setSelected(selected == 2);
        themeViews[2].setSelected(selected == 3);
        themeViews[3].setSelected(selected == 4);
        themeViews[4].setSelected(selected == 5);
        themeViews[5].setSelected(selected == 6);
        themeViews[6].setSelected(selected == 7);
        themeViews[7].setSelected(selected == 8);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.green:
                selectedTheme = 1;
                updateSelection(selectedTheme);
                break;
            case R.id.red:
                selectedTheme = 2;
                updateSelection(selectedTheme);
                break;
            case R.id.orange:
                selectedTheme = 3;
                updateSelection(selectedTheme);
                break;
            case R.id.yellow:
                selectedTheme = 4;
                updateSelection(selectedTheme);
                break;
            case R.id.brown:
                selectedTheme = 5;
                updateSelection(selectedTheme);
                break;
            case R.id.blue:
                selectedTheme = 6;
                updateSelection(selectedTheme);
                break;
            case R.id.purple:
                selectedTheme = 7;
                updateSelection(selectedTheme);
                break;
            case R.id.black:
                selectedTheme = 8;
                updateSelection(selectedTheme);
                break;
            // button1 is bound as the confirm button, so it reports the current pick and closes.
            case android.R.id.button1:
                if (themeListener != null) {
                    themeListener.onThemeSelected(selectedTheme);
                }
                this.dismiss();
                break;
            // Cancel reports originalTheme, so a listener can restore the starting theme even
            // after swatches were tapped.
            case android.R.id.button2:
                if (themeListener != null) {
                    themeListener.onThemeSelected(originalTheme);
                }
                this.dismiss();
                break;
        }
        // Runs after the switch for every click, including confirm and cancel, so on cancel it
        // still receives selectedTheme rather than originalTheme.
        if (clickListener != null) {
            clickListener.onItemClick(selectedTheme, v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title area and applies the CardDialog style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CardDialog);
        // Read before the view exists, so onViewCreated can highlight the current theme;
        // originalTheme keeps it for cancel.
        selectedTheme = ThemeHelper.getTheme(getActivity());
        originalTheme = selectedTheme;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_card_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cancelButton = view.findViewById(android.R.id.button2);
        confirmButton = view.findViewById(android.R.id.button1);

        themeViews[0] = view.findViewById(R.id.green);
        themeViews[1] = view.findViewById(R.id.red);
        themeViews[2] = view.findViewById(R.id.orange);
        themeViews[3] = view.findViewById(R.id.yellow);
        themeViews[4] = view.findViewById(R.id.brown);
        themeViews[5] = view.findViewById(R.id.blue);
        themeViews[6] = view.findViewById(R.id.purple);
        themeViews[7] = view.findViewById(R.id.black);

        updateSelection(selectedTheme);

        for (ImageView themeImage : themeViews) {
            themeImage.setOnClickListener(this);
        }
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * position receives selectedTheme, a theme number from 1 to 8, not a list position.
     */
    public interface OnThemeClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnThemeSelectedListener {
        void onThemeSelected(int theme);
    }
}
