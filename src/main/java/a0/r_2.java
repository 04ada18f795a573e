// androidx.core.app.NotificationCompat.BigTextStyle (b: the big text).
package a0;

import androidx.core.app.NotificationCompat;

public final class r_2 extends NotificationCompat.BigTextStyle {
    private CharSequence b;

    public final CharSequence getB() { return b; }
    /**
     * Keeps the text in b for getB and also passes it to bigText, so the two stay in step.
     */
    public final void setB(CharSequence text) { b = text; bigText(text); }
}
