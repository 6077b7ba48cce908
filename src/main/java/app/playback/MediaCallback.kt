package app.playback

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import tr.gov.mirorio.mebi.media.PlaybackService

/**
 * Handles the session's transport controls: play and pause change the state and the notification's
 * middle button, seek the position; every control is told to the Dart side.
 */
class MediaCallback(private val service: PlaybackService) : MediaSessionCompat.Callback() {

    override fun onPlay() = setPlaying(true, "play")

    override fun onPause() = setPlaying(false, "pause")

    override fun onSkipToNext() = service.sendToFlutter("next")

    override fun onSkipToPrevious() = service.sendToFlutter("previous")

    override fun onSeekTo(pos: Long) {
        // The position is stored before updateState so the published playback state carries the
        // new seek point.
        service.positionMs = pos
        service.updateState()
        service.sendToFlutter("seek", Bundle().apply { putLong(PlaybackService.EXTRA_POS, pos) })
    }

    private fun setPlaying(playing: Boolean, action: String) {
        service.isPlaying = playing
        service.updateState()
        // The notification is posted as foreground again on each change so its middle button
        // follows the play or pause state.
        service.startForeground(PlaybackService.NOTIF_ID, service.buildNotification())
        service.sendToFlutter(action)
    }
}
