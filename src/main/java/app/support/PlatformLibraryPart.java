// Members of the R8-merged class app.support.Platform that are copies of library internals: Play services
// measurement event-name tables and flag supplier, Firebase components' service factory and client component,
// Tink's HMAC algorithm names, WebView support-library factory stub, an XML attribute reader, a clock, a no-op lock
// and a metric mapper. Nothing in the app calls them; the served libraries run their own copies. Moved verbatim, out
// of the build, so Platform holds what the app uses: the suspending Room calls of the DAOs.
package app.support;

import android.content.Context;
import android.content.res.XmlResourceParser;

import builders.ComponentBuilder;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import core.Client;
import core.ClientComponent;
import core.ContextModule;
import core.CoreUtils;

import kotlin.coroutines.Continuation;

import crypto.HashType;

import flagdefs.FlagProvider;

import flags.FlagRegistry;
import flags.FlagSupplier;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import locks.Lockable;

import mapping.Mapper;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.xmlpull.v1.XmlPullParserException;

import remote.Metric;
import remote.Response;
import remote.ResponseListener;
import remote.Source;

import runtime.Checks;

import serviceimpl.CreatedService;

import services.RequiredService;

import timing.Clock;

import values.ValueKind;

import webkit.ProviderFactory;

/**
 * Implements several small interfaces without instance fields, so the static instances below
 * differ only in identity.
 */
public class PlatformLibraryPart implements ProviderFactory, Clock, Lockable, ComponentFactory, Mapper, FlagSupplier, ResponseListener {
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final Platform DEFAULT = new Platform();
    public static final Platform SHARED = new Platform();
    public static final Platform GLOBAL = new Platform();
    public static final Platform COMMON = new Platform();
    public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];
    public static final Platform STANDARD = new Platform();
    /**
     * Index-aligned with EVENT_NAME_ABBREVIATIONS. Both hold 33 entries, so any change in length
     * or order here must be mirrored there.
     */
    public static final String[] EVENT_NAMES = {"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward",
            "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
            "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
            "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update",
            "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view",
            "ga_extra_parameter", "firebase_campaign"};
    public static final String[] IMPRESSION_EVENT_NAMES = {"ad_impression"};
    /**
     * Entry i is the short form of EVENT_NAMES[i]. The four app_store_ names stand for themselves.
     * "_cmp" appears twice, so mapping a short form back to a name is not unique.
     */
    public static final String[] EVENT_NAME_ABBREVIATIONS = {"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_ab", "_cd", "_ae", "_ui",
            "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert",
            "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no",
            "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_cmp"};
    public static final String[] ECOMMERCE_EVENT_NAMES = {"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
            "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
            "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
            "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};

    /**
     * Builds the process-wide ClientComponent on the first call and reuses it afterwards, so the
     * context passed on later calls is ignored. The lock on CoreUtils.class stops two first calls
     * from building two components.
     */
    public static Client createClient(Context context) {
        ClientComponent component;
        synchronized (CoreUtils.class) {
            if (CoreUtils.clientComponent == null) {
                ComponentBuilder builder = new ComponentBuilder((Object) null);
                Context applicationContext;
                // Prefers the application context so the cached component holds no shorter-lived
                // context. Falls back to the given context when getApplicationContext returns
                // null.
                ContextModule module = new ContextModule((applicationContext = context.getApplicationContext()) != null ? applicationContext
                        : context);
                builder.contextModule = module;
                CoreUtils.clientComponent = new ClientComponent(module);
            }
            component = CoreUtils.clientComponent;
        }
        return (Client) component.clientProvider.get();
    }


    /**
     * Returns the first ValueKind in declaration order whose value equals the argument, or null
     * when none matches. value must be non-null.
     */
    public static final ValueKind fromValue(String value) {
        Checks.checkParameterNotNull(value, "value");
        ValueKind[] kinds = ValueKind.values();
        int length = kinds.length;
        ValueKind kind;
        for (int i = 0; i < length; i++) {
            kind = kinds[i];
            if (Checks.areEqual(kind.value, value)) {
                return kind;
            }
        }
        kind = null;
        return kind;
    }

    @Override
    public Object get() {
        List registeredFlags = FlagRegistry.flags;
        return FlagProvider.INSTANCE.get().getValue();
    }

    /**
     * Maps by ordinal, so reordering the HashType constants changes the result. Only ordinals 1, 3
     * and 4 map to a name; every other hash throws NoSuchAlgorithmException.
     */
    public static String toHmacAlgorithm(HashType hashType) throws NoSuchAlgorithmException {
        int ordinal = hashType.ordinal();
        if (ordinal != 1) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    throw new NoSuchAlgorithmException("hash unsupported for HMAC: " + hashType);
                }
                return "HmacSha512";
            }
            return "HmacSha256";
        }
        return "HmacSha1";
    }

    /**
     * Returns the value of the first attribute with exactly this name, compared case-sensitively,
     * or null when none matches.
     */
    public static final String findAttribute(String name, XmlResourceParser parser) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    // Skips the rest of the current element, nested elements included
    public static final void skipTag(XmlResourceParser parser) throws IOException, XmlPullParserException {
        // The parser must be on a START_TAG (2); END_TAG is 3. For <a><b/></a> starting at <a>,
        // depth goes 1, 2, 1, 0 and the parser stops on </a>.
        int depth = 1;
        while (depth != 0) {
            int next = parser.next();
            if (next != 2) {
                if (next != 3) {
                    continue;
                }
                depth--;
                continue;
            }
            depth++;
        }
    }

    /**
     * Each call returns a new CreatedService.
     */
    @Override
    public Object create(ComponentContainer container) {
        RequiredService service = container.get(RequiredService.class);
        return new CreatedService();
    }

    /**
     * Only checks that response is non-null. source may be null.
     */
    @Override
    public void onResponse(Source source, Response response) {
        Checks.checkParameterNotNull(response, "response");
    }

    /**
     * Wall-clock milliseconds. The value can jump when the device clock changes, so it is not fit
     * for measuring durations.
     */
    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /**
     * Reports no features, and every call returns the same shared empty array.
     */
    @Override
    public String[] getFeatures() {
        return EMPTY_STRINGS;
    }

    /**
     * Locking does nothing; lock and unlock guard no state.
     */
    @Override
    public void lock() {}

    /**
     * value must be a Metric, else the cast throws ClassCastException.
     */
    @Override
    public Object apply(Object value) {
        return Double.valueOf(((Metric) value).getValue());
    }

    @Override
    public void unlock() {}

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates unchanged. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
