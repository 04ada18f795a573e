package timezone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import net.time4j.SystemClock
import net.time4j.format.DisplayMode
import net.time4j.format.expert.ChronoFormatter
import net.time4j.tz.Timezone
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Time4A start-up pieces CoreApplication runs itself (as Time4A's ApplicationStarter does): the once-per-process
 * flags, the background prefetch and the receiver of system time zone changes.
 */
object TimeLibraryStarter {
    /** Set once the resource loader has been set up. */
    @JvmField
    val resourcesInitialized = AtomicBoolean(false)

    /** Set once the time zone change receiver has been registered. */
    @JvmField
    val receiverRegistered = AtomicBoolean(false)

    /** Loads the system zone, clock and a localized format once, so the first real use does not pay for it. */
    class Preloader : Runnable {
        override fun run() {
            val start = System.nanoTime()
            val locale = Locale.getDefault()
            try {
                val moment = SystemClock.currentMoment()
                val zone = Timezone.ofSystem().id
                Log.i("TIME4A", "System time zone at start: [" + zone.canonical() + "]")
                Log.i("TIME4A", "System locale at start: [$locale]")
                Log.i("TIME4A", ChronoFormatter.ofMomentStyle(DisplayMode.FULL, DisplayMode.FULL, locale, zone).format(moment))
            } catch (t: Throwable) {
                Log.e("TIME4A", "Error on prefetch thread with: time zone=" + java.util.TimeZone.getDefault().id + ", locale=" + locale + "!", t)
                return
            }
            Log.i("TIME4A", "Prefetch thread consumed (in ms): " + (System.nanoTime() - start) / 1000000L)
        }
    }

    /** Refreshes Time4A's cached system zone when the device's time zone changes. */
    class TimezoneChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timezone.Cache.refresh()
            Log.i("TIME4A", "Event ACTION_TIMEZONE_CHANGED received, system timezone changed to: [" + Timezone.ofSystem().id.canonical() + "]")
        }
    }
}
