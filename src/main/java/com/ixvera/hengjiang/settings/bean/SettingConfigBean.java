/*
 * Serializable pair of a type string and an int onoff value.
 */
package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;

public class SettingConfigBean implements Serializable {
    public String type;
    public int onoff;


}
