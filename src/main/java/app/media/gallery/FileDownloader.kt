/*
 * Downloads a URL to a file path and reports back through a Callback that carries that path. Empty
 * input fails at once. Otherwise a file already at the path is either reused or removed before the
 * download task starts. Success, failure and progress events go to the callback, and start, pause
 * and retry are ignored.
 */
package app.media.gallery

import android.text.TextUtils
import app.download.common.DownloadCallback
import app.download.common.IDownloader
import com.liulishuo.filedownloader.BaseDownloadTask
import java.io.File

object FileDownloader {
    /**
     * 下载指定文件到指定地点
     */
    fun download(
        url: String?,
        path: String,
        callback: Callback<String>?,
        isCache: Boolean = true
    ) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            callback?.onFail()
            return
        }
        val file = File(path)
        // With caching on, an existing file counts as done and no request is made.
        if (file.exists() && isCache) {
            callback?.onSuccess(path)
            return
        }
        // With caching off, the old file is removed so the download starts fresh.
        if (file.exists()) {
            file.delete()
        }
        IDownloader.create()
            .setUrl(url)
            .setPath(path)
            .setCallback(object : DownloadCallback() {
                override fun onDownloadSuccess(request: BaseDownloadTask?) {
                    callback?.onSuccess(path)
                }

                override fun onDownloadFailed(request: BaseDownloadTask?, e: Throwable?) {
                    callback?.onFail()
                }

                override fun onDownloadProgress(
                    request: BaseDownloadTask?,
                    done: Int,
                    total: Int
                ) {
                    callback?.onProgress(done, total)
                }

                override fun onStart(request: BaseDownloadTask?) {}
                override fun onPause(request: BaseDownloadTask?,done: Int, total: Int) {}
                override fun onRetry(request: BaseDownloadTask?,done: Int, total: Int) {}
            })
            .start()
    }
}
