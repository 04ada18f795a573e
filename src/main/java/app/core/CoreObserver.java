/*
 * An observer whose classId selects the value type onChanged expects; it casts the value and keeps
 * no result.
 */
package app.core;

import androidx.lifecycle.Observer;

import com.renmetix.androidcore.CoreActivity;

import context.ContextNode;

import java.util.List;
import java.util.Map;

public final class CoreObserver implements Observer {
   public final int classId;

   public CoreObserver(int classId) {
      this.classId = classId;
   }

   @Override
   public final void onChanged(Object value) {
      // Each id stands for a differently typed observed value
      switch (this.classId) {
         // Ids 0 and 1 break out of the switch and reach the CoreActivity.STATE read below; ids 2,
         // 3 and 4, and any other id, return at once. A value of the wrong type throws
         // ClassCastException at its cast, while null passes every cast.
         case 0: {
            String text = (String) value;
            break;
         }
         case 1: {
            List list = (List) value;
            break;
         }
         case 2: {
            Map map = (Map) value;
            return;
         }
         case 3: {
            ContextNode node = (ContextNode) value;
            return;
         }
         case 4: {
            List list = (List) value;
            return;
         }
         default: {
            Map map = (Map) value;
            return;
         }
      }
      int state = CoreActivity.STATE;
   }
}
