/*
 * Shared stateless supplier whose invoke returns the close icon's local image; TicketDetails
 * builds its closeLabel from it.
 */
package app.ticket;

import app.theme2.Icon;
import kotlin.jvm.functions.Function0;
import ci.j_2;

public final class CloseLabelSupplier extends j_2 implements Function0 {
    public static final CloseLabelSupplier INSTANCE = new CloseLabelSupplier();

    public CloseLabelSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Icon.CLOSE.toLocalImage();
    }
}
