// androidx.lifecycle.Observer
package androidx.lifecycle;

public interface l0_2<T> extends Observer<T> {
    void e(T value);

    @Override
    default void onChanged(T value) {
        // Library onChanged calls reach e, so implementers write only e.
        e(value);
    }
}
