/*
 * Reads the SUBTITLE_FIELD style string from the ProfileListConfig it was given, at the time
 * invoke runs; ProfileListConfig wraps it in a Lazy for its subtitle.
 */
package app.profiles2;

import app.theme2.StyleKey;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SubtitleProvider extends Lambda implements Function0 {
    public final ProfileListConfig this$0;

    public SubtitleProvider(ProfileListConfig profileListConfig) {
        super(0);
        this.this$0 = profileListConfig;
    }

    @Override
    public final Object invoke() {
        return this.this$0.getString(StyleKey.SUBTITLE_FIELD);
    }
}
