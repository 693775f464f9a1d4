/*
 * Reports an operation's outcome to its caller as a failure, a typed result, or progress.
 */
package app.media.gallery

interface Callback<T> {
    fun onFail()

    fun onSuccess(t: T)


    fun onProgress(progress: Int, total: Int)
}
