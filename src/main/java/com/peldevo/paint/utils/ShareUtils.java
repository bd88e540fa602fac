/*
 * Shares one local file with other apps through a system chooser.
 */
package com.peldevo.paint.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareUtils {
    /**
     * Offers the file to other apps through the app's FileProvider, with read access granted.
     */
    public static void shareFile(Context context, String path) {
        // The authority is the package name plus .fileprovider and must match the provider the
        // manifest declares. A path outside that provider's configured roots makes getUriForFile
        // throw IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
