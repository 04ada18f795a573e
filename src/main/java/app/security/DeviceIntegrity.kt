package app.security

import android.os.Build
import java.io.File

/**
 * Device-integrity check run at startup (StartupCoroutine): a rooted or tampered device disables the
 * app. A device counts as compromised when its build is signed with test keys, or when an `su` binary
 * or a superuser app is found in one of the places root tools install them.
 */
object DeviceIntegrity {

    private val suDirs = listOf(
        "/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/",
        "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/", "/su/bin/"
    )

    private val rootApps = listOf("/system/app/Superuser.apk", "/system/app/SuperSU.apk")

    @JvmStatic
    fun isCompromised(): Boolean =
        Build.TAGS?.contains("test-keys") == true || suDirs.any { File(it, "su").exists() } || rootApps.any { File(it).exists() }
}
