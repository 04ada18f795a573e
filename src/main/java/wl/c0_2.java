// okhttp3.ResponseBody; g() is its string()
package wl;

import okhttp3.ResponseBody;

public abstract class c0_2 extends ResponseBody {
    // ResponseBody.string; its IOException passes through unchanged.
    public String g() {
        try { return string(); } catch (java.io.IOException e) { throw c0_2.<RuntimeException>rethrow(e); }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
