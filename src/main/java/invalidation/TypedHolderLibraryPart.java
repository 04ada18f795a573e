// Members of the R8-merged class invalidation.TypedHolder that are copies of library internals: Android settings
// content-provider cache (settings.*), Play Core asset-pack state and app initializer (assetpacks.*, playcore.*),
// Firebase messaging's RPC retry continuation (rpc.RpcClient), Glide's BitmapDrawable encoder, Tink's shared-prefs
// keyset reader, Room's invalidation holder, hex tables, and BouncyCastle JSSE socket/engine wrappers (jsse.*,
// provider.*). Nothing in the app calls them or builds a TypedHolder for those roles; the served libraries run their
// own copies. Moved verbatim (constructors and fields under this class's name), out of the build, so TypedHolder holds what
// the app uses: the window-size holder that updateDisplayMetrics feeds.
package invalidation;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import assetpacks.ChannelTagDao;
import assetpacks.ContextProvider;
import assetpacks.Result;
import assetpacks.StateHolder;
import assetpacks.TableBindingBase;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import androidx.collection.ArrayMap;

import com.renmetix.afklmeventapp.R;

import common.Preconditions;

import constraints.ProxyConfig;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.Socket;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import jsse.ProtocolInfo;
import jsse.ServerParams;
import jsse.TlsEngine;
import jsse.TlsSocket;

import messaging.Executors;

import pending.PendingFiles;

import playcore.AppInitializer;
import playcore.PackageChecker;

import playcoreutil.Checks;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import provider.AppContext;
import provider.Config;
import provider.EngineMethods;
import provider.ParamsConverter;
import provider.ProtocolRegistry;
import provider.ReflectUtils;
import provider.SessionConverter;
import provider.SocketMethods;

import rpc.RpcClient;

import settings.Callback;
import settings.ContextHolder;
import settings.Event;
import settings.SettingsObserver;
import settings.SettingsProvider;

import org.bouncycastle.tls.crypto.TlsStreamSigner;

import support.Conversions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import org.bouncycastle.tls.ProtocolVersion;
import org.bouncycastle.tls.TlsFatalAlert;
import tls.TlsUtils;

import util.Utils;

/**
 * Holds two objects, primary and secondary, whose types depend on the int kind, and each interface
 * method casts them to the types its role needs. In get, kinds 6, 7 and 8 select a shared settings
 * lookup, a session status check and a latest-session-per-pack map, and any other kind runs the
 * asset-pack initializer path. The other methods serve other roles: a signature-backed stream
 * signer (16), a task continuation that resends a bundle, a bitmap-drawable encoder, a
 * string-resource lookup (4), a keyset read from shared preferences (11), hex decoding (17) and
 * TLS parameter and session snapshots (15). Casts are unchecked, so a holder built for one role
 * throws ClassCastException if another role's method is called on it.
 */
public final class TypedHolderLibraryPart implements ResourceEncoder, Continuation, Callback, StateHolder, AppInitializer, TlsStreamSigner {
    // Selects which role this holder plays; the meaning of primary and secondary depends on it.
    public final int kind;
    public final Object primary;
    /**
     * Not final, unlike primary, and each constructor assigns it as its role needs: a table, a
     * key, a stream, a thread, a database or session info.
     */
    public Object secondary;

    /**
     * Kind 17 builds the hex lookup tables that decodeHex reads from secondary. Every other kind
     * gets an empty AtomicReference in primary and an empty ArrayMap in secondary.
     */
    public TypedHolderLibraryPart(int type) {
        this.kind = type;
        if (type != 17) {
            this.primary = new AtomicReference();
            this.secondary = new ArrayMap<>();
            return;
        }
        // Hex alphabet and its reverse lookup table; -1 marks characters that are not hex digits.
        String str = "0123456789abcdef";
        // The alphabet's characters become their ASCII codes, so each byte can index the reverse
        // table directly.
        this.primary = str.getBytes();
        // 128 entries, one for each character code below 128, indexed by the code of the character
        // being decoded.
        this.secondary = new byte[128];
        int i = 0;
        // The -1 fill comes first so that every code outside the alphabet stays marked invalid
        // after the next loop.
        while (true) {
            byte[] primaryArray = (byte[]) this.secondary;
            if (i >= primaryArray.length) {
                break;
            }
            primaryArray[i] = (byte) -1;
            i++;
        }
        // Each alphabet byte maps to its position: '7' (code 55) gets 7 and 'c' (code 99) gets 12.
        for (i = 0; i < ((byte[]) this.primary).length; i++) {
            ((byte[]) this.secondary)[((byte[]) this.primary)[i]] = (byte) i;
        }
        // Upper-case digits decode like their lower-case forms.
        byte[] byteArray = (byte[]) this.secondary;
        // Entries 65 to 70 copy 97 to 102, so 'A' (65) gets 10, the same value as 'a' (97).
        byteArray[65] = byteArray[97];
        byteArray[66] = byteArray[98];
        byteArray[67] = byteArray[99];
        byteArray[68] = byteArray[100];
        byteArray[69] = byteArray[101];
        byteArray[70] = byteArray[102];
    }

    /**
     * Dispatches on kind. Only 6, 7 and 8 have cases; every other kind falls through to the
     * initializer path after the switch.
     */
    @Override
    public Object get() {
        Class<SettingsProvider> cls = SettingsProvider.class;
        int i = this.kind;
        switch (i) {
            // Looks up the settings value for key through a cache shared by every holder, since it
            // lives in static fields of SettingsProvider.
            case 6: {
                ContextHolder contextHolder = (ContextHolder) this.primary;
                final String key = (String) this.secondary;
                ContentResolver contentResolver = contextHolder.context.getContentResolver();
                Uri uri = SettingsProvider.CONTENT_URI;
                String name;
                Object obj;
                // Locks on the SettingsProvider class, so cache setup, invalidation and reads are
                // serialized across threads.
                synchronized (cls) {
                    name = null;
                    // The first lookup creates the cache and a version token and registers an
                    // observer on the content URI; it also resets the invalidated flag.
                    if (SettingsProvider.cache == null) {
                        SettingsProvider.invalidated.set(false);
                        SettingsProvider.cache = new HashMap<>();
                        SettingsProvider.version = new Object();
                        contentResolver.registerContentObserver(SettingsProvider.CONTENT_URI, true, new SettingsObserver());
                    } else if (SettingsProvider.invalidated.getAndSet(false)) {
                        SettingsProvider.cache.clear();
                        SettingsProvider.booleanCache.clear();
                        SettingsProvider.intCache.clear();
                        SettingsProvider.longCache.clear();
                        SettingsProvider.floatCache.clear();
                        SettingsProvider.version = new Object();
                    }
                    // The token taken here is compared by identity after the query, which detects
                    // an invalidation that happened while the lock was released.
                    obj = SettingsProvider.version;
                    // A cached key returns even when its stored value is null, which marks a key
                    // already known to have no row.
                    if (SettingsProvider.cache.containsKey(key)) {
                        name = (String) SettingsProvider.cache.get(key);
                        return name != null ? name : null;
                    }
                    String[] strArr = SettingsProvider.PREFIXES;
                    int length = strArr.length;
                }
                // Queries outside the lock with the key as the only selection argument, so other
                // lookups are not blocked during the query.
                Cursor query = contentResolver.query(SettingsProvider.CONTENT_URI, null, null, new String[]{key}, null);
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            // The value comes from column index 1 of the first row.
                            String value = query.getString(1);
                            if (value != null && value.equals(null)) {
                                value = null;
                            }
                            synchronized (cls) {
                                // Only cache when no invalidation happened since the lookup started.
                                if (obj == SettingsProvider.version) {
                                    SettingsProvider.cache.put(key, value);
                                }
                            }
                            if (value != null) {
                                name = value;
                            }
                        } else {
                            synchronized (cls) {
                                if (obj == SettingsProvider.version) {
                                    SettingsProvider.cache.put(key, null);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        query.close();
                        throw th;
                    }
                    query.close();
                }
                // Null when the cursor is null, when the row has no value or when there is no row.
                return name;
            }
            // Answers whether the update in bundle should be dropped. TRUE when session_id is 0 or
            // not tracked, FALSE when the tracked session's status is 6, and otherwise TRUE only
            // if moving from the current status to the bundle's status is not allowed.
            case 7: {
                ChannelTagDao tracker = (ChannelTagDao) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                int sessionId = bundle.getInt("session_id");
                if (sessionId != 0) {
                    HashMap sessions = tracker.sessions;
                    Integer sessionKey = sessionId;
                    if (sessions.containsKey(sessionKey)) {
                        TableBindingBase session = (TableBindingBase) tracker.sessions.get(sessionKey);
                        if (session.state.status == 6) {
                            return Boolean.FALSE;
                        }
                        // The status key is "status" joined with the suffix that
                        // ChannelTagDao.keySuffix derives from the bundle.
                        int status = bundle.getInt(Utils.concat("status", ChannelTagDao.keySuffix(bundle)));
                        return !Conversions.isTransitionAllowed(session.state.status, status);
                    }
                }
                return Boolean.TRUE;
            }
            // Packs in packNames with no tracked session are left out of the returned map.
            case 8: {
                ChannelTagDao tracker = (ChannelTagDao) this.primary;
                List packNames = (List) this.secondary;
                HashMap map = new HashMap<>();
                // Keeps the session with the highest id for each requested pack.
                for (TableBindingBase session : (Collection<TableBindingBase>) tracker.sessions.values()) {
                    String packName = session.state.packName;
                    if (packNames.contains(packName)) {
                        TableBindingBase existing = (TableBindingBase) map.get(packName);
                        // A missing entry counts as id -1, so the first session for a pack always
                        // enters. With ids 3 and 5 the map ends with 5, and a later 4 does not
                        // replace it.
                        if ((existing == null ? -1 : existing.id) < session.id) {
                            map.put(packName, session);
                        }
                    }
                }
                return map;
            }
        }

        // Fetches the result from the AppInitializer in primary first, then passes two asset-pack
        // service components of the app's own package to PackageChecker.ensureEnabled, then checks
        // the result with Checks.requireProvided before returning it.
        AppInitializer appInitializer = (AppInitializer) this.primary;
        Result result = (Result) appInitializer.get();
        Context applicationContext = ((ContextProvider) this.secondary).getContext();
        PackageChecker.ensureEnabled(applicationContext.getPackageManager(), new ComponentName(applicationContext.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
        PackageChecker.ensureEnabled(applicationContext.getPackageManager(), new ComponentName(applicationContext.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"));
        Checks.requireProvided(result);
        return result;
    }

    /**
     * Signs whatever was written to the stream from getOutputStream. A SignatureException is
     * rethrown as a TlsFatalAlert with code 80 that keeps the cause.
     */
    @Override
    public byte[] getSignature() throws TlsFatalAlert {
		try {
			return ((Signature)this.primary).sign();
		} catch (SignatureException e) {
			throw new TlsFatalAlert((short) 80, null, e);
		}
	}

    /**
     * A successful task whose result bundle contains "google.messenger" is replaced by a new send
     * of the stored bundle, continued through an executor that runs inline. Any other task,
     * including a failed one, is returned unchanged.
     */
    @Override
    public Object then(Task task) {
        RpcClient client = (RpcClient) this.primary;
        final Bundle bundle = (Bundle) this.secondary;
        if (task.isSuccessful()) {
            BaseBundle taskResult = (Bundle) task.getResult();
            if (taskResult != null && taskResult.containsKey("google.messenger")) {
                task = client.send(bundle).continueWithTask(Runnable::run, Executors.PASS_THROUGH);
            }
        }
        return task;
    }

    /**
     * Stores the three values without checks; fromSocket and fromSslEngine use it with kind 15.
     */
    public TypedHolderLibraryPart(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 4 keeps the Resources and the package name that owns a known string resource;
     * getStringResource then resolves names within that package.
     */
    public TypedHolderLibraryPart(Context context) {
        this.kind = 4;
        Preconditions.checkNotNull(context);
        this.primary = context.getResources();
        this.secondary = ((Resources) this.primary).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 11 opens the named preferences on the application context in mode 0, and prefKey names
     * the entry that readKeyset reads.
     */
    public TypedHolderLibraryPart(Context context, String prefKey, String prefsName) {
        this.kind = 11;
        this.secondary = prefKey;
        this.primary = context.getApplicationContext().getSharedPreferences(prefsName, 0);
    }


    /**
     * Kind 13 stores the object together with the thread that built the holder.
     */
    public TypedHolderLibraryPart(Object obj) {
        this.kind = 13;
        this.primary = obj;
        this.secondary = Thread.currentThread();
    }

    /**
     * Kind 16 pairs the signature with an output stream built over it, so bytes written to that
     * stream are what getSignature signs.
     */
    public TypedHolderLibraryPart(Signature signature) {
        this.kind = 16;
        this.primary = signature;
        this.secondary = Utils.toOutputStream(signature);
    }

    /**
     * Kind 0 tracks objects by identity, so two equal but distinct objects count as separate
     * entries; the database is kept in secondary.
     */
    public TypedHolderLibraryPart(RoomDatabase obj) {
        kind = 0;
        this.primary = Collections.newSetFromMap(new IdentityHashMap<>());
        this.secondary = obj;
    }

    /**
     * Puts the event under the key in secondary into the result of copy() rather than into
     * primary, and returns that copy.
     */
    @Override
    public PendingFiles apply(Event val) {
        PendingFiles implicit = ((PendingFiles) this.primary).copy();
        implicit.put((String) this.secondary, val);
        return implicit;
    }

    /**
     * Needs a holder built with kind 17. The range check is written as i > length - i2 so that i +
     * i2 cannot overflow. The length must be even because each byte takes two characters.
     */
    public byte[] decodeHex(String str, int i, int i2) throws IOException {
        if (i < 0 || i2 < 0 || i > str.length() - i2) {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        } else if ((i2 & 1) != 0) {
            throw new IOException("a hexadecimal encoding must have an even number of characters");
        } else {
            int i3 = i2 >>> 1;
            byte[] bArr = new byte[i3];
            for (int i4 = 0; i4 < i3; i4++) {
                // The first character supplies the high four bits. Any invalid character has -1 in
                // the table, and either -1 shifted or -1 ORed keeps the sum negative, so one check
                // catches both. For example, "3f" gives 3 << 4 | 15 = 63.
                int cN = ((byte[]) secondary)[str.charAt(i + 1)] | (((byte[]) secondary)[str.charAt(i)] << 4);
                i += 2;
                if (cN < 0) {
                    throw new IOException("invalid characters encountered in Hex string");
                }
                bArr[i4] = (byte) cN;
            }
            return bArr;
        }
    }

    /**
     * Delegates to the encoder held in secondary.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options obj) {
        return ((ResourceEncoder) this.secondary).getEncodeStrategy(obj);
    }

    @Override
    public boolean encode(Object obj, File file, Options obj2) {
        // Takes the bitmap out of the drawable resource and wraps it with the bitmap pool in
        // primary, so the wrapped encoder receives a bitmap resource.
        return ((ResourceEncoder) this.secondary).encode(new BitmapResource(((BitmapDrawable) ((Resource) obj).get()).getBitmap(), (BitmapPool) this.primary), file, obj2);
    }

    @Override
    public OutputStream getOutputStream() {
        // The stream built over the signature in the kind 16 constructor.
        return (OutputStream) this.secondary;
    }

    public String getStringResource(String str) {
        int identifier = ((Resources) this.primary).getIdentifier(str, "string", (String) this.secondary);
        // getIdentifier returns 0 when no string of that name exists in the package, which is
        // reported as null.
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.primary).getString(identifier);
    }

    /**
     * A missing entry throws FileNotFoundException. A non-string entry (ClassCastException) or a
     * bad hex value (IllegalArgumentException) becomes CharConversionException; both messages name
     * the entry's key.
     */
    public byte[] readKeyset() throws CharConversionException, FileNotFoundException {
        try {
            String string = ((SharedPreferences) this.primary).getString((String) this.secondary, null);
            if (string != null) {
                return Conversions.hexToBytes(string);
            }
            throw new FileNotFoundException(String.format("can't read keyset; the pref value %s does not exist", ((String) this.secondary)));
        } catch (ClassCastException | IllegalArgumentException e) {
            throw new CharConversionException(String.format("can't read keyset; the pref value %s is not a valid hex string", ((String) this.secondary)));
        }
    }

    /**
     * A null holder gives EMPTY. A session whose protocol maps to a supported version and that has
     * values yields those values, the local or the peer ones as forLocal chooses; otherwise the
     * method falls back to the proxy config alone or to EMPTY.
     */
    public static AppContext buildProxyConfig(TypedHolderLibraryPart obj, boolean forLocal) {
        if (obj == null) {
            return AppContext.EMPTY;
        }
        ProxyConfig security = ((ServerParams) obj.primary).proxyConfig;
        AppContext connectionSpec = AppContext.EMPTY;
        if (connectionSpec == security) {
            security = null;
        }
        ProtocolInfo session = (ProtocolInfo) obj.secondary;
        if (session != null) {
            String protocol = session.getProtocol();
            boolean enabled = Config.ENABLED;
            ProtocolVersion version = ProtocolRegistry.VERSIONS.get(protocol);
            if (version != null && TlsUtils.isSupported(version)) {
                String[] names;
                if (forLocal) {
                    names = ((ProtocolInfo) obj.secondary).getLocalValues();
                } else {
                    names = ((ProtocolInfo) obj.secondary).getPeerValues();
                }
                if (names != null) {
                    return new AppContext(security, names);
                }
            }
        }
        return security == null ? connectionSpec : new AppContext(security, true);
    }

    /**
     * Returns null for any socket that is not an SSLSocket or not connected. A TlsSocket supplies
     * its parameters and session directly; any other socket is read through reflected methods, and
     * either read is skipped when its method is null.
     */
    public static TypedHolderLibraryPart fromSocket(Socket obj) {
        if (!(obj instanceof SSLSocket) || !obj.isConnected()) {
            return null;
        }
        SSLSocket sslSocket = (SSLSocket) obj;
        AtomicInteger atomicInteger = SocketMethods.COUNTER;
        boolean isTlsSocket = sslSocket instanceof TlsSocket;
        ServerParams params;
        if (isTlsSocket) {
            params = ((TlsSocket) sslSocket).getParameters();
        } else {
            Method parametersMethod = SocketMethods.getSslParametersMethod;
            if (parametersMethod == null) {
                params = null;
            } else {
                SSLParameters parameters = (SSLParameters) ReflectUtils.invoke(sslSocket, parametersMethod);
                if (parameters == null) {
                    // A null from the reflected getSSLParameters call is thrown as an error,
                    // whereas a missing method leads to a null result.
                    throw new RuntimeException("SSLSocket.getSSLParameters returned null");
                }
                params = ParamsConverter.convert(parameters);
            }
        }
        // Without parameters there is no holder; session info is optional and may stay null.
        if (params == null) {
            return null;
        }
        ProtocolInfo sessionInfo = null;
        if (isTlsSocket) {
            sessionInfo = ((TlsSocket) sslSocket).getSessionInfo();
        } else {
            Method sessionMethod = SocketMethods.getSessionMethod;
            if (sessionMethod != null) {
                SSLSession session = (SSLSession) ReflectUtils.invoke(sslSocket, sessionMethod);
                if (session != null) {
                    sessionInfo = SessionConverter.convert(session);
                }
            }
        }
        return new TypedHolderLibraryPart(15, params, sessionInfo);
    }

    /**
     * Follows the same steps as fromSocket for engines, except that only a null engine is rejected
     * and no connection check applies.
     */
    public static TypedHolderLibraryPart fromSslEngine(SSLEngine obj) {
        if (obj == null) {
            return null;
        }
        Method initialSessionMethod = EngineMethods.getSessionMethod;
        boolean isTlsEngine = obj instanceof TlsEngine;
        ServerParams params;
        if (isTlsEngine) {
            params = ((TlsEngine) obj).getParameters();
        } else {
            Method parametersMethod = EngineMethods.getSslParametersMethod;
            if (parametersMethod == null) {
                params = null;
            } else {
                SSLParameters parameters = (SSLParameters) ReflectUtils.invoke(obj, parametersMethod);
                if (parameters == null) {
                    throw new RuntimeException("SSLEngine.getSSLParameters returned null");
                }
                params = ParamsConverter.convert(parameters);
            }
        }
        if (params == null) {
            return null;
        }
        ProtocolInfo sessionInfo = null;
        if (isTlsEngine) {
            sessionInfo = ((TlsEngine) obj).getSessionInfo();
        } else {
            Method sessionMethod = EngineMethods.getSessionMethod;
            if (sessionMethod != null) {
                SSLSession session = (SSLSession) ReflectUtils.invoke(obj, sessionMethod);
                if (session != null) {
                    sessionInfo = SessionConverter.convert(session);
                }
            }
        }
        return new TypedHolderLibraryPart(15, params, sessionInfo);
    }
}
