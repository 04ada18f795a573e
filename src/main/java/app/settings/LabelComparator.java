package app.settings;

import java.util.Comparator;

// Orders preference options by their label.
public final class LabelComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        // Arguments that are not PreferenceOption throw ClassCastException.
        return c9.g_2.n(((PreferenceOption) o).label, ((PreferenceOption) o2).label);
    }
}
