/*
 * Provides two stateless shared instances of the same class, primary and secondary. J builds a
 * fresh registry and adds one n_2 tied to the registry's queue and reference set. It then starts a
 * background thread over that queue and set and returns the registry. The method a returns an int
 * obtained from e9_2.t.a().z().
 */
package app.cleaner;

import app.worker.l_2;

import h8.g_2;
import h8.w_2;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Set;

import o5.e9_2;

import app.core.internal.a_2;
import app.core.internal.n_2;

import w5.e2_2;
import w5.h2_2;

public final class CacheCleaner implements g_2, e2_2 {
    public static final CacheCleaner primary;
    public static final CacheCleaner secondary;

    @Override
    public final Object J(w_2 container) {
        Thread thread;
        final a_2 registry = new a_2();
        n_2 object = new n_2(registry, registry.a, registry.b);
        registry.b.add(object);
        final int kind = 14;
        StringBuilder sb = new StringBuilder();
        sb.append("MlKitCleaner");
        String name = sb.toString();
        ReferenceQueue queue = registry.a;
        Set references = registry.b;

        thread = new Thread(new l_2(kind, queue, references), name);
        // A daemon thread never keeps the JVM from exiting; each J call starts another one.
        thread.setDaemon(true);
        thread.start();
        return registry;
    }

    @Override
    public final Object a() {
        List list = h2_2.a;
        return Integer.valueOf((int) e9_2.t.a().z());
    }

    static {
        CacheCleaner cacheCleaner = new CacheCleaner();
        primary = cacheCleaner;
        CacheCleaner cacheCleaner2 = new CacheCleaner();
        secondary = cacheCleaner2;
    }
}
