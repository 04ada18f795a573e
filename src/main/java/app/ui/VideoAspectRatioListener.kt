/*
 * Once the video is prepared, sets the view's height to its measured width times the video's
 * height-to-width ratio, then starts and pauses playback.
 */
package app.ui

import android.media.MediaPlayer
import android.widget.VideoView

class VideoAspectRatioListener(private val videoView: VideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        val videoHeight = mediaPlayer.videoHeight
        val videoWidth = mediaPlayer.videoWidth
        val videoProportion = videoHeight.toDouble() / videoWidth.toDouble()

        val lp = videoView.layoutParams

        val screenWidth: Int = videoView.measuredWidth
        // A 1920x1080 video in a view 1080 px wide gives 1080 × 0.5625 = 607.5, which is truncated
        // to 607.
        lp.height = (screenWidth.toDouble() * videoProportion).toInt()

        videoView.layoutParams = lp

        videoView.start()
        videoView.pause()
    }
}
