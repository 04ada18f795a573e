/*
 * A single shared provider whose invoke returns the BLOCKED icon converted through toLocalImage.
 */
package app.list;

import app.theme2.Icon;

public final class BlockedIconProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public static final BlockedIconProvider INSTANCE = new BlockedIconProvider();

    public BlockedIconProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Icon.BLOCKED.toLocalImage();
    }
}
