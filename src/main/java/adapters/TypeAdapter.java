package adapters;

/**
 * A value adapter registered for one type (see app.bookmarks.ConfigUtils.singletonAdapterMap).
 */
public interface TypeAdapter {
}
