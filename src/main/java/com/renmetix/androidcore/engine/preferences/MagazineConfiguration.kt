package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.JsonClass
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The platform endpoints the app talks to, kept inside AppPreferences. Each default is a setting read
 * from the system property `endpoint.<name>` (e.g. `endpoint.baseUrl`); unset means not configured.
 * PreferencesStore replaces a stored configuration whose endpoints differ from these defaults.
 * Base URLs end with a slash, as Retrofit requires. Callers build it with a mask: each set bit (bit 0 =
 * baseUrl ... bit 7 = iz) takes the default of that field instead of the value passed.
 */
@JsonClass(generateAdapter = true)
data class MagazineConfiguration(
    @JvmField val baseUrl: String?,
    @JvmField val loginUrl: String?,
    @JvmField val proxyUrl: String?,
    @JvmField val socialUrl: String?,
    @JvmField val socketUrl: String?,
    @JvmField val discoveryUrl: String?,
    @JvmField val magazine: String?,
    @JvmField val iz: String?
) {
    constructor(
        baseUrl: String?, loginUrl: String?, proxyUrl: String?, socialUrl: String?, socketUrl: String?,
        discoveryUrl: String?, magazine: String?, iz: String?, mask: Int, marker: DefaultConstructorMarker?
    ) : this(
        pick(mask, 0, baseUrl, "baseUrl"), pick(mask, 1, loginUrl, "loginUrl"), pick(mask, 2, proxyUrl, "proxyUrl"),
        pick(mask, 3, socialUrl, "socialUrl"), pick(mask, 4, socketUrl, "socketUrl"),
        pick(mask, 5, discoveryUrl, "discoveryUrl"), pick(mask, 6, magazine, "magazine"), pick(mask, 7, iz, "iz")
    )

    /** Token endpoint base; LoginClientImpl falls back to baseUrl when unset. */
    val authBaseUrl: String? get() = setting("authBaseUrl")

    /** Base of the content API (analytics inbox, suggested tags); baseUrl unless set apart. */
    val apiBaseUrl: String? get() = setting("apiUrl") ?: baseUrl

    /** Base of the reporter (user posts) API; baseUrl unless set apart. */
    val reporterUrl: String? get() = setting("reporterUrl") ?: baseUrl

    /** Base of the in-app alerts outbox (OutboxClient); baseUrl unless set apart. */
    val outboxUrl: String? get() = setting("outboxUrl") ?: baseUrl

    private companion object {
        fun setting(name: String): String? = System.getProperty("endpoint.$name")

        fun pick(mask: Int, bit: Int, value: String?, name: String): String? =
            if (mask and (1 shl bit) != 0) setting(name) else value
    }
}
