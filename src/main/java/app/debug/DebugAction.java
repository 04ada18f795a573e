/*
 * Keys for the debug table rows, one constant per debug action; each constant's string is returned
 * as its table key.
 */
package app.debug;

import app.table.TableKey;

public enum DebugAction implements TableKey {
    IMAGE_RESET("imageReset"),
    REBUILD_INDEX("rebuildIndex"),
    RESET_WIZARD("resetWizard"),
    RESET_DISMISSED_FORMS("resetDismissedForms"),
    REFRESH("refresh"),
    WIPE_PROPERTIES("wipeProperties"),
    WIPE_DATABASE("wipeDatabase"),
    CLEAR_WEBVIEW("clearWebview"),
    REMOTE_CONFIG("remoteConfig"),
    PROFILE("profile"),
    UNSYNCED_EVENTS("unsyncedEvents");

    /**
     * Each constant has a different string, so rows can be told apart by key.
     */
    public final String label;

    DebugAction(String label) {
        this.label = label;
    }

    @Override
    public final String getKey() {
        return label;
    }
}
