/*
 * One selectable level: the id is sent with registration and the name is shown in the picker.
 */
package com.ixvera.hengjiang.login.bean;

import java.io.Serializable;

public class LevelBean implements Serializable {

    public String id;
    public String name;
}
