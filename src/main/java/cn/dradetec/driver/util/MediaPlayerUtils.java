/*
 * Plays one raw sound resource through a single shared MediaPlayer, which is released and cleared
 * when playback completes so the next call creates a new one.
 */
package cn.dradetec.driver.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * MediaPlayer 工具类
 */

public class MediaPlayerUtils {

    private static MediaPlayer mMediaPlayer;


    public static void mediaPlay(Context context, int rawId) {
        // While a player exists it is reused, so a different rawId passed before playback
        // completes is ignored.
        if (mMediaPlayer == null) {
            // 实例化MediaPlayer
            mMediaPlayer = MediaPlayer.create(context, rawId);
            mMediaPlayer.setOnCompletionListener(mp -> {
                mp.release();
                mMediaPlayer = null;
            });
        }
        // A call during playback does not restart the sound.
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

}
