package com.dalritro.pipi.wallpaper.base

import android.view.View
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import unnamed.PageBackEvent
import unnamed.ReleaseHelper
import unnamed.StringDecoder
import unnamed.VipCloseEvent
import unnamed.VipPageCallback

abstract class BaseVipActivity : BaseActivity(), VipPageCallback {
    private val viewCache = mutableMapOf<Int, View?>()

    companion object{
        private var currentHelper: EventHelper? = null

        fun  getHelper(): EventHelper? {
            return currentHelper
        }

        fun setHelper(helper: EventHelper?){
            currentHelper = helper
        }
    }

    override fun onBackPressed() {
        if (currentHelper?.fromPage == PageTag.TRANSPARENT.des){
            EventBus.getDefault().post(PageBackEvent(PageTag.TRANSPARENT.des))
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        currentHelper = null
    }

    override fun onClose(reason: Int) {
       ReleaseHelper.release()
       WallPaperModuleHelper.getPopupReference()?.get()?.曑巆搷搷曑搷曑曑曑()
        currentHelper?.apply {
            if (fromPage == StringDecoder.decode("")) {
                EventBus.getDefault().post(VipCloseEvent())
            }
        }
        finish()
    }


    override fun <T : View?> findViewById2(id: Int): T? {
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                //缓存找到的view
                viewCache[id] = view
            }
        }
        return view as T
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

}
