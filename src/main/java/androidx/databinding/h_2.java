// androidx.databinding.InverseBindingListener (onChange -> a)
package androidx.databinding;

public interface h_2 extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        // The library's onChange is routed to a, so implementers only write a.
        a();
    }
}
