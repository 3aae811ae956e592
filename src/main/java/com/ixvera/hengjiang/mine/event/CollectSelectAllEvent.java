/*
 * Carries a boolean isSelectedAll flag and an int type, both set by the only constructor.
 */
package com.ixvera.hengjiang.mine.event;

public class CollectSelectAllEvent {
    public boolean isSelectedAll = false;
    public int type;


    public CollectSelectAllEvent(boolean isSelectedAll, int type) {
        this.isSelectedAll = isSelectedAll;
        this.type = type;
    }
}
