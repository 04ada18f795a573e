// kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns (held here; j: getBuiltInClassByFqName).
package oi;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class j_2 {
    private final KotlinBuiltIns builtIns;

    public j_2(KotlinBuiltIns builtIns) { this.builtIns = builtIns; }

    /**
     * Looks the class up in the held built-ins instance, so the result depends on which built-ins
     * were passed to the constructor.
     */
    public final ClassDescriptor j(FqName fqName) { return builtIns.getBuiltInClassByFqName(fqName); }
}
