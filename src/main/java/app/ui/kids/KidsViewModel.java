/*
 * Supplies one placeholder text through LiveData, set once in the constructor and then observed
 * through getText.
 */
package app.ui.kids;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

public class KidsViewModel extends ViewModel {
    public MutableLiveData<String> mText;

    public KidsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is Kids fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
