/*
 * Creates ContentViewModel instances, each given a SavedStateHandle from the saved-state registry
 * of the owner. Whatever modelClass is asked for, create returns a ContentViewModel built from the
 * stored AppComponent and casts it to T unchecked. A caller expecting a different class would only
 * fail later, when it uses the result.
 */
package content.navigation;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.config.RemoteConfigModule;
import app.core.AppComponent;
import kotlin.jvm.internal.Intrinsics;
import androidx.savedstate.SavedStateRegistryOwner;

public final class ContentViewModelFactory
extends AbstractSavedStateViewModelFactory {

    public final AppComponent dependencies;

    public ContentViewModelFactory(
            final SavedStateRegistryOwner owner,
            final AppComponent dependencies
    ) {
        // Passing null default arguments means the handle starts empty unless state was saved
        // earlier.
        super(owner, null);
        Intrinsics.checkNotNullParameter((Object)owner, "owner");
        this.dependencies = dependencies;
    }

    @Override
    public final <T extends ViewModel> T create(
            final String key,
            final Class<T> modelClass,
            final SavedStateHandle handle
    ) {
        Intrinsics.checkNotNullParameter((Object)handle, "handle");
        // Each view model gets its own new RemoteConfigModule.Builder, made from the same shared
        // dependencies.
        return (T)(new ContentViewModel(
                new RemoteConfigModule.Builder(dependencies),
                dependencies,
                handle
        ));
    }
}
