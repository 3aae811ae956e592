/*
 * Carries one int type value, set by the constructor, with no other fields or behavior.
 */
package com.ixvera.hengjiang.base.event;

/**
 * 用来处理tim登录
 */
public class TimLoginEvent {

    public TimLoginEvent(int type){
        this.type = type;
    }

    public int type;
}
