/*
 * Carries one boolean isSelectedAll flag, set by its only constructor.
 */
package com.ixvera.hengjiang.mine.event;

public class CollectSelectEvent {
    public boolean isSelectedAll = false;


    public CollectSelectEvent(boolean isSelectedAll) {
        this.isSelectedAll = isSelectedAll;
    }
}
