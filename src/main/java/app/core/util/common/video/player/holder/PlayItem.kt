package app.core.util.common.video.player.holder

import com.chad.library.adapter.base.viewholder.BaseViewHolder

//记录播放视频的baseViewHolder
data class PlayItem(val holder: BaseViewHolder, val playUrl: String, val videoLocalPath: String)
