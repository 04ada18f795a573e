package app.config

/** Build settings of the app's dynamic feature modules. */
object JsonConverter {
    /** The feature modules this build declares (by module name; legacy names allowed): none. */
    @JvmField
    val MODULE_NAMES: List<String> = emptyList()
}
