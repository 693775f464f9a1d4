/*
 * The theme screen's callbacks. ThemePresenter delivers the loaded categories through
 * showThemeTabs.
 */
package unnamed

import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean

interface ThemeView {
    fun showThemeTabs(list: ArrayList<ThemeTabBean>)

    fun onPositionChanged(position: Int)

    fun loadSelectedTabData()
}
