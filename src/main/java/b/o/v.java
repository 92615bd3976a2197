// The lifecycle ViewModelProvider under an obfuscated-style name, wrapping the real provider; a(class) is get.
package b.o;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class v {
    public final ViewModelProvider b;

    public v(ViewModelProvider provider) {
        b = provider;
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return b.get(modelClass);
    }
}
