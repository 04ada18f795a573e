/*
 * A one-argument function bound to a ChannelListViewModel that receives a View and passes it to
 * the model's viewEvent, returning Unit.
 */
package app.channellist;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ViewAttachListener extends Lambda implements Function1 {
    public final ChannelListViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        // An argument that is not a View fails here with a ClassCastException before viewEvent is
        // touched.
        View view = (View) value;
        // Publishes the view, then clears the value again
        viewModel.viewEvent.l(view);
        viewModel.viewEvent.j(null);
        return Unit.INSTANCE;
    }

    public ViewAttachListener(ChannelListViewModel viewModel) {
        // Arity 1 matches the single View argument taken by invoke.
        super(1);
        this.viewModel = viewModel;
    }
}
