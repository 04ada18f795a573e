/*
 * Holds a mutable target object, with a kind tag the constructor sets to 10.
 */
package app.lifecycle.factory;

import androidx.lifecycle.k0_2;

public class ProviderAdapter {
    public final int kind;
    public Object target;

    public ProviderAdapter(k0_2 target) {
        kind = 10;
        this.target = target;
    }
}
