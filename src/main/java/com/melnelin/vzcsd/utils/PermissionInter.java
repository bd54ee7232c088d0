/*
 * Callbacks for a permission flow: finish, guarantee, deny and close.
 */
package com.melnelin.vzcsd.utils;

public interface PermissionInter {
    //完成
    void onFinish();

    void onGuarantee();
    //拒绝权限
    void onDeny();

    void onClose();
}
