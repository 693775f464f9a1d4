package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.liulishuo.filedownloader.FileDownloader

/** The app's start-up work: the downloader is set up, then the start needs a network. */
object LaunchInitHelper {
    const val NO_NETWORK = 2

    fun start(context: Context, callback: LaunchCallback) {
        FileDownloader.setup(context.applicationContext)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivity.activeNetworkInfo?.isConnected == true) callback.onSuccess() else callback.onFail(NO_NETWORK)
    }
}
