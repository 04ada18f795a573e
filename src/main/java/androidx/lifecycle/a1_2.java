// Merged: androidx.lifecycle.Transformations, the app's set-or-post of a MutableLiveData, kotlin.ResultKt, and app helpers
// (JSON map <-> string, NotificationType converter, bitmap tint, light/dark colour values).
package androidx.lifecycle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import app.notification.article.NotificationType;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Field;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class a1_2 {
    private a1_2() {
    }

    private static Moshi moshi;

    private static synchronized Moshi moshi() {
        if (moshi == null) moshi = new Moshi.Builder().build();
        return moshi;
    }

    /** Sets the value on the main thread; posts it from any other (callers run on both). */
    public static void i(MutableLiveData liveData, Object value) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) liveData.setValue(value);
        else liveData.postValue(value);
    }

    public static <X, Y> i0_2<Y> K(LiveData<X> source, Function1<X, Y> mapper) {
        return i0_2.of(Transformations.map(source, mapper));
    }

    public static i0_2 L(LiveData source, androidx.arch.core.util.Function mapper) {
        return i0_2.of(Transformations.map(source, mapper::apply));
    }

    public static i0_2 T(LiveData source, androidx.arch.core.util.Function switchMapper) {
        return i0_2.of(Transformations.switchMap(source, x -> (LiveData) switchMapper.apply(x)));
    }

    public static <X> i0_2<X> r(LiveData<X> source) {
        return i0_2.of(Transformations.distinctUntilChanged(source));
    }

    public static void Y(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** JSON text of a map (or any JSON value); null when it cannot be serialized. */
    public static String c0(Object value) {
        try {
            return moshi().adapter(Object.class).toJson(value);
        } catch (Throwable e) {
            android.util.Log.w("Json", "Could not serialize " + value, e);
            return null;
        }
    }

    /** JSON text of a list (message attachments); null when it cannot be serialized. */
    public static String b0(Object list) {
        return c0(list);
    }

    /** The JSON object in the text as a map; null when the text is not a JSON object. */
    public static Map<String, Object> d0(String json) {
        try {
            JsonAdapter<Map<String, Object>> adapter =
                    moshi().adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
            return adapter.fromJson(json);
        } catch (Throwable e) {
            android.util.Log.w("Json", "Could not parse " + json, e);
            return null;
        }
    }

    /** Room type converter: the NotificationType stored under its apiName. */
    public static NotificationType e0(String value) {
        if (value == null) return null;
        for (NotificationType type : NotificationType.values()) {
            if (value.equals(type.apiName)) return type;
        }
        throw new IllegalArgumentException("Unknown notification type " + value);
    }

    /** The bitmap with every pixel painted in the tint colour (alpha kept); the bitmap itself without a tint. */
    public static Bitmap Z(Bitmap bitmap, Integer tint) {
        if (tint == null) return bitmap;
        Bitmap tinted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(bitmap, 0f, 0f, paint);
        return tinted;
    }

    /**
     * The colour string of a theme value: a plain string serves both modes; a map gives its "dark"
     * entry in dark mode when present, otherwise its "light" entry.
     */
    public static String y(Object property, boolean darkMode) {
        Object value = jsonValueContent(property);
        if (value instanceof Map) {
            Map map = (Map) value;
            Object light = map.get("light");
            Object dark = map.get("dark");
            if (darkMode && dark instanceof String) return (String) dark;
            return light instanceof String ? (String) light : null;
        }
        return value instanceof String ? (String) value : null;
    }

    // The value held by an app.json.JsonValue (its Kotlin property is module-internal).
    private static Object jsonValueContent(Object jsonValue) {
        if (jsonValue == null || jsonValue instanceof Map || jsonValue instanceof String) return jsonValue;
        try {
            Field field = jsonValue.getClass().getDeclaredField("value");
            field.setAccessible(true);
            return field.get(jsonValue);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
