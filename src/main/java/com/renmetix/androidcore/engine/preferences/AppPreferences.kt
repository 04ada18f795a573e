package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.JsonClass
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Everything the app keeps about itself between runs, stored by PreferencesStore as one JSON string
 * under "appPreferences" in the encrypted preferences. Java callers build and copy it with a mask: a set
 * bit n takes field n (in the order below) from the default, or in copy$default from the copied object.
 */
@JsonClass(generateAdapter = true)
data class AppPreferences(
    /** Hash of the resource bundle last unpacked (RemoteConfigClient). */
    @JvmField val resourcesChecksum: String?,
    @JvmField val numberOfAppStarts: Int,
    /** Set once the login screen was answered, so an optional login is not presented again. */
    @JvmField val hasSkippedLogin: Boolean,
    /** The last login used the alternative login client. */
    @JvmField val loginFlag: Boolean,
    @JvmField val notificationPermissionRequested: Boolean,
    /** Chosen content language; null follows the device. */
    @JvmField val language: String?,
    /** Offline mode: background downloads over Wi-Fi. */
    @JvmField val offlineMode: Boolean,
    /** Offline mode also over mobile data. */
    @JvmField val offlineModeMobile: Boolean,
    @JvmField val magazineConfiguration: MagazineConfiguration,
    /** A tenth flag of the stored form; no code reads it. */
    @JvmField val extra: Boolean
) {
    constructor(
        resourcesChecksum: String?, numberOfAppStarts: Int, hasSkippedLogin: Boolean, loginFlag: Boolean,
        notificationPermissionRequested: Boolean, language: String?, offlineMode: Boolean, offlineModeMobile: Boolean,
        magazineConfiguration: MagazineConfiguration?, extra: Boolean, mask: Int, marker: DefaultConstructorMarker?
    ) : this(
        if (mask and 1 != 0) null else resourcesChecksum,
        if (mask and 2 != 0) 0 else numberOfAppStarts,
        hasSkippedLogin && mask and 4 == 0,
        loginFlag && mask and 8 == 0,
        notificationPermissionRequested && mask and 16 == 0,
        if (mask and 32 != 0) null else language,
        offlineMode && mask and 64 == 0,
        offlineModeMobile && mask and 128 == 0,
        if (mask and 256 != 0 || magazineConfiguration == null) {
            MagazineConfiguration(null, null, null, null, null, null, null, null, 255, null)
        } else magazineConfiguration,
        extra && mask and 512 == 0
    )

    companion object {
        /**
         * The copy Java callers make: fields whose bit is set in mask are kept from preferences, the
         * others take the values passed. notificationPermissionRequested (bit 4) is not passed: with
         * its bit clear it goes back to false.
         */
        @JvmStatic
        fun `copy$default`(
            preferences: AppPreferences, resourcesChecksum: String?, numberOfAppStarts: Int, hasSkippedLogin: Boolean,
            loginFlag: Boolean, language: String?, offlineMode: Boolean, offlineModeMobile: Boolean,
            magazineConfiguration: MagazineConfiguration?, extra: Boolean, mask: Int
        ): AppPreferences = AppPreferences(
            if (mask and 1 != 0) preferences.resourcesChecksum else resourcesChecksum,
            if (mask and 2 != 0) preferences.numberOfAppStarts else numberOfAppStarts,
            if (mask and 4 != 0) preferences.hasSkippedLogin else hasSkippedLogin,
            if (mask and 8 != 0) preferences.loginFlag else loginFlag,
            mask and 16 != 0 && preferences.notificationPermissionRequested,
            if (mask and 32 != 0) preferences.language else language,
            if (mask and 64 != 0) preferences.offlineMode else offlineMode,
            if (mask and 128 != 0) preferences.offlineModeMobile else offlineModeMobile,
            if (mask and 256 != 0 || magazineConfiguration == null) preferences.magazineConfiguration else magazineConfiguration,
            if (mask and 512 != 0) preferences.extra else extra
        )
    }
}
