/*
 * Bridges FileDownloader's listener to six abstract hooks. The library calls the overrides below.
 * Most of them forward to one hook, while pending and warn are left empty, so those two events
 * reach no subclass.
 */
package app.download.common

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

/** FileDownloader's listener under the names the callers use. */
abstract class DownloadCallback : FileDownloadListener() {
    abstract fun onDownloadSuccess(request: BaseDownloadTask?)
    abstract fun onDownloadFailed(request: BaseDownloadTask?, e: Throwable?)
    abstract fun onDownloadProgress(request: BaseDownloadTask?, done: Int, total: Int)
    abstract fun onStart(request: BaseDownloadTask?)
    abstract fun onPause(request: BaseDownloadTask?, done: Int, total: Int)
    abstract fun onRetry(request: BaseDownloadTask?, done: Int, total: Int)

    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
    override fun started(task: BaseDownloadTask?) = onStart(task)
    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) = onDownloadProgress(task, soFarBytes, totalBytes)
    /**
     * The retry count and the error are dropped. The total comes from the task's
     * smallFileTotalBytes, or 0 when the task is null.
     */
    override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) = onRetry(task, soFarBytes, task?.smallFileTotalBytes ?: 0)
    override fun completed(task: BaseDownloadTask?) = onDownloadSuccess(task)
    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) = onPause(task, soFarBytes, totalBytes)
    override fun error(task: BaseDownloadTask?, e: Throwable?) = onDownloadFailed(task, e)
    override fun warn(task: BaseDownloadTask?) {}
}
