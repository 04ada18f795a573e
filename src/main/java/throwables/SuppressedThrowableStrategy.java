package throwables;

import ci.i_2;

import xh.a_2;

/**
 * Records suppressed exceptions with [Throwable.addSuppressed] when not running
 * on Android or when running on Android SDK 19 or higher
 */
public class SuppressedThrowableStrategy extends a_2 {

    /**
     * Adds the exception as a suppressed exception of the [cause]
     *
     * @param cause the exception the other one is suppressed by
     * @param exception the exception to suppress
     */
    @Override
    public final void a(Throwable cause, Throwable exception) {
        i_2.g(cause, "cause");
        i_2.g(exception, "exception");

        Integer sdkInt = SuppressedThrowableStrategy.AndroidSdkVersion.sdkInt;
        // Off Android the version is null, so addSuppressed is used; below SDK 19 the parent
        // strategy handles the exception instead.
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.a(cause, exception);
        }

    }

    /**
     * The Android SDK version, read by reflection; null when not running on
     * Android or when the value is not positive
     */
    public static final class AndroidSdkVersion {

        /** The Android SDK version, or null */
        public static final Integer sdkInt = getSdkVersion();

        private static Integer getSdkVersion() {
            Integer version;

            try {
                // Reflection avoids a compile-time reference to android.os.Build, so this class
                // also loads on a plain JVM.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                } else {
                    version = null;
                }
            } catch (Throwable e) {
                // Any failure, including a missing class, counts as not running on Android.
                version = null;
            }

            // A zero or negative SDK value is treated as unknown and gives null.
            return version != null && version > 0 ? version : null;
        }

    }
}
