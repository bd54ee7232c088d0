/*
 * Runs identity verification: the name and ID number are checked locally, then posted with
 * ZIMFacade meta info to get a certify token. That token starts ZIMFacade's face verification, and
 * a code of 1000 triggers a server result query. On a successful query the activity finishes and a
 * GetUserInfoEvent is posted. initBindView must run before init, because the click listener and
 * every check read mBinding.
 */
package com.melnelin.vzcsd.ui.identity.fragment

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.melnelin.vzcsd.base.BaseFragment
import com.melnelin.vzcsd.bean.base.httpbean.CertifyIdTokenBean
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

/**
 * 身份认证页
 *
 */
class IdentifyCardFragment : BaseFragment() {

    /**
     * Assigned only in getCertifyId's success callback when both body and data are non-null;
     * reading it before then throws, since it is lateinit.
     */
    private lateinit var data: CertifyIdTokenBean
    /**
     * Set in initBindView; init and checkInfo both use it, so any call before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentIdentifyCardBinding;

    /**
     * 检查信息
     */
    private fun checkInfo() {
        // The checks run in order (empty name, empty ID, ID format), and the first failure toasts
        // and returns. For example, an empty name with a malformed ID shows only the name message.
        val name = mBinding.edName.text.toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入名字")
            return;
        }
        val cardId = mBinding.edCard.text.toString();
        if (TextUtils.isEmpty(cardId)) {
            ToastUtil.showToast("请输入身份证号")
            return
        }
        if (!IdCardUtils.isIdCardNum(cardId)) {
            ToastUtil.showToast("请输入正确的身份证号")
            return
        }
        // The keyboard is hidden before the request starts, so it does not cover the loading
        // dialog.
        try {
            //隐藏键盘
            hideKeyboard()
            //1.获取certifyId
            getCertifyId(name, cardId);
        } catch (e: Exception) {

        }
    }


    /**
     * 获取verifyToken
     */
    private fun getCertifyId( name: String, idCardNum: String) {
        // This dialog is closed in both onSuccess and onError, so every finished request removes
        // it.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "");
        /**
         * ZIMFacade接口获取meta_info  参考ZIMFacade的使用方法
         */
        val metaInfo: String = ZIMFacade.getMetaInfos(mActivity)
        val url: String = ApiConfig.aliyunVerifyToken
        // tag(this) ties the request to this fragment, so OkGo can cancel it by tag; the meta info
        // goes with the name and ID number.
        OkGo.post<LzyResponse<CertifyIdTokenBean>>(url)
            .params("real_name", name)
            .params("id_card", idCardNum)
            .params("metaInfos", metaInfo)
            .tag(this)
            .execute(object : JsonCallback<LzyResponse<CertifyIdTokenBean>>() {
                override fun onSuccess(response: Response<LzyResponse<CertifyIdTokenBean>>) {
                    LoadingDialogUtil.getInstance().closeLoadingDialog();
                    // The dialog is closed before the detach check, so it does not stay on screen
                    // when the fragment has already left.
                    if (isDetached) {
                        return;
                    }

                    // A null body or null data shows the failure toast, but an empty
                    // certifyId_token ends silently without opening verification.
                    if (response.body() != null && response.body().data != null) {
                        data = response.body().data;
                        val verifyToken = data.certifyId_token;
                        if (!TextUtils.isEmpty(verifyToken)) {
                            toCetifyid(verifyToken)
                        }
                    } else {
                        ToastUtil.showToast(" 获取token失败! ")
                    }
                }


                override fun onError(response: Response<LzyResponse<CertifyIdTokenBean>>) {
                    super.onError(response)
                    LoadingDialogUtil.getInstance().closeLoadingDialog();
                    val exception = response.exception;
                    // Server-side errors show the server's own message; any other failure shows a
                    // generic text.
                    if (exception is MyServerException) {
                        ToastUtil.showToast("" + exception.msg)
                    } else {
                        ToastUtil.showToast(" onError ")
                    }
                }
            })

    }


    /**
     * 最好再次请求服务端verify接口查询本次认证的verifyId的状态。
     *
     */
    private fun refreshResult(verifyId: String) {
        // Called only after verify reports code 1000, and it sends that same token as certifyId.
        OkGo.post<LzyResponse<*>>(ApiConfig.aliyunVerifyResult)
            .params("certifyId", verifyId)
            .tag(this)
            .execute(object : JsonCallback<LzyResponse<*>>() {
                override fun onSuccess(response: Response<LzyResponse<*>?>) {
                    ToastUtil.showToast("认证通过");
                    // The activity finishes first, then GetUserInfoEvent is posted so EventBus
                    // subscribers can reload user data.
                    mActivity.finish()
                    EventBus.getDefault().post(GetUserInfoEvent())
                }

                override fun onError(response: Response<LzyResponse<*>?>) {
                    super.onError(response)
                    val exception = response.exception;
                    if (exception is MyServerException) {
                        // This mirrors getCertifyId's handling: the server message when available,
                        // otherwise a retry prompt.
                        ToastUtil.showToast(exception.msg)
                    } else {
                        ToastUtil.showToast("认证失败，请重试")
                    }
                }
            })
    }

    /**
     * 开始认证
     * @param cetifyid
     */
    private fun toCetifyid(cetifyid: String) {
        ToastUtil.showToast("正在打开认证界面，请稍等")
        val zimFacade: ZIMFacade = ZIMFacadeBuilder.create(mActivity);
        // A new facade is built from the activity on each attempt, and the token from getCertifyId
        // is passed as the first argument.
        zimFacade.verify(cetifyid, true, null) { zimResponse ->
            if (1000 == zimResponse.code) {
                val stringBuilder = StringBuilder()
                stringBuilder.append("认证成功。")
                stringBuilder.append(zimResponse.msg)
                stringBuilder.append(zimResponse.code)
                // 查询认证结果
                refreshResult(cetifyid)

            } else {
                Log.e("AliyunFace", "认证失败。")
                ToastUtil.showToast("认证失败，请重试")
                val stringBuilder = StringBuilder()
                stringBuilder.append("认证失败。")
                stringBuilder.append(zimResponse.msg)
                stringBuilder.append(zimResponse.code)
            }
            // The callback's result value is true in both branches.
            true
        }
    }

    /**
     * Returns null because the view comes from initBindView instead.
     */
    override fun initView(): View? {
        return null
    }

    override fun init() {
        mBinding.tvNext.setOnClickListener {
            checkInfo();
        }
    }

    override fun initBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false, so the container is only used for layout params and the caller
        // attaches the returned root.
        mBinding = FragmentIdentifyCardBinding.inflate(inflater, container, false);
        return mBinding.root
    }


}
