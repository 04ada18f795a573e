package uf;

/**
 * Stand-in for LinkedIn Spyglass (mentions), which no registry here serves: own code written from the app's
 * callers (app/mentions, app/mentions2, comments), only the members they call.
 * The name the app's Java files use for com.linkedin.android.spyglass.mentions.Mentionable.
 */
public interface c_2 extends com.linkedin.android.spyglass.mentions.Mentionable {
}
