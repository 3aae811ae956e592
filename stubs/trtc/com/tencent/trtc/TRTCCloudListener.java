/*
 * Stand-in for TRTC's event listener (com.tencent.trtc.TRTCCloudListener); every event does
 * nothing unless overridden.
 */
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }
}
