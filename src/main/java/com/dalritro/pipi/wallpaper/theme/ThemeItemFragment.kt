/*
 * A three-column grid of one category's wallpapers. setupListeners observes the view model,
 * initViews attaches the shared adapter to the grid, and loadData asks for page 1 of tabBean's
 * category.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import com.jalritec.yjbz.shelf.home.HomeViewModel
import com.jalritec.yjbz.shelf.home.WallPaperListAdapter

/** One theme tab's page: the first page of the wallpapers of the tab's category. */
class ThemeItemFragment : BaseFragment() {
    private var tabBean = ThemeTabBean()
    val adapter = WallPaperListAdapter()
    private val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    /**
     * Call this before the first view is ready, because loadData reads tabBean only then.
     * Otherwise the default ThemeTabBean's id is requested.
     */
    fun setTabBean(tab: ThemeTabBean) {
        tabBean = tab
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_item

    override fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@ThemeItemFragment.adapter
        }
    }

    override fun setupListeners() {
        // Each emission replaces the whole list without checking its category. This relies on
        // ViewModelProvider(this) giving every fragment its own view model.
        viewModel.wallPapers.observe(this) { adapter.setList(it.list) }
    }

    override fun loadData() {
        viewModel.loadWallPapers(tabBean.id, 1)
    }
}
