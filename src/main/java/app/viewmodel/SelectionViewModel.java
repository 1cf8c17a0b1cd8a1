package app.viewmodel;

import api.response.GetInitDataResponse;
import app.base.ViewModelHolder;

import l.o.q_2;

public final class SelectionViewModel extends ViewModelHolder {
   public final q_2<Boolean> loading;
   public final q_2<GetInitDataResponse> primaryItems;
   public final q_2<GetInitDataResponse> secondaryItems;

   /**
    * All three holders are final, so each instance keeps the same ones for its whole life.
    */
   public SelectionViewModel() {
      this.loading = new q_2<>();
      // created and discarded
      new q_2<>();
      this.primaryItems = new q_2<>();
      this.secondaryItems = new q_2<>();
   }
}
