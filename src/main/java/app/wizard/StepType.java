/*
 * Kinds of loaded data a wizard step can list in getStepTypes.
 */
package app.wizard;

public enum StepType {
    TAXONOMY,
    PROFILE
}
