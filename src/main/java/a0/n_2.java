// androidx.core.app.NotificationCompat.Action (only its Builder, final in the library, is used: held here).
package a0;

import android.app.PendingIntent;
import androidx.core.app.NotificationCompat;

public final class n_2 {
    public static final class a_2 {
        public final NotificationCompat.Action.Builder a;

        public a_2(CharSequence title, PendingIntent intent) { this.a = new NotificationCompat.Action.Builder(0, title, intent); }
        public final void a(h0_2 remoteInput) { a.addRemoteInput(remoteInput.a); }
        public final NotificationCompat.Action b() { return a.build(); }
    }
}
