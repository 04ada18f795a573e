package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * RequestManager whose builders are all ImageRequestBuilder instances.
 */
public final class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder c(Class resourceClass) {
        // Every builder made here is an ImageRequestBuilder, which the casts in the overrides
        // below depend on.
        return new ImageRequestBuilder<>(s, this, resourceClass, t);
    }

    @Override
    public final RequestBuilder g() {
        return (ImageRequestBuilder) super.g();
    }

    @Override
    public final RequestBuilder h() {
        return (ImageRequestBuilder) super.h();
    }

    @Override
    public final RequestBuilder o() {
        return (ImageRequestBuilder) super.o();
    }

    @Override
    public final RequestBuilder q(Bitmap bitmap) {
        return (ImageRequestBuilder) super.q(bitmap);
    }

    @Override
    public final RequestBuilder r(Drawable drawable) {
        return (ImageRequestBuilder) super.r(drawable);
    }

    @Override
    public final RequestBuilder s(String string) {
        return (ImageRequestBuilder) super.s(string);
    }

    @Override
    public final void u(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options of any other type are merged into a fresh ImageRequestOptions first, so B only
        // ever holds this type.
        if (!(requestOptions instanceof ImageRequestOptions)) {
            requestOptions = new ImageRequestOptions().b(requestOptions);
        }
        // B is written under the manager's lock, after e_5 and then c.
        synchronized (this) {
            B = requestOptions.e_5().c();
        }
    }
}
