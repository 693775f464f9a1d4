/*
 * A one-way flag: only onStartupComplete sets it, and nothing here clears it.
 */
package unnamed

object StartupManager {
    var isStartupComplete = false
        private set

    fun onStartupComplete() {
        isStartupComplete = true
    }
}
