package app.ui.profile;

import androidx.lifecycle.LiveData;

import b.o.p_2;
import b.o.u;

public class ProfileViewModel extends u {
    public p_2<String> mText;

    public ProfileViewModel() {
        mText = new p_2<>();
        mText.b("This is profile fragment");
    }

    /**
     * Returned as LiveData so callers can observe but not set it.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
