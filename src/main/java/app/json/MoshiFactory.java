/*
 * Supplies the function behind JsonKt's moshi Lazy: invoke registers the SerializeNulls factory
 * and adapters for TabType and Date on a fresh builder, then builds the instance from it.
 */
package app.json;

import bh.b0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.renmetix.androidcore.json.SerializeNulls;

import java.util.Date;

import json.date.DateTypeAdapter;

import tabs.TabType;

public final class MoshiFactory extends Lambda implements Function0 {
    public static final MoshiFactory factory = new MoshiFactory();

    @Override
    public final Object invoke() {
        b0_2.a_2 builder = new b0_2.a_2();
        builder.a(SerializeNulls.Companion.getFactory());
        builder.b(TabType.class, TabType.ADAPTER);
        builder.b(Date.class, new DateTypeAdapter().d());
        return new b0_2(builder);
    }

    public MoshiFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
