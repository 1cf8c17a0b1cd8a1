package app.viewmodel;

import app.base.ViewModelHolder;
import app.model.AuthModel;

import l.o.q_2;

public final class StateViewModel extends ViewModelHolder {
   public final q_2<AuthModel> state;

   public StateViewModel() {
      // created and discarded
      new q_2<>();
      new q_2<>();
      this.state = new q_2<>();
      // The state holder gets its first AuthModel here, before the constructor returns.
      this.state.k(new AuthModel(0, null, null, null, null, 31));
   }
}
