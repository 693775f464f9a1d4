package com.app.media.core.player.list.video

import androidx.recyclerview.widget.RecyclerView
import app.core.util.common.video.player.holder.PlayItem
import com.jalritec.yjbz.shelf.home.WallPaperBean

/** A list that plays the video of the item on screen, in a loop. */
interface LoopVideoPlayer {
    val itemCache: HashMap<Int, PlayItem>
    val recyclerView: RecyclerView

    fun hideDetailIcon()
    fun showAdjacentDetailIcons()
    fun getFirstVisibleItemPosition(): Int

    fun currentPosition(): Int = getFirstVisibleItemPosition()

    /** Before another item plays, the covers of its neighbours show again. */
    fun resetPlayerView() = showAdjacentDetailIcons()

    /** Once the video is ready, the cover of the current item gives way to it. */
    fun resetProgress() = hideDetailIcon()

    fun setWallpapers(wallPapers: List<WallPaperBean>?) {}
}
