package app.grid2;

import android.graphics.drawable.ColorDrawable;

import kotlin.jvm.functions.Function0;
import ci.j_2;

/** A lambda that creates the background drawable of [SwipeToDeleteCallback] */
public final class BackgroundColorLambda extends j_2 implements Function0
{
    /** The callback containing the background color */
    public final SwipeToDeleteCallback swipeCallback;

    /**
     * Constructor for the lambda
     * @param swipeCallback the passed in swipe callback
     */
    public BackgroundColorLambda(SwipeToDeleteCallback swipeCallback) {
        super(0);
        this.swipeCallback = swipeCallback;
    }

    @Override
    public final Object invoke()
    {
        // A new ColorDrawable is made on each call, using the callback's background color at that
        // time.
        return new ColorDrawable(swipeCallback.backgroundColor);
    }
}
