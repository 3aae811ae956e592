/*
 * Serializable data holder with three public string status fields and no logic.
 */
package com.ixvera.hengjiang.base.bean;

import java.io.Serializable;

public class AppStatusData implements Serializable {
    public String shelf_status;
    public String version;
    public String integral_bill;
}
