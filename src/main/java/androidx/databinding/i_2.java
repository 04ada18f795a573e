// androidx.databinding.Observable (OnPropertyChangedCallback.onPropertyChanged -> a_2.d)
package androidx.databinding;

public interface i_2 extends Observable {
    abstract class a_2 extends Observable.OnPropertyChangedCallback {
        public abstract void d(int propertyId, i_2 sender);

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            d(propertyId, (i_2) sender);
        }
    }

    default void f(Observable.OnPropertyChangedCallback callback) {
        removeOnPropertyChangedCallback(callback);
    }
}
