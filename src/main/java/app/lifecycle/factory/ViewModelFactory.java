package app.lifecycle.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e1_2;

import ci.i_2;
import text.StringBuilders;

/**
 * Builds view models by matching the requested class against the registered initializers.
 */
public final class ViewModelFactory implements e1_2.b_2 {
    public final e_2<?>[] initializers;

    public ViewModelFactory(e_2<?>... initializers) {
        i_2.g(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel b(Class cls, d_2 extras) {
        ViewModel viewModel = null;
        // the last initializer registered for the class wins
        for (e_2<?> initializer : this.initializers) {
            if (i_2.b(initializer.a, cls)) {
                Object created = initializer.b.i(extras);
                if (created instanceof ViewModel) {
                    viewModel = (ViewModel) created;
                } else {
                    // A matching initializer whose result is not a ViewModel throws away any earlier
                    // match, so the call ends in the exception below.
                    viewModel = null;
                }
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        // Reached when no initializer matched, or when the last match gave a non-ViewModel result.
        throw new IllegalArgumentException(StringBuilders.builderOf("No initializer set for given class ").append(cls.getName()).toString());
    }
}
