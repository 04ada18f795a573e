/*
 * Shared INSTANCE whose invoke returns the NEW_POST icon as a local image, used by BaseListPage
 * for its new-item action.
 */
package app.list;

import app.theme2.Icon;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewItemActionSupplier extends Lambda implements Function0 {
    public static final NewItemActionSupplier INSTANCE = new NewItemActionSupplier();

    public NewItemActionSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Icon.NEW_POST.toLocalImage();
    }
}
