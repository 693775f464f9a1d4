/*
 * Compares strings that may be null: two nulls count as equal, and null never equals text.
 */
package lib.text

object StringUtils {
    fun isEqual(a: String?, b: String?, ignoreCase: Boolean = false): Boolean = a.equals(b, ignoreCase)
}
