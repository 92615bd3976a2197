package app.ui.kids;

import b.o.p_2;
import b.o.u;

import androidx.lifecycle.LiveData;

public class KidsViewModel extends u {
    public p_2<String> mText;

    public KidsViewModel() {
        mText = new p_2<>();
        mText.b("This is Kids fragment");
    }

    /**
     * Returned as LiveData so callers can observe but not set it.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
