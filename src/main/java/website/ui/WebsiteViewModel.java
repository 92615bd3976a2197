/*
 * Holds a fixed placeholder text for the website screen, set once in the constructor.
 */
package website.ui;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WebsiteViewModel extends ViewModel {

    public MutableLiveData<String> mText;

    public WebsiteViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is website fragment");
    }

    /**
     * Returned as read-only LiveData for observers.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
