/*
 * Holds a single int position, set once by the constructor, as the only data this type carries.
 */
package com.ixvera.hengjiang.base.event;

public class ChangeTabEvent {

    public int pos;

    public ChangeTabEvent(int pos) {
        this.pos = pos;
    }


}
