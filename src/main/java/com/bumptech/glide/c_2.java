// com.bumptech.glide.Glide (c: get, e: with)
package com.bumptech.glide;

import android.content.Context;

public final class c_2 {
    /**
     * The app-wide Glide instance, set up on the first call.
     */
    public static Glide c(Context context) { return Glide.get(context); }

    /**
     * A RequestManager whose requests follow the lifecycle of context.
     */
    public static RequestManager e(Context context) { return Glide.with(context); }
}
