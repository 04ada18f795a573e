/*
 * Zero-argument function that returns the close icon as a local image. Its single shared instance
 * is used as CardStyle's lazy close label initializer.
 */
package card;

import app.theme2.Icon;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CloseLabel extends Lambda implements Function0 {
    public static final CloseLabel instance = new CloseLabel();

    public CloseLabel() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Icon.CLOSE.toLocalImage();
    }
}
