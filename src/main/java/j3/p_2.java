// com.bumptech.glide.load.model.ModelLoaderFactory (b: build, a: teardown)
package j3;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Glide model loader factory whose build and teardown default methods forward to b and a, so
 * implementors supply only those two.
 */
public interface p_2<T, Y> extends ModelLoaderFactory<T, Y> {
    ModelLoader b(MultiModelLoaderFactory multiFactory);

    void a();

    /**
     * The raw ModelLoader from b is returned as ModelLoader<T, Y> unchecked; the suppression
     * covers that conversion.
     */
    @SuppressWarnings("unchecked")
    @Override
    default ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory) { return b(multiFactory); }

    @Override
    default void teardown() { a(); }
}
