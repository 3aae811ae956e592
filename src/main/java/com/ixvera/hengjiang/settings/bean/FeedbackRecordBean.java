/*
 * Plain serializable holder of one feedback record's fields, all public strings except version and
 * processStatus (int) and isDeleted (boolean), with no behavior of its own.
 */
package com.ixvera.hengjiang.settings.bean;

import java.io.Serializable;

public class FeedbackRecordBean implements Serializable
{

    public String id;
    public String tenantId;
    public String modifier;
    public String updateTime;
    public String creator;
    public String createTime;
    public int version;
    public String remark;
    public boolean isDeleted;
    public String userId;
    public String feedbackType;
    public String contact;
    public String content;
    public String imgUrls;
    public String type;
    public String processResult;
    public int processStatus;

}
