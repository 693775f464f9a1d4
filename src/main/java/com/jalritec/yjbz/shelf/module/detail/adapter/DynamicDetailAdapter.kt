/*
 * Binds video wallpaper items into a scrolling list, ties playback to the host activity's
 * lifecycle, and downloads and applies a chosen wallpaper. convert fills each row and wires its
 * set button to downloadWallpaper. downloadWallpaper shows a blocking loading dialog, fetches the
 * file and, on success, calls applyWallpaper. applyWallpaper saves the path, then either starts
 * VideoWallpaperService directly when this app's service is already the live wallpaper, or
 * launches a picker intent for a result. setWallpapers adds a scroll listener that plays the
 * current item once scrolling settles, and the icon methods look up cached holders by the first
 * fully visible position.
 */
package com.jalritec.yjbz.shelf.module.detail.adapter

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz.shelf.home.WallPaperBean
import com.jalritec.yjbz.shelf.module.detail.VideoWallpaperService
import com.jalritec.yjbz.shelf.module.detail.playlist.BasePlayListAdapter
import com.jalritec.yjbz.shelf.n.BusinessController
import de.hdodenhof.circleimageview.CircleImageView
import app.media.gallery.Callback
import app.media.gallery.FileDownloader
import app.core.image.util.loader.load
import unnamed.StringDecoder
import app.core.util.common.video.player.holder.PlayItem
import com.lxj.xpopup.XPopup
import lib.text.StringUtils

class DynamicDetailAdapter(val activity: Activity):
    BasePlayListAdapter<WallPaperBean>(R.layout.layout_wallpaper_detail_4_dynamic), LifecycleObserver {

    /**
     * Only a FragmentActivity exposes a lifecycle here, so a plain Activity gets no automatic
     * pause, resume or release of the player.
     */
    init {
        if(activity is FragmentActivity){
            activity.lifecycle.addObserver(this)
        }
    }

    /**
     * Hides the detail icon of the row at the first completely visible position; nothing happens
     * when that position is -1 or its holder is not in itemCache.
     */
    override fun hideDetailIcon() {
        val firstVisibleItemPosition = getFirstVisibleItemPosition()
        val map = itemCache
        if(map.containsKey(firstVisibleItemPosition)){
            map[firstVisibleItemPosition]?.let {
                it.holder.itemView.findViewById<ImageView>(R.id.ivDetail)?.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the detail icon on the rows just before and after the current one, e.g. a current
     * position of 3 makes rows 2 and 4 visible, skipping any neighbor absent from itemCache.
     */
    override fun showAdjacentDetailIcons() {
        val firstVisibleItemPosition = getFirstVisibleItemPosition()
        val map = itemCache
        if(map.containsKey(firstVisibleItemPosition - 1)){
            map[firstVisibleItemPosition - 1]?.holder?.itemView?.findViewById<ImageView>(R.id.ivDetail)?.visibility = View.VISIBLE
        }
        if(map.containsKey(firstVisibleItemPosition + 1)){
            map[firstVisibleItemPosition + 1]?.holder?.itemView?.findViewById<ImageView>(R.id.ivDetail)?.visibility = View.VISIBLE
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        releasePlayer()
    }

    /**
     * Playback resumes on ON_START and pauses on ON_STOP, so it follows whether the activity is
     * visible rather than whether it has focus.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        resumePlayback()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        pausePlayback()
    }


    override fun createItemInfo(
        holder: BaseViewHolder,
        item: WallPaperBean
    ): PlayItem {
        // The elvis fallback keeps PlayItem from receiving a null URL; the local cache path comes
        // from BusinessController for this item.
        return PlayItem(holder, item.videoUrl ?: "",
            BusinessController.getInstance().getCacheFilePath(activity,item))
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        super.convert(holder, item)
        // Zoom mode crops the video to fill the view, and turning off the controller leaves
        // playback under the adapter's control only.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false;
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = item.wallpaperName
        load(holder.itemView.findViewById<CircleImageView>(R.id.ivAuthor),item.author?.headUrl ?: "",R.mipmap.img_author_icon_default,R.mipmap.img_author_icon_default)
        holder.itemView.findViewById<TextView>(R.id.tvAuthor).text = item.author?.name ?: ""

        // Debouncing drops rapid repeat taps, so one tap starts one download and one dialog.
        ClickUtils.applySingleDebouncing(holder.itemView.findViewById<TextView>(R.id.tvSet)) {
            downloadWallpaper(item)
        }
    }

    private fun downloadWallpaper(item:WallPaperBean){
        val path = BusinessController.getInstance().getWallPaperApkPath(activity,item)
        // The dialog ignores outside touches and back presses, so it stays up until onFail or
        // onSuccess dismisses it.
        val dialog = XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asLoading(StringDecoder.decode("yLuQ2IqP3Iuc"))
        dialog.show()
        FileDownloader.download(item.downloadUrl ?: "",path, object :Callback<String> {
            override fun onFail() {
                ToastUtils.showShort(StringDecoder.decode("yJKx142K3Iu63JCM1ZSG2oyW"))
                dialog.dismiss()
            }

            override fun onSuccess(t: String) {
                dialog.dismiss()
                // 1000 becomes the request code of the picker that applyWallpaper may launch.
                applyWallpaper(item,path,activity,1000)
            }

            override fun onProgress(current: Int, total: Int) {
            }
        })
    }

    /**
     * Returns true only when a live wallpaper is set and its service name and package both match
     * this app's VideoWallpaperService; a null context yields false.
     */
    fun isVideoWallpaperActive(mContext:Context?):Boolean{
        val wp = WallpaperManager.getInstance(mContext)
        val info = wp?.wallpaperInfo
        return info != null && mContext != null &&
                StringUtils.isEqual(VideoWallpaperService::class.java.name, info.serviceName, true) &&
                StringUtils.isEqual(mContext.packageName, info.packageName, true)
    }

    fun applyWallpaper( item: WallPaperBean,path:String, activity:Activity, requestCode:Int){
        val config = BusinessController.getInstance().setWallPaperPath(activity, item, path)
        // If BusinessController does not accept the downloaded path, nothing is applied.
        if(!config){
            return
        }
        //判断壁纸是否已经在使用了
        val hasSetVideo = isVideoWallpaperActive(activity)
        if(hasSetVideo){
            // When this app's service is already the live wallpaper, it is started directly and no
            // picker is shown.
            VideoWallpaperService.start(activity)
            return
        }
        val cls = StringDecoder.decode("TF9UQlhbXB1CUV9HWVNSHE9SXVhdUEBVRRx7e3B6anRvfH5kfWxmdWF9YHFnd2o=")

        // The action and extra key are decoded at runtime; the extra carries this app's service as
        // a ComponentName.
        val intent = Intent(cls)
        intent.putExtra(
            StringDecoder.decode("TF9UQlhbXB1CUV9HWVNSHE9SXVhdUEBVRRxdS0VGTB98eWF3Z2RweGFhcWByYGdwfnl9fn51eWY="),
            ComponentName(activity, VideoWallpaperService::class.java)
        )
        // If launching the intent throws, the exception is caught and RESULT_CANCELED is set as this
        // activity's result instead.
        try {
            activity.startActivityForResult(intent,requestCode)
        }catch (ex:Exception){
            ex.printStackTrace()
            activity.setResult(Activity.RESULT_CANCELED)
        }
    }

    override fun setWallpapers(wallPapers: List<WallPaperBean>?) {
        super.setWallpapers(wallPapers)
        // An empty list returns before a listener is added, while a null list still gets one.
        if(wallPapers != null && wallPapers.isEmpty()){
            return
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A value of -1 means no row is fully visible, so playback waits until a row
                    // settles completely in view.
                    if((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == -1){
                        return
                    }
                    playCurrentItem()
                }
            }
        })
    }

    /**
     * Returns -1 when no RecyclerView is attached, and 0 for a non-linear layout manager, so the
     * icon methods then target row 0.
     */
    override fun getFirstVisibleItemPosition(): Int {
        val rv: RecyclerView = recyclerView ?: return -1
        return if (rv.layoutManager is LinearLayoutManager) {
            (rv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        } else {
            0
        }
    }
}
