/*
 * Works the same way as BindingDiffCallback: b answers with the config's areItemsTheSame and a
 * with its areContentsTheSame, each given the old item first.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

public final class BindingDiffCallbackAlt extends androidx.recyclerview.widget.n_2.e_2<Object> {

      public final DiffConfig<Object, ViewDataBinding> config;
      public BindingDiffCallbackAlt(DiffConfig<Object, ViewDataBinding> config) {
      super();
          this.config = config;
  }
//------------------------------
      @Override
      public final boolean b(Object oldItem, Object newItem) {
                  // Read on each call, so the config may be filled in after construction, but it
                  // must be set before the first comparison.
                  kotlin.jvm.functions.Function2<? super Object, ? super Object, Boolean> fn = this.config.areItemsTheSame;
          if (fn == null) {
                       ci.i_2.n("areItemsTheSame");
            throw null;
            }
          return fn.invoke(oldItem,newItem).booleanValue();
     }
//------------------------------
    @Override
       public final boolean a(Object oldItem, Object newItem) {
               kotlin.jvm.functions.Function2<? super Object, ? super Object, Boolean> fn = this.config.areContentsTheSame;
                   // An unset function never yields a result; the call ends in ci.i_2.n or the
                   // throw.
                   if (fn == null) {
                         ci.i_2.n("areContentsTheSame");
                   throw null;
                   }
               return fn.invoke(oldItem,newItem).booleanValue();
    }
//-----------------------------
}
