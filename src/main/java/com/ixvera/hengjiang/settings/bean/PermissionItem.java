/*
 * Mutable holder for one permission-manager row, filled through setters and read through getters.
 * Nothing is validated, so an unset field stays null, or 0 for imageId.
 */
package com.ixvera.hengjiang.settings.bean;

/**
 * One row of the permission manager: icon, name, description and the permissions it stands for.
 */
public class PermissionItem {
    private String name;
    private int imageId;
    private String description;
    private String[] permissionGroup;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String[] getPermissionGroup() {
        return permissionGroup;
    }

    public void setPermissionGroup(String[] permissionGroup) {
        // The array is stored as given, so later changes to it by the caller show through
        // getPermissionGroup.
        this.permissionGroup = permissionGroup;
    }
}
