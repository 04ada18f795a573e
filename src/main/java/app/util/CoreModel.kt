package app.util

import android.content.Context
import app.core.AppComponent

/** The app's component (CoreApplication.appComponent) from any context of the app. */
val Context.coreModel: AppComponent get() = AnalyticsUtils.getAppComponent(this)
