/*
 * A shared provider whose invoke builds a new LocalImageResource for empty_bookmarks.png, with
 * null as the first argument.
 */
package app.list;

import app.theme2.LocalImageResource;

public final class EmptyBookmarksIconProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public static final EmptyBookmarksIconProvider INSTANCE = new EmptyBookmarksIconProvider();

    public EmptyBookmarksIconProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LocalImageResource(null, "empty_bookmarks.png");
    }
}
