package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Typed RequestBuilder: each chained override casts the parent's result back to
 * ImageRequestBuilder so app code keeps this type through a whole chain.
 */
public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder {
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final RequestBuilder P(c3.a_2 model) {
        // P and Q both go through R, whatever the model type.
        return (ImageRequestBuilder) R(model);
    }

    @Override
    public final RequestBuilder Q(String string) {
        return (ImageRequestBuilder) R(string);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions r() {
        // r always fixes the target size at 1024 by 1024 through s.
        return (ImageRequestBuilder) s(1024, 1024);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions z(com.bumptech.glide.load.Transformation transformation) {
        // z goes through A with true instead of super.z.
        return (ImageRequestBuilder) A(transformation, true);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions D() {
        return (ImageRequestBuilder) super.D();
    }

    @Override
    public final RequestBuilder E(com.bumptech.glide.request.RequestListener listener) {
        return (ImageRequestBuilder) super.E(listener);
    }

    @Override
    public final RequestBuilder G_2(com.bumptech.glide.request.BaseRequestOptions options) {
        return (ImageRequestBuilder) super.G_2(options);
    }

    @Override
    public final RequestBuilder J_2() {
        return (ImageRequestBuilder) super.J_2();
    }

    @Override
    public final RequestBuilder K(RequestBuilder builder) {
        return (ImageRequestBuilder) super.K(builder);
    }

    @Override
    public final RequestBuilder N(Bitmap bitmap) {
        return (ImageRequestBuilder) super.N(bitmap);
    }

    @Override
    public final RequestBuilder O(Drawable drawable) {
        return (ImageRequestBuilder) super.O(drawable);
    }

    @Override
    public final RequestBuilder U(com.bumptech.glide.TransitionOptions options) {
        return (ImageRequestBuilder) super.U(options);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions b(com.bumptech.glide.request.BaseRequestOptions options) {
        // b is routed to G_2, not super.b, so both entry points apply options the same way.
        return (ImageRequestBuilder) super.G_2(options);
    }

    @Override
    public final Object clone() {
        // clone and e_5 both go through J_2, so they give the same kind of result.
        return (ImageRequestBuilder) super.J_2();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions d() {
        return (ImageRequestBuilder) super.d();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions e_5() {
        return (ImageRequestBuilder) super.J_2();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions f(Class resourceClass) {
        return (ImageRequestBuilder) super.f(resourceClass);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions g(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.g(strategy);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions h(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.h(strategy);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions k(int value) {
        return (ImageRequestBuilder) super.k(value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions m() {
        // m only sets L and returns this; it does not call super.m.
        L = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions o() {
        return (ImageRequestBuilder) super.o();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions p() {
        return (ImageRequestBuilder) super.p();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions s(int width, int height) {
        return (ImageRequestBuilder) super.s(width, height);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions u() {
        return (ImageRequestBuilder) super.u();
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions w(com.bumptech.glide.load.Option option, Object value) {
        return (ImageRequestBuilder) super.w(option, value);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions x(com.bumptech.glide.load.Key key) {
        return (ImageRequestBuilder) super.x(key);
    }

    @Override
    public final com.bumptech.glide.request.BaseRequestOptions y(boolean enabled) {
        // always enabled, whatever the argument
        return (ImageRequestBuilder) super.y(true);
    }
}
