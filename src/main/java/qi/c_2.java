// kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap (kotlin-reflect): j is its mutableToReadOnly map
// and k its readOnlyToMutable map, both built from the class's mutability mappings as the class builds them
package qi;

import java.util.HashMap;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

public final class c_2 {
    // Read by callers only to load the map: the name of the numbered function classes.
    public static final String a = JavaToKotlinClassMap.INSTANCE.getFUNCTION_N_FQ_NAME().asString();
    public static final HashMap<FqNameUnsafe, FqName> j = new HashMap<>();
    public static final HashMap<FqNameUnsafe, FqName> k = new HashMap<>();

    static {
        for (JavaToKotlinClassMap.PlatformMutabilityMapping m : JavaToKotlinClassMap.INSTANCE.getMutabilityMappings()) {
            ClassId readOnly = m.component2();
            ClassId mutable = m.component3();
            j.put(mutable.asSingleFqName().toUnsafe(), readOnly.asSingleFqName());
            k.put(readOnly.asSingleFqName().toUnsafe(), mutable.asSingleFqName());
        }
    }

    private c_2() {}

    // JavaToKotlinClassMap.mapJavaToKotlin
    public static ClassId f(FqName fqName) {
        return JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(fqName);
    }
}
