package app.media;

/**
 * Every override casts what the parent returns back to ImageRequestOptions, so a chain of calls
 * keeps this type from start to end.
 */
public final class ImageRequestOptions extends v3.h_2 {
    @Override
    public final v3.a_2 z(d3.m_2 transformation) {
        // z goes through A with true instead of super.z.
        return (ImageRequestOptions) A(transformation, true);
    }

    @Override
    public final v3.a_2 D() {
        return (ImageRequestOptions) super.D();
    }

    @Override
    public final ImageRequestOptions b(v3.a_2<?> options) {
        return (ImageRequestOptions) super.b(options);
    }

    @Override
    public final v3.a_2 c() {
        return (ImageRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // clone and e_5 share one path, so both give back the same kind of result.
        return (ImageRequestOptions) super.e_5();
    }

    @Override
    public final v3.a_2 e_5() {
        return (ImageRequestOptions) super.e_5();
    }

    @Override
    public final v3.a_2 f(Class resourceClass) {
        return (ImageRequestOptions) super.f(resourceClass);
    }

    @Override
    public final v3.a_2 g(f3.l_2 strategy) {
        return (ImageRequestOptions) super.g(strategy);
    }

    @Override
    public final v3.a_2 h(m3.l_2 strategy) {
        return (ImageRequestOptions) super.h(strategy);
    }

    @Override
    public final v3.a_2 k(int value) {
        return (ImageRequestOptions) super.k(value);
    }

    @Override
    public final v3.a_2 m() {
        // m only sets L and returns this; it does not call super.m.
        L = true;
        return this;
    }

    @Override
    public final v3.a_2 n() {
        return (ImageRequestOptions) super.n();
    }

    @Override
    public final v3.a_2 o() {
        return (ImageRequestOptions) super.o();
    }

    @Override
    public final v3.a_2 p() {
        return (ImageRequestOptions) super.p();
    }

    @Override
    public final v3.a_2 s(int width, int height) {
        return (ImageRequestOptions) super.s(width, height);
    }

    @Override
    public final v3.a_2 u() {
        return (ImageRequestOptions) super.u();
    }

    @Override
    public final v3.a_2 w(d3.h_2 option, Object value) {
        return (ImageRequestOptions) super.w(option, value);
    }

    @Override
    public final v3.a_2 x(com.bumptech.glide.load.Key key) {
        return (ImageRequestOptions) super.x(key);
    }

    @Override
    public final v3.a_2 y(boolean enabled) {
        // always enabled, whatever the argument
        return (ImageRequestOptions) super.y(true);
    }
}
