/*
 * Subclasses Glide's RequestOptions so that every chained option call returns ImageRequestOptions.
 * Each override only calls the parent and casts the result. The cast holds because the parent
 * returns this object or a clone of it, and a clone has the same class.
 * ImageRequestManager.setRequestOptions wraps any other RequestOptions in a new instance of this
 * type through apply.
 */
package app.media;

public final class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions {
    @Override
    public final ImageRequestOptions transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    public final ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    @Override
    public final ImageRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Merges the settings that the argument has set into this object, and those settings
        // replace any matching ones here.
        return (ImageRequestOptions) super.apply(options);
    }

    @Override
    public final ImageRequestOptions autoClone() {
        // Locks this object and makes every later change act on a clone, so shared default options
        // cannot be altered by callers.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public final ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public final ImageRequestOptions decode(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final ImageRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final ImageRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    public final ImageRequestOptions error(int value) {
        return (ImageRequestOptions) super.error(value);
    }

    @Override
    public final ImageRequestOptions lock() {
        // A locked object without auto-clone throws on any later change, so call clone first to
        // get an editable copy.
        return (ImageRequestOptions) super.lock();
    }

    @Override
    public final ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final ImageRequestOptions override(int width, int height) {
        // Fixes the target size in pixels, so override(300, 200) loads for 300 wide by 200 high
        // whatever the view's size.
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public final ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public final <Y> ImageRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // Carries MediaUrlLoader's Options, so set(MediaUrlLoader.requestedSizeOption, 800) raises
        // the size that the fetcher asks for.
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public final ImageRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    @Override
    public final ImageRequestOptions skipMemoryCache(boolean enabled) {
        return (ImageRequestOptions) super.skipMemoryCache(enabled);
    }
}
