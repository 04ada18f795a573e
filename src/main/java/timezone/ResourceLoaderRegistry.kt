package timezone

import net.time4j.base.ResourceLoader

/** The resource loader Time4J uses, chosen by the system property net.time4j.base.ResourceLoader on first use. */
object ResourceLoaderRegistry {
    @JvmStatic
    val instance: ResourceLoader
        get() = ResourceLoader.getInstance()
}
