// The lifecycle ViewModel under the name the decompiled code uses.
package b.o;

import androidx.lifecycle.ViewModel;

public class u extends ViewModel {
}
