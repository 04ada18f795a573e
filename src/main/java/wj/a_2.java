// kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt (kotlin-reflect)
package wj;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class a_2 {
    /**
     * Only static helpers live here, so no instance is created.
     */
    private a_2() {}

    // DescriptorUtilsKt.getBuiltIns
    public static KotlinBuiltIns e(DeclarationDescriptor descriptor) {
        // Returns the built-in types of the module that owns the descriptor, through
        // kotlin-reflect's internal utilities.
        return DescriptorUtilsKt.getBuiltIns(descriptor);
    }
}
