/*
 * Holds the item comparison, binding and view type functions that BindingDiffCallback and
 * BindingDiffCallbackAlt read. The comparisons and the binding start unset and are filled in
 * through setters or the public fields. The view type function starts as a default that returns 0
 * for every item. setItemViewType replaces it with a wrapper around a one-argument function, which
 * ignores the position.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//====================================================================
final public class DiffConfig<I, B extends ViewDataBinding> {
//--------------------------------------------------------------------

      public kotlin.jvm.functions.Function2<? super I, ? super I, Boolean> areItemsTheSame;
      public kotlin.jvm.functions.Function2<? super I, ? super I, Boolean> areContentsTheSame;
      /**
       * Takes the binding and two items and returns Unit; nothing in this class sets it.
       */
      public kotlin.jvm.functions.Function3<? super B, ? super I, ? super I, kotlin.Unit> onBind;
      // Maps an item and its position to a view type
      public kotlin.jvm.functions.Function2<? super I, ? super Integer, Integer> itemViewType;
      {
        itemViewType = (kotlin.jvm.functions.Function2) DiffConfig.DefaultViewTypeFunction.INSTANCE;
      }
//------------
      public final void setAreContentsTheSame(@NotNull kotlin.jvm.functions.Function2<? super I, ? super I, Boolean> function) {
      ci.i_2.g(function, "function");
        areContentsTheSame = function;
    }
//-----------
    public final void setAreItemsTheSame(@NotNull kotlin.jvm.functions.Function2<? super I, ? super I, Boolean> function) {
      ci.i_2.g(function, "function");
        areItemsTheSame = function;
    }
//-----------
    public final void setItemViewType(kotlin.jvm.functions.Function1<? super I, Integer> function) {
      ci.i_2.g(function, "function");
        // Example: a function that maps every item to 7 gives type 7 at positions 0, 1 and onward
        // alike, because the position is dropped.
        itemViewType = (kotlin.jvm.functions.Function2) (new ItemViewTypeFunction(function));
    }
//--------------

    public static final class DefaultViewTypeFunction extends ci.j_2 implements bi.p_2 {

      public static final DefaultViewTypeFunction INSTANCE = new DefaultViewTypeFunction();

        public DefaultViewTypeFunction() {
        super(2);
      }
//--------------
  public final int invoke(@Nullable Object item, int position) {
        return 0;
      }
//-------------

    @Override
    public final Object k(Object item, Object position) {
                // k receives the position boxed; Number.intValue() unboxes it before invoke, which
                // ignores both arguments.
                return this.invoke(item, ((Number)position).intValue());
     }
//--------------
}
//--------------
public static final class ItemViewTypeFunction
           extends ci.j_2 implements bi.p_2 {

      public final Integer invoke(@Nullable Object item, int position) {
        // The one-argument function's Integer result is returned as is, so a null from it stays
        // null.
        return (Integer)this.function.invoke(item);
    }
//-------------
    @Override
    public final Object k(Object item, Object position) {
               return this.invoke(item, ((Number)position).intValue());
    }
//--------------
  public ItemViewTypeFunction(kotlin.jvm.functions.Function1 function) {
        super(2);
      this.function = function;
   }
//--------------
  @NotNull
  public final kotlin.jvm.functions.Function1 function;
//--------------
}
//--------------
}
