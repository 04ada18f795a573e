/*
 * Refreshes or clears the data held by optional dynamic feature modules, reaching each one through
 * reflection. Each enum entry pairs an install name with the class of a Kotlin object that
 * implements ModuleInterface. refreshData walks the names in JsonConverter.MODULE_NAMES, while
 * clearData walks every enum entry. Both act only on modules that the split-install manager
 * reports as installed. A failure in one module is logged and skipped, so the remaining modules
 * still run.
 */
package app.contract

import android.content.Context
import android.util.Log
import com.google.android.play.core.splitinstall.SplitInstallManager as ModuleCache
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import app.config.JsonConverter

class ModulesManager(val context: Context) {
    /**
     * moduleName is both the split-install name checked against installed modules and the main
     * match for configured names, while legacyName, when set, is an alternate configured name.
     */
    enum class ModuleType(
        val moduleName: String,
        val className: String,
        val legacyName: String? = null
    ) {
        ACTIVITY_RECOGNITION(
            moduleName = "activityrecognition",
            className = "com.renmetix.activityrecognition.ActivityRecognitionTracker"
        ),
        DRIVER_DELIVERY(
            moduleName = "deliverydriver",
            className = "com.renmetix.mod.deliverydriver.DriverDeliveryModule",
            legacyName = "oda"
        )
    }

    /**
     * The split-install manager is created only on first access of cache, so constructing this
     * class does no Play Core work.
     */
    private val cacheLazy = lazy {
        SplitInstallManagerFactory.create(context)
    }
    val cache: ModuleCache by cacheLazy

    suspend fun refreshData() {
        for (name in JsonConverter.MODULE_NAMES) {
            // Example: a configured name "oda" matches DRIVER_DELIVERY through legacyName, but the
            // installed check below still uses "deliverydriver".
            val module = ModuleType.values().find {
                it.moduleName == name || it.legacyName == name
            }
            if (module == null) {
                Log.e("ModuleManager", "Unknown module type: " + name)
                continue
            }
            // Uninstalled modules are skipped silently; only unknown names are logged.
            if (cache.installedModules.contains(module.moduleName)) {
                try {
                    // Look up the module's singleton object by class name and refresh its data
                    val moduleClass = Class.forName(module.className)
                    // objectInstance is null when the class is not a Kotlin object, and the cast
                    // then throws, which the catch below logs.
                    val modInstance =
                        moduleClass.kotlin.objectInstance as ModuleInterface
                    modInstance.refresh()
                } catch (e: Throwable) {
                    Log.e("ModuleManager", "refreshData - " + module.moduleName, e)
                }
            }
        }
    }

    suspend fun clearData(context: Context) {
        // Unlike refreshData, this visits every known module type whatever names are configured.
        for (module in ModuleType.values()) {
            if (cache.installedModules.contains(module.moduleName)) {
                try {
                    val moduleClass = Class.forName(module.className)
                    val modInstance =
                        moduleClass.kotlin.objectInstance as ModuleInterface
                    modInstance.clear()

                } catch (e: Exception) {
                    Log.e("ModuleManager", "Error cleaning data for " + module.moduleName, e)
                }
            }
        }

    }
}
