/*
 * When the video finishes, opens the main screen and closes the video screen.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final UIVideoActivity videoScreen;

    VideoCompletionListener(final UIVideoActivity videoScreen) {
        this.videoScreen = videoScreen;
    }

    public final void onCompletion(final MediaPlayer mediaPlayer) {
        // The main screen is started before finish, so it is the next screen shown.
        this.videoScreen.startActivity(new Intent(this.videoScreen, MainActivity.class));
        this.videoScreen.finish();
    }
}
