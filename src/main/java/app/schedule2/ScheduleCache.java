/*
 * Loads a schedule map from a file on first demand and keeps it in memory. getSchedule returns the
 * cached map when there is one. Otherwise it reads the file through a0_2.l0, converts the string
 * with a1_2.d0 and stores the result, and a non-null result is also handed to scheduleLiveData
 * through a1_2.i.
 */
package app.schedule2;

import android.util.Log;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.k0_2;

import java.util.Map;

import n7.a0_2;

public final class ScheduleCache {
    public final ScheduleFileHolder fileHolder;
    /**
     * Stays null until a load produces a map. Because a null result is never kept, a missing or
     * unreadable file is read again on every getSchedule call.
     */
    public Map<String, ? extends Object> cachedSchedule;
    public final k0_2<Map<String, Object>> scheduleLiveData;

    public final Map<String, Object> getSchedule() {
        final Map<String, ? extends Object> cached = this.cachedSchedule;
        if (cached != null) {
            return (Map<String, Object>)cached;
        }
        Map<String, Object> schedule = null;
        try {
            final ScheduleFileHolder fileHolder = this.fileHolder;
            String load;
            try {
                // A missing file yields null without an exception, and a failed read is logged and
                // also yields null.
                if (fileHolder.file.exists()) {
                    load = a0_2.l0(fileHolder.file);
                }
                else {
                    load = null;
                }
            }
            catch (Throwable e) {
                Log.w("ScheduleCache", "Failed to load cached schedule", e);
                load = null;
            }
            Map<String, Object> cachedSchedule;
            if (load == null) {
                cachedSchedule = null;
            }
            else {
                cachedSchedule = a1_2.d0(load);
            }
            // The cache is set before publishing, so observers and later calls see the same map. A missing
            // schedule is not published: its observers read it again, which would publish it again.
            this.cachedSchedule = cachedSchedule;
            if (cachedSchedule != null) a1_2.i(this.scheduleLiveData, cachedSchedule);
            schedule = cachedSchedule;
        }
        catch (Throwable t) {
            // Any other failure, such as from a1_2.d0 or a1_2.i, is logged here and getSchedule
            // returns null. cachedSchedule keeps whatever was assigned before the failure.
            Log.w("Intrinsics", "Error caught", t);
        }
        return schedule;
    }

    public ScheduleCache(final ScheduleFileHolder fileHolder) {
        this.fileHolder = fileHolder;
        // In the code shown, scheduleLiveData receives maps only from getSchedule.
        this.scheduleLiveData = new k0_2<Map<String, Object>>();
    }
}
