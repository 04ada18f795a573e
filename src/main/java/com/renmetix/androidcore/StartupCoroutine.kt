/*
 * Runs the launch sequence that onCreate starts in lifecycleScope. It sets the loading flag around
 * an integrity check. A compromised device gets isFullRefreshing set, loses its stored
 * authorization and is sent to the disabled screen. Otherwise, a fresh launch opens the login or
 * content screen and adds one to the app start count, while a recreated activity keeps its current
 * screen; in both of these cases viewModel.start then receives the launch intent.
 */
package com.renmetix.androidcore

import android.os.Bundle
import android.util.Log
import app.security.DeviceIntegrity
import app.util.AnalyticsUtils
import com.renmetix.afklmeventapp.R

internal suspend fun CoreActivity.startup(savedInstanceState: Bundle?) {
    viewModel.loadingObservable.set(true)

    val isDisabled = DeviceIntegrity.isCompromised()

    if (isDisabled) {
        // Setting isFullRefreshing makes onNewIntent and onConfigurationChanged stop reacting.
        viewModel.isFullRefreshing = true
        viewModel.authorizationHelper.clear()

        Log.e("CoreAppModel", "System integrity check failed, app will be disabled")
    }

    viewModel.loadingObservable.set(false)

    if (isDisabled)
        CoreActivity.navigateTo(this, R.id.appDisabledFragment)
    else {
        // Only a fresh launch picks the first screen and counts the start. For example, if login
        // is required, state is 1 whether or not a config exists, and the login screen opens.
        if (savedInstanceState == null) {
            // 1 = login required, 2 = no configuration loaded yet, 3 = configured
            val state = if (viewModel.isLoginRequired()) 1 else if (viewModel.configManager.configLiveData.value == null) 2 else 3

            when (state) {
                1 -> {
                    CoreActivity.navigateTo(
                        this,
                        R.id.loginFragment
                    )
                }
                else -> {
                    CoreActivity.navigateTo(this, R.id.contentFragment)
                }
            }

            with(AnalyticsUtils.appCore(this).networkClient) {
                val storedPreferences = getPreferencesOrDefault()
                // The stored count is read, raised by one and written back, so 4 becomes 5.
                savePreferences(storedPreferences.copy(numberOfAppStarts = storedPreferences.numberOfAppStarts + 1))
            }

        }

        viewModel.start(intent)
    }

}
