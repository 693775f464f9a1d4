package app.core.common.util

import android.text.TextUtils
import com.jalritec.yjbz_utils.base.DownloadTask
import com.jalritec.yjbz_utils.base.constants.Tag
import unnamed.StringDecoder as StringLookup
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.util.Collections
import java.util.LinkedList

/**
 * Simple download queue that processes tasks sequentially.
 */
class DownloadQueue {
    private val tasks: MutableList<DownloadTask?> = Collections.synchronizedList(
        ArrayList<DownloadTask?>()
    )
    private val processed: MutableList<String?> = LinkedList<String?>()
    private var isRunning = false

    private fun logMessage(str: String) {
        Tag.log(str, StringLookup.decode(""))
    }


    fun enqueue(task: DownloadTask) {
        // The newest task is handled first.
        tasks.add(0, task)
        if (!isRunning) {
            processNext()
        }
    }

    private fun takeNextTask(): DownloadTask? {
        return if (tasks.size > 0) tasks.removeAt(0) else null
    }

    private fun processNext() {
        val task = takeNextTask()
        if (task == null) {
            isRunning = false
            return
        }
        isRunning = true
        val key = keyOf(task)
        val url = task.url
        // Skip tasks already handled or without a url.
        if (processed.contains(key) || TextUtils.isEmpty(url)) {
            logMessage(StringLookup.decode("") + task.savePath)
            processNext()
            return
        }
        processed.add(key)
        val savePath = task.savePath
        if (task.isReuse && File(savePath).exists()) {
            logMessage(StringLookup.decode("") + task.savePath)
            processNext()
            return
        }
        FileDownloader.getImpl().create(url)
            .setPath(savePath)
            .setListener(object : FileDownloadListener() {
                override fun warn(task: BaseDownloadTask?) {}
                override fun error(task: BaseDownloadTask?, error: Throwable?) {
                    logMessage(StringLookup.decode("") + url)
                    processed.remove(key)
                    processNext()
                }

                override fun progress(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    logMessage(StringLookup.decode("") + url + StringLookup.decode("") + soFarBytes + "/" + totalBytes)
                }

                override fun completed(task: BaseDownloadTask?) {
                    logMessage(StringLookup.decode("") + url + ")")
                    processNext()
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                override fun pending(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    logMessage(StringLookup.decode(""))
                }
            })
            .start()
    }

    private fun keyOf(task: DownloadTask): String {
        return task.savePath + "_" + task.url
    }

    /**
     * 清空队列
     */
    fun clear() {
        tasks.clear()
        processed.clear()
    }
}
