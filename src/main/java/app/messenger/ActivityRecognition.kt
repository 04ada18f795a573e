package app.messenger

import android.content.Context
import android.util.Log
import app.contract.ModuleInterface
import app.contract.ModulesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Starts the driving detection of the activity recognition module (a dynamic feature module, see
 * ModulesManager) when that module is installed: the module keeps the "detectedActivities"
 * preference up to date, which the messenger screens read. Without the module nothing runs and the
 * preference stays unset.
 */
class ActivityRecognition(private val context: Context) {
    fun start() {
        val module = ModulesManager.ModuleType.ACTIVITY_RECOGNITION
        val installed = try {
            ModulesManager(context).cache.installedModules.contains(module.moduleName)
        } catch (e: Throwable) {
            Log.w("ActivityRecognition", "Installed modules not available", e)
            false
        }
        if (!installed) return
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The module's singleton object (re)starts its tracking on refresh
                val tracker = Class.forName(module.className).kotlin.objectInstance as ModuleInterface
                tracker.refresh()
            } catch (e: Throwable) {
                Log.e("ActivityRecognition", "start - " + module.moduleName, e)
            }
        }
    }
}
