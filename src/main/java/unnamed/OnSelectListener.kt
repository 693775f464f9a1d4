/*
 * Gets the position of the clicked item in CategoryPopLayout.
 */
package unnamed

interface OnSelectListener {
    fun onSelect(index: Int)
}
