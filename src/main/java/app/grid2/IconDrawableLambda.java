package app.grid2;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;
import ci.j_2;

/**
 * Lambda creating the tinted icon drawable of [SwipeToDeleteCallback]
 */
public final class IconDrawableLambda extends j_2 implements Function0
{
    /**
     * The swipe callback the icon belongs to
     */
    public final SwipeToDeleteCallback swipeCallback;

    /**
     * Constructor for the lambda
     *
     * @param swipeCallback the passed in callback
     */
    public IconDrawableLambda(SwipeToDeleteCallback swipeCallback) {
        super(0);

        this.swipeCallback = swipeCallback;
    }

    @Override
    public final Object invoke()
    {
        // The swipe action's local image may give no drawable; then null is returned, and the
        // swipe callback draws neither icon nor background.
        Drawable drawable = swipeCallback.swipeAction.toLocalImage().loadDrawable(swipeCallback.context);
        if (drawable != null) {
            drawable.setTint(swipeCallback.iconTint);
        } else {
            drawable = null;
        }

        return drawable;
    }
}
