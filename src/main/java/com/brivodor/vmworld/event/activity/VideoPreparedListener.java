/*
 * Starts the video once the player is prepared, playing it muted and without looping.
 */
package com.brivodor.vmworld.event.activity;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final UIVideoActivity videoScreen;

    VideoPreparedListener(final UIVideoActivity videoScreen) {
        this.videoScreen = videoScreen;
    }

    public final void onPrepared(final MediaPlayer mediaPlayer) {
        try {
            MediaPlayer mediaPlayer2;
            if (mediaPlayer.isPlaying()) {
                // A player that is already playing is moved back to the start, so playback always
                // begins at 0.
                mediaPlayer.seekTo(0);
                // An already playing player keeps its data source and restarts from the beginning.
                mediaPlayer2 = mediaPlayer;
            } else {
                mediaPlayer2 = mediaPlayer;
            }
            mediaPlayer2.setLooping(false);
            mediaPlayer2.start();
            // The volume is set to zero on both channels after start, so the video plays silently.
            mediaPlayer2.setVolume(0.0f, 0.0f);
        } catch (Exception ex) {
            // Failures to start playback are printed and otherwise ignored.
            ex.printStackTrace();
        }
    }
}
