/*
 * Holds one seat's state: a status code taken from the three constants, a mute flag and the
 * occupant's user id, serializable so it can travel in intents or bundles.
 */
package com.ixvera.hengjiang.base;

import java.io.Serializable;

public class SeatInfo implements Serializable {
    public static transient final int STATUS_UNUSED = 0;  // 该位置没有人使用且没有被锁定
    public static transient final int STATUS_USED = 1;    // 该位置有人在使用
    public static transient final int STATUS_LOCKED = 2;  // 该位置已经被锁定，不能被使用

    /**
     * 位置的状态，STATUS_USED：使用中；STATUS_LOCKED：被主播锁定；STATUS_UNUSED：不用连麦，默认状态；
     */
    public int status;

    /**
     * 该位置的观众是否暂时被主播禁言，true：该位置的观众麦克风暂时不可用；false：该位置的观众麦克风可用；
     */
    public boolean mute;

    /**
     * 该位置的观众UserId
     */
    public String userId;

    /**
     * Labels the output TXSeatInfo and prints userId under the key user.
     */
    @Override
    public String toString() {
        return "TXSeatInfo{" +
                "status=" + status +
                ", mute=" + mute +
                ", user='" + userId + '\'' +
                '}';
    }
}
