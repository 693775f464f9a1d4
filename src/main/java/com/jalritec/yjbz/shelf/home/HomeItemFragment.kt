/*
 * Pages one category's wallpapers into a grid. onFirstReady asks for page 1, and the observer
 * fills the adapter and advances page. The load-more module then asks for later pages until a
 * short page ends it. The view model is scoped to this fragment.
 */
package com.jalritec.yjbz.shelf.home

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz.shelf.module.detail.DetailActivity
import com.jalritec.yjbz_utils.base.BaseFragment

/** One category page: its wallpapers, a page at a time. */
class HomeItemFragment : BaseFragment() {
    private var category = CategoryBean()
    private var tabIndex = 0
    private var page = 1
    val adapter = WallPaperListAdapter()
    private val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    fun withCategory(category: CategoryBean) = apply { this.category = category }
    fun withTabIndex(tabIndex: Int) = apply { this.tabIndex = tabIndex }

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_item

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@HomeItemFragment.adapter
        }
    }

    override fun initListener() {
        // By the time this fires, the observer has already advanced page, so this asks for the
        // next unseen page.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadWallPapers(category.id, page, PAGE_SIZE) }
        // DetailActivity gets the tab index, the clicked position and the whole loaded list.
        adapter.setOnItemClickListener { _, _, position ->
            DetailActivity.start(requireContext(), tabIndex, position, adapter.data)
        }
        // Results for any other category id are ignored.
        viewModel.wallPapers.observe(this) { result ->
            if (result.categoryId != category.id) return@observe
            // Page 1 replaces the list and later pages append to it. page advances only after data
            // arrives.
            if (page == 1) adapter.setList(result.list) else adapter.addData(result.list)
            // With PAGE_SIZE 10, a reply of 7 items calls loadMoreEnd. A reply of 10 items allows
            // another scroll request.
            page++
            if (result.list.size < PAGE_SIZE) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onFirstReady() {
        viewModel.loadWallPapers(category.id, page, PAGE_SIZE)
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
