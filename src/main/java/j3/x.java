// com.bumptech.glide.load.model.UrlUriLoader (a_2: its StreamFactory, Uri to InputStream)
package j3;

public final class x {
    public static class a_2 extends com.bumptech.glide.load.model.UrlUriLoader.StreamFactory {
    }
}
