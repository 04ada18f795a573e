// androidx.databinding.ObservableField
package androidx.databinding;

public class k_2<T> extends ObservableField<T> implements i_2 {
    public k_2() {
        super();
    }

    public k_2(T value) {
        super(value);
    }

    public void j(T value) {
        set(value);
    }

    public void a(Observable.OnPropertyChangedCallback callback) {
        addOnPropertyChangedCallback(callback);
    }
}
