package unnamed

/** Pass-through: the hidden strings stay as they are. */
object StringDecoder {
    @JvmStatic
    fun decode(s: String): String = s
}
