/*
 * Serializable holder of an aid, a selection flag and a name; the two-argument constructor leaves
 * aid at zero.
 */
package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;

public class ReasonBean implements Serializable {

    public int aid;
    public boolean isSelected;
    public String name;


    public ReasonBean() {
    }

    public ReasonBean(boolean isSelected, String name) {
        this.isSelected = isSelected;
        this.name = name;
    }
}
