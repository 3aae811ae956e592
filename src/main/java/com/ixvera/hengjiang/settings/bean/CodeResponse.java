/*
 * Extends BaseResponse with a data object that carries a single code string.
 */
package com.ixvera.hengjiang.settings.bean;

import com.ixvera.network.bean.BaseResponse;

import java.io.Serializable;

public class CodeResponse extends BaseResponse {
    public CodeData data;

    public class CodeData implements Serializable{
        public String code;
    }
}
