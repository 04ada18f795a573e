/*
 * An immutable value for one local notification: id, title, message, tap intent, progress, and
 * flags for showing progress and playing sound. equals compares all seven fields, hashCode
 * combines the same seven, and toString lists them. copy$default builds a changed copy, choosing
 * each field by a bitmask.
 */
package app.notifications;



import app.hash.HashUtils;

import android.app.PendingIntent;

import ci.i_2;

public final class LocalNotification {
    /**
     * Nullable; a null id equals only another null id in equals and adds 0 to hashCode.
     */
    public final Integer id;
    public final String title;
    public final String message;
    public final PendingIntent contentIntent;
    public final int progress;
    public final boolean showProgress;
    public final boolean playSound;

    /**
     * The short form has no intent, progress 0, showProgress true and playSound false.
     */
    public LocalNotification(Integer num, String str, String str2) {
        this(num, str, str2, (PendingIntent) null, 0, true, false);
    }

    public LocalNotification(Integer num, String str, String str2, PendingIntent pendingIntent, int i, boolean z, boolean z2) {
        this.id = num;
        this.title = str;
        this.message = str2;
        this.contentIntent = pendingIntent;
        this.progress = i;
        this.showProgress = z;
        this.playSound = z2;
    }

    // Each set bit of i2 keeps the matching field of the original; a cleared bit takes the argument (or null/false).
    public static LocalNotification copy$default(LocalNotification localNotification, String str, String str2, PendingIntent pendingIntent, int i, int i2) {
        // Worked example: a mask of 123 (64+32+16+8+2+1) leaves only bit 4 clear, so the copy
        // takes the new message and keeps every other field. A mask of 0 keeps nothing: id becomes
        // null, both flags become false, and the text, intent and progress come from the
        // arguments.
        Integer num = (i2 & 1) != 0 ? localNotification.id : null;
        String title = (i2 & 2) != 0 ? localNotification.title : str;
        String message = (i2 & 4) != 0 ? localNotification.message : str2;
        PendingIntent contentIntent = (i2 & 8) != 0 ? localNotification.contentIntent : pendingIntent;
        int progress = (i2 & 16) != 0 ? localNotification.progress : i;
        boolean showProgress = (i2 & 32) != 0 ? localNotification.showProgress : false;
        boolean playSound = (i2 & 64) != 0 ? localNotification.playSound : false;
        // The message is checked only after it has been chosen, so it applies to both the kept and
        // the replaced message.
        i_2.g(message, "message");
        return new LocalNotification(num, title, message, contentIntent, progress, showProgress, playSound);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalNotification)) {
            return false;
        }
        LocalNotification localNotification = (LocalNotification) obj;
        if (!i_2.b(this.id, localNotification.id)) {
            return false;
        }
        if (!i_2.b(this.title, localNotification.title)) {
            return false;
        }
        if (!i_2.b(this.message, localNotification.message)) {
            return false;
        }
        if (!i_2.b(this.contentIntent, localNotification.contentIntent)) {
            return false;
        }
        if (this.progress != localNotification.progress) {
            return false;
        }
        if (this.showProgress != localNotification.showProgress) {
            return false;
        }
        return this.playSound == localNotification.playSound;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, in field
        // order. Null fields add 0, the message is folded in through HashUtils.combine, and each
        // boolean adds 1 when true and 0 when false.
        int iHashCode = (this.id == null ? 0 : this.id.hashCode()) * 31;
        String str = this.title;
        int iHashCode2 = (HashUtils.combine(this.message, (iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31) + (this.contentIntent != null ? this.contentIntent.hashCode() : 0)) * 31;
        int iHashCode3 = (iHashCode2 + Integer.hashCode(this.progress)) * 31;
        int i = this.showProgress ? 1 : 0;
        int i2 = 1;
        if (i != 0) {
            i = 1;
        }
        int i3 = (iHashCode3 + i) * 31;
        int i4 = this.playSound ? 1 : 0;
        if (i4 == 0) {
            i2 = i4;
        }
        return i3 + i2;
    }

    @Override
    public final String toString() {
        // The output has the form "LocalNotification(id=3, title=Hi, message=Done,
        // contentIntent=null, progress=0, showProgress=true, playSound=false)", with null fields
        // printed as "null".
        StringBuilder builder = new StringBuilder("LocalNotification(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append((Object) this.title);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", contentIntent=");
        builder.append(this.contentIntent);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", showProgress=");
        builder.append(this.showProgress);
        builder.append(", playSound=");
        return builder.append(this.playSound).append(')').toString();
    }
}
