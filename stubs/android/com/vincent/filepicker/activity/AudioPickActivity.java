// Stand-in for the vincent file picker's audio picker (library not served): returns the handed audio files
// (known by their extension) under "ResultPickAudio" as f.m.a.m.b.a_2.
package com.vincent.filepicker.activity;

import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public class AudioPickActivity extends BasePickActivity {
    static final List<String> AUDIO = Arrays.asList("mp3", "wav", "m4a", "aac", "ogg", "amr", "wma", "flac", "3gp");

    @Override
    protected boolean accepts(String path) {
        int dot = path.lastIndexOf('.');
        return dot >= 0 && AUDIO.contains(path.substring(dot + 1).toLowerCase());
    }

    @Override
    protected Parcelable toFile(String path) {
        return new f.m.a.m.b.a_2(path);
    }

    @Override
    protected String resultKey() {
        return "ResultPickAudio";
    }
}
