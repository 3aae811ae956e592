/*
 * Stand-in for Tencent IM's group event listener (com.tencent.imsdk.v2.V2TIMGroupListener); every
 * event does nothing unless overridden.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {

    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }

    public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
    }
}
