// Stands for com.squareup.moshi.Types (d = newParameterizedType).
package bh;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class e0_2 {
    private e0_2() {}

    /**
     * From List.class and String.class this gives List<String>, a Type to look adapters up by.
     */
    public static ParameterizedType d(Type rawType, Type... typeArguments) { return Types.newParameterizedType(rawType, typeArguments); }
}
