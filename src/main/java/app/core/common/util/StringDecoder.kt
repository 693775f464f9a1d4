package app.core.common.util

public interface StringDecoder {
    public fun release()

    public fun consume(value: Any? = null)
}
