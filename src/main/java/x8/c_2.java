// Stands for com.google.firebase.encoders.FieldDescriptor (whose (name, properties) constructor is private).
package x8;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class c_2 {
    public final FieldDescriptor descriptor;

    /**
     * Builds the descriptor once, from the name and the map's values; the map's keys are ignored.
     */
    public c_2(String name, Map<?, ?> properties) {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(name);
        // Each value is cast to Annotation and added in the map's iteration order, so a value that
        // is not an annotation throws ClassCastException.
        for (Object property : properties.values()) builder.withProperty((Annotation) property);
        this.descriptor = builder.build();
    }
}
