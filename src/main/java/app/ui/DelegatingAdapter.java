package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

//====================================================================
public abstract class DelegatingAdapter extends RecyclerView.e_2<RecyclerView.b0_2> {
//--------------------------------------------------------------------

    public final RecyclerView.e_2<RecyclerView.b0_2>
         delegate;
    //-----------------------
    public DelegatingAdapter(RecyclerView.e_2<RecyclerView.b0_2> original) {
        // Subclasses wrap an existing adapter, and every overridden member forwards to it.
        super();

        // The delegate is fixed here. Item count, ids and view types always come from it.
        delegate = original;
    }
//------------------------------
    @Override
    public final int c() { return delegate.c(); }
//------------------------------
    @Override
    public final long d(int position) { return delegate.d(position); }
//-----------------------------
    @Override
    public final int e(int position) { return delegate.e(position); }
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
    public final void o(RecyclerView.g_2 observer) {
        ci.i_2.g(observer, "observer");
        // Observers are registered on the delegate, not on this wrapper.
        delegate.o(observer);
    }
//-----------------------
    @Override
    public final void g(RecyclerView.b0_2 holder, int position) { delegate.g(holder,position);
    }
//-----------------------
    @Override
    public final void h(RecyclerView.b0_2 holder, int position, List<Object> payloads) {
        ci.i_2.g(payloads, "payloads");
        // Payloads are forwarded unchanged, including an empty list.
        delegate.h(holder,position,payloads);
    }
//-----------------------
    @Override
    public final void f(RecyclerView recyclerView) {
        ci.i_2.g(recyclerView, "recyclerView");
        delegate.f(recyclerView);
    }
//-----------------------
    @Override
    public final void j(RecyclerView recyclerView) {
        ci.i_2.g(recyclerView, "recyclerView");
        delegate.j(recyclerView);
    }
//-----------------------
    @Override
    public final void n(RecyclerView.b0_2 holder) {
        ci.i_2.g(holder, "holder");
        // equals, hashCode and toString forward to the delegate too, so this wrapper hashes and
        // prints exactly as the delegate does.
        delegate.n(holder);
    }
//-----------------------
    @Override
    public final boolean k(RecyclerView.b0_2 holder) { return delegate.k(holder);
    }
//-----------------------
    @Override
    public final void l(RecyclerView.b0_2 holder) { delegate.l(holder);
    }
//-----------------------
    @Override
    public final void m(RecyclerView.b0_2 holder) { delegate.m(holder);
    }
//-----------------------
    @Override
    public final void p(RecyclerView.g_2 observer) { ci.i_2.g(observer, "observer");
        delegate.p(observer);
    }
//-------------
}
