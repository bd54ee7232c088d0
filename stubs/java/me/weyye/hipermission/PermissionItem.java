// Stand-in for HiPermission (me.weyye.hipermission.PermissionItem): a permission with its display name
// and icon, used as data only.
package me.weyye.hipermission;

public class PermissionItem {
    public final String permission;
    public final String name;
    public final int icon;

    public PermissionItem(String permission, String name, int icon) {
        this.permission = permission;
        this.name = name;
        this.icon = icon;
    }
}
