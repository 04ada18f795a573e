/*
 * Opens the notification center from the current content screen, if one exists.
 */
package app.core

class OpenNotificationCenterAction(private val model: CoreApplicationModel) {
    suspend operator fun invoke() {
        model.navigator.onContentFragment { navigation, view -> navigation.openNotificationCenter(view, null) }
    }
}
