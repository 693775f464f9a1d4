/*
 * The start-up outcome: success, or a failure code such as NO_NETWORK.
 */
package unnamed

interface LaunchCallback {
    fun onSuccess()
    fun onFail(code: Int)
}
