/*
 * Serializable holder of name and local strings plus an isSelect flag.
 */
package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;

public class LanguageBean implements Serializable {

    public String name;
    public String local;
    public boolean isSelect;
    //语言切换


}
