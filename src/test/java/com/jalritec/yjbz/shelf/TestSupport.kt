package com.jalritec.yjbz.shelf

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The stub backend of stubs/server, on the port of the base_url string. */
object Backend {
    private var server: HttpServer? = null

    fun up() {
        if (server == null) server = StubServer.start(8087)
    }

    fun down() {
        server?.stop(0)
        server = null
    }
}

/** Runs the main looper until the condition holds (network replies come from other threads). */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        if (condition()) return true
        Thread.sleep(20)
    }
    return false
}
