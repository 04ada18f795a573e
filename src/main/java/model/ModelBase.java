/*
 * Abstract base type with fixed toString, equals and hashCode. None of the three reads any
 * instance field: equals only checks identity and type before comparing constant nulls, and
 * hashCode hashes three nulls.
 */
package model;

import app.util3.ObjectUtils;

import java.util.Arrays;
import java.util.EnumMap;

import modelkinds.ModelKind;

import strings.ToStringHelper;

public abstract class ModelBase {

    static {
        new EnumMap<>(ModelKind.class);
        new EnumMap<>(ModelKind.class);
    }

    @Override
    public final String toString() {
        ToStringHelper helper = new ToStringHelper();
        // Only the three name strings are handed to the helper, so the text does not depend on the
        // instance.
        helper.add("modelName");
        helper.add("baseModel");
        helper.add("modelType");
        return helper.toString();
    }

    @Override
    public final boolean equals(Object m) {
        if (m == this) {
            return true;
        } else if (!(m instanceof ModelBase)) {
            return false;
        } else {
            return ObjectUtils.isEqual(null, null) && ObjectUtils.isEqual(null, null) && ObjectUtils.isEqual(null, null);
        }
    }

    @Override
    public final int hashCode() {
        // The same value comes out for every instance, 29791. Arrays.hashCode starts at 1 and, for
        // each null, multiplies by 31 and adds 0: 1, then 31, then 961, then 29791.
        return Arrays.hashCode(new Object[]{null, null, null});
    }

}
