package app.core.common.util

/**
 * 调用器
 */
interface Action<T> {
    /**
     * 调用
     */
    fun call(t: T)
}
