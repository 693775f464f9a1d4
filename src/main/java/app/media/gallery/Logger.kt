/*
 * Wraps Android Log and writes only when a flag, read once when the object is first used, is on.
 * Each level method passes its tag through unchanged. Long verbose messages can be split so that
 * each piece stays within a fixed length.
 */
package app.media.gallery

import android.util.Log
import unnamed.StringDecoder as StringLookup

/**
 *--------------------------------------------------------------------------------------
 *
 * Description :日志打印工具类
 *--------------------------------------------------------------------------------------
 */
object Logger {
    private var enabled = AppHolder.shouldShowToast()

    fun warn(tag: String, msg: String) {
        if (enabled) {
            Log.w(tag(tag), msg)
        }
    }

    fun error(tag: String, msg: String) {
        if (enabled) {
            Log.e(tag(tag), msg)
        }
    }

    fun info(tag: String, msg: String) {
        if (enabled) {
            Log.i(tag(tag), msg)
        }
    }

    fun verbose(tag: String, msg: String) {
        if (enabled) {
            Log.v(tag(tag), msg)
        }

    }

    fun verboseChunked(tag: String, msg: String) {
        if (enabled) {
            try {
                // For example, 2500 characters log as 0–1000, 1000–2000, then 2000–2500. The loop
                // stops once fewer than 1000 characters remain after a piece.
                val max_str_length = 1000
                val length = msg.length
                if (length > max_str_length) {
                    var start = 0
                    // Logs the message in pieces of max_str_length characters
                    while (true) {
                        val end = start + max_str_length
                        Log.v(tag, msg.substring(start, end))
                        if (length - end < max_str_length) {
                            Log.v(tag, msg.substring(end, length))
                            return
                        }
                        start = end
                    }
                }
                // Messages of 1000 characters or fewer are logged whole.
                Log.v(tag, msg)
            } catch (e: Exception) {
                // Any failure while splitting is logged as a fixed message in place of the text.
                Log.v(tag, StringLookup.decode("y6aV1Yil3rqi0aCB1Yy114CL"))
            }
        }
    }

    fun debug(tag: String, msg: String) {
        if (enabled) {
            Log.d(tag(tag), msg)
        }
    }

    private fun tag(name: String): String {
        return name
    }
}
