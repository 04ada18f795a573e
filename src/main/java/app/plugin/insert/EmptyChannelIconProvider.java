/*
 * Each invocation returns a new LocalImageResource for "empty_channel.png" with no fallback; the
 * single shared instance lets PluginInsertItem use it as its placeholder source.
 */
package app.plugin.insert;

import app.theme2.LocalImageResource;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyChannelIconProvider extends Lambda implements Function0 {
    public static final EmptyChannelIconProvider instance = new EmptyChannelIconProvider();

    public EmptyChannelIconProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LocalImageResource(null, "empty_channel.png");
    }
}
