/*
 * Wraps a class descriptor so it can act as both a typed descriptor and a descriptor provider. The
 * default type is read from the wrapped descriptor on each call and is checked to be non-null
 * before it is returned or printed. Equality and hashing both come only from the wrapped
 * descriptor, so two holders over equal descriptors behave as the same map key.
 */
package classes;

import descriptorimpl.ConcreteClassDescriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class ClassDescriptorHolder implements TypedDescriptor, DescriptorProvider {
    public final ClassDescriptor classDescriptor;

    /**
     * Holds the same reference as classDescriptor, since the constructor assigns one argument to
     * both fields.
     */
    public final ClassDescriptor descriptorAlias;

    public ClassDescriptorHolder(ConcreteClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        this.classDescriptor = classDescriptor;
        this.descriptorAlias = classDescriptor;
    }

    @Override
    public KotlinType getDefaultType() {
        SimpleType type = this.classDescriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(type, "classDescriptor.defaultType");
        return type;
    }

    @Override
    public String toString() {
        SimpleType t = this.classDescriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(t, "classDescriptor.defaultType");
        return "Class{" + t + '}';
    }

    @Override
    public boolean equals(Object obj) {
        ClassDescriptor descriptor = this.classDescriptor;
        if (!(obj instanceof ClassDescriptorHolder)) {
            // Any argument that is not a holder is turned into null, so the comparison becomes
            // areEqual(descriptor, null), which is false because the constructor rejects a null
            // descriptor.
            obj = null;
        }
        ClassDescriptorHolder classDescriptorHolder = (ClassDescriptorHolder) obj;
        return Intrinsics.areEqual(descriptor, classDescriptorHolder != null ? classDescriptorHolder.classDescriptor : null);
    }

    @Override
    public int hashCode() {
        return this.classDescriptor.hashCode();
    }

    @Override
    public ClassDescriptor getClassDescriptor() {
        return this.classDescriptor;
    }
}
