package holders;

/**
 * A marker type with a single shared instance
 */
    public interface SentinelHolder
{
    /**
     * This nested class has no state; all users share its one instance.
     */
    public static final class SentinelInstance implements SentinelHolder {

        /**
         * The shared instance
         */
         public static final SentinelInstance instance = new SentinelInstance();

    }}
