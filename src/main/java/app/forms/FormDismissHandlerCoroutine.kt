package app.forms

internal class FormDismissHandlerCoroutine(
    private val cell: FormInsertBase,
) {
    suspend fun invokeSuspend() {
        // Without a current user nothing is dismissed.
        cell.context.navigationState?.dismissForm(cell.form, cell.context)
    }
}
