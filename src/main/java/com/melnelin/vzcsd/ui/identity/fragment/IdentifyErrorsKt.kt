/*
 * Holds a file-private, top-level copy of the verification error mapping, which turns one SDK
 * result code into one toast.
 */
package com.melnelin.vzcsd.ui.identity.fragment

import android.text.TextUtils
import com.melnelin.vzcsd.utils.ToastUtil

// Maps the verification SDK error code to a user-facing message
private fun showVerifyErrorMsg(code: String) {
    // Branches are tested in order. An empty code matches first, 3204 and 3206 share a message,
    // and anything unlisted falls through to a toast showing the raw code.
    if (TextUtils.isEmpty(code)) {
        ToastUtil.showToast("未完成认证, 请重试 ")
    } else if ("3001" == code) {
        ToastUtil.showToast("认证token无效或已过期")
    } else if ("3101" == code) {
        ToastUtil.showToast("用户姓名身份证实名校验不匹配")
    } else if ("3102" == code) {
        ToastUtil.showToast("实名校验身份证号不存在")
    } else if ("3103" == code) {
        ToastUtil.showToast("实名校验身份证号不合法")
    } else if ("3104" == code) {
        ToastUtil.showToast("认证已通过，重复提交")
    } else if ("3203" == code) {
        ToastUtil.showToast("设备不支持刷脸")
    } else if ("3204" == code || "3206" == code) {
        ToastUtil.showToast("非本人操作")
    } else if ("-50" == code) {
        ToastUtil.showToast("用户活体失败次数超过限制")
    } else {
        ToastUtil.showToast("未完成认证, 错误码 code= $code")
    }

}

private fun startVerify(token: String) {
}

fun hideKeyboard() {
}
