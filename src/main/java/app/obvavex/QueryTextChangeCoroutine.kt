package app.obvavex

import app.util.CoroutineUtils
import app.util.ResultUtils

suspend fun ObvaVexViewModel.queryTextChange(newText: String?) {
    // Waits 250 ms before publishing the text, which may be null.
    CoroutineUtils.delay(250)
    ResultUtils.setValue(searchQuery, newText)
}
