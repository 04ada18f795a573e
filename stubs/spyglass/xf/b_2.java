package xf;

import android.os.Parcelable;

/**
 * Stand-in for LinkedIn Spyglass (mentions), which no registry here serves: own code written from the app's
 * callers (app/mentions, app/mentions2, comments), only the members they call.
 * Suggestible: what a mention is built from; it is parcelled with the text that holds it.
 */
public interface b_2 extends Parcelable {
}
