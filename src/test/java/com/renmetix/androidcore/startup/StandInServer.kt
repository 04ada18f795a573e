package com.renmetix.androidcore.startup

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.renmetix.androidcore.CoreApplication
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.tools.ToolProvider

/**
 * stubs/server started as the README's start command starts it: its files compiled into target/stub-server,
 * then run on a free port of 127.0.0.1 (on [dataFile] if given, else its data.json). [baseUrl] is the address it prints (ends with `/`).
 */
class StandInServer(dataFile: File? = null) : AutoCloseable {
    private val process: Process
    val baseUrl: String

    init {
        val out = File("target/stub-server").apply { mkdirs() }
        val sources = File("stubs/server").listFiles { f -> f.name.endsWith(".java") }!!.map { it.path }
        check(ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.path, *sources.toTypedArray()) == 0) {
            "stubs/server does not compile"
        }
        val java = File(System.getProperty("java.home"), "bin/java").path
        process = ProcessBuilder(java, "-cp", out.path, "StubServer", "0", *listOfNotNull(dataFile?.path).toTypedArray()).redirectErrorStream(true).start()
        val firstLine = BufferedReader(InputStreamReader(process.inputStream)).readLine()
        baseUrl = firstLine.substringAfter("listening on ").trim()
    }

    /**
     * The real app (created lazily: the test class carries @LazyApplication) with its base URL pointed at this
     * server. Robolectric's device gets the ANDROID_ID a phone has from its first boot, which CoreApplication needs.
     */
    fun startApp(): CoreApplication {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device")
        System.setProperty("endpoint.baseUrl", baseUrl)
        System.setProperty("endpoint.socialUrl", baseUrl)
        return ApplicationProvider.getApplicationContext()
    }

    override fun close() {
        process.destroy()
    }
}
