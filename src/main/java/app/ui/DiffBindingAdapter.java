/*
 * RecyclerView adapter that binds a list of items into data-binding layouts. Lists arrive through
 * submitList, and the AsyncListDiffer diffs them and reports changes to this adapter. bindCallback
 * fills each row with its item and the item before it, and itemViewType picks the layout. A rebind
 * callback turns binding changes made outside a layout pass into item-change notifications with
 * PAYLOAD_REFRESH. onBindViewHolder answers these by only executing pending bindings, and the
 * attached RecyclerView is tracked so the callback can find positions.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import rh.t_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

public final class DiffBindingAdapter<I, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BindingViewHolder<B>>
{
    // Payload for items whose bindings only need to be executed again.
    @NotNull
    public static final Object PAYLOAD_REFRESH = new Object();

    /**
     * Called with the row's binding, its item and the previous item, which is null at position 0.
     */
    public final Function3<B, I, I, Unit> bindCallback;
    /**
     * Gets the item and its position and returns the value used both as the view type and as the
     * layout resource inflated for it.
     */
    public final Function2<I, Integer, Integer> itemViewType;

    public final AsyncListDiffer<I> differ;

    /**
     * Set while the adapter is attached to a RecyclerView and null otherwise. While it is null,
     * onPreBind returns false and onCanceled does nothing.
     */
    public @Nullable RecyclerView recyclerView;

    public DiffBindingAdapter(
            Function3<B, I, I, Unit> bindCallback,
            Function2<I, Integer, Integer> itemViewType,
            BindingDiffCallback diffCallback)
    {
        super();
        Intrinsics.checkNotNullParameter(itemViewType, "itemViewType");

        this.bindCallback = bindCallback;
        this.itemViewType = itemViewType;
        this.differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), (AsyncDifferConfig) new AsyncDifferConfig.Builder<>(diffCallback).build());
    }

    public final class ListChangeCallback<T extends ViewDataBinding> extends OnRebindCallback<T> {

        @Override
        public void onCanceled(@NotNull T binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");

            RecyclerView recyclerView = DiffBindingAdapter.this.recyclerView;
            if (recyclerView != null) {
                // RecyclerView does not allow adapter notifications during a layout pass, so a
                // binding cancelled then is dropped.
                RecyclerView receiver = recyclerView.isComputingLayout() ? null : recyclerView;
                if (receiver != null) {
                    int position = receiver.getChildAdapterPosition(binding.getRoot());
                    // A view no longer tied to an adapter position reports NO_POSITION and gets no
                    // refresh.
                    if (position != RecyclerView.NO_POSITION) {
                        notifyItemChanged(position, PAYLOAD_REFRESH);
                    }
                }
            }
        }

        // Bindings run right away only while the RecyclerView is computing its layout;
        // otherwise they are cancelled and re-dispatched as an item change.
        @Override
        public boolean onPreBind(@NotNull T binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");

            RecyclerView recyclerView = DiffBindingAdapter.this.recyclerView;
            return recyclerView == null ? false : recyclerView.isComputingLayout();
        }
    }

    @Override
    public @NonNull BindingViewHolder<B> onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // viewType is used directly as the layout resource id, so itemViewType must return a
        // layout id.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        binding.addOnRebindCallback(new ListChangeCallback<>());
        BindingViewHolder<B> holder = new BindingViewHolder<>(binding);
        binding.setLifecycleOwner(holder);
        return holder;
    }

    public final void bindItem(BindingViewHolder<B> holder, int position) {
        // Position 3, for example, passes items 3 and 2. The pending bindings are executed at once
        // so the row shows the new data in this pass.
        this.bindCallback.invoke(holder.binding, differ.getCurrentList().get(position), position > 0 ? differ.getCurrentList().get(position - 1) : null);
        holder.binding.executePendingBindings();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        this.recyclerView = recyclerView;
    }

    @Override
    public void onViewRecycled(@NotNull BindingViewHolder<B> holder) {
        // Nothing is released on recycle; only a null holder is rejected.
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public void onViewAttachedToWindow(BindingViewHolder<B> holder) {
        // STARTED lets LiveData bound through this holder deliver updates while the row is on
        // screen. Detaching drops the holder back to CREATED and clears the owner.
        holder.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        holder.binding.setLifecycleOwner(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BindingViewHolder<B> holder) {
        holder.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        holder.binding.setLifecycleOwner(null);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<B> holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // Only refresh payloads: executing the pending bindings is enough.
        boolean refreshOnly = false;
        if (!payloads.isEmpty()) {
            refreshOnly = true;
            Iterator iterator = payloads.iterator();
            while (iterator.hasNext()) {
                // A single payload other than PAYLOAD_REFRESH forces a full bind, and so does an
                // empty payload list.
                if (iterator.next() != DiffBindingAdapter.PAYLOAD_REFRESH) {
                    refreshOnly = false;
                    break;
                }
            }
        }

        if (refreshOnly) {
            holder.binding.executePendingBindings();
        } else {
            bindItem(holder, position);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        this.recyclerView = null;
    }

    @Override
    public int getItemViewType(int position) {
        I r = differ.getCurrentList().get(position);
        return this.itemViewType.invoke(r, position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final List<I> getCurrentList() {
        List<I> currentList = differ.getCurrentList();
        // Reads the differ's current list, which changes only after a submitted list's diff has
        // finished.
        return t_2.Y0(currentList);
    }

    public final void submitList(List<? extends I> newList){
        // The diff runs off the main thread and the changes reach the adapter through
        // AdapterListUpdateCallback. getItemCount and binding read the new list only after that.
        differ.submitList((List<I>) newList);
    }
}
