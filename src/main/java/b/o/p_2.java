// The lifecycle MutableLiveData under the name the decompiled code uses; b() is setValue.
package b.o;

import androidx.lifecycle.MutableLiveData;

public class p_2<T> extends MutableLiveData<T> {

    public void b(T value) {
        setValue(value);
    }
}
