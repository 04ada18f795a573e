// Members of the R8-merged class app.util3.CommonUtils that are copies of library internals this build cannot have:
// ML Kit common log-event encoders of another ML Kit version (app.encoders.*_2, q5.*), Play services measurement
// (o5.*, k2.g_2: feature flags, Guava-style memoizing suppliers, script-engine array helpers), the Play Core split-install
// binder and asset-pack log of another Play Core version (k7.*, h7.d2_2), Glide config fields (j3.c_2, f3.q_2) and
// interfaces not identified (dm.u_2, l0.w0_2, wl.k_2, nm.z). Nothing in the app calls them or creates a CommonUtils;
// the served libraries run their own copies. Kept here, out of the build, so CommonUtils holds what the app uses.
package app.util3;

import android.os.IBinder;
import android.os.IInterface;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import h7.d2_2;
import o5.e9_2;
import o5.w4_2;
import o5.x3_2;
import o5.x4_2;
import o5.y4_2;
import app.encoders.a2_2;
import app.encoders.a3_2;
import app.encoders.a4_2;
import app.encoders.a5_2;
import app.encoders.a6_2;
import app.encoders.a8_2;
import app.encoders.a9_2;
import app.encoders.b2_2;
import app.encoders.b3_2;
import app.encoders.b4_2;
import app.encoders.b5_2;
import app.encoders.b6_2;
import app.encoders.b8_2;
import app.encoders.b9_2;
import app.encoders.c2_2;
import app.encoders.c3_2;
import app.encoders.c4_2;
import app.encoders.c5_2;
import app.encoders.c6_2;
import app.encoders.c7_2;
import app.encoders.c8_2;
import app.encoders.c9_2;
import app.encoders.d3_2;
import app.encoders.d4_2;
import app.encoders.d5_2;
import app.encoders.d6_2;
import app.encoders.d7_2;
import app.encoders.d8_2;
import app.encoders.d9_2;
import app.encoders.e3_2;
import app.encoders.e4_2;
import app.encoders.e5_2;
import app.encoders.e6_2;
import app.encoders.e7_2;
import app.encoders.e8_2;
import app.encoders.f2_2;
import app.encoders.f3_2;
import app.encoders.f4_2;
import app.encoders.f5_2;
import app.encoders.f6_2;
import app.encoders.f7_2;
import app.encoders.f8_2;
import app.encoders.f9_2;
import app.encoders.g2_2;
import app.encoders.g3_2;
import app.encoders.g4_2;
import app.encoders.g5_2;
import app.encoders.g6_2;
import app.encoders.g7_2;
import app.encoders.g8_2;
import app.encoders.g9_2;
import app.encoders.h3_2;
import app.encoders.h4_2;
import app.encoders.h5_2;
import app.encoders.h6_2;
import app.encoders.h7_2;
import app.encoders.h8_2;
import app.encoders.h9_2;
import app.encoders.i2_2;
import app.encoders.i3_2;
import app.encoders.i4_2;
import app.encoders.i5_2;
import app.encoders.i6_2;
import app.encoders.i7_2;
import app.encoders.i8_2;
import app.encoders.i9_2;
import app.encoders.j2_2;
import app.encoders.j3_2;
import app.encoders.j4_2;
import app.encoders.j5_2;
import app.encoders.j6_2;
import app.encoders.j7_2;
import app.encoders.j8_2;
import app.encoders.j9_2;
import app.encoders.k2_2;
import app.encoders.k3_2;
import app.encoders.k4_2;
import app.encoders.k5_2;
import app.encoders.k6_2;
import app.encoders.k8_2;
import app.encoders.k9_2;
import app.encoders.l1_2;
import app.encoders.l2_2;
import app.encoders.l3_2;
import app.encoders.l4_2;
import app.encoders.l5_2;
import app.encoders.l6_2;
import app.encoders.l8_2;
import app.encoders.l9_2;
import app.encoders.m1_2;
import app.encoders.m2_2;
import app.encoders.m3_2;
import app.encoders.m4_2;
import app.encoders.m5_2;
import app.encoders.m6_2;
import app.encoders.m8_2;
import app.encoders.m9_2;
import app.encoders.n1_2;
import app.encoders.n2_2;
import app.encoders.n3_2;
import app.encoders.n4_2;
import app.encoders.n5_2;
import app.encoders.n6_2;
import app.encoders.n7_2;
import app.encoders.n8_2;
import app.encoders.n9_2;
import app.encoders.o1_2;
import app.encoders.o2_2;
import app.encoders.o3_2;
import app.encoders.o4_2;
import app.encoders.o5_2;
import app.encoders.o6_2;
import app.encoders.o7_2;
import app.encoders.o8_2;
import app.encoders.o9_2;
import app.encoders.p1_2;
import app.encoders.p2_2;
import app.encoders.p3_2;
import app.encoders.p4_2;
import app.encoders.p5_2;
import app.encoders.p6_2;
import app.encoders.p7_2;
import app.encoders.p8_2;
import app.encoders.p9_2;
import app.encoders.q1_2;
import app.encoders.q2_2;
import app.encoders.q3_2;
import app.encoders.q4_2;
import app.encoders.q5_2;
import app.encoders.q6_2;
import app.encoders.q7_2;
import app.encoders.q8_2;
import app.encoders.r1_2;
import app.encoders.r2_2;
import app.encoders.r3_2;
import app.encoders.r4_2;
import app.encoders.r5_2;
import app.encoders.r6_2;
import app.encoders.r7_2;
import app.encoders.r8_2;
import app.encoders.r9_2;
import app.encoders.s1_2;
import app.encoders.s2_2;
import app.encoders.s4_2;
import app.encoders.s5_2;
import app.encoders.s6_2;
import app.encoders.s7_2;
import app.encoders.s8_2;
import app.encoders.s9_2;
import app.encoders.t2_2;
import app.encoders.t3_2;
import app.encoders.t4_2;
import app.encoders.t5_2;
import app.encoders.t6_2;
import app.encoders.t7_2;
import app.encoders.t8_2;
import app.encoders.u1_2;
import app.encoders.u2_2;
import app.encoders.u3_2;
import app.encoders.u4_2;
import app.encoders.u5_2;
import app.encoders.u6_2;
import app.encoders.u7_2;
import app.encoders.u8_2;
import app.encoders.v1_2;
import app.encoders.v2_2;
import app.encoders.v3_2;
import app.encoders.v4_2;
import app.encoders.v5_2;
import app.encoders.v6_2;
import app.encoders.v7_2;
import app.encoders.v8_2;
import app.encoders.w1_2;
import app.encoders.w2_2;
import app.encoders.w3_2;
import app.encoders.w5_2;
import app.encoders.w6_2;
import app.encoders.w7_2;
import app.encoders.w8_2;
import app.encoders.x1_2;
import app.encoders.x2_2;
import app.encoders.x5_2;
import app.encoders.x6_2;
import app.encoders.x7_2;
import app.encoders.x8_2;
import app.encoders.y1_2;
import app.encoders.y2_2;
import app.encoders.y3_2;
import app.encoders.y5_2;
import app.encoders.y6_2;
import app.encoders.y7_2;
import app.encoders.z1_2;
import app.encoders.z2_2;
import app.encoders.z3_2;
import app.encoders.z4_2;
import app.encoders.z5_2;
import app.encoders.z7_2;
import app.encoders.z8_2;
import w5.e2_2;
import w5.h2_2;

/**
 * One instance of this class can be handed to code that expects any of its six interfaces, and
 * each interface method below is answered by the same object. The static members belong to no
 * instance, so every caller reads the same two values.
 */
public class CommonUtilsLibraryPart implements dm.u_2, q7.a_2, l0.w0_2, k7.g_2, e2_2, wl.k_2 {
    /**
     * Static and not final, so it starts as null and any value assigned to it is seen by every
     * user of the class.
     */
    public static j3.c_2 defaultConfig;
    /**
     * Built once, when the class is initialised, with 8 passed to its constructor; every reader
     * shares that one instance.
     */
    public static final f3.q_2 DEFAULT_SIZED = new f3.q_2(8);

    /**
     * Reads the static h2_2.a first, which makes sure class h2_2 has been initialised before the
     * value is fetched. It then returns d() called on whatever e9_2.t.a() gives.
     */
    @Override
    public Object a() {
        List registeredFlags = h2_2.a;
        return e9_2.t.a().d();
    }

    /**
     * Returns the supplier unchanged when it is already a y4_2 or an x4_2, so calling memoize
     * again on a result never wraps it a second time. Any other supplier is wrapped: in an x4_2
     * when it implements Serializable, otherwise in a y4_2.
     */
    public static w4_2 memoize(w4_2 supplier) {
        if (!(supplier instanceof y4_2) && !(supplier instanceof x4_2)) {
            return supplier instanceof Serializable ? new x4_2(supplier) : new y4_2(supplier);
        }
        return supplier;
    }

    /**
     * Passes each present element to the callback as (element, its index as a double, the whole
     * array), and stores the callback's value, not the element, under that same index in a new
     * array. It stops early as soon as a value's i() equals stopValue. A non-null keepValue drops
     * every value whose i() differs from it. For example, with stopValue FALSE and keepValue null,
     * results are kept up to the first FALSE one, which is itself left out.
     */
    public static o5.d_2 filterArrayElements(o5.d_2 array, k2.g_2 scope, o5.m_2 callback, Boolean stopValue, Boolean keepValue) {
        o5.d_2 result = new o5.d_2();
        Iterator iterator = array.y();
        while (iterator.hasNext()) {
            // The iterator yields indices as Integers, not the elements themselves; the element is
            // read later with v(index).
            int index = (Integer) iterator.next();
            // An index for which D is false is skipped, so the callback never sees it and nothing
            // is stored there.
            if (array.D(index)) {
                o5.n_2 value = callback.b(scope, Arrays.asList(new o5.n_2[]{array.v(index), new o5.g_2((double) index), array}));
                // Because the comparison calls equals on value.i(), a null stopValue can match
                // only if i() itself returns null.
                if (value.i().equals(stopValue)) {
                    return result;
                }
                if (keepValue != null && !value.i().equals(keepValue)) {
                    continue;
                }
                result.C(index, value);
            }
        }
        return result;
    }

    /**
     * Folds the array with the callback in args.get(0), optionally starting from args.get(1). It
     * runs from the first index to the last when forward is true, and from the last to the first
     * otherwise.
     */
    public static o5.n_2 reduce(o5.d_2 array, k2.g_2 scope, ArrayList args, boolean forward) {
        // Both argument checks run before anything is read from args, with the limits 1 and 2, so
        // args.get(0) below is reached only after they pass.
        x3_2.i("reduce", 1, args);
        x3_2.j("reduce", 2, args);
        // The callback argument is first evaluated through scope.j. If the result is not an
        // o5.h_2, an IllegalArgumentException is thrown before any element is visited.
        o5.n_2 callbackValue = scope.j((o5.n_2) args.get(0));
        if (!(callbackValue instanceof o5.h_2)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        o5.n_2 accumulator;
        // With two arguments, the evaluated second one is the starting value, and an o5.f_2 result
        // is rejected. With one argument, an empty array is an error. Otherwise a null accumulator
        // marks that the first element in the walking direction must seed it.
        if (args.size() == 2) {
            accumulator = scope.j((o5.n_2) args.get(1));
            if (accumulator instanceof o5.f_2) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            if (array.t() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            accumulator = null;
        }
        o5.h_2 callback = (o5.h_2) callbackValue;
        int length = array.t();
        int index;
        if (forward) {
            index = 0;
        } else {
            index = length - 1;
        }
        // The step starts at -1 and is set to 1 only when going forward. end is the last index to
        // visit: length - 1 going forward, 0 going backward.
        int step = -1;
        int end = forward ? length - 1 : 0;
        if (forward) {
            step = 1;
        }
        // Seeding reads the first element with v(index) without checking D(index), then moves one
        // step past it, so that element is not passed to the callback again.
        if (accumulator == null) {
            accumulator = array.v(index);
            index += step;
        }
        // The product (end - index) * step stays non-negative while index has not passed end in
        // the walking direction. Forward on 3 elements, after seeding from index 0: index 1 gives
        // 1, index 2 gives 0, and index 3 gives -1, which stops. Backward, after seeding from
        // index 2: index 1 gives 1, index 0 gives 0, and index -1 gives -1. For a single element
        // the loop never runs, and that element is returned.
        for (; (end - index) * step >= 0; index += step) {
            if (array.D(index)) {
                // The callback gets (accumulator, element, index as a double, array), and its
                // value becomes the next accumulator. An o5.f_2 result ends the reduce with an
                // IllegalStateException.
                accumulator = callback.b(scope, Arrays.asList(new o5.n_2[]{accumulator, array.v(index), new o5.g_2((double) index), array}));
                if (accumulator instanceof o5.f_2) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return accumulator;
    }

    /**
     * The identity test comes first, so two nulls are equal. Exactly one null gives false.
     * Otherwise the result is first.equals(second).
     */
    public static boolean equalOrBothNull(nm.z first, nm.z second) {
        return first == second || first != null && second != null && first.equals(second);
    }

    @Override
    public void c(Exception e) {
        // The exception is turned into text through its toString by %s, and the formatted message
        // is passed to e on the static d2_2.e.
        d2_2.e.e(String.format("Could not sync active asset packs. %s", e));
    }

    @Override
    public void d(View view) {}

    /**
     * Turns a binder into a service object. A null binder gives null. When queryLocalInterface
     * finds an object in this process for that interface name, and it is a k7.w_2, it is returned
     * as it is. Otherwise, including when the binder belongs to another process, the binder is
     * wrapped in a k7.t_2.
     */
    @Override
    public Object e(IBinder binder) {
        int stubMarker = k7.u_2.b;
        k7.w_2 service;
        if (binder == null) {
            service = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
            service = localInterface instanceof k7.w_2 ? (k7.w_2) localInterface : new k7.t_2(binder);
        }
        return service;
    }

    @Override
    public void f(okhttp3.HttpUrl url) {
    }

    @Override
    public void g() {}

    @Override
    public void i(okhttp3.HttpUrl url, List list) {
    }

    /**
     * Each call passes a class together with the static a of its paired class to config.a. Some q5
     * names are written in full because an imported class from another package has the same simple
     * name: x3_2, x4_2, y4_2, w4_2 and e9_2 from o5, e2_2 and h2_2 from w5, and d2_2 from h7.
     * Removing the package would silently pick the imported class instead.
     */
    public void k(y8.a_2 config) {
        config.a(c7_2.class, m3_2.a);
        config.a(z8_2.class, l5_2.a);
        config.a(d7_2.class, n3_2.a);
        config.a(g7_2.class, p3_2.a);
        config.a(e7_2.class, o3_2.a);
        config.a(f7_2.class, q3_2.a);
        config.a(m6_2.class, v2_2.a);
        config.a(l6_2.class, u2_2.a);
        config.a(t6_2.class, f3_2.a);
        config.a(u8_2.class, d5_2.a);
        config.a(k6_2.class, t2_2.a);
        config.a(j6_2.class, s2_2.a);
        config.a(s7_2.class, b4_2.a);
        config.a(s9_2.class, b3_2.a);
        config.a(r6_2.class, d3_2.a);
        config.a(q6_2.class, a3_2.a);
        config.a(t7_2.class, c4_2.a);
        config.a(r8_2.class, a5_2.a);
        config.a(s8_2.class, b5_2.a);
        config.a(q8_2.class, z4_2.a);
        config.a(n7_2.class, w3_2.a);
        config.a(r9_2.class, c2_2.a);
        // Here q5.x3_2 is spelled out because the plain x3_2 in this file means the imported
        // o5.x3_2.
        config.a(o7_2.class, q5.x3_2.a);
        config.a(u7_2.class, d4_2.a);
        config.a(x7_2.class, g4_2.a);
        config.a(w7_2.class, f4_2.a);
        config.a(v7_2.class, e4_2.a);
        config.a(c8_2.class, l4_2.a);
        config.a(d8_2.class, m4_2.a);
        config.a(f8_2.class, o4_2.a);
        config.a(e8_2.class, n4_2.a);
        config.a(j7_2.class, v3_2.a);
        config.a(g8_2.class, p4_2.a);
        config.a(h8_2.class, q4_2.a);
        config.a(i8_2.class, r4_2.a);
        config.a(j8_2.class, s4_2.a);
        config.a(p8_2.class, q5.x4_2.a);
        config.a(o8_2.class, q5.y4_2.a);
        config.a(b8_2.class, h4_2.a);
        config.a(x6_2.class, k3_2.a);
        config.a(z7_2.class, j4_2.a);
        config.a(y7_2.class, i4_2.a);
        config.a(a8_2.class, k4_2.a);
        config.a(t8_2.class, c5_2.a);
        config.a(d9_2.class, p5_2.a);
        // Here q5.h2_2 is spelled out because the plain h2_2 in this file means the imported
        // w5.h2_2.
        config.a(y5_2.class, q5.h2_2.a);
        config.a(w5_2.class, f2_2.a);
        config.a(v5_2.class, q5.e2_2.a);
        config.a(x5_2.class, g2_2.a);
        config.a(a6_2.class, j2_2.a);
        config.a(z5_2.class, i2_2.a);
        config.a(b6_2.class, k2_2.a);
        config.a(c6_2.class, l2_2.a);
        config.a(d6_2.class, m2_2.a);
        config.a(e6_2.class, n2_2.a);
        config.a(f6_2.class, o2_2.a);
        config.a(q5.y0_2.class, y1_2.a);
        config.a(q5.a1_2.class, a2_2.a);
        config.a(q5.z0_2.class, z1_2.a);
        config.a(v6_2.class, i3_2.a);
        config.a(n6_2.class, w2_2.a);
        config.a(q5.d0_2.class, q5.c1_2.a);
        config.a(q5.c0_2.class, q5.d1_2.a);
        config.a(o6_2.class, y2_2.a);
        config.a(q5.f0_2.class, q5.e1_2.a);
        config.a(q5.e0_2.class, q5.f1_2.a);
        config.a(q5.l0_2.class, q5.k1.a);
        config.a(q5.k0_2.class, l1_2.a);
        config.a(q5.h0_2.class, q5.g1_2.a);
        config.a(q5.g0_2.class, q5.h1_2.a);
        config.a(q5.n0_2.class, m1_2.a);
        config.a(q5.m0_2.class, n1_2.a);
        config.a(q5.p0_2.class, o1_2.a);
        config.a(q5.o0_2.class, p1_2.a);
        config.a(q5.x0.class, w1_2.a);
        config.a(q5.w0_2.class, x1_2.a);
        config.a(q5.r0_2.class, q1_2.a);
        config.a(q5.q0_2.class, r1_2.a);
        config.a(q5.t0_2.class, s1_2.a);
        config.a(q5.s0_2.class, q5.t1.a);
        config.a(l9_2.class, g5_2.a);
        config.a(q5.e9_2.class, x2_2.a);
        config.a(i9_2.class, u3_2.a);
        config.a(h9_2.class, t3_2.a);
        config.a(f9_2.class, c3_2.a);
        config.a(k9_2.class, f5_2.a);
        config.a(j9_2.class, e5_2.a);
        config.a(m9_2.class, h5_2.a);
        config.a(g9_2.class, g3_2.a);
        config.a(p9_2.class, r5_2.a);
        config.a(o9_2.class, s5_2.a);
        config.a(n9_2.class, q5_2.a);
        config.a(v8_2.class, i5_2.a);
        config.a(u6_2.class, h3_2.a);
        config.a(y6_2.class, l3_2.a);
        // Here q5.d2_2 is spelled out because the plain d2_2 in this file means the imported
        // h7.d2_2.
        config.a(u5_2.class, q5.d2_2.a);
        config.a(s6_2.class, e3_2.a);
        config.a(w6_2.class, j3_2.a);
        config.a(p6_2.class, z2_2.a);
        config.a(i7_2.class, q5.s3_2.a);
        config.a(h7_2.class, r3_2.a);
        config.a(q5.b0_2.class, q5.b1_2.a);
        config.a(a9_2.class, m5_2.a);
        config.a(c9_2.class, o5_2.a);
        config.a(b9_2.class, n5_2.a);
        config.a(t5_2.class, b2_2.a);
        config.a(i6_2.class, r2_2.a);
        config.a(h6_2.class, q2_2.a);
        config.a(g6_2.class, p2_2.a);
        config.a(p7_2.class, y3_2.a);
        config.a(r7_2.class, a4_2.a);
        config.a(q7_2.class, z3_2.a);
        config.a(q5.j0_2.class, q5.i1_2.a);
        config.a(q5.i0_2.class, q5.j1_2.a);
        config.a(k8_2.class, t4_2.a);
        // Here q5.w4_2 is spelled out because the plain w4_2 in this file means the imported
        // o5.w4_2, the type that memoize works with.
        config.a(n8_2.class, q5.w4_2.a);
        config.a(l8_2.class, u4_2.a);
        config.a(m8_2.class, v4_2.a);
        config.a(q5.v0_2.class, u1_2.a);
        config.a(q5.u0_2.class, v1_2.a);
        config.a(x8_2.class, k5_2.a);
        config.a(w8_2.class, j5_2.a);
    }
}
