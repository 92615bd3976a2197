package website.ui;

import androidx.lifecycle.LiveData;

import b.o.p_2;
import b.o.u;

public class WebsiteViewModel extends u {

    public p_2<String> mText;

    public WebsiteViewModel() {
        mText = new p_2<>();
        // Set once at construction; nothing else in this class changes the text.
        mText.b("This is website fragment");
    }

    /**
     * Returns the field as LiveData, so callers see only that type.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
