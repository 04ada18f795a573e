/*
 * A shared provider that returns a new LocalImageResource named avatar_fallback, with no file
 * extension, each time invoke runs.
 */
package app.profile.items;

import app.theme2.LocalImageResource;

public final class AvatarFallbackProvider extends ci.j_2 implements kotlin.jvm.functions.Function0 {

    public static final AvatarFallbackProvider INSTANCE = new AvatarFallbackProvider();

    public AvatarFallbackProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LocalImageResource(null, "avatar_fallback");
    }
}
