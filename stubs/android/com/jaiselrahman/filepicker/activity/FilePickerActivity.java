// Stand-in for the jaiselrahman file picker's activity (library not served; no UI): returns the files handed to it
// (see BasePickActivity), at most the "CONFIGS" max selection, under "MEDIA_FILES" as f.h.a.j.a_2.
package com.jaiselrahman.filepicker.activity;

import android.os.Parcelable;

import com.vincent.filepicker.activity.BasePickActivity;

public class FilePickerActivity extends BasePickActivity {

    @Override
    protected boolean accepts(String path) {
        return true;
    }

    @Override
    protected Parcelable toFile(String path) {
        return new f.h.a.j.a_2(path);
    }

    @Override
    protected String resultKey() {
        return "MEDIA_FILES";
    }

    @Override
    protected int max() {
        f.h.a.h.a_2 configs = getIntent().getParcelableExtra("CONFIGS");
        return configs == null || configs.maxSelection < 0 ? Integer.MAX_VALUE : configs.maxSelection;
    }
}
