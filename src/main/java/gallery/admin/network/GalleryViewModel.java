package gallery.admin.network;

import androidx.lifecycle.LiveData;

public class GalleryViewModel extends b.o.u {

    public b.o.p_2<String> message;

    public GalleryViewModel() {
        message = new b.o.p_2<>();
        message.b("This is gallery fragment");
    }

    /**
     * Returns the same holder, typed as LiveData for observers.
     */
    public LiveData<String> getMessage() {
        return message;
    }
}
