/*
 * Binds the web-page layout, exposing the WebView found once by id, into which WebFragment loads
 * key_url.
 */
package com.peldevo.paint.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import com.peldevo.paint.R;

/**
 * The binding of layout fragment_webwiew.
 */
public abstract class FragmentWebwiewBinding extends BindingBase {
    public final WebView webView;

    protected FragmentWebwiewBinding(DataBindingComponent component, View root) {
        super(component, root);
        // This is null if fragment_webwiew lacks the webView id.
        webView = root.findViewById(R.id.webView);
    }
}
