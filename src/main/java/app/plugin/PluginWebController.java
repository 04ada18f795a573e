/*
 * Backs a web view that shows either a configured plugin or a plain URL from screen data, and
 * serves as its JavaScript bridge. Without a plugin, the constructor posts one InlinePluginParams
 * built from the data; with a plugin, entryState follows the user profile, mapped to the current
 * access token, and PluginReloadObserver rebuilds the parameters on each change.
 * TokenExpiryHandler sets refreshFlag on an expired-token response and the observer clears it on
 * reload. The bridge methods let page script pass a blob download back as Base64, which is saved
 * under the cache directory and offered for opening.
 */
package app.plugin;

import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.a1_2;

import app.alerts.AlertDialogs;
import app.alerts.AlertParams;
import app.util.AnalyticsUtils;
import app.callbacks.AlertCallback;
import app.json.JsonMapKt;
import app.strings.TextKey;
import app.strings.Translator;
import app.ui.SingleLiveEvent;

import context.ContextNode;

import java.io.File;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PluginWebController {
    public final ContextNode context;
    public final Map<String, Object> data;
    public final Plugin plugin;
    public final int containerType;
    /**
     * Current load parameters for the web view; stays empty when there is no plugin and data lacks
     * a url.
     */
    public final MediatorLiveData<InlinePluginParams> entryState;
    public final MutableLiveData<Boolean> refreshFlag;
    /**
     * The same object as refreshFlag, typed as plain MutableLiveData.
     */
    public final MutableLiveData refreshFlagLive;
    public final SingleLiveEvent<String> messages;
    /**
     * Lazy WebViewChromeClient from PluginUrlProvider.
     */
    public final Lazy urlProvider;
    /**
     * Lazy PluginWebViewClient whose token-expiry callback points back at this controller.
     */
    public final Lazy clientLazy;

    public PluginWebController(ContextNode context, Map data, Plugin plugin, int containerType) {
        this.context = context;
        this.data = data;
        this.plugin = plugin;
        this.containerType = containerType;
        entryState = new MediatorLiveData<>();
        refreshFlag = new MutableLiveData<>(Boolean.FALSE);
        refreshFlagLive = refreshFlag;
        messages = new SingleLiveEvent<>();
        urlProvider = AnalyticsUtils.lazy(new PluginUrlProvider(this));
        clientLazy = AnalyticsUtils.lazy(new PluginClientFactory(this));
        Boolean refreshValue;
        boolean refreshOnFocus;
        // refreshOnFocus is read from data in both modes, defaulting to false.
        if (data != null && (refreshValue = JsonMapKt.lookup("refreshOnFocus", data, true).value(Boolean.class, true)) != null) {
            refreshOnFocus = refreshValue;
        } else {
            refreshOnFocus = false;
        }
        if (plugin == null) {
            if (data != null) {
                String url = JsonMapKt.lookup("url", data, true).value(String.class, true);
                if (url != null) {
                    Boolean sendUdidValue = JsonMapKt.lookup("sendUdid", data, true).value(Boolean.class, true);
                    boolean sendUdid = sendUdidValue != null ? sendUdidValue.booleanValue() : false;
                    // The device ANDROID_ID is read only when data sets sendUdid true; otherwise
                    // udid stays null.
                    String udid = sendUdid
                            ? Settings.Secure.getString(context.getRootContext().services.app.context.getContentResolver(), Settings.Secure.ANDROID_ID)
                            : null;
                    // Mask 142 resets accessToken, useCustomUserAgent and container to their
                    // defaults, matching the null, false and 0 passed.
                    a1_2.i(entryState, new InlinePluginParams(url, null, false, 0, sendUdid, udid, refreshOnFocus, 142));
                }
            }
        } else {
            // With a plugin, entryState is rebuilt with the user's access token whenever the
            // signed-in user changes. The data "url" is not used.
            entryState.addSource(a1_2.K(context.getUserProfileRepository().getProfileLiveData(), user -> context.getRootContext().services.app.notifications.getAccessToken()), new PluginReloadObserver(this, refreshOnFocus));
        }
    }

    /**
     * Runs on the IO dispatcher in GlobalScope, so the call returns at once and the work is not
     * tied to any screen lifecycle; failures are logged, not returned.
     */
    @JavascriptInterface
    public final void storeFileFromBase64(String data, String fileName) {
        final class StoreFileTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            StoreFileTask(Continuation<Object> completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                a1_2.Y(result);
                try {
                    File parentDir = new File(PluginWebController.this.context.getRootContext().services.app.context.getCacheDir(), "documents");
                    if (!parentDir.exists()) {
                        parentDir.mkdir();
                    }
                    // Only the last path segment of fileName is kept, so "a/b/report.pdf" is
                    // written as documents/report.pdf inside the cache directory.
                    File file = new File(parentDir, new File(fileName).getName());
                    // Only an exact PDF data URL prefix is stripped; any other prefix is left in
                    // and reaches the decoder.
                    Pattern pattern = Pattern.compile("^data:application/pdf;base64,");
                    String content = pattern.matcher(data).replaceFirst("");
                    // Bad Base64 makes decode throw IllegalArgumentException, which the catch
                    // below logs.
                    byte[] bytes = Base64.decode(content, Base64.DEFAULT);
                    AnalyticsUtils.writeBytes(file, bytes);
                    AlertDialogs alerts = PluginWebController.this.context.getAlertDialogs();
                    Translator translator = PluginWebController.this.context.getTranslator();
                    AlertParams alert = new AlertParams(translator.translate(TextKey.DOWNLOADS_OPEN_TITLE),
                            qk.p_2.y0(translator.translate(TextKey.DOWNLOADS_OPEN_MESSAGE), "%s", fileName),
                            translator.translate(TextKey.OK), translator.translate(TextKey.CANCEL), 16);
                    // The alert's callback receives this controller and the saved file.
                    AlertDialogs.showAlert(alerts, alert, new AlertCallback(1, PluginWebController.this, file), 2);
                } catch (Exception ex) {
                    Log.e("PluginWebController", "Error storing " + fileName, ex);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new StoreFileTask((Continuation<Object>) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((StoreFileTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StoreFileTask(null));
    }

    @JavascriptInterface
    public final String getBase64FromBlobData(String blobUrl, String fileName) {
        return "javascript: " +
                "var xhr = new XMLHttpRequest();" +
                "xhr.open('GET', " + quoteJs(blobUrl) + ", true);" +
                "xhr.setRequestHeader('Content-type','application/pdf');" +
                "xhr.responseType = 'blob';" +
                "xhr.onload = function(e) {" +
                "    if (this.status == 200) {" +
                "        var blobPdf = this.response;" +
                "        var reader = new FileReader();" +
                "        reader.readAsDataURL(blobPdf);" +
                "        reader.onloadend = function() {" +
                "            base64data = reader.result;" +
                "            pluginBridge.storeFileFromBase64(base64data, " + quoteJs(fileName) + ");" +
                "        }" +
                "    }" +
                "};" +
                "xhr.send();";
    }

    /** Returns {@code value} as a single-quoted JavaScript string literal. */
    private static String quoteJs(String value) {
        // A null value becomes the text "null" through String.valueOf.
        String text = String.valueOf(value);
        String hex = "0123456789abcdef";
        StringBuilder sb = new StringBuilder(text.length() + 2).append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Letters, digits and the characters : / . - _ are copied; every other char is written
            // as a backslash, u and four hex digits, so quotes, backslashes and line breaks cannot
            // close the literal or break the script.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ':' || c == '/' || c == '.' || c == '-' || c == '_') {
                sb.append(c);
            } else {
                // Four hex digits from the high nibble down cover every 16-bit char; a space
                // (0x20) gives the digits 0, 0, 2, 0.
                sb.append("\\u").append(hex.charAt((c >> 12) & 0xF)).append(hex.charAt((c >> 8) & 0xF))
                        .append(hex.charAt((c >> 4) & 0xF)).append(hex.charAt(c & 0xF));
            }
        }
        return sb.append('\'').toString();
    }
}
