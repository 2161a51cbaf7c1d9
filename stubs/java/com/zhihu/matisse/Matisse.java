// Stand-in for Matisse (com.zhihu.matisse), not served: from(fragment) starts a SelectionCreator;
// obtainPathResult reads the picker's answer: a file uri gives its path, a content uri is copied into the app's
// cache and that copy's path is returned, and an answer without uris is the camera shot's file.
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    static String capturePath;
    private static Context context;

    private Matisse() {
    }

    public static SelectionCreator from(Fragment fragment) {
        context = fragment.getContext().getApplicationContext();
        return new SelectionCreator(fragment);
    }

    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        if (uris.isEmpty() && capturePath != null) {
            paths.add(capturePath);
        }
        for (Uri uri : uris) {
            paths.add("file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri, paths.size()));
        }
        return paths;
    }

    /**
     * Unlike Matisse, which returns the paths of its own gallery's picks, this stub copies each
     * content uri into a new cache file on every call.
     */
    private static String copyToCache(Uri uri, int index) {
        File file = new File(context.getCacheDir(), "matisse_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + uri, e);
        }
        return file.getAbsolutePath();
    }
}
