/*
 * Holds the list of collected records carried by a collect-list response.
 */
package com.ixvera.hengjiang.mine.collect.bean;

import java.io.Serializable;
import java.util.List;

public class CollectData implements Serializable {
    public List<CollectBean> data;
}
