// kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils (kotlin-reflect)
package sj;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

/**
 * Gives the fully qualified name of a kotlin-reflect declaration descriptor, as an FqNameUnsafe,
 * by forwarding to DescriptorUtils.getFqName.
 */
public final class f_2 {
    private f_2() {}

    // DescriptorUtils.getFqName
    public static FqNameUnsafe g(DeclarationDescriptor descriptor) {
        return DescriptorUtils.getFqName(descriptor);
    }
}
