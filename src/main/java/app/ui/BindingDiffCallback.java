/*
 * Bridges a DiffConfig's comparison functions into the callback type it extends: b returns
 * areItemsTheSame(oldItem, newItem) and a returns areContentsTheSame(oldItem, newItem).
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

//====================================================================
public final class BindingDiffCallback extends androidx.recyclerview.widget.n_2.e_2<Object> {
//--------------------------------------------------------------------

    public final DiffConfig<Object, ViewDataBinding> config;
    public BindingDiffCallback(DiffConfig<Object, ViewDataBinding> config) {
      super();
      this.config = config;
    }

//-----------------------------
    @Override
         public final boolean b(Object oldItem, Object newItem) {
              // The function is read from the config on every call, so a setter called on the
              // config later applies to the next comparison.
              kotlin.jvm.functions.Function2<? super Object, ? super Object, Boolean> fn = this.config.areItemsTheSame;
              // While the function is unset, no boolean is returned: control ends in ci.i_2.n or
              // in the throw.
              if (fn == null) {
                  ci.i_2.n("areItemsTheSame");
                  throw null;
                }
              return fn.invoke(oldItem,newItem).booleanValue();
        }
//-----------------------------
    @Override
         public final boolean a(Object oldItem, Object newItem) {
              kotlin.jvm.functions.Function2<? super Object, ? super Object, Boolean> fn = this.config.areContentsTheSame;
              if (fn == null) {
                  ci.i_2.n("areContentsTheSame");
                  throw null;
                }
              return fn.invoke(oldItem,newItem).booleanValue();
        }

//-------------
}
