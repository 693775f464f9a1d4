package app.core.common.util

/**
 * 抽象事件
 */
interface Call<T, E> {
    fun onSuccess(value: T)
    fun onError(e: E)
}
