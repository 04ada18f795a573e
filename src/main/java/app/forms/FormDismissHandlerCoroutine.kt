package app.forms

internal class FormDismissHandlerCoroutine(
    private val cell: FormCellItem,
) {
    suspend fun invokeSuspend() {
        // Without a current user nothing is dismissed.
        cell.context.currentUser()?.dismissForm(cell.form, cell.context)
    }
}
