/*
 * Chained setters collect a URL, a path and a callback, and start hands them to FileDownloader. It
 * returns the library's download id.
 */
package app.download.common

import com.liulishuo.filedownloader.FileDownloader

object IDownloader {
    fun create() = Request()

    class Request {
        private var url = ""
        private var path = ""
        private var callback: DownloadCallback? = null

        // A null URL is stored as an empty string.
        fun setUrl(url: String?) = apply { this.url = url ?: "" }
        fun setPath(path: String) = apply { this.path = path }
        fun setCallback(callback: DownloadCallback) = apply { this.callback = callback }
        fun start(): Int = FileDownloader.getImpl().create(url).setPath(path).setListener(callback).start()
    }
}
