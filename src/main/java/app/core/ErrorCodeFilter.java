/*
 * Filters a list of WorkManager WorkInfo entries into a new list, leaving the input untouched and
 * keeping the input order.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.work.WorkInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorCodeFilter extends Lambda implements Function1 {
   public static final ErrorCodeFilter INSTANCE = new ErrorCodeFilter();

   @Override
   public final Object invoke(Object value) {
      List it = (List) value;
      // A null list throws here, before any filtering starts.
      Intrinsics.checkNotNullExpressionValue(it, "it");
      Iterable $this$filter$iv = (Iterable)it;
      Collection destination$iv$iv = (Collection)(new ArrayList());
      Iterator iterator = $this$filter$iv.iterator();

      // Keeps failed work whose output carries error code 498
      while(true) {
         Object element$iv$iv;
         boolean matches;
         do {
            // The inner loop skips entries until one matches. When the iterator runs out it
            // returns the list built so far, so an empty input gives an empty list.
            if(!iterator.hasNext()) {
               return (List)destination$iv$iv;
            }

            element$iv$iv = iterator.next();
            WorkInfo info = (WorkInfo)element$iv$iv;
            WorkInfo.State state = info.getState();
            WorkInfo.State failed = WorkInfo.State.FAILED;
            matches = false;
            // Output without an ERROR_CODE key reads as 0 and is dropped. Example: FAILED with 498
            // is kept, while SUCCEEDED with 498 and FAILED without the key are not.
            if(state != failed || info.getOutputData().getInt("ERROR_CODE", 0) != 498) {
               matches = false;
            } else {
               matches = true;
            }

         } while(!matches);

         destination$iv$iv.add(element$iv$iv);
      }
   }

   public ErrorCodeFilter() {
      super(1);
   }
}
