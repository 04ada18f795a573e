/*
 * Shared preferences listener that acts only on the detectedActivities key. It turns the stored
 * string into a map with a1_2.d0, takes the IN_VEHICLE value and passes it to the view model's
 * updatePermissionState.
 */
package app.conversation.controls;

import android.content.SharedPreferences;

import androidx.lifecycle.a1_2;

import app.json.JsonMapKt;

import ci.Intrinsics;

import java.util.Map;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final DetectedActivityViewModel viewModel;

    public PreferenceChangeListener(DetectedActivityViewModel detectedActivityViewModel) {
        this.viewModel = detectedActivityViewModel;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String str) {
        DetectedActivityViewModel detectedActivityViewModel = this.viewModel;
        Intrinsics.g(detectedActivityViewModel, "this$0");
        if (Intrinsics.areEqual(str, "detectedActivities")) {
            Intrinsics.f(prefs, "prefs");
            String string = prefs.getString("detectedActivities", null);
            // A removed key gives a null string, so null is passed on, which updatePermissionState
            // counts as false when the permission check gives 0.
            Map activities = string == null ? null : a1_2.d0(string);
            detectedActivityViewModel.updatePermissionState(activities != null ? JsonMapKt.selectValue("IN_VEHICLE", (Map<String, ? extends Object>) activities, true).asBoolean() : null);
        }
    }
}
