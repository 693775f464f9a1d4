/*
 * A live wallpaper engine. Once its surface exists, it plays the video whose path
 * BusinessController saved, in a muted loop. It pauses and resumes with visibility and releases
 * the player when the surface goes. start opens the system chooser with this service preselected.
 */
package com.jalritec.yjbz.shelf.module.detail

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.jalritec.yjbz.shelf.n.BusinessController
import java.io.File

/** Live wallpaper that plays the downloaded video in a loop. */
class VideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: ExoPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            val file = File(BusinessController.getInstance().getWallPaperPath())
            // If the saved path names no file, no player is made and the null-safe calls below do
            // nothing.
            if (!file.exists()) return
            player = ExoPlayer.Builder(this@VideoWallpaperService).build().apply {
                volume = 0f
                // REPEAT_MODE_ONE repeats the single media item without end.
                repeatMode = Player.REPEAT_MODE_ONE
                setVideoSurfaceHolder(holder)
                setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
                prepare()
                play()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // A pause while hidden keeps the player and its position, so showing it again resumes
            // playback.
            if (visible) player?.play() else player?.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // The player is released before super, and nulling it stops later visibility changes
            // from reaching it. A new surface builds a fresh player.
            player?.release()
            player = null
            super.onSurfaceDestroyed(holder)
        }
    }

    companion object {
        /** Opens the system chooser with this live wallpaper. */
        fun start(activity: Activity) {
            // The extra names this service as the component the chooser should offer.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(activity, VideoWallpaperService::class.java))
            activity.startActivity(intent)
        }
    }
}
