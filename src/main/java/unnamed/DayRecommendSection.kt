package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.recommend.day.interact.DayRecommendHeadAdapter

class DayRecommendSection(
        val context: Context,
        val rootView: View
) : DayRecommendView {
    private var presenter: HomePresenter = HomePresenter()
    private var headAdapter: DayRecommendHeadAdapter = DayRecommendHeadAdapter()

    override fun onPageSelected(position: Int) {
    }

    private fun initPresenter() {
        presenter.attachView(this)
        presenter.loadData()
    }

    private fun bindListeners() {
        rootView.findViewById<TextView>(R.id.dayRecommendHome).setOnClickListener {
            DayRecommendActivity.launch(context)
        }
        headAdapter.setOnItemClickListener { adapter, view, position ->
            val urls = adapter.data as ArrayList<WallPaperBean>
            DetailPresenter.openDetail(context, WallPaperListArgs(urls, position), pageTag = PageTag.DAY_RECOMMEND)
            WallPaperModuleHelper.reportClick(4, urls[position].id)
        }
    }

    override fun showWallPapers(wallpaperList: ArrayList<WallPaperBean>) {
        rootView.findViewById<RecyclerView>(R.id.dayRecommendHomeRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rootView.findViewById<RecyclerView>(R.id.dayRecommendHomeRecyclerView).adapter = headAdapter
        headAdapter.setNewData(wallpaperList)
    }

    fun start() {
        bindListeners()
        initPresenter()
    }
}
