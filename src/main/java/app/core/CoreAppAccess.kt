package app.core

import android.content.Context
import com.renmetix.androidcore.CoreApplication

/** The AppComponent the app's CoreApplication built, reached from any of its Android contexts. */
fun Context.coreApp(): AppComponent = (applicationContext as CoreApplication).appComponent
