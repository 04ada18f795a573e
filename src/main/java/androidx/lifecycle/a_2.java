// androidx.lifecycle.AbstractSavedStateViewModelFactory (create -> d)
package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Passing null default arguments means saved-state handles start without defaults.
 */
public abstract class a_2 extends AbstractSavedStateViewModelFactory {
    public a_2(SavedStateRegistryOwner owner) {
        super(owner, null);
    }

    /**
     * The key, class and handle arrive from create unchanged.
     */
    public abstract <T extends ViewModel> T d(String key, Class<T> modelClass, SavedStateHandle handle);

    @Override
    protected final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        // create is final, so subclasses supply view models only through d.
        return d(key, modelClass, handle);
    }
}
