// Stand-in for the vincent file picker's document picker (library not served): returns the handed files whose
// extension is in "Suffix" (all when no suffix is given) under "ResultPickFILE" as f.m.a.m.b.e.
package com.vincent.filepicker.activity;

import android.os.Parcelable;

public class NormalFilePickActivity extends BasePickActivity {

    @Override
    protected boolean accepts(String path) {
        String[] suffixes = getIntent().getStringArrayExtra("Suffix");
        if (suffixes == null) {
            return true;
        }
        for (String suffix : suffixes) {
            if (path.toLowerCase().endsWith("." + suffix.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Parcelable toFile(String path) {
        return new f.m.a.m.b.e(path);
    }

    @Override
    protected String resultKey() {
        return "ResultPickFILE";
    }
}
