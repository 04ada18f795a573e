/*
 * Two shared instances, primary and secondary, serve two interfaces. J wraps what container.a
 * returns for Context.class in a ContextHolder, and a returns ia_2.t.a().b() cast to int.
 */
package app.core.internal;

import android.content.Context;

import h8.w_2;

import java.util.List;

import o5.ia_2;

import w5.e2_2;
import w5.h2_2;

public final class ContextModule implements h8.g_2, e2_2 {
    public static final ContextModule primary = new ContextModule();
    public static final ContextModule secondary = new ContextModule();

    @Override
    public Object J(w_2 container) {
        return new ContextHolder(container.a(Context.class));
    }

    @Override
    public Object a() {
        List deps = h2_2.a;
        return (int) ia_2.t.a().b();
    }
}
