package app.ui.elearning3;

import b.o.p_2;
import b.o.u;

import androidx.lifecycle.LiveData;

public class ELearningViewModel extends u {
    public p_2<String> mText;

    public ELearningViewModel() {
        mText = new p_2<>();
        mText.b("This is e learning fragment");
    }

    /**
     * Returned as LiveData so callers can observe but not set it.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
