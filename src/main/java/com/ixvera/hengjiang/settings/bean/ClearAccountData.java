/*
 * Serializable holder of rule and cancellation_reason text plus an integer status.
 */
package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;

public class ClearAccountData implements Serializable
{

    public String rule;
    public String cancellation_reason;
    public int status;
}
