/*
 * ViewModel subclass that keeps no fields and adds no behaviour of its own.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ViewModelHolder extends ViewModel {
    public ViewModelHolder() {
        new MutableLiveData<>();
    }
}
