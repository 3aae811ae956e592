/*
 * Holds one app-wide MediaPlayer, reached through a single lazily created instance, for looping
 * audio from either a bundled raw resource or a URL. Each playMedia call first releases the old
 * player through stopMedia, then builds a fresh one, prepares it asynchronously and starts it once
 * it is prepared. The other methods act on the current player and do nothing or return 0 when
 * there is none, except setPlaySpeed, which returns false.
 */
package com.ixvera.hengjiang.base.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.base.R;

public class BgMediaUtil {

    private static BgMediaUtil mInstance = null;

    private BgMediaUtil() {

    }

    public static BgMediaUtil getInstance() {
        if (mInstance == null) {
            synchronized (BgMediaUtil.class) {
                if (mInstance == null) {
                    mInstance = new BgMediaUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * This is null whenever no audio is loaded. stopMedia clears it after release, so a later call
     * never reuses a released player.
     */
    private MediaPlayer mediaPlayer;

    public MediaPlayer getPlayMedia() {
        return mediaPlayer;
    }

    //播放内置音频
    public void playMedia(Activity activity) {
        // Releases any current player first, as playMedia(activity, url) does.
        stopMedia();
        try {
            if (null == mediaPlayer) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(activity, Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.qishibao_call2));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Log.e("api2", "开始播放");
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 播放指定地址的音乐
     *
     * @param activity
     * @param url
     */
    public void playMedia(Activity activity, String url) {
        stopMedia();

        // The old player is released before this check, so an empty URL stops current playback and
        // shows a toast without starting anything.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showCustom(activity, "音乐地址不存在");
            return;
        }
        try {
            if (null == mediaPlayer) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Log.e("api2", "开始播放");
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resumePlayMedia(OnMediaPrepareListener listener) {
        if (null != mediaPlayer) {
            // The listener gets the duration in whole seconds straight away. While looping is on,
            // MediaPlayer reports no completion, so onComplete needs setMediaPlayerLoop(false)
            // first.
            listener.onPrepare(getMediaMax());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Log.e("api2", "onCompletion");
                    if (null != listener)
                        listener.onComplete();
                }
            });
        }
    }

    public void setMediaPlayerLoop(boolean isLoop) {
        if (null != mediaPlayer) {
            mediaPlayer.setLooping(isLoop);
        }
    }

    public int getMediaMax() {
        if (null != mediaPlayer) {
            // Milliseconds are truncated to seconds: a 185,900 ms track reports 185.
            return mediaPlayer.getDuration() / 1000;
        } else {
            return 0;
        }
    }

    public int getProgress() {
        // Returns whole seconds, so 65,432 ms of playback reads as 65.
        if (null != mediaPlayer) return mediaPlayer.getCurrentPosition() / 1000;
        return 0;
    }

    public void setSeekTo(int progress) {
        // The value goes straight to MediaPlayer.seekTo, which counts in milliseconds.
        if (null != mediaPlayer) mediaPlayer.seekTo(progress);
    }

    public void stopMedia() {
        if (null != mediaPlayer) {
            Log.e("api2 ", "播放停止");
            mediaPlayer.stop();
            // release frees the player's resources; the field is then cleared so the null checks
            // in other methods treat the player as gone.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void pauseMedia() {
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resumeMedia() {
        if (null != mediaPlayer) {
            mediaPlayer.start();
        }
    }

    public void backMedia() {
        if (null != mediaPlayer) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            // Moves 30,000 ms back from the current position; forwardMedia moves the same amount
            // forwards.
            mediaPlayer.seekTo(currentPosition - 30 * 1000);
        }
    }

    public void forwardMedia() {
        if (null != mediaPlayer) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.seekTo(currentPosition + 30 * 1000);
        }
    }

    public boolean setPlaySpeed(float speed) {
        // Needs API 23 (M) or later. Older devices, or any exception such as having no current
        // player, end in a false return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(speed);
                mediaPlayer.setPlaybackParams(playbackParams);
                return true;
            } catch (Exception e) {
                Log.e("api2", "setPlaySpeed: ", e);
            }

        }
        return false;
    }

    public interface OnMediaPrepareListener {
        public void onPrepare(int progress);

        public void onComplete();
    }
}
