/*
 * Typed descriptors that can also hand back the class descriptor behind their type.
 */
package classes;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface DescriptorProvider extends TypedDescriptor {
    ClassDescriptor getClassDescriptor();
}
