// Stand-in setup: registers the Android keystore stand-in (AndroidKeyStoreProvider) for the whole test run, before
// any test creates the app. Named as a JUnit listener in the pom's surefire configuration.
package androidkeystore;

import java.security.Security;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public final class RegisterAndroidKeyStore extends RunListener {
    public RegisterAndroidKeyStore() {
        register();
    }

    @Override
    public void testRunStarted(Description description) {
        register();
    }

    public static synchronized void register() {
        if (Security.getProvider(AndroidKeyStoreProvider.NAME) == null) Security.addProvider(new AndroidKeyStoreProvider());
    }
}
