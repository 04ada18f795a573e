/*
 * Hands out ImageRequestBuilder in place of Glide's plain RequestBuilder, and keeps its default
 * options as ImageRequestOptions. as is the single place where builders are created. Glide routes
 * asBitmap, asDrawable, asFile and the load shortcuts through as, so they all get
 * ImageRequestBuilder objects and the casts below hold.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // glide and context are the parent's fields, and passing this ties the builder to this
        // manager's lifecycle and requests.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public final ImageRequestBuilder<Bitmap> asBitmap() {
        // asBitmap adds Glide's bitmap decode option on top of as(Bitmap.class).
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public final ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public final ImageRequestBuilder<java.io.File> asFile() {
        return (ImageRequestBuilder<java.io.File>) super.asFile();
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(Bitmap bitmap) {
        // Same as asDrawable().load(bitmap), so the request's target type is Drawable.
        return (ImageRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public final ImageRequestBuilder<Drawable> load(String string) {
        // The string goes through asDrawable, so an image URL string is loaded as a Drawable.
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    protected final void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options of any other type are merged into a fresh ImageRequestOptions first, so the manager only
        // ever holds this type.
        if (!(requestOptions instanceof ImageRequestOptions)) {
            requestOptions = new ImageRequestOptions().apply(requestOptions);
        }
        // The parent stores a clone of the options with auto-clone on.
        super.setRequestOptions(requestOptions);
    }
}
