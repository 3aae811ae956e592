/*
 * Serializable holder of three int counters named all, article and message.
 */
package com.ixvera.hengjiang.mine.bean;

import java.io.Serializable;

public class MessageNumBean implements Serializable {

    /**
     * all : 1
     * article : 0
     * message : 1
     */

    public int all;
    public int article;
    public int message;

  
}
