// Stands for com.squareup.moshi.internal.Util (e = missingProperty, k = unexpectedNull, c = DEFAULT_CONSTRUCTOR_MARKER).
package dh;

import bh.t_2;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.internal.Util;

public final class b_2 {
    private b_2() {}

    /**
     * Marker type passed to generated constructors that take default-argument bit masks.
     */
    public static final Class<?> c = Util.DEFAULT_CONSTRUCTOR_MARKER;

    /**
     * Builds the error for a required JSON property that never appeared, with the path taken from
     * the JsonReader in reader's reader field.
     */
    public static JsonDataException e(String propertyName, String jsonName, t_2 reader) { return Util.missingProperty(propertyName, jsonName, reader.reader); }

    /**
     * Builds the error for a non-null property read as JSON null.
     */
    public static JsonDataException k(String propertyName, String jsonName, t_2 reader) { return Util.unexpectedNull(propertyName, jsonName, reader.reader); }
}
