/*
 * Observer whose classId picks the expected value type: 0 takes a List and reads
 * CoreActivity.STATE, 1 takes a Map, and any other id takes a Boolean; nothing is stored. A value
 * of the wrong type throws ClassCastException.
 */
package app.core;

import androidx.lifecycle.Observer;

import com.renmetix.androidcore.CoreActivity;

import java.util.List;
import java.util.Map;

public final class LoadingObserver implements Observer {
   public final int classId;

   public LoadingObserver(int classId) {
      this.classId = classId;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.classId) {
         case 0: {
            List list = (List) value;
            int state = CoreActivity.STATE;
            return;
         }
         case 1: {
            Map map = (Map) value;
            return;
         }
         default: {
            Boolean flag = (Boolean) value;
            return;
         }
      }
   }
}
