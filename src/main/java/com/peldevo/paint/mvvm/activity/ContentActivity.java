/*
 * Hosts one fragment in the content frame, chosen from the intent on first creation, and closes on
 * Up.
 */
package com.peldevo.paint.mvvm.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.peldevo.paint.mvvm.fragment.AboutFragment;
import com.peldevo.paint.mvvm.fragment.WebFragment;

/**
 * Shows the page that the extra key_fragment names: 16 the web page of key_url, 8 the About
 * screen.
 */
public class ContentActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation, the fragment manager restores the earlier fragment itself, so adding
        // one again here would stack a second copy.
        if (savedInstanceState == null) {
            // Any value but 16 gives the About screen, not only 8; a missing extra is read as 0
            // and also gives About.
            Fragment fragment = getIntent().getIntExtra("key_fragment", 0) == 16 ? new WebFragment() : AboutFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
