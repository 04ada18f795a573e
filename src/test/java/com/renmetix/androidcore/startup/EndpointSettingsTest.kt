/*
 * Checks how AppPreferences takes its defaults and stored values. One test builds the defaults
 * while the endpoint.baseUrl system property is set, then round-trips stored JSON through Moshi.
 * The other calls copy$default with different masks, where each set bit keeps the field at that
 * position and each clear bit takes the passed value. The system properties are cleared after each
 * test, so values never carry from one test into another.
 */
package com.renmetix.androidcore.startup

import com.renmetix.androidcore.engine.preferences.AppPreferences
import com.renmetix.androidcore.engine.preferences.MagazineConfiguration
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The endpoint settings and the stored preferences the startup chain reads (PreferencesStore's JSON). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a plain Application: these cases need no app start
class EndpointSettingsTest {
    /**
     * One adapter serves both the parse and the round trip.
     */
    private val adapter = Moshi.Builder().build().adapter(AppPreferences::class.java)

    @After
    fun clearSettings() {
        System.clearProperty("endpoint.baseUrl")
        System.clearProperty("endpoint.apiUrl")
    }

    @Test
    fun defaultsComeFromTheEndpointSettingsAndStoredValuesWin() {
        System.setProperty("endpoint.baseUrl", "http://127.0.0.1:8080/")
        // 1023 sets all ten low bits, so every field takes its default and the placeholders passed
        // are ignored.
        val defaults = AppPreferences(null, 0, false, false, false, null, false, false, null, false, 1023, null)
        assertEquals("http://127.0.0.1:8080/", defaults.magazineConfiguration.baseUrl)
        // endpoint.apiUrl is not set here, so the API base is expected to equal the base URL.
        assertEquals("http://127.0.0.1:8080/", defaults.magazineConfiguration.apiBaseUrl)
        assertNull(defaults.magazineConfiguration.loginUrl)

        // The stored JSON names only two fields; the nested baseUrl overrides the property value.
        val stored = adapter.fromJson("""{"numberOfAppStarts":3,"magazineConfiguration":{"baseUrl":"http://stored/"}}""")!!
        assertEquals(3, stored.numberOfAppStarts)
        assertEquals("http://stored/", stored.magazineConfiguration.baseUrl)
        // The round trip must give back an equal object, so nothing read is lost when written out.
        assertEquals(stored, adapter.fromJson(adapter.toJson(stored)))
    }

    @Test
    fun copyDefaultTakesOnlyTheFieldsWhoseMaskBitIsClear() {
        val prefs = AppPreferences("sum", 4, false, true, true, "nl", true, false,
            MagazineConfiguration(null, null, null, null, null, null, null, null, 255, null), false)
        // LoginEventNotifier after a login: 1019 = all bits but 2, so only hasSkippedLogin changes.
        val loggedIn = AppPreferences.`copy$default`(prefs, null, 0, true, false, null, false, false, null, false, 1019)
        // Equality with a copy that differs only in hasSkippedLogin fails if the mask let any
        // other field through.
        assertEquals(prefs.copy(hasSkippedLogin = true), loggedIn)
        // PreferencesStore.setLanguage: 991 = all bits but 5; the unpassed bit 4 is kept.
        val english = AppPreferences.`copy$default`(prefs, null, 0, false, false, "en", false, false, null, false, 991)
        assertEquals("en", english.language)
        // loginFlag was true in prefs and survives because its bit is set.
        assertTrue(english.loginFlag)
        // A clear bit 4 resets notificationPermissionRequested, which copy$default does not take.
        assertFalse(AppPreferences.`copy$default`(prefs, null, 0, false, false, null, false, false, null, false, 1007).notificationPermissionRequested)
    }
}
