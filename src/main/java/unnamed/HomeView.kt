/*
 * Receives what HomePresenter loads: the category list or an error code.
 */
package unnamed

import com.jalritec.yjbz.shelf.home.CategoryBean

interface HomeView {
    fun showCategories(list: ArrayList<CategoryBean>)

    fun onLoadError(errorCode: Int)
}
