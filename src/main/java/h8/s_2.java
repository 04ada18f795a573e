// com.google.firebase.components.Lazy.
package h8;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

/**
 * Hands the provider to Lazy, which asks it only on first get.
 */
public class s_2<T> extends Lazy<T> {
    public s_2(Provider<T> provider) { super(provider); }
}
