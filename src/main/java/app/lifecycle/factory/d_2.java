/*
 * Extras holder that starts with a copy of another holder's values; the int constructor ignores
 * its argument and copies NoExtras.
 */
package app.lifecycle.factory;

import ci.i_2;

public final class d_2 extends ExtrasHolder {
    public d_2(ExtrasHolder initialExtras) {
        i_2.g(initialExtras, "initialExtras");
        this.values.putAll(initialExtras.values);
    }

    public d_2(int i) {
        this(ExtrasHolder.NoExtras.instance);
    }
}
