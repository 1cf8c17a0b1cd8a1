/*
 * A view model with no fields or methods of its own beyond ViewModelHolder.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.ViewModelHolder;

public final class EmptyViewModel extends ViewModelHolder {
    public EmptyViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
