package app.download.engine

import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

/** A download through the FileDownloader library. */
object DownloadClient {
    fun newRequest() = Request()

    class Request {
        private var url = ""
        private var savePath = ""
        private var listener: FileDownloadListener? = null

        fun setUrl(url: String) = apply { this.url = url }
        fun setSavePath(savePath: String) = apply { this.savePath = savePath }
        fun setListener(listener: FileDownloadListener) = apply { this.listener = listener }
        fun start(): Int = FileDownloader.getImpl().create(url).setPath(savePath).setListener(listener).start()
    }
}
