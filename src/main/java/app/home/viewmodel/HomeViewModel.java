package app.home.viewmodel;

import androidx.lifecycle.LiveData;

import b.o.p_2;
import b.o.u;

public class HomeViewModel extends u {

    public p_2<String> text = new p_2<>();

    public HomeViewModel() {
        text.b("This is home fragment");
    }

    /**
     * Returned as LiveData, so callers see only the LiveData API of this field.
     */
    public LiveData<String> getText() {
        return text;
    }
}
