package com.jalritec.yjbz.shelf.module.detail

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz.shelf.home.WallPaperBean
import com.jalritec.yjbz.shelf.module.detail.adapter.DynamicDetailAdapter
import com.jalritec.yjbz.shelf.module.detail.adapter.StaticDetailAdapter
import com.jalritec.yjbz_utils.base.BaseActivity

import kotlinx.android.synthetic.main.activity_detail.*

import unnamed.StringDecoder

class DetailActivity : BaseActivity() {

    companion object {
        fun start(context: Context, type: Int, position: Int, wallpapers: List<WallPaperBean>) {
            val intent = Intent(context, DetailActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), type)
                putExtra(StringDecoder.decode(""), position)
                putExtra(StringDecoder.decode(""), GsonUtils.toJson(wallpapers))
            }
            context.startActivity(intent)
        }
    }

    private val adapter: BaseQuickAdapter<WallPaperBean, BaseViewHolder> by lazy {
        when (intent.getIntExtra(StringDecoder.decode(""), 0)) {
            0 -> DynamicDetailAdapter(this)
            else -> StaticDetailAdapter()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_detail
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun afterCreate() {
        super.afterCreate()
        val type = intent.getIntExtra(StringDecoder.decode(""), 0)
        val position = intent.getIntExtra(StringDecoder.decode(""), 0)
        val wallpapers = GsonUtils.fromJson<ArrayList<WallPaperBean>>(
            intent.getStringExtra(StringDecoder.decode(""))
                ?: StringDecoder.decode(""), object : TypeToken<ArrayList<WallPaperBean>>() {}.type
        )
        adapter.setList(wallpapers)
        rvList.scrollToPosition(position)
        // 延迟开始预览
        rvList.postDelayed({ startDynamicPreview() }, 300)
    }

    override fun initListener() {
        super.initListener()
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
        // 添加snap效果
        val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        snapHelper.attachToRecyclerView(rvList)
        rvList.post { scrollToInitialPosition() }
        ivClose.setOnClickListener { finish() }
    }

    private fun startDynamicPreview() {
        if (adapter is DynamicDetailAdapter) {
            (adapter as DynamicDetailAdapter).playCurrentItem()
        }
    }

    private fun scrollToInitialPosition() {
        val position = intent.getIntExtra(StringDecoder.decode(""), 0)
        rvList.scrollToPosition(position)
    }
}
