/*
 * Collects a new user's gender, birthday, nickname, optional invitation code and optional avatar,
 * then posts them to a profile endpoint to finish registration. Picking an avatar is a chain of
 * activity results relayed through EventBus: the picker's result starts a crop activity, and the
 * crop result sets a local avatar path. On submit, a local avatar that has not yet been uploaded
 * goes to object storage first, and the upload's success handler then posts the profile on the UI
 * thread; otherwise the profile is posted directly. The isSubmit flag spans both steps, so
 * repeated taps are ignored until the request finishes or the upload fails.
 */
package com.melnelin.vzcsd.ui.login.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.DateDialog;
import com.melnelin.vzcsd.dialog.InvitationCodeDialog;
import com.melnelin.vzcsd.event.ActivityResultEvent;
import com.melnelin.vzcsd.ui.login.LoginState;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.GlideLoader;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.LoadingDialogUtil;
import com.melnelin.vzcsd.utils.OpenInstallUtils;
import com.melnelin.vzcsd.utils.PermissionInter;
import com.melnelin.vzcsd.utils.PersissionUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.melnelin.vzcsd.utils.Utils;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.cropimage.SingleCropActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.imagepicker.ImagePickerBuilder;
import app.config.ApiConfig;
import app.config.AppConstants;
import com.orhanobut.logger.Logger;

/**
 * @Description 性别 + 生日
 */
public class LoginSupplyOtherFragment extends BaseFragment {

    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    /**
     * The selected state of these two buttons is the only record of whether a gender was picked;
     * subUserInfo checks it before submitting.
     */
    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_woman)
    TextView mTvWoman;

    /**
     * Request code given to the image picker; onActivityResultEvent matches it to start cropping.
     */
    public static final int REQUEST_CODE_CHOOSE_MORE = 99;

    private InvitationCodeDialog mCodeDialog;
    /**
     * Set when a submit begins and cleared when the profile request finishes or the avatar upload
     * fails; while set, further submits return early.
     */
    private boolean isSubmit;
    /**
     * Empty until a date is confirmed in the birthday dialog, and subUserInfo refuses to submit
     * while it is empty.
     */
    private String birthday = "";
    /**
     * Object key from a successful avatar upload. It is cleared whenever a new avatar is cropped
     * or the gender changes, so an empty value means either the default avatar is used or the
     * local file still needs uploading.
     */
    private String uploadHeadUrl;
    /**
     * Local path of the cropped avatar; while empty, submit skips the upload step.
     */
    private String avatar = "";
    /**
     * Filled in initUI with the camera and storage permissions, which are requested before the
     * image picker opens.
     */
    private List<PermissionItem> permissions = new ArrayList<>();

    @Override
    public void init() {
        // Registering here lets the relayed picker and crop results reach onActivityResultEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initUI();
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_login_supply_age, null);
    }

    /**
     * Receives relayed activity results on the main thread. It drops them when the host activity
     * is gone or finishing, so no crop screen is started and no view is touched on a dead
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResultEvent(ActivityResultEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (event == null) {
            return;
        }
        Logger.d("  onActivityResultEvent  -->>  " + new Gson().toJson(event));
        // Picker result: the first entry of the selectItems list is the chosen image, which is
        // passed to the crop activity. The crop result comes back under
        // SingleCropActivity.REQUESTCODE.
        if (event.getRequestCode() == REQUEST_CODE_CHOOSE_MORE && event.getResultCode() == Activity.RESULT_OK) {
            Intent croppicImage = new Intent(mActivity, SingleCropActivity.class);
            croppicImage.putExtra(SingleCropActivity.PATH, event.getData().getStringArrayListExtra("selectItems").get(0));
            mActivity.startActivityForResult(croppicImage, SingleCropActivity.REQUESTCODE);
        } else if (event.getRequestCode() == SingleCropActivity.REQUESTCODE
                && event.getResultCode() == SingleCropActivity.RESULTTCODE) {
            // Crop result: keep the cropped path and clear any earlier upload key, so the next
            // submit uploads this file.
            avatar = event.getData().getStringExtra(SingleCropActivity.PATH);
            uploadHeadUrl = "";
            ImageLoadeUtils.loadOvalImage(mActivity, avatar, ivHead);
            ivHead.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every case except the two gender buttons goes ahead only when ClickUtils.isFastClick returns
     * true and returns early otherwise.
     */
    @OnClick({R.id.tv_complete, R.id.tv_code, R.id.tv_birthday, R.id.iv_head, R.id.tv_man, R.id.tv_woman})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Logger.d(" tv_complete -->> isSubmit =" + isSubmit);
                subUserInfo();
                break;
            case R.id.tv_code:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showCodeDialog();
                break;
            case R.id.tv_birthday:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showBirthdayDialog();
                break;
            case R.id.iv_head:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The listener is set before the permission request starts. Only onFinish acts, by
                // opening the picker; a denial or a closed prompt leaves the avatar unchanged.
                PersissionUtils.setOnPermissionInter(new PermissionInter() {
                    @Override
                    public void onFinish() {
                        getImage();
                    }

                    @Override
                    public void onDeny() {

                    }

                    @Override
                    public void onGuarantee() {

                    }

                    @Override
                    public void onClose() {

                    }
                });
                PersissionUtils.setPermissionList(mContext, permissions, "");
                break;
            case R.id.tv_man:
                // Choosing a gender discards any custom avatar and upload key and shows that
                // gender's default avatar. Sex is stored as 1 for this button and 0 for the woman
                // button.
                mTvMan.setSelected(true);
                mTvWoman.setSelected(false);
                LoginState.getInstance().setSex(1);
                avatar = "";
                uploadHeadUrl = "";
                ImageLoadeUtils.loadOvalImage(mContext, AppConstants.resourceUrl + AppConstants.avatarMen, ivHead);
                break;
            case R.id.tv_woman:
                mTvMan.setSelected(false);
                mTvWoman.setSelected(true);
                LoginState.getInstance().setSex(0);
                avatar = "";
                uploadHeadUrl = "";
                ImageLoadeUtils.loadOvalImage(mContext, AppConstants.resourceUrl + AppConstants.avatarWoman, ivHead);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard for the name field when the background is tapped. It does nothing if the
     * field has no window token, and any exception is swallowed.
     */
    private void hintSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && edName != null && edName.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(edName.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the image picker in single-selection mode with the camera shown and video hidden; the
     * result returns under REQUEST_CODE_CHOOSE_MORE.
     */
    private void getImage() {
        ImagePickerBuilder.getInstance()
                .setTitle("图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(0)
                .setImageLoader(new GlideLoader())
                .start(mActivity, REQUEST_CODE_CHOOSE_MORE);
    }

    private void initUI() {
        permissions.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
        tvComplete.setSelected(true);
        clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintSoftKeyboard();
            }
        });

        // Every edit to the name field calls checkInfo, as does a confirmed birthday.
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInfo();
            }
        });

    }

    private void checkInfo() {
    }

    /**
     * The confirmed date string is stored as given and shown; it is trimmed only when it is sent.
     */
    private void showBirthdayDialog() {
        DateDialog dateDialog = new DateDialog(mActivity);
        dateDialog.setOnSureClickListener(date -> {
            birthday = date;
            tvBirthday.setText("" + birthday);
            checkInfo();
        });
        dateDialog.show();
    }

    /**
     * The invitation dialog is created once and reused afterwards. Its dismiss listener, set on
     * creation, reads the code from LoginState and shows it, or shows a prompt label when no code
     * was entered.
     */
    private void showCodeDialog() {
        if (mCodeDialog == null) {
            mCodeDialog = new InvitationCodeDialog(getActivity());
            mCodeDialog.show();
            mCodeDialog.setOnDismissListener(dialog -> {
                String code = LoginState.getInstance().getInvitationCode();
                if (!TextUtils.isEmpty(code)) {
                    tvCode.setText(code);
                } else {
                    tvCode.setText("我有邀请码");
                }
            });
        } else {
            if (!mCodeDialog.isShowing()) {
                mCodeDialog.show();
            }
        }
    }

    /**
     * The checks run in order: host activity present, a gender selected, a birthday chosen, then
     * no submit in progress. Each failed check returns before isSubmit is set.
     */
    private void subUserInfo() {
        if (getActivity() == null) {
            return;
        }
        if (!mTvMan.isSelected() && !mTvWoman.isSelected()) {
            ToastUtil.showToast("请先选择性别");
            return;
        }

        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showToast("请选择出生日期");
            return;
        }
        if (isSubmit) {
            return;
        }
        isSubmit = true;
        // A local avatar with no upload key is uploaded first, and uploadPhoto then calls
        // subimInfo, so isSubmit stays set across both steps. In every other case the profile is
        // posted at once.
        if (!TextUtils.isEmpty(avatar) && TextUtils.isEmpty(uploadHeadUrl)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadPhoto();
                }
            }).start();
        } else {
            subimInfo();
        }
    }

    /**
     * Posts to the female endpoint when sex is 0 and to the male endpoint otherwise. With no
     * upload key, the avatar sent is the default path for that gender and is_default is true. For
     * example, sex 1 with an empty uploadHeadUrl sends AppConstants.avatarMen with is_default
     * true.
     */
    private void subimInfo() {
        int sex = LoginState.getInstance().getSex();
        String invitationCode = LoginState.getInstance().getInvitationCode();
        Logger.d(" sex =  " + sex + " invitationCode = " + invitationCode + " birthday = " + birthday);
        LoadingDialogUtil.getInstance().showLoadingDialog(getActivity());
        String url = sex == 0 ? ApiConfig.profileFixUrl : ApiConfig.profileFixMaleUrl;
        String avatarUrl = TextUtils.isEmpty(uploadHeadUrl) ? (sex == 0 ? AppConstants.avatarWoman : AppConstants.avatarMen) : uploadHeadUrl;
        OkGo.<LzyResponse<LoginBean>>post(url)
                .params("nick_name", edName.getText().toString())
                .params("avatar", avatarUrl)
                .params("birthday", birthday.trim())
                .params("is_default", TextUtils.isEmpty(uploadHeadUrl))
                .params("gender", sex)
                .params("invite_code", invitationCode)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        UmEvent.onEventObject("login_register_s", "注册成功", "注册成功");
                        Logger.d(" onSuccess -->> ");

                        // The registration event is recorded first; the remaining work stops if
                        // the activity or fragment is already gone.
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || isDetached()) {
                            return;
                        }
                        // IM credentials are saved only when the response contains them. The user
                        // id and info are always saved after the temporary LoginState is cleared,
                        // and then the main screen opens and this activity finishes.
                        if (response.body().data.getIm_info() != null) {
                            Shareds.getInstance().setIm_Token(response.body().data.getIm_info().getIm_token());
                            Shareds.getInstance().setImAccount(response.body().data.getIm_info().getIm_account());
                        }
                        LoginState.getInstance().clearData();
                        Shareds.getInstance().setUserId(response.body().data.getUser_info().getUser_id());
                        Shareds.getInstance().setMyInfo(response.body().data.getUser_info());
                        OpenInstallUtils.register();
                        MainActivity.toActivity();
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> " + response.message());
                    }

                    // OkGo calls this after either success or error, so the submit lock and the
                    // loading dialog are released on both paths.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isSubmit = false;
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                    }
                });

    }

    /**
     * Unregisters from EventBus and dismisses the invitation dialog if it is still showing, so the
     * dialog does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCodeDialog != null && mCodeDialog.isShowing()) {
            mCodeDialog.dismiss();
        }
    }

    /**
     * Uploads the local avatar file, signing each request with the configured key pair. The object
     * name is the user id, a timestamp and 0 joined by underscores, plus the file's extension. For
     * example, user 42 and photo.png give 42_<timestamp>_0.png; a path with no dot gets a fixed
     * fallback extension.
     */
    public void uploadPhoto() {
        Logger.d("  uploadPhoto -->> ");
        OSSCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(ApiConfig.cloudAccessKeyId, ApiConfig.cloudAccessSecret, content);
            }
        };
        OSS oss = new OSSClient(mActivity, ApiConfig.OSS_ENDPOINT, credentialProvider);
        String objectName = Shareds.getInstance().getUserId() + "_" + Utils.currentTimeStamp() + "_" + 0 + (avatar.lastIndexOf(".") == -1 ? ".jpge" : avatar.substring(avatar.lastIndexOf(".")));
        PutObjectRequest put = new PutObjectRequest(ApiConfig.tenantName, objectName, avatar);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // The put runs asynchronously. On success the returned object key becomes uploadHeadUrl,
        // and subimInfo is called on the UI thread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                Logger.d("  onSuccess  -->> ");
                uploadHeadUrl = request.getObjectKey();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        subimInfo();
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    Logger.d("  onFailure  clientExcepion =  " + clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.d("onFailure  serviceException = " + serviceException.getMessage());
                }
                // Failure callbacks are off the UI thread, so the toast, the dialog close and the
                // isSubmit reset are posted through the head view; this re-enables submit.
                ivHead.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("头像上传失败~");
                        closeLoadingDialog();
                        isSubmit = false;
                    }
                });
            }
        });
    }

}
