/*
 * Lets the user replace their avatar and then start a face-verification check. Picking an image
 * starts a chain: onActivityResult hands the chosen paths to compressImages, undateImage uploads
 * each compressed file to OSS, and undateHead saves the returned object name to the profile and
 * marks the cached avatar status as 1. The verify button runs getToken, then toCetifyidToken, then
 * refreshResult, and ends on IdentityHeadStatusActivity with 1 after a successful result request
 * or 2 after a failed one. myInfo is refreshed on each onResume and is read by the verify button's
 * status check.
 */
package com.melnelin.vzcsd.ui.identity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.base.httpbean.CertifyIdTokenBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.GlideLoader;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.LoadingDialogUtil;
import com.melnelin.vzcsd.utils.OssUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtilsTagKey;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;

import java.io.File;
import java.util.List;

import app.config.ApiConfig;

import app.imagepicker.ImagePickerBuilder;

import com.lzy.okgo.cache.CacheMode;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/** 实名 -- 上传头像 */
public class IdentityHeadActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * The picker is started with this request code and onActivityResult matches against it, so both
   * must use the same constant.
   */
  private static final int REQUEST_CODE_CHOOSE_IMAGE_MORE = 102;

  @BindView(R.id.tv_to_identity_head)
  TextView tvToIdentHead;

  @BindView(R.id.iv_head)
  ImageView ivHead;

  /**
   * The profile is read from Shareds at init and replaced by each getUserInfo reply. It decides
   * whether verification may start, and it may be null.
   */
  private LoginBean.UserInfoBean myInfo;
  /**
   * Holds the last token reply from getToken; only its token string is used, right after it is
   * set.
   */
  private CertifyIdTokenBean data;

  /**
   * Starts the screen with no extras, because all of its state comes from Shareds and network
   * calls.
   */
  public static void toActivity(Context context) {
    Intent intent = new Intent(context, IdentityHeadActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_identity_head;
  }

  @Override
  protected void init() {
    super.init();
    StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
    setStatusBarHeight();

    // Gives the status check a value before the first getUserInfo reply arrives. If it is null the
    // check is skipped.
    myInfo = Shareds.getInstance().getMyInfo();
    tvToIdentHead.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Work continues only when ClickUtils.isFastClick() returns true; otherwise the tap is
            // ignored.
            if (!ClickUtils.isFastClick()) {
              return;
            }
            if (myInfo != null) {
              // An avatar status of 1 or 2 blocks verification with a toast. Any other status, or
              // no cached profile, goes on to fetch a token. undateHead also writes status 1 after
              // an upload, so verification stays blocked until a later profile fetch reports
              // another value.
              if (myInfo.getAvatar_status() == 1) {
                ToastUtil.showToast("您的头像正在审核中，请等待人工审核通过后再认证");
                return;
              } else if (myInfo.getAvatar_status() == 2) {
                ToastUtil.showToast("您的头像审核不通过，请重新提交头像再认证");
                return;
              }
            }
            getToken();
          }
        });

    toolbar.setNavigationOnClickListener(v -> finish());
    // tvUndateHead is bound along with the other views, so it is already set here even though it
    // is declared at the end of the class.
    tvUndateHead.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (!ClickUtils.isFastClick()) {
              return;
            }
            getImage();
          }
        });
  }

  /** 进入刷脸界面 */
  private void toCetifyidToken(String certifyId_token) {
    ZIMFacade zimFacade = ZIMFacadeBuilder.create(this);
    String token = certifyId_token;
    ZIMCallback callback =
        new ZIMCallback() {
          @Override
          public boolean response(ZIMResponse zimResponse) {
            // Only response code 1000 counts as passed. Any other code shows a retry toast and
            // leaves the user on this screen.
            if (1000 == zimResponse.code) {
              ToastUtil.showToast("认证通过");
              // The same token string is sent to the result endpoint as its certifyId parameter.
              refreshResult(token);
            } else {
              Log.e("AliyunFace", "认证失败。");
              ToastUtil.showToast("认证不通过,请重试");
            }
            return true;
          }
        };

    // Starts the face flow with the token, and the callback above receives the outcome.
    zimFacade.verify(certifyId_token, true, null, callback);
  }

  /** 获取token */
  private void getToken() {
    // 获取metainfo
    ZIMFacade.install(this);
    // The meta info string read from the face SDK is posted with vrfy_type 2 to obtain a
    // verification token.
    String metaInfos = ZIMFacade.getMetaInfos(this);

    // Both callbacks close this dialog, except when onSuccess returns early because the activity
    // is finishing or destroyed.
    LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "");

    OkGo.<LzyResponse<CertifyIdTokenBean>>post(ApiConfig.aliyunVerifyTokenAltUrl)
        .params("metaInfos", metaInfos)
        .params("vrfy_type", "2")
        .tag(this)
        .execute(
            new JsonCallback<LzyResponse<CertifyIdTokenBean>>() {
              @Override
              public void onError(Response<LzyResponse<CertifyIdTokenBean>> response) {
                super.onError(response);
                LoadingDialogUtil.getInstance().closeLoadingDialog();

                // A MyServerException shows the server's own message, and any other failure shows
                // a generic toast.
                if (response != null
                    && response.getException() != null
                    && response.getException() instanceof MyServerException) {
                  ToastUtil.showToast("" + ((MyServerException) response.getException()).getMsg());
                } else {
                  ToastUtil.showToast(" onError ");
                }

                Logger.d("  onError = " + response.getException().getMessage());
              }

              @Override
              public void onSuccess(Response<LzyResponse<CertifyIdTokenBean>> response) {
                // A reply that arrives after the screen has begun closing does nothing.
                if (isDestroyed() || isFinishing()) {
                  return;
                }

                LoadingDialogUtil.getInstance().closeLoadingDialog();
                Logger.d("  onSuccess = " + response.toString());
                // A null body or an empty token ends silently. Only a body whose data is null
                // shows a failure toast.
                if (response.body() != null) {
                  data = response.body().data;
                  if (data != null) {
                    String certifyId_token = data.getCertifyId_token();
                    if (!TextUtils.isEmpty(certifyId_token)) {
                      toCetifyidToken(certifyId_token);
                    }
                  } else {
                    ToastUtil.showToast(" 获取token失败! ");
                  }
                }
              }
            });
  }

  /** 刷新刷脸结果 */
  private void refreshResult(String certifyId) {

    // The result is posted with the same vrfy_type 2 that was used for the token.
    OkGo.<LzyResponse>post(ApiConfig.aliyunVerifyResultUrl)
        .params("vrfy_type", "2")
        .params("certifyId", certifyId)
        .tag(this)
        .execute(
            new JsonCallback<LzyResponse>() {
              @Override
              public void onError(Response<LzyResponse> response) {
                super.onError(response);
                Logger.d(" refreshResult onError ");

                // On failure the user still moves to the status screen, with 2, and this screen
                // closes before the toast appears. The success path passes 1 instead.
                IdentityHeadStatusActivity.toActivity(mContext, 2);
                finish();

                if (response != null
                    && response.getException() != null
                    && response.getException() instanceof MyServerException) {
                  ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                } else {
                  ToastUtil.showToast("认证失败，请重试");
                }
              }

              @Override
              public void onSuccess(Response<LzyResponse> response) {
                Logger.d(" refreshResult onSuccess ");
                IdentityHeadStatusActivity.toActivity(mContext, 1);
                finish();
              }
            });
  }

  /**
   * Maps a verification code string to a toast. A null or empty code gets its own message, "3204"
   * and "3206" share one message, and any code not listed gets a generic one.
   */
  private void showErrorMsg(String code) {
    if (TextUtils.isEmpty(code)) {
      ToastUtil.showToast("未完成认证, 请重试 ");
      return;
    }
    if (code.equals("3001")) {
      ToastUtil.showToast("认证token无效或已过期");
    } else if (code.equals("3101")) {
      ToastUtil.showToast("用户姓名身份证实名校验不匹配");
    } else if (code.equals("3102")) {
      ToastUtil.showToast("实名校验身份证号不存在");
    } else if (code.equals("3103")) {
      ToastUtil.showToast("实名校验身份证号不合法");
    } else if (code.equals("3104")) {
      ToastUtil.showToast("认证已通过，重复提交");
    } else if (code.equals("3203")) {
      ToastUtil.showToast("设备不支持刷脸");
    } else if (code.equals("3204") || code.equals("3206")) {
      ToastUtil.showToast("非本人操作");
    } else if (code.equals("-50")) {
      ToastUtil.showToast("用户活体失败次数超过限制");
    } else {
      ToastUtil.showToast("未完成认证");
    }
  }

  /** 去修改头像 */
  private void getImage() {
    // The camera and images are enabled and video is off. The selected paths come back in
    // onActivityResult under the "selectItems" extra.
    ImagePickerBuilder.getInstance()
        .setTitle("图片")
        .showCamera(true)
        .showImage(true)
        .showVideo(false)
        .setSingleType(true)
        .setMaxCount(0)
        .setShowOriginal(false)
        .setImageLoader(new GlideLoader())
        .start(mContext, REQUEST_CODE_CHOOSE_IMAGE_MORE);
  }

  /** 上传头像 */
  private void undateHead(String poster) {

    // Saves the uploaded object name as the profile's poster. NO_CACHE keeps any cached reply from
    // standing in for the write.
    OkGo.<LzyResponse<CommonBean>>post(ApiConfig.profileModifyUrl)
        .params("poster", poster)
        .cacheMode(CacheMode.NO_CACHE)
        .tag(this)
        .execute(
            new JsonCallback<LzyResponse<CommonBean>>() {
              @Override
              public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
                // A failure is only logged, so the cached profile and the shown avatar stay as
                // they were.
                Logger.d("updateUserInfo --->> ", "onError");
              }

              @Override
              public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                Logger.d("updateUserInfo --->> ", "onSuccess");
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                  return;
                }
                // The full URL is the OSS photo path prefix followed by the object name. For
                // example, a prefix P and a name a.jpg give Pa.jpg.
                String path = SpUtilsTagKey.getOssPhotoPath() + poster;
                Logger.d(" undateHead =  " + path);
                LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
                if (myInfo != null) {
                  myInfo.setAvatar(path);
                  // The cached profile gets the new URL and status 1, so the verify button's check
                  // sees the change before the next fetch.
                  myInfo.setAvatar_status(1);
                  Shareds.getInstance().setMyInfo(myInfo);
                }

                runOnUiThread(() -> loadAvatar(path));
              }

              private void loadAvatar(String headPath) {
                ImageLoadeUtils.loadImage(headPath, ivHead);
              }
            });
  }

  /** 压缩图片 */
  private void compressImages(List<String> paths) {
    // Each selected path is compressed and uploaded separately. Several picks therefore mean
    // several uploads and profile writes, and the avatar shown is from whichever finishes last.
    for (int i = 0; i < paths.size(); i++) {
      Luban.with(this)
          .load(paths.get(i))
          .ignoreBy(100)
          .filter(
              new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                  // Returns false, so the file is not compressed, for empty paths and for names
                  // ending in .gif in any letter case, such as PHOTO.GIF.
                  return !(TextUtils.isEmpty(path)
                      || path.toLowerCase().endsWith(".gif")); // 不压缩gif。返回false不压缩，返回true进行压缩
                }
              })
          .setCompressListener(
              new OnCompressListener() {
                @Override
                public void onStart() {}

                @Override
                public void onSuccess(File file) {
                  // Only an output file that exists is uploaded; a compression error is told to
                  // the user.
                  if (file != null && file.exists()) {
                    undateImage(file.getPath());
                  }
                }

                @Override
                public void onError(Throwable e) {
                  // An error affects only this image, and the other paths in the list are still
                  // processed.
                  Log.e("info", "压缩出错" + e.getMessage());
                  ToastUtil.showToast("图片获取失败");
                }
              })
          .launch();
    }
  }

  /** 上传头像到oss */
  private void undateImage(String path) {
    // An upload failure is only logged, while success passes the stored object name on to
    // undateHead.
    OssUtils.putOnePhoto(
        mContext,
        path,
        new OssUtils.LoadCallBack() {
          @Override
          public void onError(String s) {
            Logger.d(" 上传失败 onError ");
          }

          @Override
          public void onSuccess(String name) {
            Logger.d(" 上传成功 onSuccess name = " + name);
            undateHead(name);
          }
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Logger.d("onActivityResult -->> ");

    // A cancelled pick, a missing Intent, or a missing or empty "selectItems" list ends here
    // without any message.
    if (resultCode == RESULT_OK) {
      if (data == null) {
        return;
      }

      List<String> images = data.getStringArrayListExtra("selectItems");
      if (images == null) {
        return;
      }
      if (images.size() == 0) {
        return;
      }

      // Only the picker's request code leads to compression, and other codes are ignored.
      switch (requestCode) {
        case REQUEST_CODE_CHOOSE_IMAGE_MORE:
          compressImages(images);
          break;
        default:
          break;
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Fetching on every resume keeps myInfo current when the user comes back from the picker or
    // the face flow.
    getUserInfo();
  }

  private void getUserInfo() {
    // A success replaces both myInfo and the Shareds copy, then draws the avatar with a corner
    // radius of 8. Errors are only logged.
    OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiConfig.myProfileUrl)
        .cacheMode(CacheMode.NO_CACHE)
        .tag(this)
        .execute(
            new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
              @Override
              public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                super.onError(response);
                Logger.d(" getUserInfo onError  ");
              }

              @Override
              public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                // The reply is dropped if the activity is already finishing or destroyed.
                if (mContext == null || isFinishing() || isDestroyed()) {
                  return;
                }
                if (response.body().data == null) {
                  return;
                }
                myInfo = response.body().data;
                Shareds.getInstance().setMyInfo(response.body().data);
                if ((response.body().data != null) && (ivHead != null)) {
                  ImageLoadeUtils.loadCornerImage(
                      mContext, response.body().data.getAvatar(), 8, ivHead);
                }
              }
            });
  }

  @BindView(R.id.tv_undate_head)
  TextView tvUndateHead;
}
