package app.contract

/** What a dynamic feature module's singleton object offers the app (ModulesManager calls it by class name). */
interface ModuleInterface {
    /** Refreshes the module's data, as part of the app's refresh. */
    suspend fun refresh()

    /** Removes the module's data, on logout. */
    suspend fun clear()
}
