// Stands for kotlin.text.Charsets (UTF_8 as b).
package qk;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset b = kotlin.text.Charsets.UTF_8;
}
