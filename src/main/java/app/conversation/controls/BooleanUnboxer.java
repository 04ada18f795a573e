package app.conversation.controls;

import bi.Function1;

import ci.Lambda;

/**
 * Unboxes a Boolean; a null input throws NullPointerException.
 */
public final class BooleanUnboxer extends Lambda implements Function1 {
    public static final BooleanUnboxer INSTANCE = new BooleanUnboxer();

    public BooleanUnboxer() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Boolean recognized = (Boolean) it;
        return recognized.booleanValue();
    }
}
