/*
 * Binds WallPaperBean items to item_home_tab_list rows for BaseQuickAdapter, loading each bean's
 * resized image into the row's ImageView; LoadMoreModule adds the library's load-more support for
 * paging.
 */
package com.jalritec.yjbz.shelf.home

import android.widget.ImageView
import app.core.image.util.loader.load as loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalritec.yjbz.shelf.R

class WallPaperListAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_home_tab_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        val imageView: ImageView = holder.itemView.findViewById(R.id.imgHomeTabListItem)
        loadImage(imageView, bean.reSizeImg)
    }

}
