package app.viewmodel;

import app.base.ViewModelHolder;
import app.model.AuthModel;

import androidx.lifecycle.MutableLiveData;

public final class StateViewModel extends ViewModelHolder {
   public final MutableLiveData<AuthModel> state;

   public StateViewModel() {
      // created and discarded
      new MutableLiveData<>();
      new MutableLiveData<>();
      this.state = new MutableLiveData<>();
      // setValue must run on the main thread, so this view model has to be built there; the seeded
      // model means observers get a value right away.
      this.state.setValue(new AuthModel(0, null, null, null, null, 31));
   }
}
