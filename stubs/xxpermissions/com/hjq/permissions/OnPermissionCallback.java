/*
 * Stand-in for XXPermissions' result callback (com.hjq.permissions.OnPermissionCallback).
 * onGranted gets the granted permissions and whether all asked ones were granted; onDenied gets
 * the refused ones and whether the user refused for good (the system will not ask again).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
