/*
 * Reads JSON files from the app's assets and parses each one into a string-keyed map, using one
 * parser that is built in the constructor and reused for every call. loadConfigBundle reads four
 * fixed files in order and passes the maps to RemoteConfig.
 */
package app.config3;

import android.content.res.AssetManager;

import bh.o;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Objects;

import n7.a0_2;

import app.json.JsonKt;
import app.json.JsonMapKt;

public final class ConfigAssetsReader {
    public final o<Map<String, Object>> jsonParser;
    public final AssetManager assets;

    public ConfigAssetsReader(AssetManager assets) {
        this.assets = assets;
        this.jsonParser = JsonKt.getMoshi().b(JsonMapKt.mapType);
    }

    public final Map<String, Object> readJsonMap(String fileName) {
        try {
            InputStream inputStream = this.assets.open(fileName);
            String text;
            try {
                text = c9.g_2.S(new InputStreamReader(inputStream, qk.a_2.b));
            } catch (Throwable e) {
                a0_2.y(inputStream, e);
                throw e;
            }
            a0_2.y(inputStream, null);
            // The whole asset is read into text before parsing, and a null parse result is
            // rejected by the next line with a NullPointerException.
            Map<String, Object> map = this.jsonParser.b(text);
            Objects.requireNonNull(map);
            return map;
        } catch (Throwable e) {
            // Checked exceptions, such as the IOException from opening a missing asset, leave the
            // method unwrapped even though it declares none.
            throw sneakyThrow(e);
        }
    }

    public final RemoteConfig loadConfigBundle() {
        return new RemoteConfig(
                readJsonMap("core_remote.json"),
                readJsonMap("core_selectors.json"),
                readJsonMap("core_i18n.json"),
                readJsonMap("project_i18n.json")
        );
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the call,
        // and the declared return type lets callers write throw.
        throw (T) thrown;
    }
}
