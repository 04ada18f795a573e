package links

/**
 * Hosts of the platform whose https links the app opens itself (articles, people, channels). They are a
 * setting: the host of the configured platform base URL, set when the app starts; none until then.
 */
object LinkHosts {
    @JvmField
    @Volatile
    var HOSTS: List<String> = emptyList()
}
