/*
 * Holds a loading flag and two init-data responses as LiveData for observers; each field is
 * created without a value, so getValue returns null until something sets it.
 */
package app.viewmodel;

import api.response.GetInitDataResponse;
import app.base.ViewModelHolder;

import androidx.lifecycle.MutableLiveData;

public final class SelectionViewModel extends ViewModelHolder {
   public final MutableLiveData<Boolean> loading;
   public final MutableLiveData<GetInitDataResponse> primaryItems;
   public final MutableLiveData<GetInitDataResponse> secondaryItems;

   public SelectionViewModel() {
      this.loading = new MutableLiveData<>();
      // created and discarded
      new MutableLiveData<>();
      this.primaryItems = new MutableLiveData<>();
      this.secondaryItems = new MutableLiveData<>();
   }
}
