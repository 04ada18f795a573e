// androidx.databinding.ObservableField (t mirrors the value)
package androidx.databinding;

public class k_2<T> extends ObservableField<T> implements i_2 {
    /**
     * The value constructor and every set update t. The no-arg constructor leaves it null, as in
     * ObservableField.
     */
    public T t;

    public k_2() {
        super();
    }

    public k_2(T value) {
        super(value);
        t = value;
    }

    public void j(T value) {
        set(value);
    }

    @Override
    public void set(T value) {
        // t is assigned before super.set notifies, so callbacks already read the new value from t.
        t = value;
        super.set(value);
    }

    /**
     * Registers a callback. i_2.f removes the same kind of callback.
     */
    public void a(Observable.OnPropertyChangedCallback callback) {
        addOnPropertyChangedCallback(callback);
    }
}
