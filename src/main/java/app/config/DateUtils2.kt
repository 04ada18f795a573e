package app.config

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import org.json.JSONObject
import java.security.MessageDigest
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Small helpers the app shares: content checksums and cache keys (SHA-256 as lowercase hex), day
 * comparison and date text in the user's locale, the app's system settings page.
 */
object DateUtils2 {
    @JvmField
    val hexDigits: CharArray = "0123456789abcdef".toCharArray()

    // Checksum of a text: equal texts give equal keys, any change gives another key.
    @JvmStatic
    fun hash(text: String): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val value = b.toInt() and 0xFF
            sb.append(hexDigits[value ushr 4]).append(hexDigits[value and 0x0F])
        }
        return sb.toString()
    }

    // The same checksum under the names its callers use
    @JvmStatic
    fun checksumOf(text: String): String = hash(text)

    @JvmStatic
    fun digest(text: String): String = hash(text)

    @JvmStatic
    fun hashOf(text: String): String = hash(text)

    @JvmStatic
    fun hashKey(text: String): String = hash(text)

    @JvmStatic
    fun toCacheKey(text: String): String = hash(text)

    // Both dates fall on the same calendar day of the device's time zone; a missing date matches nothing.
    @JvmStatic
    fun isSameDay(first: Date?, second: Date?): Boolean {
        if (first == null || second == null) return false
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    // Date and time in the user's locale, e.g. "Dec 15, 2026, 2:30 PM"; no date gives an empty text.
    @JvmStatic
    fun formatDate(date: Date?): String =
        if (date == null) "" else DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date)

    @JvmStatic
    fun formatAbsolute(date: Date): String = formatDate(date)

    // The "timestamp" of a JSON object text, or the newest of a JSON array's objects (the suggested tags); null when
    // the text has none or is neither.
    @JvmStatic
    fun extractTimestamp(json: String): Any? = runCatching {
        if (json.trimStart().startsWith("[")) org.json.JSONArray(json).let { a -> (0 until a.length()).mapNotNull { a.optJSONObject(it)?.optString("timestamp")?.takeIf(String::isNotEmpty) }.maxOrNull() }
        else JSONObject(json).opt("timestamp")
    }.getOrNull()?.takeUnless { it == JSONObject.NULL }

    // Opens the system settings page of this app (permissions the user denied for good are granted there).
    @JvmStatic
    fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
