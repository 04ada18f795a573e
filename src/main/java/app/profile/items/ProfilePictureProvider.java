/*
 * A shared function with no arguments and no state that returns the local image of the profile
 * picture icon, calling toLocalImage anew on each invoke.
 */
package app.profile.items;

import app.theme2.Icon;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfilePictureProvider extends Lambda implements Function0 {
    public static final ProfilePictureProvider INSTANCE = new ProfilePictureProvider();

    public ProfilePictureProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Icon.PROFILE_PICTURE.toLocalImage();
    }
}
