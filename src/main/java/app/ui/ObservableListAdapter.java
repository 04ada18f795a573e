/*
 * Paged RecyclerView adapter that binds items into data-binding layouts. PagedListAdapter diffs
 * the submitted paged lists and supplies the items. bindCallback fills each row with its item and
 * the item before it, and itemViewType picks the layout inflated for the row. A rebind callback
 * turns binding changes made outside a layout pass into item-change notifications with
 * PAYLOAD_REFRESH, which are answered by only executing pending bindings. Recycled rows have their
 * image load and transition name cleared.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.android.CircularImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

public final class ObservableListAdapter<I, B extends ViewDataBinding>
        extends PagedListAdapter<I, BindingViewHolder<B>> {

    // Payload for items whose bindings only need to be executed again.
    @NotNull
    public static final Object PAYLOAD_REFRESH = new Object();
    /**
     * Receives the binding, the item and the previous item. The previous item is null at position
     * 0 and may also be null for a placeholder that is not loaded.
     */
    public final Function3<B, I, I, Unit> bindCallback;
    /**
     * Returns the layout resource id used as the view type. Its item argument may be null for a
     * placeholder position.
     */
    public final Function2<I, Integer, Integer> itemViewType;
    /**
     * Tracked between attach and detach so the rebind callback can find a bound view's position;
     * while it is null, no notifications are posted.
     */
    public @Nullable RecyclerView recyclerView;

    public ObservableListAdapter(
            Function3<B, I, I, Unit> bindCallback,
            Function2<I, Integer, Integer> itemViewType,
            BindingDiffCallbackAlt diffCallback)
    {
        super((AsyncDifferConfig) new AsyncDifferConfig.Builder<>(diffCallback).build());
        Intrinsics.checkNotNullParameter(itemViewType, "itemViewType");

        this.bindCallback = bindCallback;
        this.itemViewType = itemViewType;
    }

    public final class ListChangeCallback<T extends ViewDataBinding> extends OnRebindCallback<T> {

        @Override
        public void onCanceled(@NotNull T binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");

            RecyclerView recyclerView = ObservableListAdapter.this.recyclerView;
            if (recyclerView != null) {
                // Adapter notifications are not allowed during a layout pass, so a binding
                // cancelled then is not re-posted.
                RecyclerView receiver = recyclerView.isComputingLayout() ? null : recyclerView;
                if (receiver != null) {
                    int position = receiver.getChildAdapterPosition(binding.getRoot());
                    if (position != RecyclerView.NO_POSITION) {
                        notifyItemChanged(position, ObservableListAdapter.PAYLOAD_REFRESH);
                    }
                }
            }
        }

        // Bindings run right away only while the RecyclerView is computing its layout;
        // otherwise they are cancelled and re-dispatched as an item change.
        @Override
        public boolean onPreBind(@NotNull T binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");

            RecyclerView recyclerView = ObservableListAdapter.this.recyclerView;
            return recyclerView == null ? false : recyclerView.isComputingLayout();
        }
    }

    @Override
    public @NonNull BindingViewHolder<B> onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // The view type is inflated as a layout resource, so itemViewType must return layout ids.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        binding.addOnRebindCallback(new ListChangeCallback<>());
        BindingViewHolder<B> holder = new BindingViewHolder<>(binding);
        binding.setLifecycleOwner(holder);
        return holder;
    }

    public final void bindItem(BindingViewHolder<B> holder, int position) {
        I item = getItem(position);
        // getItem returns null for a placeholder, and such a row is left as it was, with no bind
        // and no executed bindings.
        if (item != null) {
            this.bindCallback.invoke(holder.binding, item, position > 0 ? getItem(position - 1) : null);
            holder.binding.executePendingBindings();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        this.recyclerView = recyclerView;
    }

    @Override
    public void onViewRecycled(BindingViewHolder<B> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Only layouts that contain a circularImageView view are affected. Its Glide request is
        // cleared and its transition name reset, so the reused view shows neither the old image
        // nor the old name.
        CircularImageView imageView = holder.binding.getRoot().findViewById(R.id.circularImageView);
        if (imageView != null) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setTransitionName(null);
        }
    }

    @Override
    public void onViewAttachedToWindow(BindingViewHolder<B> holder) {
        // STARTED lets LiveData bound through the holder deliver updates while the row is on
        // screen. Detaching returns the holder to CREATED and removes the owner from the binding.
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
                // One payload other than PAYLOAD_REFRESH, or no payload at all, leads to a full
                // bind.
                if (iterator.next() != ObservableListAdapter.PAYLOAD_REFRESH) {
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
        // Reads from the current paged list, whose entry at a position that is not loaded is null.
        I r = getCurrentList().get(position);
        return this.itemViewType.invoke(r, position);
    }
}
