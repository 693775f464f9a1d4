package app.download.common

import app.download.engine.DownloadClient

object IDownloader {
    fun create() = Request()

    class Request {
        private val request = DownloadClient.newRequest()

        fun setUrl(url: String?) = apply { request.setUrl(url ?: "") }
        fun setPath(path: String) = apply { request.setSavePath(path) }
        fun setCallback(callback: DownloadCallback) = apply { request.setListener(callback) }
        fun start() = request.start()
    }
}
