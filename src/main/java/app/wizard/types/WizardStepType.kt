package app.wizard.types

/**
 * The kinds of wizard step, keyed by the "type" names of the wizard definitions in the config. The
 * declaration order is the order CoreApplicationModel.showWizard builds the step classes in.
 */
enum class WizardStepType(val key: String) {
    WELCOME("welcome"),
    PREFERENCE_OPTIONS("preferenceOptions"),
    ARTICLE("article"),
    PLUGIN("plugin"),
    PROFILE_PICTURE("profilePicture")
}
