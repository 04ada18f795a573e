package app.core

class PresentWizardAction(
    private val model: CoreApplicationModel,
    private val wizardId: String
) {
    /**
     * Only loads the steps for wizardId through the model and shows nothing here.
     */
    suspend operator fun invoke() {
        model.loadWizardSteps(wizardId)
    }
}
