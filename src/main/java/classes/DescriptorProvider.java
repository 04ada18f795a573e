package classes;

import descriptors.ClassDescriptor;

/**
 * Exposes the class descriptor behind a typed value.
 */
public interface DescriptorProvider extends TypedDescriptor {
    ClassDescriptor getClassDescriptor();
}
