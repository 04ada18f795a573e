// androidx.core.app.NotificationCompat.Builder (letters follow the real names' alphabetical order).
package a0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.core.app.NotificationCompat;

public final class s_2 extends NotificationCompat.Builder {
    public s_2(Context context, String channelId) { super(context, channelId); }

    /**
     * Caps text at 5120 characters. For example, a 6000-character text keeps its first 5120, while
     * null or a shorter text comes back unchanged.
     */
    public static CharSequence c(CharSequence text) { return text == null || text.length() <= 5120 ? text : text.subSequence(0, 5120); }

    /**
     * Reads the builder's private notification by reflection, through field, because
     * NotificationCompat.Builder offers no getter for it.
     */
    public final Notification getX() { return field("mNotification"); }
    public final PendingIntent getG() { return field("mContentIntent"); }
    /**
     * setG and g both end in setContentIntent, so they have the same effect.
     */
    public final void setG(PendingIntent intent) { setContentIntent(intent); }

    public final void a(NotificationCompat.Action action) { addAction(action); }
    public final Notification b() { return build(); }
    public final void d(boolean autoCancel) { setAutoCancel(autoCancel); }
    public final void e() { setCategory(NotificationCompat.CATEGORY_MESSAGE); }
    public final void f(int color) { setColor(color); }
    public final void g(PendingIntent intent) { setContentIntent(intent); }
    public final void h(CharSequence text) { setContentText(text); }
    public final void i(CharSequence title) { setContentTitle(title); }
    public final void j() { setDefaults(Notification.DEFAULT_ALL); }
    public final void k(Bitmap icon) { setLargeIcon(icon); }
    public final void l(Uri sound) { setSound(sound); }
    public final void m(NotificationCompat.Style style) { setStyle(style); }
    public final void n() { setVisibility(NotificationCompat.VISIBILITY_PRIVATE); }

    /**
     * getDeclaredField is looked up on NotificationCompat.Builder and not on this subclass, since
     * only the parent declares these fields. A missing field or a refused access ends as an
     * IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    private <T> T field(String name) {
        try { java.lang.reflect.Field f = NotificationCompat.Builder.class.getDeclaredField(name); f.setAccessible(true); return (T) f.get(this); }
        catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
