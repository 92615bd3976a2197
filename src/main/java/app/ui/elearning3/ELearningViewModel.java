/*
 * Exposes a fixed placeholder string as LiveData: the constructor sets it once and getText hands
 * it out typed as LiveData.
 */
package app.ui.elearning3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

public class ELearningViewModel extends ViewModel {
    public MutableLiveData<String> mText;

    public ELearningViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is e learning fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
