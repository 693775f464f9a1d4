package unnamed

import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.jalritec.yjbz.shelf.home.CategoryBean

class ThemePresenter {

    private var view: ThemeView? = null

    fun attachView(view: ThemeView) {
        this.view = view
    }

    /** The theme tabs are the backend's categories under [THEME_PARENT_ID]; a failure shows none. */
    fun loadData() {
        HomePresenter(object : HomeView {
            override fun showCategories(list: ArrayList<CategoryBean>) {
                view?.showThemeTabs(list)
            }

            override fun onLoadError(errorCode: Int) {}
        }).requestCategories(THEME_PARENT_ID)
    }

    companion object {
        /** Chosen here: the stub backend keeps the theme tabs under this parent. */
        const val THEME_PARENT_ID = 4
    }
}
