/*
 * Carries one boolean flag, isManage, set by its only constructor.
 */
package com.ixvera.hengjiang.mine.event;

public class CollectManageEvent {
    public boolean isManage;

    public CollectManageEvent(boolean isManage) {
        this.isManage = isManage;
    }
}
