// com.appmattus.certificatetransparency.loglist.LogListDataSourceFactory (a: createLogListService with its defaults).
package a3

import com.appmattus.certificatetransparency.loglist.LogListDataSourceFactory
import com.appmattus.certificatetransparency.loglist.LogListService

class a_2 {
    companion object {
        @JvmStatic
        fun a(baseUrl: String): LogListService = LogListDataSourceFactory.createLogListService(baseUrl)
    }
}
