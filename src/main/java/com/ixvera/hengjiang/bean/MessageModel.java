/*
 * Serializable message record with public fields mirroring the sample in the doc comment, plus
 * avatar. Seq, the flags, type and status are primitive ints, while the ids, applyDel and auditDel
 * are strings; the sample shows auditDel empty.
 */
package com.ixvera.hengjiang.bean;

import java.io.Serializable;

public class MessageModel implements Serializable {
    /**
     * seq : 391137
     * id : 1222387997650468721
     * userId : 1222041795413155700
     * issuerId : 1222347615038435941
     * issuerFlag : 20
     * nickname : 1234567890
     * type : 10
     * foreignId : 1222387337030021162
     * title : 平台建群申请拒绝
     * imgUrl :
     * content : 审核未通过
     * createTime : 2020-02-06 11:18:06
     * applyDel : 1222347615038435941
     * auditDel :
     * status : 20
     * auditFlag : 10
     */

    public int seq;
    public String id;
    public String userId;
    public String issuerId;
    public int issuerFlag;
    public String nickname;
    public String avatar;
    public int type;
    public String foreignId;
    public String title;
    public String imgUrl;
    public String content;
    public String createTime;
    public String applyDel;
    public String auditDel;
    public int status;
    public int auditFlag;
}
