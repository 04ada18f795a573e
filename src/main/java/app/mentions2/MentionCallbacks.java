/*
 * A mention target's label per display mode, plus an autocomplete-dismissal hook.
 */
package app.mentions2;

public interface MentionCallbacks extends xf.b_2 {

    enum MentionDisplayMode {
        FULL,
        PARTIAL,
        NONE
    }

    String getMentionLabel(MentionDisplayMode mode);

    void onAutoCompleteDismissed();
}
