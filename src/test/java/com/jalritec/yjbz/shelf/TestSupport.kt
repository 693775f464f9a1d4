package com.jalritec.yjbz.shelf

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

/** Adds the fragment to a new FragmentActivity and returns it with its view created. */
fun <T : Fragment> host(fragment: T): T {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** The view of this type in the last showing dialog that holds one (the popups are dialogs here). */
fun <T : View> shownPopup(type: Class<T>): T? = ShadowDialog.getShownDialogs().filter { it.isShowing }
    .mapNotNull { it.window?.decorView?.let { root -> find(root, type) } }.lastOrNull()

private fun <T : View> find(view: View, type: Class<T>): T? = when {
    type.isInstance(view) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
    else -> null
}
