package app.core

import android.content.Context
import app.util.AnalyticsUtils

/** The application's model (navigator, database ...) of the app this context belongs to. */
fun Context.rootContext(): CoreApplicationModel = AnalyticsUtils.getAppComponent(this).appModel
