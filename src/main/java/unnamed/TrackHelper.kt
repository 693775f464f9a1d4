package unnamed

import android.util.Log

/** Stand-in for the analytics service, which is not here: events are only logged. */
object TrackHelper {
    fun buildParams(page: String, action: String, actionType: String = ""): Map<String, String> =
        mapOf("page" to page, "action" to action, "actionType" to actionType)

    fun trackEvent(event: String, params: Map<String, String>) {
        Log.i("TrackHelper", "$event $params")
    }
}
