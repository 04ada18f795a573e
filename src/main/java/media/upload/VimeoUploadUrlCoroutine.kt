/*
 * Requests an upload URL for the given add-in, sends size in the body and returns the raw reply
 * string.
 */
package media.upload

import com.renmetix.androidcore.engine.media.upload.PlatformVimeoUrlRequestBody

suspend fun VimeoClient.requestVimeoUploadUrl(addInId: String, size: String): String {
    // If baseUrl is unset, the !! throws, and nothing here catches it.
    val service = platformStore.getService(MediaUploadService::class.java, appPreferencesRepository.configuration.baseUrl!!)
    val body = PlatformVimeoUrlRequestBody(size = size)
    return service.getVimeoUploadUrl(addInId, body)
}
