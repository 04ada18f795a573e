package app.table

suspend fun WizardSettingsPage.resetWizards() {
    // With no wizardManager, nothing is reset.
    context.wizardManager?.resetCompletedWizards(context.user)
}
