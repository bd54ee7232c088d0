package com.melnelin.vzcsd.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.callback.OpenListener
import app.config.ApiConfig
import com.blankj.utilcode.util.ActivityUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.melnelin.vzcsd.MyApplication
import com.melnelin.vzcsd.bean.base.ChatAccostBean
import com.melnelin.vzcsd.bean.home.YouthModeBean
import com.melnelin.vzcsd.callback.CallBack
import com.melnelin.vzcsd.callback.JsonCallback
import com.melnelin.vzcsd.callback.LzyResponse
import com.melnelin.vzcsd.callback.MyServerException
import com.melnelin.vzcsd.dialog.PayDialog
import com.melnelin.vzcsd.dialog.YouthModeLimitDialog
import com.melnelin.vzcsd.ui.login.BindPhoneActivity
import com.melnelin.vzcsd.ui.main.MainActivity
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity
import com.melnelin.vzcsd.ui.message.activity.ChatActivity

/**
 * Routes shared by many screens: binding a phone, the fast top-up dialog, the youth-mode check,
 * accosting a user and opening the main, chat, service-chat and recharge screens.
 */

private fun start(context: Context?, cls: Class<*>, extras: (Intent) -> Unit = {}) {
    val from: Context = context ?: ActivityUtils.getTopActivity() ?: MyApplication.getInstance()
    val intent = Intent(from, cls)
    extras(intent)
    if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    from.startActivity(intent)
}

/**
 * Opens the bind-phone screen; a non-empty phone opens it as "change the bound phone".
 */
fun navBindPhone(activity: Activity?, phone: String?) {
    start(activity, BindPhoneActivity::class.java) {
        if (!TextUtils.isEmpty(phone)) it.putExtra("phone", phone)
    }
}

/**
 * Shows the top-up dialog over activity (from selects the tiers and the analytics event) and
 * returns it, or returns null when there is no live activity.
 */
fun showFastPayDialog(activity: Activity?, exception: MyServerException?, from: Int): PayDialog? {
    if (activity == null || activity.isFinishing || activity.isDestroyed) return null
    val dialog = PayDialog(activity, from)
    dialog.show()
    return dialog
}

/**
 * Asks the server whether youth mode is on (status 1) and reports it; with showDialog the limit
 * dialog is shown when it is on. A failed request counts as off.
 */
fun checkOpenTeen(context: Context?, showDialog: Boolean, listener: OpenListener?) {
    OkGo.post<LzyResponse<YouthModeBean>>(ApiConfig.teenGetUrl)
        .tag(context)
        .execute(object : JsonCallback<LzyResponse<YouthModeBean>>() {
            override fun onSuccess(response: Response<LzyResponse<YouthModeBean>>) {
                val open = response.body()?.data?.status == 1
                if (open && showDialog && context is Activity && !context.isFinishing) {
                    YouthModeLimitDialog(context).show()
                }
                listener?.onOpen(open)
            }

            override fun onError(response: Response<LzyResponse<YouthModeBean>>) {
                super.onError(response)
                listener?.onOpen(false)
            }
        })
}

fun checkOpenTeen(context: Context?, listener: OpenListener?) {
    checkOpenTeen(context, false, listener)
}

/**
 * Accosts userId (chat/start). Server errors go to callBack.onFail unhandled, so the caller can
 * show its own dialogs (100009 no accosts left; 400015 carries a ChatAccostBean gift offer).
 */
@JvmOverloads
fun startAccostChat(context: Context?, userId: Int, callBack: CallBack<ChatAccostBean>?, from: String = "") {
    val request = OkGo.post<LzyResponse<ChatAccostBean>>(ApiConfig.chatStartUrl)
        .params("chat_user_id", userId)
        .tag(context)
    if (!TextUtils.isEmpty(from)) request.params("from", from)
    request.execute(object : JsonCallback<LzyResponse<ChatAccostBean>>(false) {
        override fun onSuccess(response: Response<LzyResponse<ChatAccostBean>>) {
            callBack?.onSuccess(response.body()?.data)
        }

        override fun onError(response: Response<LzyResponse<ChatAccostBean>>) {
            super.onError(response)
            callBack?.onFail(response.exception)
        }
    })
}

/**
 * Opens the chat with the customer-service account from the init settings.
 */
fun navHelpChat(context: Context?) {
    navChat(context, ApiConfig.userCity)
}

fun navChat(context: Context?, imAccount: String?) {
    start(context, ChatActivity::class.java) { it.putExtra("im_account", imAccount) }
}

fun navMain(activity: Activity?) {
    start(activity, MainActivity::class.java)
}

/**
 * Opens the recharge screen.
 */
fun navCostActivity(context: Context?) {
    start(context, TopUpMoneyActivity::class.java)
}
