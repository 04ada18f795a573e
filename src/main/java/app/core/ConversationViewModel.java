package app.core;

import androidx.lifecycle.Observer;

/**
 * Keeps the LiveData CoreActivity observes with it active while the activity lives: the work is done
 * where the LiveData is derived (its map), so the value is dropped here, as in LoadingObserver.
 */
public final class ConversationViewModel implements Observer {
   public final int classId;

   public ConversationViewModel(int classId) {
      this.classId = classId;
   }

   @Override
   public final void onChanged(Object value) {
   }
}
