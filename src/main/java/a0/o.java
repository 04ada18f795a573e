// androidx.core.app.NotificationCompat.BigPictureStyle (c: big large icon, d: whether it was set).
package a0;

import android.graphics.Bitmap;
import androidx.core.app.NotificationCompat;

public final class o extends NotificationCompat.BigPictureStyle {
    /**
     * Keeps the icon last given to setC so that getC can read it back. d is only stored and read,
     * and the style never looks at it.
     */
    private Bitmap c;
    private boolean d;

    public final void f(Bitmap picture) { bigPicture(picture); }
    public final Bitmap getC() { return c; }
    /**
     * Stores the icon and also hands it to bigLargeIcon, so c always matches what the style was
     * given.
     */
    public final void setC(Bitmap icon) { c = icon; bigLargeIcon(icon); }
    public final boolean getD() { return d; }
    public final void setD(boolean set) { d = set; }
}
