// androidx.databinding.Observable (OnPropertyChangedCallback.onPropertyChanged -> a_2.d)
package androidx.databinding;

public interface i_2 extends Observable {
    abstract class a_2 extends Observable.OnPropertyChangedCallback {
        public abstract void d(int propertyId, i_2 sender);

        // i_2 stands for every Observable: a library one (such as an ObservableField) is handed on wrapped as an i_2.
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            d(propertyId, sender instanceof i_2 ? (i_2) sender : new i_2() {
                public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback c) { sender.addOnPropertyChangedCallback(c); }
                public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback c) { sender.removeOnPropertyChangedCallback(c); }
            });
        }
    }

    default void f(Observable.OnPropertyChangedCallback callback) {
        removeOnPropertyChangedCallback(callback);
    }
}
