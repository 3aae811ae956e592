/*
 * Serializable holder of an int id, content text and an isSelected flag.
 */
package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;

public class ClearReasonBean implements Serializable
{

    public int id;
    public String content;
    public boolean isSelected;
}
