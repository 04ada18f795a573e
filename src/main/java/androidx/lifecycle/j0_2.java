// The app's typeface cache (font name -> Typeface), filled by FontLoader; merged by R8 under this name.
package androidx.lifecycle;

import android.graphics.Typeface;

import java.util.HashMap;

public final class j0_2 {
    public final HashMap<String, Typeface> a = new HashMap<>();

    public j0_2(int classId) {
    }
}
