/*
 * Serializable holder of name and content strings with no behavior.
 */
package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;

public class TreatyBean implements Serializable
{
    public String name;
    public String content;
}
