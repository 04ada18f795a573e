// androidx.lifecycle.ViewModelProvider (Factory.create -> b_2.a)
package androidx.lifecycle;

public final class e1_2 {
    private e1_2() {
    }

    public interface b_2 extends ViewModelProvider.Factory {
        <T extends ViewModel> T a(Class<T> modelClass);

        @Override
        default <T extends ViewModel> T create(Class<T> modelClass) {
            return a(modelClass);
        }
    }
}
