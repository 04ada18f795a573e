/*
 * Click handler that shows a short toast saying that opening the item named by c1_2.u of its
 * stored int is not yet implemented.
 */
package app.navbar;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.c1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnimplementedToast extends Lambda implements Function1 {
    public final int labelResId;
    public UnimplementedToast(int i2) {
        super(1);
        this.labelResId = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "view");
        String message = "Opening " + c1_2.u(this.labelResId) + " is not yet implemented";
        Intrinsics.checkNotNullParameter(message, "message");
        // Duration 0 is Toast.LENGTH_SHORT, and the toast is shown with the clicked view's
        // context.
        Toast.makeText(view.getContext(), message, 0).show();
        return Unit.INSTANCE;
    }
}
