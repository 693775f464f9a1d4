/*
 * Looks up the app's own PackageInfo through the package manager once and caches it in a field, so
 * versionName and versionCode share one lookup. A failed lookup is not cached and is retried on
 * the next call. The op package name comes from the held context on API 29 and up.
 */
package app.common.util.helper

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import app.common.util.app.ContextHolder

object AppInfoHelper {

    // Cached after the first successful lookup
    private var packageInfo: PackageInfo? = null

    val opPackageName: String
        get() {
            if (Build.VERSION.SDK_INT >= 29) {
                return ContextHolder.getContext().opPackageName
            }
            // Below API 29 callers get an empty string.
            return ""
        }

    private fun getPackageInfo(context: Context): PackageInfo? {
        if (packageInfo != null) {
            return packageInfo
        }
        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun versionName(context: Context): String {
        // A non-null return means the cached field was just filled, so the !! reads that same
        // object.
        return if (getPackageInfo(context) != null) packageInfo!!.versionName else ""
    }

    fun versionCode(context: Context): Int {
        return if (getPackageInfo(context) != null) packageInfo!!.versionCode else 0
    }
}
