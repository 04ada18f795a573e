/*
 * Wraps an already serialized string as an OkHttp request body, written as UTF-8 and labelled
 * application/json.
 */
package app.json;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import okio.BufferedSink;

public final class StringRequestBody extends RequestBody {
    public final String content;

    public StringRequestBody(String content) {
        this.content = content;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // contentLength is not overridden, so it stays at OkHttp's default of -1, meaning unknown.
        sink.writeUtf8(this.content);
    }

    @Override
    public MediaType contentType() {
        return MediaType.get("application/json");
    }
}
