/*
 * Stand-in for XXPermissions' permission names (com.hjq.permissions.Permission): the Android
 * permission strings the app asks for.
 */
package com.hjq.permissions;

import android.Manifest;

public final class Permission {

    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String MANAGE_EXTERNAL_STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    private Permission() {
    }
}
