// com.google.firebase.inject.Provider.
package e9;

import com.google.firebase.inject.Provider;

/**
 * Supplies an instance through get(), adding nothing to Provider.
 */
public interface b_2<T> extends Provider<T> {
}
