package app.wizard

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDependenciesCoroutine(private val wizard: Wizard) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // distinct() loads each dependency once, even when several steps declare it.
            wizard.steps.flatMap {
                it.stepTypes.orEmpty()
            }.distinct().forEach { stepType ->
                when (stepType) {
                    StepType.PROFILE -> {
                        if (wizard.preferences.getUser() == null) {
                            // Failures are logged and not rethrown, so the other dependencies
                            // still load.
                            runCatching {
                                wizard.preferences.getSession().downloads.refresh()
                                // The checksum is taken after the refresh and compared on
                                // completion. It stays unset when a user was already loaded.
                                wizard.checksum = wizard.preferences.getUser()?.calculateChecksum()
                            }.onFailure {
                                Log.e("Wizard", "Error loading profile", it)
                            }
                        }
                    }
                    StepType.TAXONOMY -> {
                        if (wizard.preferences.getTaxonomy() == null) {
                            runCatching {
                                wizard.preferences.getCoreModel().contentSync.value.refresh()
                            }.onFailure {
                                Log.e("Wizard", "Error loading taxonomy", it)
                            }
                        }
                    }

                }
            }

            // Runs after every load, including failed ones.
            wizard.steps.forEach {
                it.onDependenciesLoaded()
            }
        }
    }
}
