/*
 * Serializable set of per-status order counts plus msg_num, kept in private int fields and reached
 * only through getter and setter pairs, unlike the public-field beans beside it. The fields are
 * Java ints, so any count never set reads as zero.
 */
package com.ixvera.hengjiang.mine.bean;

import java.io.Serializable;

public class OrderNumBean implements Serializable {

    /**
     *
     * no_pay未付款
     * deliver待出货
     * receiv待收货
     * refund售后维权
     * evaluate
     */

    private int no_pay;
    private int deliver;
    private int receiv;
    private int refund;
    private int evaluate;
    /**
     * msg_num : 0
     */

    private int msg_num;

    /**
     * Accessor names keep each field's underscore, as getNo_pay for no_pay and getMsg_num for
     * msg_num, so a rename must change field and accessors together.
     */
    public int getNo_pay() {
        return no_pay;
    }

    public void setNo_pay(int no_pay) {
        this.no_pay = no_pay;
    }

    public int getDeliver() {
        return deliver;
    }

    public void setDeliver(int deliver) {
        this.deliver = deliver;
    }

    public int getReceiv() {
        return receiv;
    }

    public void setReceiv(int receiv) {
        this.receiv = receiv;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }
}
