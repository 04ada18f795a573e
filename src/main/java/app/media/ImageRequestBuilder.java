/*
 * Narrows Glide's RequestBuilder so that every chained call returns ImageRequestBuilder, and
 * callers can keep chaining without casts. Each override only delegates to the parent method and
 * casts the result. The cast holds because the parent returns either this builder or a clone of
 * it, and a clone keeps the runtime class. Instances are created by ImageRequestManager.as, which
 * Glide's asBitmap, asDrawable and asFile call.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> load(Object model) {
        // Accepts any model type, and Glide chooses the model loader that matches the model's
        // class.
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> load(String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> override(int size) {
        // The one value is used for both width and height, so override(200) asks for a 200 by 200
        // target.
        return (ImageRequestBuilder<TranscodeType>) super.override(size);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> dontAnimate() {
        // Turns off the transition when the loaded image is shown.
        return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> clone() {
        // Returns a copy that can be changed without touching this builder, which is the way to
        // edit after lock.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> builder) {
        // The given builder runs only if this request fails, so it can load a fallback image.
        return (ImageRequestBuilder<TranscodeType>) super.error(builder);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (ImageRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> transition(com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> options) {
        return (ImageRequestBuilder<TranscodeType>) super.transition(options);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> centerCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> error(int value) {
        // Takes a drawable resource id, which is shown when loading fails.
        return (ImageRequestBuilder<TranscodeType>) super.error(value);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> lock() {
        // After lock, any change to this builder's options is refused unless auto-clone is on.
        return (ImageRequestBuilder<TranscodeType>) super.lock();
    }

    /**
     * The optional variants apply the transformation only where the resource type supports it, and
     * skip it otherwise instead of failing.
     */
    @Override
    public final ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> override(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public final <Y> ImageRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // Callers use set to pass MediaUrlLoader's requestedSizeOption, includeWidthInKeyOption or
        // skipProxyOption, and Glide hands these Options to buildLoadData when it resolves a
        // GlideUrl.
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key key) {
        return (ImageRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public final ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
        // Passing true bypasses the in-memory cache only; diskCacheStrategy governs the disk cache
        // separately.
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(enabled);
    }
}
