package app.services

import app.config.RetrofitServiceFactory

/**
 * Builds the Retrofit services of the platform's API from the shared [RetrofitServiceFactory].
 * Each call builds a new service, so a base URL changed in the settings applies to the next call.
 */
class ServiceRegistry(private val platformServices: RetrofitServiceFactory) {

    @Suppress("UNCHECKED_CAST")
    fun <T> createService(service: Class<T>, baseUrl: String): T =
        platformServices.createService(service, baseUrl) as T

    fun <T> get(service: Class<T>, baseUrl: String): T = createService(service, baseUrl)

    fun <T> getService(service: Class<T>, baseUrl: String): T = createService(service, baseUrl)
}
