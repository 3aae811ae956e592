/*
 * Holds one int, falg, read and written through a getter and setter.
 */
package com.ixvera.hengjiang.settings.bean;

public class CheckPayPassBean {
    private int falg;

    public int getFalg() {
        return falg;
    }

    public void setFalg(int falg) {
        this.falg = falg;
    }
}
