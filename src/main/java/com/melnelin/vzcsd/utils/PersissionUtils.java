/*
 * Turns the PermissionItem list into permission strings and checks them all. It asks the user only
 * when something is missing and the context is a FragmentActivity, and every answer goes through
 * report(). The listener is static but captured when the request is made, so a later
 * setOnPermissionInter does not redirect a pending result.
 */
package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.weyye.hipermission.PermissionItem;

/**
 * Asks for a list of permissions and reports to the listener set last: onGuarantee and then
 * onFinish when all are granted, onDeny otherwise.
 */
public class PersissionUtils {
    private static PermissionInter permissionInter;

    public static void setOnPermissionInter(PermissionInter inter) {
        permissionInter = inter;
    }

    public static void setPermissionList(Context context, List<PermissionItem> list) {
        setPermissionList(context, list, "");
    }

    /**
     * title is the heading of the request; the system prompt shows none.
     */
    public static void setPermissionList(Context context, List<PermissionItem> list, String title) {
        final PermissionInter inter = permissionInter;
        // A null or empty list gives an empty array, which counts as granted and reports success
        // at once.
        String[] permissions = new String[list == null ? 0 : list.size()];
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = list.get(i).permission;
        }
        boolean granted = true;
        for (String p : permissions) {
            // &= keeps the result true only while every permission checked so far is granted.
            granted &= ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
        }
        // If a permission is missing and the context is not a FragmentActivity, no prompt can be
        // shown, so this reports a denial straight away.
        if (granted || !(context instanceof FragmentActivity)) {
            report(inter, granted);
            return;
        }
        // RxPermissions.request emits a single boolean that is true only if the user granted every
        // requested permission.
        new RxPermissions((FragmentActivity) context).request(permissions).subscribe(result -> report(inter, result));
    }

    private static void report(PermissionInter inter, boolean granted) {
        // With no listener set, the result is dropped.
        if (inter == null) return;
        if (granted) {
            inter.onGuarantee();
            inter.onFinish();
        } else {
            inter.onDeny();
        }
    }
}
