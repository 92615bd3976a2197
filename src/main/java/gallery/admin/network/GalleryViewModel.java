/*
 * Holds the gallery screen's text in a MutableLiveData seeded with a fixed string. getMessage()
 * hands it out typed as read-only LiveData.
 */
package gallery.admin.network;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class GalleryViewModel extends ViewModel {

    public MutableLiveData<String> message;

    public GalleryViewModel() {
        message = new MutableLiveData<>();
        message.setValue("This is gallery fragment");
    }

    public LiveData<String> getMessage() {
        return message;
    }
}
