package app.media;

/**
 * Every override casts what the parent returns back to ImageRequestOptions, so a chain of calls
 * keeps this type from start to end.
 */
public final class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions {
    @Override
    public final com.bumptech.glide.request.BaseRequestOptions z(com.bumptech.glide.load.Transformation transformation) {
        // z goes through A with true instead of super.z.
        return (ImageRequestOptions) A(transformation, true);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions D() {
        return (ImageRequestOptions) super.D();
    }

    @Override
    public final ImageRequestOptions b(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (ImageRequestOptions) super.b(options);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions c() {
        return (ImageRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // clone and e_5 share one path, so both give back the same kind of result.
        return (ImageRequestOptions) super.e_5();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions e_5() {
        return (ImageRequestOptions) super.e_5();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions f(Class resourceClass) {
        return (ImageRequestOptions) super.f(resourceClass);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions g(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.g(strategy);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions h(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.h(strategy);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions k(int value) {
        return (ImageRequestOptions) super.k(value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions m() {
        // m only sets L and returns this; it does not call super.m.
        L = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions n() {
        return (ImageRequestOptions) super.n();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions o() {
        return (ImageRequestOptions) super.o();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions p() {
        return (ImageRequestOptions) super.p();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions s(int width, int height) {
        return (ImageRequestOptions) super.s(width, height);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions u() {
        return (ImageRequestOptions) super.u();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions w(com.bumptech.glide.load.Option option, Object value) {
        return (ImageRequestOptions) super.w(option, value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions x(com.bumptech.glide.load.Key key) {
        return (ImageRequestOptions) super.x(key);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions y(boolean enabled) {
        // always enabled, whatever the argument
        return (ImageRequestOptions) super.y(true);
    }
}
