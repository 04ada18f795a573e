package cache;

/**
 * A cache of values by key kept by the template engine.
 */
public interface CacheOwner<K, V> {
}
