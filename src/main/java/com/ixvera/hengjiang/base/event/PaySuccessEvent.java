/*
 * Carries one public int type code, set by the constructor and readable by whoever receives the
 * instance.
 */
package com.ixvera.hengjiang.base.event;

//支付成功事件
public class PaySuccessEvent {
    public int type;

    public PaySuccessEvent(int type) {
        this.type = type;
    }
}
