/*
 * Serializable group record whose public fields mirror the sample in the doc comment, plus
 * groupName, groupAvatar, groupCypher and a member list.
 */
package com.ixvera.hengjiang.bean;

import java.io.Serializable;
import java.util.List;

public class GroupInfoModel implements Serializable {

    /**
     * id : 1217438843190312961
     * userId : 1
     * imGroupId : 1217433364440727552
     * nickname : 平台管理员
     * about : 这里是一个简介
     * status : 1
     * takeTime : 2020-As01-27 09:44:40
     * runDistance : 4000
     * startTime : 2020-01-27 09:44:40
     * isPause : null
     * pauseTime : null
     * teammatePositionDisplay : 1
     * intercomSetup : 1
     * createTime : 2020-01-27 09:44:40
     */

    public String id;
    public String userId;
    public String imGroupId;
    public String nickname;
    public String groupName;
    public String groupAvatar;
    public String about;
    public int status;
    public String takeTime;
    public String runDistance;
    public String startTime;
    /**
     * Boxed so it can hold the null shown in the sample; pauseTime is typed Object for the same
     * null value.
     */
    public Boolean isPause;
    public Object pauseTime;
    public int teammatePositionDisplay;
    public int intercomSetup;
    public String groupCypher;
    public String createTime;
    /**
     * Each member is a UserInfoModel, carrying its own lat and lng doubles.
     */
    public List<UserInfoModel> groupUserList;


}
