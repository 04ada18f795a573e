/*
 * Hands out the shared instance held in the moshi Lazy, which MoshiFactory builds, and serializes
 * a string through that instance's String adapter.
 */
package app.json;

import bh.b0_2;
import bh.o;

import n7.a0_2;

import kotlin.Lazy;

public final class JsonKt {
    public static final Lazy moshi = a0_2.c0(2, MoshiFactory.factory);

    public static final String toJson(String str) {
        o adapter = getMoshi().a(String.class);
        return adapter.e(str);
    }

    public static final b0_2 getMoshi() {
        return (b0_2) moshi.getValue();
    }

    public static final b0_2 getJson() {
        return getMoshi();
    }
}
