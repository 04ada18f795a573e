// androidx.lifecycle.ViewModelProvider (Factory.create(Class) -> b_2.a, create(Class, CreationExtras) -> b_2.b)
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class e1_2 {
    private e1_2() {
    }

    public interface b_2 extends ViewModelProvider.Factory {
        default <T extends ViewModel> T a(Class<T> modelClass) {
            // If a is not overridden, the no-extras create throws, and so does b unless it is
            // overridden too.
            throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
        }

        default <T extends ViewModel> T b(Class<T> modelClass, CreationExtras extras) {
            // The default b drops the extras and falls back to a.
            return a(modelClass);
        }

        @Override
        default <T extends ViewModel> T create(Class<T> modelClass) {
            // Both library create methods route to a or b, so implementers override only those.
            return a(modelClass);
        }

        @Override
        default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return b(modelClass, extras);
        }
    }
}
