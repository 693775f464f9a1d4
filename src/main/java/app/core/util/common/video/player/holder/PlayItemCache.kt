/*
 * Contract for a cache of PlayItems keyed by Int.
 */
package app.core.util.common.video.player.holder

import java.util.HashMap

/**
 * 保存播放视频的holder
 */
interface PlayItemCache {

    fun clear()

    fun release()

    fun count(): Int

    fun getHolders(): HashMap<Int, PlayItem>
}
