/*
 * Serializable wrapper whose only field is a list of BlackListBean entries.
 */
package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;
import java.util.List;

public class BlackUserData implements Serializable
{
    public List<BlackListBean> data;
}
