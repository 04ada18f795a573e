package cache;

/**
 * Key of an entry of a template engine cache (see CacheOwner).
 */
public interface CacheKey {
}
