/*
 * Base RecyclerView adapter that forwards item count, ids, view types, binding, recycling, attach
 * and detach callbacks, observer registration, and even equals, hashCode and toString to a wrapped
 * adapter. Every forwarding method here is final. Because the class is abstract, subclasses only
 * have to supply view holder creation.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

//====================================================================
public abstract class DelegatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
//--------------------------------------------------------------------

    public final RecyclerView.Adapter<RecyclerView.ViewHolder>
         delegate;
    //-----------------------
    public DelegatingAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> original) {
        super();

        // Positions are passed on unchanged, so each position refers to the same item in this
        // adapter and in the delegate.
        delegate = original;
    }
//------------------------------
    @Override
    public final int getItemCount() { return delegate.getItemCount(); }
//------------------------------
    @Override
    public final long getItemId(int position) { return delegate.getItemId(position); }
//-----------------------------
    @Override
    public final int getItemViewType(int position) { return delegate.getItemViewType(position); }
//===============================
// == Object
//===============================
//------------------------------
    @Override
    public final boolean equals(Object other) { return delegate.equals(other); }
//------------------------------
    @Override
    public final int hashCode() { return delegate.hashCode(); }
//------------------------------
    @Override
    public final String toString() { return delegate.toString(); }
//===============================
// == RecyclerView adapter callbacks, forwarded to the delegate
//===============================
//-----------------------
    @Override
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        ci.i_2.g(observer, "observer");
        // Because observers are registered on the delegate, the delegate's notify calls reach the
        // RecyclerView. Notify calls made on this wrapper itself reach no observer registered
        // through this method.
        delegate.registerAdapterDataObserver(observer);
    }
//-----------------------
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { delegate.onBindViewHolder(holder,position);
    }
//-----------------------
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ci.i_2.g(payloads, "payloads");
        // Both bind overloads go straight to the delegate's matching overload, so a delegate that
        // handles payloads receives them.
        delegate.onBindViewHolder(holder,position,payloads);
    }
//-----------------------
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ci.i_2.g(recyclerView, "recyclerView");
        // Attach and detach pass the same RecyclerView through, so the delegate sees each view it
        // is attached to and detached from.
        delegate.onAttachedToRecyclerView(recyclerView);
    }
//-----------------------
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        ci.i_2.g(recyclerView, "recyclerView");
        delegate.onDetachedFromRecyclerView(recyclerView);
    }
//-----------------------
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ci.i_2.g(holder, "holder");
        delegate.onViewRecycled(holder);
    }
//-----------------------
    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) { return delegate.onFailedToRecycleView(holder);
    }
//-----------------------
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) { delegate.onViewAttachedToWindow(holder);
    }
//-----------------------
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) { delegate.onViewDetachedFromWindow(holder);
    }
//-----------------------
    @Override
    public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) { ci.i_2.g(observer, "observer");
        // Unregistering mirrors registration: both act on the delegate, so an observer added
        // through this wrapper is removed from the same list.
        delegate.unregisterAdapterDataObserver(observer);
    }
//-------------
}
