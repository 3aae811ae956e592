/*
 * Serializable selectable item with a display name; both setters return this so calls chain, e.g.
 * new SelectBean().setShowName("A").setSelect(true).
 */
package com.ixvera.hengjiang.base.bean;

import java.io.Serializable;

public class SelectBean implements Serializable {
    /**
     * Starts unselected; protected, so subclasses can read it directly.
     */
    protected boolean isSelect = false;
    private String showName;

    public boolean isSelect() {
        return isSelect;
    }

    public SelectBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public String getShowName() {
        return showName;
    }

    public SelectBean setShowName(String showName) {
        this.showName = showName;
        return this;
    }
}
