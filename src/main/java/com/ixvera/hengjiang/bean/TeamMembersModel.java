/*
 * Serializable team member record; userPosition is typed Object so it can carry the null shown in
 * the sample.
 */
package com.ixvera.hengjiang.bean;

import java.io.Serializable;

public class TeamMembersModel implements Serializable {

    /**
     * userId : 1221857758866030610
     * userPosition : null
     */

    public String nickname;
    public String avatar;
    public String account;
    public String userId;
    public String mobile;
    public Object userPosition;
}
