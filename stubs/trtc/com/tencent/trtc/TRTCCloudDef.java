/*
 * Stand-in for TRTC's definitions (com.tencent.trtc.TRTCCloudDef): the room entry parameters.
 */
package com.tencent.trtc;

public class TRTCCloudDef {

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public String strRoomId;
        public int role;
    }
}
