/*
 * Stateless static helpers plus three small interface callbacks, which share no mutable state.
 * readDhGroup parses a Diffie-Hellman prime and generator from a stream and first tries
 * namedDhGroup's five codes. If none matches, it falls back to findKnownDhGroup or a custom group
 * and then runs the verifier checks. The index checks call badPositionIndex for their messages,
 * and the pixel helpers chain density into roundHalfAway. findContentNavController depends on
 * findComponentActivity locating a host activity first, and the remaining members cover Bundle
 * values, name tables, TLS naming and coroutine marker symbols.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.view.View;

import app.util3.n_2;

import com.renmetix.afklmeventapp.R;
import com.renmetix.androidcore.CoreActivity;

import java.io.InputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;

import w5.s3_2;

import xo.t1;

public class CommonUtils implements h8.g_2, r2.b_2, pp.f_2 {
    /**
     * Each of these fields holds its own instance, so comparing two of them with == is false. The
     * class has no instance fields, so they behave alike.
     */
    public static final CommonUtils INSTANCE = new CommonUtils();
    public static final CommonUtils DEFAULT = new CommonUtils();
    public static final CommonUtils SHARED = new CommonUtils();
    public static final CommonUtils COMMON = new CommonUtils();
    /**
     * Marker symbols compared by reference, not by their text; each one is a single shared object.
     */
    public static final kotlinx.coroutines.internal.Symbol COMPLETING_ALREADY = new kotlinx.coroutines.internal.Symbol("COMPLETING_ALREADY");
    public static final kotlinx.coroutines.internal.Symbol COMPLETING_WAITING_CHILDREN = new kotlinx.coroutines.internal.Symbol("COMPLETING_WAITING_CHILDREN");
    public static final kotlinx.coroutines.internal.Symbol COMPLETING_RETRY = new kotlinx.coroutines.internal.Symbol("COMPLETING_RETRY");
    public static final kotlinx.coroutines.internal.Symbol TOO_LATE_TO_CANCEL = new kotlinx.coroutines.internal.Symbol("TOO_LATE_TO_CANCEL");
    public static final kotlinx.coroutines.internal.Symbol SEALED = new kotlinx.coroutines.internal.Symbol("SEALED");
    /**
     * Two preallocated rk.p0_2 instances, built with false and true.
     */
    public static final rk.p0_2 EMPTY_STATE_OFF = new rk.p0_2(false);
    public static final rk.p0_2 EMPTY_STATE_ON = new rk.p0_2(true);
    public static final CommonUtils PRIMARY = new CommonUtils();
    public static final CommonUtils STANDARD = new CommonUtils();
    /**
     * Parallel table to SHORT_NAMES with 15 entries each: position i here pairs with position i
     * there. For example, "first_open_time" sits at index 1 opposite "_fot".
     */
    public static final String[] LONG_NAMES = {"firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"};
    /**
     * "_sno" and "_sid" appear twice, so a lookup from short to long names stops at the first
     * pair. translateName("_sno", SHORT_NAMES, LONG_NAMES) gives "ga_session_number", never
     * "session_number".
     */
    public static final String[] SHORT_NAMES = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    // Reads a DH prime and generator and resolves them to a named group or a verified custom group.
    public static yo.i_2 readDhGroup(org.bouncycastle.tls.TlsContext context, org.bouncycastle.tls.TlsDHGroupVerifier groupVerifier, InputStream stream) throws xo.b1_2 {
        // Prime and generator are read in that order from consecutive t1.h0 results, and signum 1
        // makes each byte array an unsigned magnitude.
        BigInteger prime = new BigInteger(1, t1.h0(stream));
        BigInteger generator = new BigInteger(1, t1.h0(stream));
        // These are the same five codes namedDhGroup maps; a group matches when its b equals the
        // prime and its a equals the generator.
        int[] namedGroups = {256, 257, 258, 259, 260};
        int namedGroup = -1;
        for (int index = 0; index < 5; index++) {
            int candidate = namedGroups[index];
            yo.a_2 group = namedDhGroup(candidate);
            if (group != null && group.b.equals(prime) && group.a.equals(generator)) {
                namedGroup = candidate;
                break;
            }
        }
        // No named code matched, so the group must pass the verifier below before a custom-group
        // result is returned.
        if (namedGroup < 0) {
            yo.a_2 group = findKnownDhGroup(prime, generator);
            if (group == null) {
                // Unknown parameters become a new group object carrying only the prime and
                // generator.
                group = new yo.a_2(prime, null, generator, 0);
            }
            // The verifier must be an xo.q_2, and below a bo.r0_2, or the casts throw
            // ClassCastException.
            xo.q_2 verifier = (xo.q_2) groupVerifier;
            boolean accepted;
            // A prime shorter than the verifier's b bits is rejected outright, whatever the
            // allowed list holds.
            if (group.b.bitLength() >= verifier.b) {
                xo.q_2 restrictedVerifier = (bo.r0_2) verifier;
                // When the static flag bo.r0_2.e is set, any group long enough is accepted;
                // otherwise it must appear in the verifier's list.
                if (!bo.r0_2.e) {
                    boolean found = false;
                    for (int index = 0; index < restrictedVerifier.a.size(); index++) {
                        yo.a_2 allowed = (yo.a_2) restrictedVerifier.a.elementAt(index);
                        boolean same;
                        if (group != allowed) {
                            BigInteger groupPrime = group.b;
                            BigInteger allowedPrime = allowed.b;
                            // A list entry counts as the same group when it is the identical
                            // object or has an equal prime and an equal generator.
                            if (groupPrime == allowedPrime || groupPrime.equals(allowedPrime)) {
                                BigInteger groupGenerator = group.a;
                                BigInteger allowedGenerator = allowed.a;
                                same = groupGenerator == allowedGenerator || groupGenerator.equals(allowedGenerator);
                            } else {
                                same = false;
                            }
                        } else {
                            same = true;
                        }
                        if (same) {
                            found = true;
                            break;
                        }
                    }
                    accepted = found;
                } else {
                    accepted = true;
                }
            } else {
                accepted = false;
            }
            // Rejection ends the read with alert code 71.
            if (!accepted) {
                throw new xo.b1_2((short) 71, null, null);
            }
            return new yo.i_2(group);
        }
        // A null supported list allows any named code; a non-null list lacking the code throws
        // with alert code 47.
        int[] supportedGroups = ((xo.b_2) context).c().F;
        if (supportedGroups != null && !cp.a_2.f(supportedGroups, namedGroup)) {
            throw new xo.b1_2((short) 47, null, null);
        }
        return new yo.i_2(namedGroup, false);
    }

    /**
     * Valid element indexes run from 0 up to size minus 1. A non-negative index with a negative
     * size throws IllegalArgumentException instead of an index error.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = ad.p_2.d("negative size: ", size);
                throw new IllegalArgumentException(sizeMessage);
            }
            message = p5.x.a("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = p5.x.a("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Builds the message for an index outside 0..size but does not throw it. The one exception is
     * a negative size with a non-negative index, which throws IllegalArgumentException.
     */
    public static String badPositionIndex(String description, int index, int size) {
        if (index < 0) {
            return p5.x.a("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(ad.p_2.d("negative size: ", size));
        }
        return p5.x.a("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    // Walks the context chain of the view until it reaches the hosting activity.
    public static final androidx.appcompat.app.AppCompatActivity findComponentActivity(View view) {
        Context context = view.getContext();
        Iterator<Context> iterator = new ja.i0_2(context, true);
        while (iterator.hasNext()) {
            Context candidate = iterator.next();
            if (candidate instanceof androidx.appcompat.app.AppCompatActivity) {
                return (androidx.appcompat.app.AppCompatActivity) candidate;
            }
        }
        // Reached when no context in the chain is an AppCompatActivity, for example a view built
        // from an application context.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Null entries are skipped and the first match wins, checked in the order j to n, then b to i.
     * In readDhGroup the first five can only match if the named-code loop missed them.
     */
    public static yo.a_2 findKnownDhGroup(BigInteger prime, BigInteger generator) {
        yo.a_2[] groups = new yo.a_2[13];
        groups[0] = yo.b_2.j;
        groups[1] = yo.b_2.k;
        groups[2] = yo.b_2.l;
        groups[3] = yo.b_2.m;
        groups[4] = yo.b_2.n;
        groups[5] = yo.b_2.b;
        groups[6] = yo.b_2.c;
        groups[7] = yo.b_2.d;
        groups[8] = yo.b_2.e;
        groups[9] = yo.b_2.f;
        groups[10] = yo.b_2.g;
        groups[11] = yo.b_2.h;
        groups[12] = yo.b_2.i;
        for (int index = 0; index < 13; index++) {
            yo.a_2 group = groups[index];
            if (group != null && group.b.equals(prime) && group.a.equals(generator)) {
                return group;
            }
        }
        return null;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, and the cast
     * throws ClassCastException when the host activity is not a CoreActivity.
     */
    public static final CoreActivity requireCoreActivity(androidx.fragment.app.Fragment fragment) {
        return (CoreActivity) fragment.requireActivity();
    }

    /**
     * Null passes through as null, while a malformed string makes UUID.fromString throw
     * IllegalArgumentException.
     */
    public static final UUID toUuid(String value) {
        return value == null ? null : UUID.fromString(value);
    }

    /**
     * Returns the field a of an rk.z0_2 wrapper when it is non-null; any other state, or a wrapper
     * with a null a, comes back unchanged.
     */
    public static final Object unwrapState(Object state) {
        rk.z0_2 wrapper;
        if (state instanceof rk.z0_2) {
            wrapper = (rk.z0_2) state;
        } else {
            wrapper = null;
        }
        if (wrapper != null) {
            kotlinx.coroutines.Incomplete inner = wrapper.a;
            if (inner != null) {
                state = inner;
            }
        }
        return state;
    }

    /**
     * Maps ordinal n to value n+1 for 0 to 2, so ordinal 2 gives 3. Any other ordinal, such as 5
     * or -1, falls back to 1.
     */
    public static int fromOrdinal(int ordinal) {
        int[] values = {1, 2, 3};
        for (int index = 0; index < 3; index++) {
            int value = values[index];
            int valueOrdinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (valueOrdinal == ordinal) {
                return value;
            }
        }
        return 1;
    }

    /**
     * A missing key and a key stored with null both yield defaultValue.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // isAssignableFrom admits subclasses, so an Integer passes when Number.class is requested.
        // A Long read as String.class throws with the key and both class names.
        if (!type.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        return value;
    }

    /**
     * Two nulls are equal, while null and non-null are not; equals is only called on a non-null
     * first argument.
     */
    public static boolean equal(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    // Murmur3 hash smearing.
    public static int smearHash(int hashCode) {
        // The arithmetic runs in long but each cast keeps the low 32 bits, so the result matches
        // wrapping int multiplication.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    // Returns the entry of the second array at the position where the first array holds the name.
    public static String translateName(String name, String[] from, String[] to) {
        // Entries past the shorter array are never checked, so a name found only there yields
        // null.
        int count = Math.min(from.length, to.length);
        for (int index = 0; index < count; index++) {
            String candidate = from[index];
            // A null name matches a null entry; with duplicate names in from, the first position
            // wins.
            if (name == null && candidate == null || name != null && name.equals(candidate)) {
                return to[index];
            }
        }
        return null;
    }

    /**
     * Unlike checkElementIndex, index may equal size; for example, index 3 with size 3 passes.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex("index", index, size));
        }
    }

    /**
     * The key is always "value". A Double or Long keeps its numeric type, while every other type,
     * such as Integer 5, is stored as the string "5". A null value throws NullPointerException on
     * toString.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
            return;
        }
        if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
            return;
        }
        bundle.putString("value", value.toString());
    }

    public static String readGoogleAppId(Context context, String packageName) {
        n_2.h(context);
        Resources resources = context.getResources();
        // An empty or null packageName falls back to the package name s3_2.a returns for the
        // context.
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(packageName) ? s3_2.a(context) : packageName);
        // getIdentifier returns 0 when no such resource exists. That case, and a NotFoundException
        // during lookup, both yield null.
        if (identifier != 0) {
            try {
                return resources.getString(identifier);
            } catch (Resources.NotFoundException e) {}
        }
        return null;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message reports the first fault found: start outside 0..size, then end outside
            // it, then end before start. Start 2, end 1 and size 5 give "end index (1) must not be
            // less than start index (2)".
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? p5.x.a("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndex("end index", end, size) : badPositionIndex("start index", start, size));
        }
    }

    /**
     * With density 2.75 and dp 1.5 the product is 4.125, which rounds to 4 pixels.
     */
    public static final int dpToPx(View view, float dp) {
        return roundHalfAway(density(view) * dp);
    }

    /**
     * With density 0.75 and dp 1 the product is 0.75, which becomes 1 pixel.
     */
    public static final int dpToPxInt(View view, int dp) {
        return roundHalfAway(density(view) * dp);
    }

    /**
     * This inherits the NoSuchElementException of findComponentActivity when the view has no host
     * activity.
     */
    public static final androidx.navigation.NavController findContentNavController(View view) {
        // The host activity and the id of the content navigation host fragment are passed to
        // h5.a_2.v.
        return h5.a_2.v(findComponentActivity(view), R.id.content_nav_host_fragment);
    }

    // Removes the first hyphen of an algorithm name, except for SHA3 names.
    public static String removeAlgorithmHyphen(String algorithm) {
        // "SHA-256" becomes "SHA256" and "A-B-C" becomes "AB-C", while "SHA3-256" and a name
        // starting with a hyphen stay unchanged.
        int hyphenIndex = algorithm.indexOf(45);
        if (hyphenIndex > 0 && !algorithm.startsWith("SHA3")) {
            String prefix = algorithm.substring(0, hyphenIndex);
            hyphenIndex++;
            algorithm = prefix + algorithm.substring(hyphenIndex);
        }
        return algorithm;
    }

    /**
     * Returns 1 only when t1.E(scheme) is 3, 5, 7, 9, 11 or 14; every other result gives 0.
     */
    public static int classifyScheme(int scheme) {
        int hash = t1.E(scheme);
        return hash != 3 && hash != 5 && hash != 7 && hash != 9 && hash != 11 && hash != 14 ? 0 : 1;
    }

    /**
     * Only codes 256 to 260 have groups here; readDhGroup loops over exactly this range.
     */
    public static yo.a_2 namedDhGroup(int namedGroup) {
        switch (namedGroup) {
            case 256:
                return yo.b_2.j;
            case 257:
                return yo.b_2.k;
            case 258:
                return yo.b_2.l;
            case 259:
                return yo.b_2.m;
            case 260:
                return yo.b_2.n;
            default:
                return null;
        }
    }

    /**
     * The salt length comes from a8.n_2.F, and MGF1 uses the same digest as the message hash, with
     * trailer field 1.
     */
    public static PSSParameterSpec createPssSpec(int hashAlgorithm, String digestName) {
        int saltLength = a8.n_2.F(hashAlgorithm);
        MGF1ParameterSpec spec = new MGF1ParameterSpec(digestName);
        return new PSSParameterSpec(digestName, "MGF1", spec, saltLength, 1);
    }

    public static final float density(View view) {
        return view.getResources().getDisplayMetrics().density;
    }

    public static String extensionName(int extensionType) {
        StringBuilder builder = new StringBuilder();
        String name;
        switch (extensionType) {
            case 0:
                name = "server_name";
                break;
            case 1:
                name = "max_fragment_length";
                break;
            case 2:
                name = "client_certificate_url";
                break;
            case 3:
                name = "trusted_ca_keys";
                break;
            case 4:
                name = "truncated_hmac";
                break;
            case 5:
                name = "status_request";
                break;
            case 6:
                name = "user_mapping";
                break;
            case 7:
                name = "client_authz";
                break;
            case 8:
                name = "server_authz";
                break;
            case 9:
                name = "cert_type";
                break;
            case 10:
                name = "supported_groups";
                break;
            case 11:
                name = "ec_point_formats";
                break;
            case 12:
                name = "srp";
                break;
            case 13:
                name = "signature_algorithms";
                break;
            case 14:
                name = "use_srtp";
                break;
            case 15:
                name = "heartbeat";
                break;
            case 16:
                name = "application_layer_protocol_negotiation";
                break;
            case 17:
                name = "status_request_v2";
                break;
            case 18:
                name = "signed_certificate_timestamp";
                break;
            case 19:
                name = "client_certificate_type";
                break;
            case 20:
                name = "server_certificate_type";
                break;
            case 21:
                name = "padding";
                break;
            case 22:
                name = "encrypt_then_mac";
                break;
            case 23:
                name = "extended_master_secret";
                break;
            case 24:
                name = "token_binding";
                break;
            case 25:
                name = "cached_info";
                break;
            case 28:
                name = "record_size_limit";
                break;
            case 35:
                name = "session_ticket";
                break;
            case 41:
                name = "pre_shared_key";
                break;
            case 42:
                name = "early_data";
                break;
            case 43:
                name = "supported_versions";
                break;
            case 44:
                name = "cookie";
                break;
            case 45:
                name = "psk_key_exchange_modes";
                break;
            case 47:
                name = "certificate_authorities";
                break;
            case 48:
                name = "oid_filters";
                break;
            case 49:
                name = "post_handshake_auth";
                break;
            case 50:
                name = "signature_algorithms_cert";
                break;
            case 51:
                name = "key_share";
                break;
            case 65281:
                name = "renegotiation_info";
                break;
            default:
                name = "UNKNOWN";
                break;
        }
        // Results read as name(type): 16 gives "application_layer_protocol_negotiation(16)", and
        // an unlisted type such as 26 gives "UNKNOWN(26)".
        return builder.append(name).append("(").append(extensionType).append(")").toString();
    }

    public static String serverNameTypeName(short nameType) {
        // Type 0 gives "host_name(0)", and any other type, such as 3, gives "UNKNOWN(3)".
        return new StringBuilder().append(nameType != 0 ? "UNKNOWN" : "host_name").append("(").append(nameType).append(")").toString();
    }

    /**
     * Matching is exact and case-sensitive, so "get" and null both return true; only "GET" and
     * "HEAD" return false.
     */
    public static final boolean permitsRequestBody(String method) {
        return !"GET".equals(method) && !"HEAD".equals(method);
    }

    // Rounds to the nearest pixel, but never turns a non-zero value into zero.
    public static final int roundHalfAway(float value) {
        // The cast truncates toward zero, so 2.6 gives 3 but -2.7 gives -2. A small non-zero input
        // such as 0.2 or -0.3 is then pushed to 1 or -1 instead of 0.
        int rounded = (int) (0.5F + value);
        if (rounded == 0) {
            if (value == 0.0F) {
                rounded = 0;
            } else if (value > 0.0F) {
                rounded = 1;
            } else {
                rounded = -1;
            }
        }
        return rounded;
    }

    /**
     * Builds a RemoteModelManager from the set of registrations that container.v returns for
     * RemoteModelManagerRegistration.
     */
    @Override
    public Object J(h8.w_2 container) {
        Set set = container.v(com.google.mlkit.common.model.RemoteModelManager.RemoteModelManagerRegistration.class);
        return new com.google.mlkit.common.model.RemoteModelManager(set);
    }

    @Override
    public void h(String host, com.appmattus.certificatetransparency.VerificationResult result) {
    }

    /**
     * Any argument that is not a wl.c0_2 throws ClassCastException; otherwise the int from g() is
     * boxed.
     */
    @Override
    public Object r(Object o) {
        return Integer.valueOf(((wl.c0_2) o).g());
    }
    /**
     * Navigation.findNavController throws IllegalStateException when neither the view nor its
     * ancestors have a controller attached.
     */
    public static androidx.navigation.NavController findNavController(android.view.View view) { return androidx.navigation.Navigation.findNavController(view); }
}
