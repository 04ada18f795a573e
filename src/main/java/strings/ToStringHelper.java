package strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the toString text of a model from the names of its fields, in the order added.
 */
public final class ToStringHelper {
    private final List<String> names = new ArrayList<>();

    public ToStringHelper add(String name) {
        names.add(name);
        return this;
    }

    @Override
    public String toString() {
        return "{" + String.join(", ", names) + "}";
    }
}
