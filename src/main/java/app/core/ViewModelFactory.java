/*
 * ViewModelProvider factory that ignores modelClass and casts the owner's appModel to the
 * requested type. Because the cast is unchecked, asking for a class that appModel is not fails
 * only where the caller uses the result.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Every requested class gets the same owner.appModel instance.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final AppComponent owner;

    public ViewModelFactory(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) this.owner.appModel;
    }
}
