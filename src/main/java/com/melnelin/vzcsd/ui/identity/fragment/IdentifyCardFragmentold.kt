/*
 * Collects a name and ID card number, checks them locally, then posts them to the server to get a
 * verification token that launches the native RPVerify identity flow. When the SDK reports a pass,
 * a second request sends the biz_no from the stored token response to the result endpoint. If that
 * request succeeds, the host activity closes and a GetUserInfoEvent is posted. The token response
 * is held in the data field between the two requests, so refreshResult depends on getToken having
 * succeeded first. Failures at each step are reported as toasts, and SDK codes are mapped by
 * showErrorMsg.
 */
package com.melnelin.vzcsd.ui.identity.fragment

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.melnelin.vzcsd.base.BaseFragment
import com.melnelin.vzcsd.bean.base.IdentityTokenBean
import com.melnelin.vzcsd.callback.JsonCallback
import com.melnelin.vzcsd.callback.LzyResponse
import com.melnelin.vzcsd.callback.MyServerException
import com.melnelin.vzcsd.databinding.FragmentIdentifyCardBinding
import com.melnelin.vzcsd.event.GetUserInfoEvent
import com.melnelin.vzcsd.utils.IdCardUtils
import com.melnelin.vzcsd.utils.LoadingDialogUtil
import com.melnelin.vzcsd.utils.ToastUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import app.config.ApiConfig
import org.greenrobot.eventbus.EventBus

class IdentifyCardFragmentold : BaseFragment() {
    private lateinit var mBinding: FragmentIdentifyCardBinding
    /**
     * Assigned only in getToken's success callback, and lateinit, so reading it in refreshResult
     * before a token has arrived throws UninitializedPropertyAccessException.
     */
    private lateinit var data: IdentityTokenBean

    override fun init() {
        mBinding.tvNext.setOnClickListener {
            checkInfo()
        }
    }

    /**
     * Checks the fields in order: name non-empty, card non-empty, then card format through
     * IdCardUtils. It stops at the first failure with a toast, so only one problem is reported.
     * For example, a filled name with an empty card field shows the ID-number prompt and sends no
     * request.
     */
    private fun checkInfo() {
        val name = mBinding.edName.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入名字")
            return
        }

        val idcard = mBinding.edCard.text.toString()
        if (TextUtils.isEmpty(idcard)) {
            ToastUtil.showToast("请输入身份证号")
            return
        }

        if (!IdCardUtils.isIdCardNum(idcard)) {
            ToastUtil.showToast("请输入正确的身份证号")
            return
        }

        try {
            hideKeyboard()

            getToken(name, idcard)

        } catch (e: Exception) {
        }
    }

    /**
     * Shows a loading dialog, then posts real_name and id_card, tagged with this fragment as the
     * OkGo cancel key. onError always closes the dialog, but onSuccess closes it only while the
     * fragment is still attached.
     */
    private fun getToken(name: String, idcard: String) {
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "")
        OkGo.post<LzyResponse<IdentityTokenBean>>(ApiConfig.aliyunVerifyTokenUrl)
            .params("real_name", name)
            .params("id_card", idcard)
            .tag(this@IdentifyCardFragmentold)
            .execute(object : JsonCallback<LzyResponse<IdentityTokenBean>>() {
                override fun onError(response: Response<LzyResponse<IdentityTokenBean>>) {
                    super.onError(response)
                    LoadingDialogUtil.getInstance().closeLoadingDialog()
                    val exception = response.exception
                    // The server's msg is shown only for a MyServerException; a null exception or
                    // any other type gets the generic text.
                    if (!(exception == null || exception !is MyServerException)) {
                        ToastUtil.showToast("" + exception.msg)
                    } else {
                        ToastUtil.showToast(" onError ")
                    }
                }

                override fun onSuccess(response: Response<LzyResponse<IdentityTokenBean>>) {
                    // Once the fragment is detached, this returns before touching the dialog or
                    // data, so a late response never starts the SDK.
                    if (isDetached) return
                    LoadingDialogUtil.getInstance().closeLoadingDialog()
                    val body: LzyResponse<IdentityTokenBean>? = response.body()
                    // A missing body or data shows the failure toast. If data is present but
                    // verfy_token is empty, the flow ends here with no toast and no SDK launch.
                    if (body?.data != null) {
                        data = body.data!!
                        val token: String = data.verfy_token
                        if (!TextUtils.isEmpty(token)) {
                            toIdentity(token)
                        }
                    } else {
                        ToastUtil.showToast(" 获取token失败! ")
                    }
                }
            })
    }

    /**
     * Hides the soft keyboard for the view that currently has focus in the host activity. It does
     * nothing when mContext is null, nothing is focused, or the focused view has no window token.
     */
    fun hideKeyboard() {
        if (mContext == null) return

        val currentFocus = mActivity.currentFocus
        if (currentFocus != null) {
            val windowToken = currentFocus.windowToken
            if (windowToken != null) {
                val manager =
                    mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(
                    windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * Posts biz_no from the stored token response. On success it shows a pass toast, finishes the
     * activity, then posts GetUserInfoEvent on the default EventBus. On error it shows the server
     * message for a MyServerException, otherwise a retry prompt, and the activity stays open.
     */
    private fun refreshResult() {
        OkGo.post<LzyResponse<*>>(ApiConfig.aliyunVerifyResultUrl)
            .params("biz_no", data.biz_no)
            .tag(this@IdentifyCardFragmentold)
            .execute(object : JsonCallback<LzyResponse<*>>() {
                override fun onError(response: Response<LzyResponse<*>>) {
                    super.onError(response)
                    val exception = response.exception
                    if (exception != null && exception is MyServerException) {
                        ToastUtil.showToast(exception.msg)
                    } else {
                        ToastUtil.showToast("认证失败，请重试")
                    }
                }

                override fun onSuccess(response: Response<LzyResponse<*>>) {
                    ToastUtil.showToast("认证通过")
                    mActivity.finish()
                    EventBus.getDefault().post(GetUserInfoEvent())

                }
            })
    }

    private fun toCetifyid(token: String) {
        RPVerify.startByNative(
            mActivity,
            token,
            object : RPEventListener {
                override fun onFinish(rpResult: RPResult, code: String, message: String) {

                    if (rpResult === RPResult.AUDIT_PASS) {
                        refreshResult()

                    } else if (rpResult === RPResult.AUDIT_FAIL) {
                        ToastUtil.showToast("认证不通过,请重试")
                    } else if (rpResult === RPResult.AUDIT_NOT) {
                        showErrorMsg(code)
                    } else if (rpResult === RPResult.AUDIT_EXCEPTION) {
                        ToastUtil.showToast(" 客户端异常 ")
                    }
                }
            })
    }


    /**
     * Opens the native verification screen with the token, and onFinish branches on the RPResult.
     * Only AUDIT_PASS continues to refreshResult for server-side confirmation. AUDIT_NOT hands the
     * SDK code to showErrorMsg, while fail and exception results only show a toast.
     */
    private fun toIdentity(token: String) {
        ToastUtil.showToast("正在打开认证界面，请稍等")
        RPVerify.startByNative(
            mActivity,
            token,
            object : RPEventListener {
                override fun onFinish(rpResult: RPResult, code: String, message: String) {
                    if (rpResult === RPResult.AUDIT_PASS) {
                        refreshResult()

                    } else if (rpResult === RPResult.AUDIT_FAIL) {
                        ToastUtil.showToast("认证不通过,请重试")
                    } else if (rpResult === RPResult.AUDIT_NOT) {
                        showErrorMsg(code)
                    } else if (rpResult === RPResult.AUDIT_EXCEPTION) {
                        ToastUtil.showToast(" 客户端异常 ")
                    }
                }
            })
    }

    // Maps the verification SDK error code to a user-facing message
    private fun showErrorMsg(code: String) {
        // An empty code is checked first and gets the generic retry text. Codes 3204 and 3206
        // share one message, and any unlisted code, such as "9999", is shown raw in the fallback
        // toast.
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

    override fun initView(): View? {
        return null
    }

    /**
     * mBinding is lateinit and assigned only here, so init and checkInfo depend on this having run
     * first.
     */
    override fun initBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentIdentifyCardBinding.inflate(inflater, container, false)
        return mBinding.root
    }

}
