/*
 * Response to a code request; its nested data, which may be null, holds the returned code string.
 */
package com.ixvera.hengjiang.login.bean;

import com.ixvera.network.bean.BaseResponse;

import java.io.Serializable;

public class CodeResponse extends BaseResponse {

    public CodeData data;

    public class CodeData implements Serializable {

        public String code;
    }
}
