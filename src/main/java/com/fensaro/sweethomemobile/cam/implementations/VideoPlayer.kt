package com.fensaro.sweethomemobile.cam.implementations

import android.content.Context
import android.view.View
import com.sdk.network.CFrameData
import com.sdk.network.VideoViewCallback

/**
 * Stand-in for the TVT render view driven by MyTvt: the decoder belongs to the vendor SDK, so this
 * view takes the stream calls and draws nothing.
 */
class VideoPlayer(context: Context) : View(context) {
    companion object {
        @JvmStatic
        fun getVideoView(context: Context): VideoPlayer = VideoPlayer(context)
    }

    var callback: VideoViewCallback? = null
    var dropState = false
    var liveHandle = -1L

    fun SetupLayout(tag: String, width: Int, height: Int) {}

    fun start() {}

    fun stop() {}

    fun setChannelID(channel: Int) {}

    fun stopAudio() {}

    fun stopRecord() {}

    fun RestoreVideoSize() {}

    fun playVideoDataFormatHead(handle: Long, encodeType: Int) {}

    fun playVideoData(frame: CFrameData) {}
}
