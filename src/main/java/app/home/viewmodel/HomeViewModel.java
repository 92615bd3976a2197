/*
 * Holds a fixed greeting string in LiveData, set once in the constructor, and exposes it as
 * read-only LiveData for observers.
 */
package app.home.viewmodel;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    public MutableLiveData<String> text = new MutableLiveData<>();

    public HomeViewModel() {
        text.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return text;
    }
}
