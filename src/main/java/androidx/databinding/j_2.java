// androidx.databinding.ObservableBoolean (t mirrors the value)
package androidx.databinding;

public class j_2 extends ObservableBoolean implements i_2 {
    /**
     * The value constructor and every set update t. The no-arg constructor leaves it false, as in
     * ObservableBoolean.
     */
    public boolean t;

    public j_2() {
        super();
    }

    public j_2(boolean value) {
        super(value);
        t = value;
    }

    /**
     * Goes through set, so t is updated and callbacks fire.
     */
    public void j(boolean value) {
        set(value);
    }

    @Override
    public void set(boolean value) {
        // t is written before super.set notifies callbacks, so a callback that reads t sees the
        // new value.
        t = value;
        super.set(value);
    }
}
