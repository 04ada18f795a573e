/*
 * Performs a blocking HTTPS GET. buildUrl appends the parameters to the base URL as a query
 * string. execute opens the connection with the headers map, reads the whole response body as
 * UTF-8 and returns it with the status code in an e_2. Callers can fill the public headers map
 * before calling execute.
 */
package net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import k0.e_2;

public final class HttpGetRequest {
    public final String baseUrl;
    public final Map<String, String> params;
    public final HashMap<String, String> headers;


    public HttpGetRequest(String baseUrl, HashMap<String, String> params) {
        this.baseUrl = baseUrl;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * params must hold at least one entry, because the first next() throws NoSuchElementException
     * on an empty map. Keys and values are appended as they are, with null values written as
     * empty, in the map's iteration order.
     */
    public static String buildUrl(String baseUrl, Map<String, String> params) {
        StringBuilder paramBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        // The first entry is written without a leading separator
        Map.Entry<String, String> entry = iterator.next();
        paramBuilder.append(entry.getKey() + "=" + (entry.getValue() != null ? entry.getValue() : ""));

        while (iterator.hasNext()) {
            entry = iterator.next();
            paramBuilder.append("&" + entry.getKey() + "=" + (entry.getValue() != null ? entry.getValue() : ""));
        }

        String paramString = paramBuilder.toString();

        if (paramString.isEmpty()) return baseUrl;

        // Does the URL already have query params
        if (baseUrl.contains("?")) {
            String suffix = paramString;

            // Example: base h/p?x=1 with {a=1} gives h/p?x=1&a=1. Base h/p?x=1& gives the same
            // result, with no doubled separator.
            if (!baseUrl.endsWith("&")) {
                suffix = "&" + suffix;
            }

            return baseUrl + suffix;
        }

        // Without a question mark, for example base h/p with {a=1, b=null}, the result is
        // h/p?a=1&b=.
        return baseUrl + "?" + paramString;
    }

    public e_2 execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream inputStream = null;

        try {
            // Build and log the url
            String url = buildUrl(baseUrl, params);
            // The URL is logged only when verbose logging is enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "GET Request URL: " + url, null);
            }

            URL urlObject = new URL(url);
            // The cast requires an https URL; a plain http URL yields a connection of another
            // class and a ClassCastException.
            connection = (HttpsURLConnection) urlObject.openConnection();

            // Set up request parameters
            int READ_TIMEOUT = 10000;
            connection.setReadTimeout(READ_TIMEOUT);

            int CONNECT_TIMEOUT = 10000;
            connection.setConnectTimeout(CONNECT_TIMEOUT);

            connection.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.connect();

            // Request the response data
            int responseCode = connection.getResponseCode();

            // For status codes of 400 and above, getInputStream throws IOException, so error
            // responses leave execute through the finally block without a result.
            inputStream = connection.getInputStream();

            // Collect the response strings so we can return the complete response
            String body = null;

            if (inputStream != null) {
                StringBuilder sb = new StringBuilder();
                char[] buffer = new char[8192];
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, read);
                }
                body = sb.toString();
            }

            return new e_2(responseCode, body);

        } finally {
            // Runs on success and failure alike, closing the stream and then releasing the
            // connection.
            if (inputStream != null) {
                inputStream.close();
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
