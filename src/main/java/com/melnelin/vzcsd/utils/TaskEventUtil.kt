/*
 * Finishes the given Activity for five listed task actions; any other action string leaves it
 * open.
 */
package com.melnelin.vzcsd.utils

import android.app.Activity

/**
 * 对应任务的 action 触发时关闭当前页面，其他 action 不处理。
 */
fun taskEvent(activity: Activity, action: String) {
    when (action) {
        "msg_back","moment","video_once","home_user_list","main" -> {
            activity.finish()
        }
    }
}
