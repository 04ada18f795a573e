package media.upload

import app.config.CertificateTransparencyConfig
import app.config.HttpUtils
import app.config.RetrofitServiceFactory
import app.config.rethrow as executeRethrowing
import app.json.mapType
import app.json.moshi
import app.services.ServiceRegistry
import app.settings2.PreferencesStore
import com.appmattus.certificatetransparency.CTInterceptorBuilder
import util.FragmentUtils
import okhttp3.OkHttpClient

class VimeoClient(
	val appPreferencesRepository: PreferencesStore,
	platformServices:RetrofitServiceFactory
) {
	private val mapAdapter = moshi.adapter<Map<String, Any?>>(mapType)
	val platformStore:ServiceRegistry = ServiceRegistry(platformServices)
	/**
	 * Built on first use and reused afterwards; the video host is the setting `endpoint.vimeoUrl`
	 * (the real host when unset). The network interceptor applies the certificate
	 * check to every upload request.
	 */
	val apiLazy = lazy {
		val client = FragmentUtils.createCertificateInterceptor(CertificateTransparencyConfig.INSTANCE as CTInterceptorBuilder.() -> Unit).let { interceptor ->
			OkHttpClient.Builder().also { builder -> builder.networkInterceptors().add(interceptor) }.build()
		}
		val builder = HttpUtils.createMoshiBuilder(moshi).client(client).baseUrl(System.getProperty("endpoint.vimeoUrl") ?: "https://api.vimeo.com")
		val api = builder.build()
		api.create(VimeoUploadApi::class.java)
	}
	suspend fun requestUploadTicket(addInId: String, fileSize:String): Map<String, Any?>? {
		val json = executeRethrowing({ requestVimeoUploadUrl(addInId,fileSize) }) as String
		try{
			// Malformed JSON returns null instead of throwing, so the caller sees it the same as a
			// missing ticket.
			return mapAdapter.fromJson(json)
		}
		catch(_:Throwable){
			return null
		}
	}
}
