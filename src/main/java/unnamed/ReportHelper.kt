package unnamed

/** Reports through TrackHelper, the stand-in for the analytics service. */
object ReportHelper {
    fun buildEvent(page: String, action: String, value: String = "", actionType: String = ""): Map<String, String> =
        TrackHelper.buildParams(page, action, actionType) + ("value" to value)

    fun report(eventName: String, params: Map<String, String>) = TrackHelper.trackEvent(eventName, params)
}
