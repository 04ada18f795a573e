/*
 * Watches shared preferences for the detectedActivities key and passes a Boolean read from it to
 * the owning ConversationViewModel's updateSendState. Changes to any other key are ignored.
 */
package app.messenger;

import android.content.SharedPreferences;

import androidx.lifecycle.a1_2;

import app.json.JsonMapKt;

import ci.i_2;

import java.util.Map;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ConversationViewModel owner;

    public PreferenceChangeListener(final ConversationViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        final ConversationViewModel owner = this.owner;
        if (i_2.b((Object)s, (Object)"detectedActivities")) {
            // updateSendState gets null when the stored string is absent or a1_2.d0 returns null
            // for it. Otherwise it gets asBoolean() of the IN_VEHICLE value selected from that
            // map.
            Boolean d = null;
            final String string = sharedPreferences.getString("detectedActivities", (String)null);
            if (string != null) {
                final Map<String, Object> d2 = a1_2.d0(string);
                if (d2 != null) {
                    d = JsonMapKt.selectValue("IN_VEHICLE", d2, true).asBoolean();
                }
            }
            owner.updateSendState(d);
        }
    }
}
