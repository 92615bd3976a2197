// Stand-in base for the file pickers' activities (vincent and jaiselrahman libraries not served; no UI): the files to pick are handed
// to the activity as the launching intent's data uri and/or clip data (by a test or the phone's stand-in);
// at most "MaxNumber" of them are returned, or RESULT_CANCELED when none is handed.
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class BasePickActivity extends Activity {

    // Whether a handed path may be returned by this picker.
    protected abstract boolean accepts(String path);

    protected abstract Parcelable toFile(String path);

    protected abstract String resultKey();

    protected int max() {
        return getIntent().getIntExtra("MaxNumber", Integer.MAX_VALUE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int max = max();
        ArrayList<Parcelable> files = new ArrayList<>();
        for (String path : handedPaths(intent)) {
            if (files.size() < max && accepts(path)) {
                files.add(toFile(path));
            }
        }
        if (files.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(resultKey(), files));
        }
        finish();
    }

    static ArrayList<String> handedPaths(Intent intent) {
        ArrayList<String> paths = new ArrayList<>();
        if (intent.getData() != null) {
            paths.add(path(intent.getData()));
        }
        ClipData clip = intent.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    paths.add(path(clip.getItemAt(i).getUri()));
                }
            }
        }
        return paths;
    }

    private static String path(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
