/*
 * Retrofit GET of widgets.js, resolved against the base URL supplied by the caller.
 */
package widgets

import retrofit2.http.GET

interface WidgetsScriptApi {
	@GET(value = "widgets.js")
	suspend fun fetchScript(): String?
}
