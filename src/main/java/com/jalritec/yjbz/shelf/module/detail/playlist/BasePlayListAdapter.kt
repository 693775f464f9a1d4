/*
 * Plays one looping video at a time for a list of items, caching a PlayItem per layout position as
 * rows are bound. playCurrentItem reads the cache entry at currentPosition(), picks a source and
 * attaches the single shared ExoPlayer to that row's StyledPlayerView, detaching the view it was
 * on before. The player's READY listener starts playback and hides the row's progress view. The
 * playbackPaused flag, set by pausePlayback and cleared by resumePlayback, stops a later READY
 * from starting playback.
 */
package com.jalritec.yjbz.shelf.module.detail.playlist

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.net.toUri

import app.core.common.util.DownloadQueue
import app.core.util.common.video.player.holder.PlayItem
import com.app.media.core.player.list.video.LoopVideoPlayer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz_utils.base.DownloadTask

import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap

abstract class BasePlayListAdapter<T>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId), LoopVideoPlayer {

    /**
     * Weak so the previous row's view can be detached on the next switch without keeping that view
     * alive.
     */
    private var playerViewRef: WeakReference<StyledPlayerView?>? = null
    val downloader: DownloadQueue = DownloadQueue()
    /**
     * Keyed by layoutPosition and overwritten on every rebind; nothing here removes entries.
     */
    override val itemCache: HashMap<Int, PlayItem> = hashMapOf()
    var currentUrl: String? = ""

    /**
     * Built on first access, including from mute or pausePlayback, then shared by every row.
     */
    val player: ExoPlayer by lazy { initializeExoPlayer() }
    // Set by pausePlayback until resumePlayback, so a READY reached meanwhile does not start playing
    private var playbackPaused = false

    fun pausePlayback() {
        playbackPaused = true
        player.pause()
    }

    fun playCurrentItem() {
        player.pause()
        resetPlayerView()
        val curIndex = currentPosition()
        // With no cached entry the player stays paused and nothing is loaded.
        val itemData = itemCache[curIndex]?: return
        val localPath = itemData.videoLocalPath
        val url = itemData.playUrl
        val videoFile = File(localPath)
        // If the local file exists its URI is used; if the path is non-empty but missing, the
        // progress view is shown, a download to that path is queued and the remote URL is
        // streamed; if the path is empty the source is null and the method returns.
        val videoUri: Uri? = if (videoFile.exists()) {
            videoFile.toUri()
        } else {
            if (!TextUtils.isEmpty(localPath)) {
                itemData.holder.getViewOrNull<RelativeLayout>(R.id.rlProgress)?.visibility = View.VISIBLE
                val task = DownloadTask(localPath, url, false)
                downloader.enqueue(task)
                Uri.parse(url)
            }else null
        }
        videoUri?:return
        player.prepare()
        val surfaceView = itemData.holder.getViewOrNull<StyledPlayerView>(com.jalritec.yjbz.R.id.surfaceView)?: return
        // Only one view shows the player at a time.
        playerViewRef?.get()?.let {
            it.player = null
        }
        playerViewRef = WeakReference(surfaceView)
        surfaceView.player = player
        val mediaItem = MediaItem.fromUri(videoUri)
        player.setMediaItem(mediaItem)
    }


    fun resumePlayback() {
        playbackPaused = false
        player.play()
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        itemCache[holder.layoutPosition] = createItemInfo(holder,item)
    }

    fun mute() {
        player.volume = 0f
    }

    fun unmute() {
        player.volume = 1f
    }

    fun releasePlayer() {
        try {
            player.release()
            playerViewRef = null
            downloader.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun createItemInfo(holder:BaseViewHolder,item: T): PlayItem

    private fun initializeExoPlayer(): ExoPlayer {
        val exoPlayer = ExoPlayer.Builder(context).build()
        // Each item loops until the list switches to another item.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    // Starts playback on every READY, unless pausePlayback came after the last
                    // resumePlayback.
                    if (!player.isPlaying && !playbackPaused) { player.play() }
                    val position = currentPosition()
                    val progressView = itemCache[position]?.holder?.getViewOrNull<RelativeLayout>(R.id.rlProgress)
                    progressView?.visibility = View.GONE
                    resetProgress()
                }
            }
        })
        return exoPlayer
    }
}
