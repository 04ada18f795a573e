package app.core

class PresentWizardAction(
    private val model: CoreApplicationModel,
    private val wizardId: String
) {
    /**
     * Builds the wizard for wizardId through the model, which shows it.
     */
    suspend operator fun invoke() {
        model.showWizard(wizardId)
    }
}
