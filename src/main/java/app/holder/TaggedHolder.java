/*
 * TaggedHolder packs many unrelated jobs into one class: the int kind records which job an
 * instance does, and the single untyped value field holds that job's state. Constructors pick the
 * kind and build or store the value. Each method casts value to the type it needs, so a method is
 * only usable on an instance built by the constructor that stores that type; any other gives a
 * ClassCastException. The write methods treat value as an OutputStream and emit tag, length and
 * content bytes. Fields call back into this holder through writeItems, writeElements and writeTo.
 * The remaining methods read a content query into a map, forward analytics events and breadcrumbs,
 * parse install-error XML, manage scope stacks, listener sets and caches, and draw random bytes.
 */
package app.holder;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.lifecycle.factory.ProviderAdapter;

import analytics.AnalyticsCache;
import analytics.AnalyticsDefaults;
import app.util.AnalyticsUtils;
import analytics.ContextHolder;
import analytics.UpdateEvent;

import cache.CacheKey;
import cache.CacheOwner;

import kotlin.jvm.internal.Intrinsics;

import androidx.collection.ArrayMap;

import content.CursorQuery;

import app.crypto.TransportEncoder;

import digest.DigestState;

import encoding.BufferedWriter2;
import encoding.MessageField;
import encoding.MessageWriter;
import encoding.StreamWriter;

import errors.ErrorCodes;

import events.EventReceiver;
import events.EventReceiverOwner;

import files.FileEntry;
import files.FileListener;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import keys.KeyParams;
import keys.KeyUtils;

import listener.Listener;

import looper.MainLooperHolder;

import measurement.AppMeasurementClient;
import measurement.MeasurementListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import pending.PendingFiles;

import plugin.ContextPlugin;
import plugin.PluginConfig;

import random.CipherParams;
import random.RandomCipherStage;
import random.RandomSource;
import random.SecureRandomCipher;

import settings.ConfigHolder;

import source.ReadableCheck;
import source.ReadableSource;
import source.SourceTimer;
import source.TimeSnapshot;

import startup.AppInitializer;

import template.Scope;

import transport.Transport;
import transport.TransportSink;

import updates.UpdateListener;

import util.ByteUtils;

import xml.XmlParserHolder;
import xml.XmlParserOwner;

/**
 * The interface methods share the single value field, so an instance serves only the interface
 * whose expected type its constructor stored.
 */
public class TaggedHolder implements MeasurementListener, FileListener, XmlParserOwner, AppInitializer, Listener, EventReceiverOwner, CacheOwner, Transport {
    /**
     * Set by the constructors; load reads it, and only kind 4 takes the cursor path, while every
     * other kind, including the default 0, takes the analytics-cache path.
     */
    public int kind = 0;
    /**
     * Shared state whose runtime type depends on the constructor used, for example a Handler, a
     * Set, a LinkedList of scopes, an OutputStream or a key array.
     */
    public Object value;

    public TaggedHolder() {
        this(MainLooperHolder.DEFAULT);
    }

    @Override
    public final Object load() {
        // Kind 4 expects a CursorQuery in value, and every other kind expects a ContextHolder.
        switch (this.kind) {
            case 4:
                int countQueryable;
                Map<Object, Object> emptyMap;
                CursorQuery cursorQueryable = (CursorQuery) value;
                // The query passes no selection, arguments or sort order, so every row is read; a
                // null cursor gives an empty map rather than an exception.
                Cursor query = cursorQueryable.resolver.query(cursorQueryable.uri, CursorQuery.COLUMNS, null, null, null);
                if (query == null) {
                    return Collections.emptyMap();
                }
                try {
                    countQueryable = query.getCount();
                    // Map choice by row count: up to 256 rows use the compact ArrayMap, and more
                    // use a HashMap with load factor 1.0 and capacity equal to the count, so
                    // filling it never resizes (300 rows gives a 512-slot table).
                    if (countQueryable == 0) {
                        return Collections.emptyMap();
                    } else if (countQueryable <= 256) {
                        emptyMap = new ArrayMap<>(countQueryable);
                    } else {
                        emptyMap = new HashMap<>(countQueryable, 1.0f);
                    }
                    while (query.moveToNext()) {
                        // Column 0 is the key and column 1 the value; if two rows share a key, the
                        // later row overwrites the earlier one.
                        emptyMap.put(query.getString(0), query.getString(1));
                    }
                    return emptyMap;
                } finally {
                    // The finally block closes the cursor on the early empty return, on the normal
                    // return and when reading throws.
                    query.close();
                }
            default:
                final Context mContext = ((ContextHolder) value).context;
                AnalyticsCache instance;
                // Locking on the class object makes concurrent first calls create only one
                // AnalyticsCache; later calls return that instance whatever context they carry.
                synchronized (AnalyticsCache.class) {
                    if (AnalyticsCache.instance == null) {
                        AnalyticsDefaults analyticsDefaults = AnalyticsDefaults.INSTANCE;
                        AnalyticsCache.instance = new AnalyticsCache(mContext);
                    }
                    instance = AnalyticsCache.instance;
                }
                AnalyticsUtils.checkNotNull(instance);
                return instance;
        }
    }

    @Override
    public final void logErrorEvent(String name, Bundle bundle) {
        // Only a null or empty name is logged; a non-empty name ends in IllegalStateException,
        // after getClass forces a NullPointerException if value is null.
        if (!TextUtils.isEmpty(name)) {
            ((AppMeasurementClient) this.value).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        AppMeasurementClient server = (AppMeasurementClient) this.value;
        // The getClass chain throws NullPointerException if the runtime or clock is missing,
        // before the event is logged as "_err" with origin "auto" and wall-clock time.
        server.runtime.clock.getClass();
        ((AppMeasurementClient) this.value).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void setEventReceiver(EventReceiver eventReceiver) {
        // Replaces any earlier receiver; logBreadcrumb reads whatever is stored here at call time.
        this.value = eventReceiver;
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for the
        // tag.
        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final void parseInstallError() throws IOException, XmlPullParserException {
        int attributeCount;
        XmlParserHolder parser = (XmlParserHolder) this.value;
        // Scans every attribute of the current element; if defaultErrorCode appears more than
        // once, the last value parsed wins.
        for (attributeCount = 0; attributeCount < parser.xmlParser.getAttributeCount(); ++attributeCount) {
            if ("defaultErrorCode".equals(parser.xmlParser.getAttributeName(attributeCount))) {
                parser.result.defaultErrorCode = ErrorCodes.parse(parser.xmlParser.getAttributeValue(attributeCount));
            }
        }
        // Child elements of split-install-error are handed to an adapter that shares the same
        // parser holder.
        parser.readElements("split-install-error", new ProviderAdapter(5, parser));
    }

    /**
     * peek returns the scope most recently added by pushMap; on an empty stack peek returns null
     * and the call fails with NullPointerException.
     */
    public final void putTop(Object item, String key) {
        ((Scope) ((LinkedList) value).peek()).variables.put(key, item);
    }

    public TaggedHolder(int i) {
        this.kind = i;
        // Kind picks the value: 1 builds a main-thread Handler, 9 a HashSet (used by
        // notifyListeners), 15 a ConcurrentHashMap (used by computeIfAbsent), 16 a LinkedList
        // (used by pushMap and putTop), and any other kind an ArrayDeque.
        if (i != 1) {
            if (i != 9) {
                if (i != 15) {
                    if (i != 16) {
                        value = new ArrayDeque();
                        return;
                    } else {
                        value = new LinkedList();
                        return;
                    }
                } else {
                    value = new ConcurrentHashMap(200);
                    return;
                }
            } else {
                value = new HashSet();
                return;
            }
        }
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = null;
        // From API 28 the public createAsync factory is used; older releases reach the
        // three-argument constructor by reflection, passing true for the async flag.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = Handler.createAsync(mainLooper);
        } else {
            try {
                handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            } catch (InvocationTargetException e) {
                // The constructor itself threw, so its cause is rethrown unchanged when unchecked,
                // and wrapped in a RuntimeException otherwise.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                } else if (cause instanceof Error) {
                    throw ((Error) cause);
                } else {
                    throw new RuntimeException(cause);
                }
            }
        }
        if (handler == null) {
            handler = new Handler(mainLooper);
        }
        value = handler;
    }

    /**
     * Leaves value null; the second argument only separates this overload from the one-argument
     * constructor.
     */
    public TaggedHolder(int i, int ignored) {
        this.kind = i;
    }

    public TaggedHolder(int i, Object target) {
        this.kind = i;
        this.value = target;
    }

    public TaggedHolder(Context context, PluginConfig pluginConfig) {
        this.kind = 5;
        ArrayList arrayList = new ArrayList();
        this.value = arrayList;
        // The list stays empty when the config is disabled; otherwise it holds one ContextPlugin.
        if (pluginConfig.isEnabled()) {
            arrayList.add(new ContextPlugin(context));
        }
    }

    public TaggedHolder(ConfigHolder configHolder) {
        this.kind = 17;
        this.value = configHolder;
    }

    public TaggedHolder(PublicKey publicKey) {
        this.kind = 2;
        // A null key is rejected here before it is stored.
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        this.value = publicKey;
    }

    public TaggedHolder(SecureRandom random, byte[] bytes) {
        this.kind = 22;
        // The 32 bytes of entropy are drawn from the same generator the cipher later uses.
        byte[] entropy = new byte[32];
        random.nextBytes(entropy);
        RandomSource source = new RandomSource(random);
        byte[] copy = ByteUtils.copyOf(bytes);
        DigestState digestState = new DigestState();
        this.value = new SecureRandomCipher(random, new RandomCipherStage(source), new CipherParams(digestState, entropy, copy));
    }

    public TaggedHolder(KeyParams keyParams, byte[][] publicKey) {
        this.kind = 19;
        // Checks run in order: params not null, then no null row, then row count equal to
        // keyParams.count, then every row exactly keyParams.keyLength bytes long.
        if (keyParams == null) {
            throw new NullPointerException("params == null");
        }
        if (!KeyUtils.hasNull(publicKey)) {
            if (publicKey.length == keyParams.count) {
                for (int i = 0; i < publicKey.length; i++) {
                    if (publicKey[i].length != keyParams.keyLength) {
                        throw new IllegalArgumentException("wrong publicKey format");
                    }
                }
                this.value = KeyUtils.deepCopy(publicKey);
                return;
            }
            throw new IllegalArgumentException("wrong publicKey size");
        }
        throw new NullPointerException("publicKey byte array == null");
    }

    // Number of bytes taken by an encoded length: one for short form, else a count byte plus the length bytes.
    public static int computeVarintSize(int value) {
        // Example: 300 skips the short form, starts at 2, shifts to 1 and increments to 3, then
        // shifts to 0 and returns 3, which matches the three bytes writeVarint emits.
        if (value < 128) {
            return 1;
        }

        int offset = 2;

        while (true) {
            value >>>= 8;
            if (value == 0) {
                return offset;
            }
            ++offset;
        }
    }

    /**
     * Total size of a field whose content is index bytes long: an optional one-byte tag, plus the
     * length bytes, plus the content; 200 bytes with a tag gives 1 + 2 + 200 = 203.
     */
    public static int computeTaggedSize(int index, boolean withTag) {
        int offset = 0;
        if (withTag) {
            offset++;
        }

        offset += computeVarintSize(index);

        return offset + index;
    }

    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        // The output has the form {"name": name, "parameters": {...}}, with each bundle value put
        // as-is under its key.
        JSONObject event = new JSONObject();
        JSONObject params = new JSONObject();

        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }

        event.put("name", name);
        event.put("parameters", params);

        return event.toString();
    }

    public void writeItems(MessageWriter[] elements) throws IOException {
        // Elements are written in array order, each encoding itself into this holder with its tag
        // included.
        for (MessageWriter item : elements) {
            item.encode(this, true);
        }
    }

    /**
     * The method is synchronized on this holder, so two notifications never run their listeners at
     * the same time.
     */
    public final synchronized void notifyListeners(UpdateEvent e) {
        for (UpdateListener updateListener : (Set<UpdateListener>) value) {
            updateListener.onUpdate(e);
        }
    }

    @Override
    public final Object computeIfAbsent(Object key, Function function) {
        // The key must be a CacheKey, or the cast throws before the map is reached.
        return ((ConcurrentMap) value).computeIfAbsent((CacheKey) key, function);
    }

    @Override
    public final void logBreadcrumb(Bundle bundle, String name) {
        EventReceiver eventReceiver = (EventReceiver) value;
        // With no receiver registered, the event is dropped silently; the "$A$:" prefix marks the
        // payload as an analytics breadcrumb.
        if (eventReceiver != null) {
            try {
                eventReceiver.onEvent("$A$:" + bundleToJson(bundle, name));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void addPendingFile(FileEntry fileEntry, File file, boolean success) {
        ((Set) ((PendingFiles) this.value).files).add(file);
        if (!success) {
            ((AtomicBoolean) ((PendingFiles) this.value).succeeded).set(false);
        }
    }

    public final byte[] nextRandomBytes(int length) {
        // A length of 0 returns an empty array; a negative length throws
        // NegativeArraySizeException.
        byte[] bytes = new byte[length];
        ((SecureRandomCipher) value).nextBytes(bytes);
        return bytes;
    }

    @Override
    public final TransportSink createHandler() {
        return new TransportEncoder(this);
    }

    public BufferedWriter2 newWriter() {
        return new BufferedWriter2((OutputStream) value);
    }

    public StreamWriter newStreamWriter() {
        return new StreamWriter((OutputStream) value);
    }

    public final TimeSnapshot getTimestamp() {
        // The value must implement both ReadableSource and SourceTimer, or the cast fails.
        return ((SourceTimer) ((ReadableSource) value)).snapshot();
    }

    public final boolean isEnabled() {
        return ((ReadableCheck) ((ReadableSource) value)).isReadable();
    }

    public final void pushMap(Map map) {
        // push adds at the head, so the next putTop writes into this scope.
        Scope scope = new Scope(map, false);
        ((LinkedList) value).push(scope);
    }

    /**
     * OutputStream.write keeps only the low 8 bits of the int.
     */
    public final void writeByte(int i) throws IOException {
        ((OutputStream) value).write(i);
    }

    public final void writeBytes(byte[] bytes, int offset, int length) throws IOException {
        ((OutputStream) value).write(bytes, offset, length);
    }

    // Writes a length: short form below 128, else a count byte (high bit set) followed by the big-endian bytes.
    public final void writeVarint(int i) throws IOException {
        // Example: 300 fills buffer[4]=0x2C and buffer[3]=0x01, so count is 2, buffer[2]=0x82, and
        // 0x82 0x01 0x2C are written; five slots fit four value bytes plus the count byte.
        if (i < 128) {
            writeByte(i);
            return;
        }
        byte[] buffer = new byte[5];
        int pos = 5;
        do {
            pos--;
            buffer[pos] = (byte) i;
            i >>>= 8;
        } while (i != 0);
        int count = 5 - pos;
        int start = pos - 1;
        buffer[start] = (byte) (count | 128);
        writeBytes(buffer, start, count + 1);
    }

    public void writeElements(MessageField[] elements) throws IOException {
        for (MessageField element : elements) {
            element.toWriter().encode(this, true);
        }
    }

    public final void writeBytesField(int tag, boolean withTag, byte[] bytes) throws IOException {
        // The field is the tag, then the length, then the content, so its size equals
        // computeTaggedSize(bytes.length, withTag).
        writeOptionalTag(tag, withTag);
        writeVarint(bytes.length);
        writeBytes(bytes, 0, bytes.length);
    }

    // Indefinite length form: 0x80, the elements, then two end-of-contents bytes.
    public final void writeGroup(boolean withTag, int tag, MessageField[] fields) throws IOException {
        writeOptionalTag(tag, withTag);
        // A 0x80 length byte carries no length; the two zero bytes written after the elements
        // close the group.
        writeByte(128);
        writeElements(fields);
        writeByte(0);
        writeByte(0);
    }

    // Tag numbers of 31 and above use the 0x1f marker followed by base-128 digits.
    public final void writeTagHeader(int flags, int tagNo) throws IOException {
        // Example: tag 200 puts 0x48 in buffer[5], then shifts to 1 and stores 0x81 in buffer[4],
        // stops, and writes flags|0x1F, 0x81, 0x48.
        if (tagNo < 31) {
            writeByte(flags | tagNo);
            return;
        }
        byte[] buffer = new byte[6];
        buffer[5] = (byte) (tagNo & 127);
        int pos = 5;
        while (tagNo > 127) {
            tagNo >>>= 7;
            pos--;
            buffer[pos] = (byte) ((tagNo & 127) | 128);
        }
        int start = pos - 1;
        buffer[start] = (byte) (flags | 31);
        writeBytes(buffer, start, 6 - start);
    }

    public final void writeOptionalTag(int tag, boolean withTag) throws IOException {
        // The tag is written as one byte; without withTag nothing is written, so the caller must
        // emit it elsewhere if it is needed.
        if (withTag) {
            writeByte(tag);
        }
    }

    public void writeTo(MessageWriter messageWriter) throws IOException {
        // Encodes with the tag included, the same as each element in writeItems.
        messageWriter.encode(this, true);
    }
}
