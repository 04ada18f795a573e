package app.json;

import jm.f_2;

import jalvenia.s_2;
import jalvenia.z;

/**
 * Writes content unchanged, so callers must pass JSON text. The content type is always
 * application/json.
 */
public final class StringRequestBody extends z {
    public final String content;

    public StringRequestBody(String content) {
        this.content = content;
    }

    @Override
    public void d(f_2 sink) {
        sink.K(this.content);
    }

    @Override
    public s_2 b() {
        return s_2.a_2.a("application/json");
    }
}
