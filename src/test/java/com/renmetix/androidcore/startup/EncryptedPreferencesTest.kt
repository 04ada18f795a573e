package com.renmetix.androidcore.startup

import androidx.test.core.app.ApplicationProvider
import app.settings2.EncryptedPreferences
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * S1: the encrypted preferences the app opens first (master key in the Android keystore, here the stand-in of
 * stubs/keystore): values read back by name, while the "preferencesStore" file holds neither names nor values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a plain Application: these cases need no app start
class EncryptedPreferencesTest {
    @Test
    fun valuesReadBackButAreStoredEncrypted() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = EncryptedPreferences.EncryptedPreferencesFactory.create(context)
        prefs.edit().putString("appPreferences", "{\"numberOfAppStarts\":3}").commit()

        val reopened = EncryptedPreferences.EncryptedPreferencesFactory.create(context)
        assertEquals("{\"numberOfAppStarts\":3}", reopened.getString("appPreferences", null))
        val raw = context.getSharedPreferences("preferencesStore", Context.MODE_PRIVATE).all
        assertFalse(raw.keys.any { it.contains("appPreferences") })
        assertFalse(raw.values.any { it.toString().contains("numberOfAppStarts") })
    }
}
