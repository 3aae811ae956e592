/*
 * Serializable holder of a single service_phone string.
 */
package com.ixvera.hengjiang.mine.bean;

import java.io.Serializable;

public class ContactBean implements Serializable {

    public String service_phone;

   
}
