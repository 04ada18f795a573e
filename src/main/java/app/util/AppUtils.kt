/*
 * Static helpers, exposed to Java through @JvmStatic and @JvmField on a companion object. They
 * clear a NavController back stack, build custom-scheme URLs for HTML resources and cached files,
 * and run suspend blocks once a fragment is started. They also compare integer type codes, check
 * arguments and render drawables to bitmaps. Only pumpAll depends on another helper: it uses
 * getCachedCount, which reads the back stack size by reflection. No helper keeps state between
 * calls.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import com.renmetix.afklmeventapp.R
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController

class AppUtils {
    companion object {
        /**
         * One-element attribute array, in the form that obtainStyledAttributes expects.
         */
        @JvmField
        val moduleNameAttrs = intArrayOf(R.attr.moduleName)

        /**
         * Pops repeatedly, each time to the current entry's own destination, and stops when there
         * is no entry or popBackStack reports that nothing was popped.
         */
        @JvmStatic
        fun pumpAll(navigator: NavController, inclIntnlTest: Boolean) {
            while (true) {
                val entry = navigator.currentBackStackEntry
                if (entry != null
                    && navigator.popBackStack(
                        entry.destination.id,
                        run {

                            val inclusiveRequested = inclIntnlTest
                            val hasMultipleEntries = getCachedCount(navigator) > 1
                            // Inclusive is true if inclIntnlTest is set or more than one
                            // destination remains. getCachedCount runs on every pass either way.
                            // Example: with inclIntnlTest false and one destination left, a
                            // non-inclusive pop to itself removes nothing, so the loop ends with
                            // that root still on the stack.
                            if (inclusiveRequested && hasMultipleEntries) true else if (inclusiveRequested) true else (hasMultipleEntries)
                        }
                    )
                ) {
                    continue
                }
                break
            }
        }

        @JvmStatic
        fun buildResourceUrl(resourceName: String): String {
            // The name is inserted without URL encoding.
            return "o4c-html-resource://?name=$resourceName"
        }

        /**
         * Suspends until the fragment's lifecycle reaches at least STARTED, runs the block and
         * returns its result.
         */
        @JvmStatic
        suspend fun <T> Fragment.launchWhenStarted(block: suspend CoroutineScope.() -> T): T {
            return lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
        }

        // The same for callers that pass the fragment (EditPostFragment)
        @JvmStatic
        @JvmName("launchWhenStartedFor")
        suspend fun <T> launchWhenStarted(fragment: Fragment, block: suspend CoroutineScope.() -> T): T =
            fragment.launchWhenStarted(block)

        /**
         * True only for codes 2, 3 and 7.
         */
        @JvmStatic
        fun isOverlayType(type: Int): Boolean {
            return type == 2 || type == 7 || type == 3
        }

        /**
         * Checks type1 against a fixed table. 5 conflicts with anything but 5. 6 conflicts with
         * anything but 6 or 5. 4 conflicts with anything but 4. 3 conflicts with 2, 7, 1 and 8. 2
         * conflicts with 1 and 8. All other type1 values never conflict. The table is not
         * symmetric: (5, 6) is true but (6, 5) is false.
         */
        @JvmStatic
        fun isConflicting(type1: Int, type2: Int): Boolean {
            var newType1 = type1
            if (newType1 == 5) {
                if (type2 != 5) {
                    return true
                }
                newType1 = 5
            }
            if (newType1 == 6) {
                if (type2 != 6 && type2 != 5) {
                    return true
                }
                newType1 = 6
            }
            if (newType1 == 4) {
                if (type2 != 4) {
                    return true
                }
            }
            if (newType1 == 3) {
                if (type2 == 2 ||
                    type2 == 7 ||
                    type2 == 1 ||
                    type2 == 8
                ) {
                    return true
                }
            }
            if (newType1 == 2) {
                if (type2 == 1 || type2 == 8) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun buildCachedFileUrl(
            url: String,
            extension: String?,
            title: String? = "temp",
            filename: String? = null
        ): String {
            var buildString = "o4c-cached-file://?url=$url&title=$title"
            if (extension != null) {
                buildString += "&extension=$extension"
            }
            if (filename != null) {
                buildString += "&filename=$filename"
            }
            return buildString
        }

        @JvmStatic
        fun checkArgument(message: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Returns Unit, so the caller's variable is not smart-cast to non-null afterwards.
         */
        @JvmStatic
        fun <T> requireNonNull(obj: T?) {
            if (obj == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        /**
         * Returns the number of destinations on the back stack. pumpAll uses it to decide whether
         * each pop is inclusive.
         */
        @JvmStatic
        fun getCachedCount(navigator: NavController): Int {
            // Looked up by reflection on every call. Any failure to find or invoke it is thrown
            // to the caller.
            val getCachedCount = NavController::class.java.getDeclaredMethod("getDestinationCountOnBackStack")
            getCachedCount.isAccessible = true
            return getCachedCount.invoke(navigator) as Int
        }

        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            intrinsicWidth: Int = drawable.intrinsicWidth,
            intrinsicHeight: Int = drawable.intrinsicHeight
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                checkArgument("bitmap is null", drawable.bitmap != null)
                val drawableBitmap = drawable.bitmap
                // When the size already matches, the drawable's own bitmap is returned, not a
                // copy.
                return if (intrinsicWidth != drawableBitmap.width || intrinsicHeight != drawableBitmap.height) {
                    Bitmap.createScaledBitmap(drawableBitmap, intrinsicWidth, intrinsicHeight, true)
                } else {
                    drawableBitmap
                }
            }

            // The corners are copied into locals because the Rect from bounds can be the same
            // object that setBounds changes.
            val oldBounds = drawable.bounds
            val oldLeft = oldBounds.left
            val oldTop = oldBounds.top
            val oldRight = oldBounds.right
            val oldBottom = oldBounds.bottom
            // createBitmap throws for a zero or negative size, such as the -1 intrinsic size of a
            // drawable that has none.
            val newBitmap = Bitmap.createBitmap(
                intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            drawable.draw(Canvas(newBitmap))
            drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
            return newBitmap
        }
    }
}
