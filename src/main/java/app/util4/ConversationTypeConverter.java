/*
 * Static helpers that share only the constant arrays at the top. They cover GL quad data and
 * shader compilation, hex encoding and digit decoding, and binary search over the first size
 * entries of a sorted array. There is also serial-descriptor validation, lookups between mutable
 * and read-only collection classes, and a TagAudience search by label. Besides these, the two
 * interface methods a and r each forward to a single call.
 */
package app.util4;

import android.opengl.GLES20;
import android.util.Log;

import app.article.TagAudience;
import bl.r0_2;
import bl.s0_2;

import ci.i_2;

import java.util.List;

import o5.e9_2;

import retrofit.ext.f_2;

import q3.d_2;

import qi.c_2;

import qk.l_2;
import qk.p_2;

import w5.e2_2;
import w5.h2_2;

import jalvenia.c0_2;

import zk.e_2;
import zk.j_2;
import zk.k_2;

public final class ConversationTypeConverter implements f_2, e2_2 {
    /**
     * Twenty floats, read as four groups of five.
     */
    public static float[] quadCoords = { -1f, -1f, 0f, 0f, 0f, -1f, 1f, 0f, 0f, 1f, 1f, 1f, 0f, 1f, 1f, 1f, -1f, 0f, 1f, 0f };
    /**
     * Six indices into the four vertex groups of quadCoords, read as two triangles: (2,1,0) and
     * (0,3,2).
     */
    public static int[] quadIndices = { 2, 1, 0, 0, 3, 2 };
    /**
     * Indexed by nibble value 0 to 15; toHexString reads it.
     */
    public static final char[] HEX_UPPER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
 'D', 'E', 'F' };
    public static final d_2 pool = new d_2(9);
    public static final char[] HEX_LOWER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
 'd', 'e', 'f' };
    /**
     * Shared zero-length arrays, so callers need not allocate a new empty array each time.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final ConversationTypeConverter INSTANCE_A = new ConversationTypeConverter();
    public static final ConversationTypeConverter INSTANCE_B = new ConversationTypeConverter();
    public static final ConversationTypeConverter INSTANCE_C = new ConversationTypeConverter();

    public static final r0_2 createSerialDescriptor(String serialName, zk.d_2.i_2 kind) {
        i_2.g(kind, "kind");
        // Throws when p_2.u0 accepts the name, which the message calls a blank name.
        if (!(!p_2.u0(serialName))) {
            throw new IllegalArgumentException("Blank serial names are prohibited".toString());
        }
        // The name must not clash with a built-in primitive serializer
        for (ji.b_2 primitiveClass : s0_2.a.keySet()) {
            String simpleName = primitiveClass.b();
            i_2.d(simpleName);
            String capitalized = s0_2.a(simpleName);
            if (p_2.t0(serialName, i_2.l(capitalized, "kotlin.")) || p_2.t0(serialName, capitalized)) {
                throw new IllegalArgumentException(l_2.n0("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " + serialName + " there already exist " + s0_2.a(capitalized) + "Serializer.\n                Please refer to SerialDescriptor documentation for additional information.\n            "));
            }
        }
        return new r0_2(serialName, kind);
    }

    public static final zk.f_2 buildDescriptor(String serialName, j_2 kind, e_2[] typeParameters, kotlin.jvm.functions.Function1 builder) {
        i_2.g(serialName, "serialName");
        i_2.g(kind, "kind");
        i_2.g(builder, "builder");
        if (!(!p_2.u0(serialName))) {
            throw new IllegalArgumentException("Blank serial names are prohibited".toString());
        }
        // The kind held in k_2.a_2.a is rejected, and the message points to
        // buildClassSerialDescriptor for that kind.
        if (!(!i_2.b(kind, k_2.a_2.a))) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead".toString());
        }
        zk.a_2 descriptorBuilder = new zk.a_2(serialName);
        // The builder must run before construction, because the element count passed on is read
        // from descriptorBuilder.b after it has been filled.
        builder.i(descriptorBuilder);
        return new zk.f_2(serialName, kind, descriptorBuilder.b.size(), rh.k_2.r0(typeParameters), descriptorBuilder);
    }

    public static kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor getReadOnlyClass(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor mutableClass) {
        kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe fqNameUnsafe = sj.f_2.g(mutableClass);
        String str = c_2.a;
        // A class with no entry in c_2.k throws IllegalArgumentException rather than returning
        // null.
        kotlin.reflect.jvm.internal.impl.name.FqName readOnlyName = c_2.k.get(fqNameUnsafe);
        if (readOnlyName == null) {
            throw new IllegalArgumentException("Given class " + mutableClass + " is not a read-only collection");
        }
        return wj.a_2.e(mutableClass).getBuiltInClassByFqName(readOnlyName);
    }

    /**
     * Linear scan in declaration order, so the first TagAudience whose label passes i_2.b is
     * returned. Returns null when none matches, and callers must handle that.
     */
    public static final TagAudience fromValue(String value) {
        TagAudience[] types = TagAudience.values();
        int length = types.length;

        for (int index = 0; index < length; index++) {
            TagAudience type = types[index];
            if (i_2.b(type.label, value)) {
                return type;
            }
        }

        return null;
    }

    @Override
    public Object a() {
        List modules = h2_2.a;
        return e9_2.t.a().c();
    }

    public static final int hexDigitValue(char ch) {
        // The bounds are exclusive and ':' follows '9', so this accepts '0' to '9'. Likewise 'g'
        // and 'G' cap the letter ranges at 'f' and 'F'. For example, 'b' gives 11, 'F' gives 15,
        // and anything else throws.
        if ('0' <= ch && ch < ':') {
            return ch - '0';
        }
        if (!('a' <= ch && ch < 'g')) {
            if ('A' <= ch && ch < 'G') {
                return ch - 'A' + 10;
            }
            throw new IllegalArgumentException("Unexpected hex digit: " + ch);
        }
        return ch - 'a' + 10;
    }

    // Returns the index of value in the first size entries, or the complement of its insertion point.
    public static int binarySearchInt(int size, int value, int[] ints) {
        // Only the first size entries are searched, and they must be sorted ascending. With
        // duplicates, any matching index may be returned.
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midValue = ints[mid];
            if (midValue < value) {
                lo = mid + 1;
                continue;
            }
            // By now midValue is not below value, so this test means they are equal.
            if (midValue <= value)
                return mid;

            hi = mid - 1;
        }
        // ~lo is -(lo + 1) and is always negative. For example, searching 5 in {1, 3, 7} ends with
        // lo = 2 and returns -3. A size of 0 returns -1.
        return ~lo;
    }

    // Returns the index of value in the first size entries, or the complement of its insertion point.
    public static int binarySearchLong(long[] longs, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The midpoint is computed with an unsigned shift, as in binarySearchInt, to stay safe
            // from int overflow.
            int mid = (lo + hi) >>> 1;
            long midValue = longs[mid];
            if (midValue < value) {
                lo = mid + 1;
                continue;
            }
            if (midValue <= value)
                return mid;

            hi = mid - 1;
        }
        return ~lo;
    }

    // Upper-case hex encoding, with a '-' before every group of groupSize bytes except the first.
    public static String toHexString(int groupSize, byte[] bytes) {
        int length = bytes.length;
        // Two chars per byte, plus one separator per group boundary. For example, 5 bytes with
        // groupSize 2 need 10 + 4/2 = 12 chars, giving "AABB-CCDD-EE". A groupSize of 0 or less
        // adds no separators, and an empty array yields "".
        char[] chars = new char[(length << 1) + (groupSize > 0 && length > 0 ? (length - 1) / groupSize : 0)];
        int pos = 0;
        for (int index = 0; index < length; index++) {
            // The pos > 0 test keeps a separator from being written before the first byte.
            if (groupSize > 0 && index % groupSize == 0 && pos > 0) {
                chars[pos] = '-';
                pos++;
            }
            byte value = bytes[index];
            // Masking before the shift drops the byte's sign extension, so the index stays within
            // 0 to 15. For example, byte -1 gives 15 here, which is 'F'.
            chars[pos++] = HEX_UPPER[(value & 0xf0) >>> 4];
            chars[pos++] = HEX_UPPER[value & 0xf];
        }
        return new String(chars);
    }

    public static boolean isMutableClass(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor mutable) {
        i_2.g(mutable, "mutable");
        String str = c_2.a;
        kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe fqNameUnsafe = sj.f_2.g(mutable);
        // A class counts as mutable only if its name is a key in c_2.j.
        return c_2.j.containsKey(fqNameUnsafe);
    }

    public static int compileShader(int type, String str) {
        // glCreateShader returns 0 on failure, and that 0 is passed straight through. The GL calls
        // need a current GLES context on the calling thread.
        int shader = GLES20.glCreateShader(type);
        if (shader != 0) {
            GLES20.glShaderSource(shader, str);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            // On a failed compile, the info log is written and the shader is deleted. The method
            // then returns 0, so callers must check for 0 before using the handle.
            if (compiled[0] == 0) {
                Log.e("Utils", "Could not compile shader " + type + ":");
                Log.e("Utils", GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    public static kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor mapToBuiltInClass(ConversationTypeConverter converter, kotlin.reflect.jvm.internal.impl.name.FqName fqName, oi.j_2 builtIns) {
        String str = c_2.a;
        kotlin.reflect.jvm.internal.impl.name.ClassId classId = c_2.f(fqName);
        // Returns null when c_2.f finds no ClassId for the name; otherwise builtIns resolves it.
        return classId != null ? builtIns.j(classId.asSingleFqName()) : null;
    }

    @Override
    public Object r(Object value) {
        // Any value that is not a c0_2 throws ClassCastException here.
        c0_2 in = (c0_2) value;
        return Boolean.valueOf(in.g());
    }
}
