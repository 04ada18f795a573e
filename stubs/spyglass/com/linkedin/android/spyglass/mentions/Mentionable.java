package com.linkedin.android.spyglass.mentions;

/**
 * Stand-in for LinkedIn Spyglass (mentions), which no registry here serves: own code written from the app's
 * callers (app/mentions, app/mentions2, comments), only the members they call.
 * A mention that a MentionSpan shows; the app's own app.mentions2.MentionCallbacks carries its members.
 */
public interface Mentionable extends app.mentions2.MentionCallbacks {
}
