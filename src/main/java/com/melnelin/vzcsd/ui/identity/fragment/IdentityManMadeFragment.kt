/*
 * Collects a manual identity check: a name, an ID number and three photos (card front, card back,
 * hand-held card). Tapping a photo slot stores its index in checkIndex and starts a permission
 * request with this fragment as the PermissionInter listener. The onFinish callback reads
 * checkIndex to open the image picker with that slot's request code. Picked images are compressed
 * with Luban, previewed, and uploaded through OssUtils, and each upload's returned name is kept
 * per slot. Submit checks the inputs, joins the three names with commas, posts them to the manual
 * verify endpoint, then broadcasts SumbitCardEvent and finishes the activity.
 */
package com.melnelin.vzcsd.ui.identity.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.melnelin.vzcsd.R
import com.melnelin.vzcsd.base.BaseFragment
import com.melnelin.vzcsd.bean.identity.ManMadeBean
import com.melnelin.vzcsd.callback.JsonCallback
import com.melnelin.vzcsd.callback.LzyResponse
import com.melnelin.vzcsd.databinding.FragmentManmadeIdentityBinding
import com.melnelin.vzcsd.event.SumbitCardEvent
import com.melnelin.vzcsd.utils.ClickUtils
import com.melnelin.vzcsd.utils.GlideLoader
import com.melnelin.vzcsd.utils.IdCardUtils
import com.melnelin.vzcsd.utils.ImageLoadeUtils
import com.melnelin.vzcsd.utils.OssUtils
import com.melnelin.vzcsd.utils.PermissionInter
import com.melnelin.vzcsd.utils.PersissionUtils
import com.melnelin.vzcsd.utils.ToastUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import java.io.File
import java.util.Locale
import me.weyye.hipermission.PermissionItem
import app.config.ApiConfig
import org.greenrobot.eventbus.EventBus
import app.imagepicker.ImagePickerBuilder
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class IdentityManMadeFragment : BaseFragment(), PermissionInter {

    /**
     * Built once on first use: camera plus external storage write and read, each with a label and
     * icon for the permission prompt.
     */
    private val permissions: List<PermissionItem> by lazy {
        val permissions = mutableListOf<PermissionItem>()
        permissions.add(PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera))
        permissions.add(PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写", R.drawable.permission_ic_storage))
        permissions.add(PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读", R.drawable.permission_ic_storage))
        permissions
    }
    /**
     * Slot chosen by the last tap: 0 is the card front, 1 is the card back, and any other value is
     * the hand-held photo. checkPermission writes it and onFinish reads it.
     */
    private var checkIndex: Int = 0

    /**
     * Local paths of compressed files. Only the imgOut* names below are checked on submit.
     */
    private var imagePos = ""
    private var imageBack = ""
    private var imageHand = ""
    /**
     * Names returned by a successful OssUtils upload. They stay empty until that callback fires,
     * which blocks submission.
     */
    private var imgOutPos = ""
    private var imgOutBack = ""
    private var imgOutHand = ""

    private lateinit var mBinding: FragmentManmadeIdentityBinding

    /**
     * Request codes tie a picker result back to its slot: 101 front, 102 back, 103 hand-held.
     */
    val REQUEST_CODE_POS = 101

    val REQUEST_CODE_BACK = 102

    val REQUEST_CODE_HAND = 103

    override fun init() {
        // The array order sets the index passed to checkPermission, and this must match the
        // mapping in onFinish.
        val list = arrayOf(mBinding.iconCardMainBg, mBinding.iconCardBackBg, mBinding.iconHandCard)
        list.forEachIndexed { index, imageView ->
            imageView.setOnClickListener { checkPermission(index) }
        }

        mBinding.tvSubmit.setOnClickListener {
            // submitInfo runs only when ClickUtils.isFastClick() returns true.
            if (ClickUtils.isFastClick()) submitInfo()
        }
    }

    override fun initView(): View? {
        return null
    }

    override fun initBindView(inflater: LayoutInflater?, container: ViewGroup?): View {
        mBinding = FragmentManmadeIdentityBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onGuarantee() {
    }

    /**
     * Converts the stored slot index to a request code. For example, tapping iconHandCard stores
     * 2, which falls to else and uses 103.
     */
    override fun onFinish() {
        when (checkIndex) {
            0 -> getImage(REQUEST_CODE_POS)
            1 -> getImage(REQUEST_CODE_BACK)
            else -> getImage(REQUEST_CODE_HAND)
        }
    }

    override fun onDeny() {
    }

    override fun onClose() {
    }

    /**
     * The index is saved before the permission flow starts because the onFinish callback receives
     * no argument saying which slot was tapped.
     */
    private fun checkPermission(index: Int) {
        checkIndex = index
        PersissionUtils.setOnPermissionInter(this)
        PersissionUtils.setPermissionList(mContext, permissions)
    }

    /**
     * The picker is started on mActivity with the slot's request code. The code comes back in
     * onActivityResult to pick the slot.
     */
    private fun getImage(requestCode: Int) {
        ImagePickerBuilder.getInstance().setTitle("图片").showCamera(true)
            .showImage(true).showVideo(false).setSingleType(true)
            .setMaxCount(0).setShowOriginal(false)
            .setImageLoader(GlideLoader()).start(mActivity, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are dropped, so the slot keeps its earlier image and upload
        // name.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_POS || requestCode == REQUEST_CODE_BACK || requestCode == REQUEST_CODE_HAND) {
            getResultData(data, requestCode)
        }
    }

    private fun getResultData(data: Intent?, requestCode: Int) {
        if (data == null) return
        // Every selected path is compressed and uploaded for the same slot. With several picks,
        // whichever upload finishes last sets the slot's name. Luban leaves files under 100 KB
        // uncompressed and filters out empty or .gif paths.
        data.getStringArrayListExtra("selectItems")?.let {
            it.forEachIndexed { _, s ->
                Luban.with(mContext)
                    .load(s)
                    .ignoreBy(100)
                    // compress everything except GIFs
                    .filter { path ->
                        !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault())
                            .endsWith(".gif"))
                    }.setCompressListener(object : OnCompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(file: File) {
                            // Skips the preview and upload if the fragment has lost its context
                            // before compression finished.
                            if (mContext == null) return
                            unLoadImage(requestCode, file)
                        }

                        override fun onError(e: Throwable) {
                            ToastUtil.showToast("图片获取失败")

                        }

                    }).launch()
            }
        }
    }

    /**
     * The three branches differ only in the fields and view they use. The preview appears at once
     * and the upload runs asynchronously, so submitting before the upload callback returns fails
     * the empty-name check.
     */
    private fun unLoadImage(requestCode: Int, file: File) {
        if (requestCode == REQUEST_CODE_POS) {
            imagePos = file.path
            if (TextUtils.isEmpty(file.path)) {
                ToastUtil.showToast("图片获取失败")
                return
            }
            ImageLoadeUtils.loadImage(imagePos, mBinding.iconCardMainBg)
            OssUtils.putOnePhoto(mContext,imagePos,object :OssUtils.LoadCallBack{
                override fun onSuccess(name: String) {
                    imgOutPos = name
                    // An empty returned name counts as a failure, and imgOutPos stays empty so
                    // submission stays blocked.
                    if (TextUtils.isEmpty(imgOutPos)) ToastUtil.showToast("图片上传失败,请重试")
                }

                override fun onError(msg: String) {
                    ToastUtil.showToast("图片上传失败")
                }

            })
        } else if (requestCode == REQUEST_CODE_BACK) {
            imageBack = file.path
            if (TextUtils.isEmpty(file.path)) {
                ToastUtil.showToast("图片获取失败")
                return
            }
            ImageLoadeUtils.loadImage(imageBack, mBinding.iconCardBackBg)
            OssUtils.putOnePhoto(mContext,imageBack,object :OssUtils.LoadCallBack{
                override fun onSuccess(name: String) {
                    imgOutBack = name
                    if (TextUtils.isEmpty(imgOutBack)) ToastUtil.showToast("图片上传失败,请重试")

                }

                override fun onError(msg: String) {
                    ToastUtil.showToast("图片上传失败")
                }

            })
        } else if (requestCode == REQUEST_CODE_HAND) {
            imageHand = file.path
            if (TextUtils.isEmpty(file.path)) {
                ToastUtil.showToast("图片获取失败")
                return
            }
            ImageLoadeUtils.loadImage(imageHand, mBinding.iconHandCard)
            OssUtils.putOnePhoto(mContext,imageHand,object :OssUtils.LoadCallBack{
                override fun onSuccess(name: String) {
                    imgOutHand = name
                    if (TextUtils.isEmpty(imgOutHand)) ToastUtil.showToast("图片上传失败,请重试")
                }

                override fun onError(msg: String) {
                    ToastUtil.showToast("图片上传失败")
                }

            })
        }
    }

    /**
     * Checks run in a fixed order. The first one that fails shows its own toast and stops, so only
     * one problem is reported at a time.
     */
    private fun submitInfo() {
        val name = mBinding.edName.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名")
            return
        }
        val cardNo = mBinding.edCard.text.toString()
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showToast("请输入身份证号")
            return
        }
        // Beyond being non-empty, the number must pass IdCardUtils.isIdCardNum.
        if (!IdCardUtils.isIdCardNum(cardNo)) {
            ToastUtil.showToast("请输入正确的身份证号")
            return
        }
        if (TextUtils.isEmpty(imgOutPos)) {
            ToastUtil.showToast("请添加身份证正面照")
            return
        }
        if (TextUtils.isEmpty(imgOutBack)) {
            ToastUtil.showToast("请添加身份证反面照")
            return
        }
        if (TextUtils.isEmpty(imgOutHand)) {
            ToastUtil.showToast("请添加手持身份证")
            return
        }
        KeyboardUtils.hideSoftInput(mActivity)
        // The fields are non-null Strings, so each let block always runs. Names a, b and c give
        // "a,b,c", in the order front, back, hand-held.
        val builder = StringBuilder()
        imgOutPos?.let {
            builder.append(imgOutPos).append(",")
        }
        imgOutBack?.let {
            builder.append(imgOutBack).append(",")
        }
        imgOutHand?.let {
            builder.append(imgOutHand)
        }
        // Both request callbacks close this dialog.
        showLoadingDialog()
        requestData(name, cardNo, builder.toString())
    }

    private fun requestData(name: String, cardNo: String, picPath: String) {
        // Tagging with this ties the request to the fragment for OkGo's tag-based handling.
        val post = OkGo.post<LzyResponse<ManMadeBean>>(ApiConfig.verifyManualUrl)
            .params("real_name", name)
            .params("id_card", cardNo)
            .params("id_card_pics", picPath)
            .tag(this)
        post.execute(object : JsonCallback<LzyResponse<ManMadeBean>>() {
            override fun onSuccess(response: Response<LzyResponse<ManMadeBean>>) {
                // Returns early if the hosting activity is gone, so the dialog is not closed and
                // finish is not called.
                if (mActivity == null) return
                closeLoadingDialog()
                ToastUtil.showToast("提交资料成功！")
                // Subscribers to SumbitCardEvent are notified before this screen's activity
                // finishes.
                EventBus.getDefault().post(SumbitCardEvent())
                mActivity.finish()
            }

            override fun onError(response: Response<LzyResponse<ManMadeBean>>) {
                // The base JsonCallback error handling runs first. The dialog is then closed so
                // the user can submit again.
                super.onError(response)
                closeLoadingDialog()
            }
        })
    }

}
