/*
 * Stand-in for the TRTC voice room engine (com.tencent.trtc.TRTCCloud). There is no audio engine
 * or cloud room here: the instance keeps the room and the audio switches and answers the listener
 * on the main thread as the engine does (onEnterRoom with the time taken in ms, or a negative
 * value when the room or user is missing; onExitRoom after leaving).
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

public class TRTCCloud {

    private static TRTCCloud instance;

    private TRTCCloudListener listener;
    private String roomId;
    private boolean localAudioStarted;
    private int audioQuality;
    private boolean remoteAudioMuted;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        boolean valid = !TextUtils.isEmpty(params.strRoomId) && !TextUtils.isEmpty(params.userId);
        if (valid) {
            roomId = params.strRoomId;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (valid) {
                listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            } else {
                listener.onError(-1, "room id or user id missing", null);
                listener.onEnterRoom(-1);
            }
        });
    }

    public void exitRoom() {
        if (roomId == null) {
            return;
        }
        roomId = null;
        localAudioStarted = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onExitRoom(0);
            }
        });
    }

    public void startLocalAudio(int quality) {
        localAudioStarted = true;
        audioQuality = quality;
    }

    public void stopLocalAudio() {
        localAudioStarted = false;
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteAudioMuted = mute;
    }
}
