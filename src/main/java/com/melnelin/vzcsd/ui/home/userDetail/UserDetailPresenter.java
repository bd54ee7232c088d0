/*
 * Drives a user profile page: it fetches a user's details, extra details and other info, follows
 * the user, and starts video calls, voice calls and chats. Data fetches report back through
 * UserDetailView. Call and chat requests act directly instead, handing the server's result to
 * AgoraCallManager or opening ChatActivity. Server refusals arrive in onError as
 * MyServerException, whose numeric code picks a dialog that can send the user to phone binding,
 * top-up or a cost page. Each request is tagged with this presenter, so OkGo can cancel them
 * together by tag.
 */
package com.melnelin.vzcsd.ui.home.userDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.home.EditUserOtherBean;
import com.melnelin.vzcsd.bean.home.StartChatBean;
import com.melnelin.vzcsd.bean.home.UserDetailExtraBean;
import com.melnelin.vzcsd.bean.home.UserDetailsBean;
import com.melnelin.vzcsd.bean.message.CallBean;
import com.melnelin.vzcsd.bean.message.RemindAccostBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.callhelper.CallConstants;
import com.melnelin.vzcsd.dialog.ChatGuideAccostDialog;
import com.melnelin.vzcsd.dialog.ChatGuideRealDialog;
import com.melnelin.vzcsd.dialog.ChatGuidetureManDialog;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.dialog.TwoButtonDialog;
import com.melnelin.vzcsd.ui.login.BindPhoneActivity;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.utils.LoadingDialogUtil;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import com.lzy.okgo.cache.CacheMode;
import com.orhanobut.logger.Logger;
import app.callback.SuccessCallback;
import app.config.ApiConfig;

public class UserDetailPresenter {

    /**
     * Receives fetched data and follow results; each use checks it for null first.
     */
    private UserDetailView view;
    /**
     * Used to build dialogs and start activities; several call and chat callbacks return early
     * when it is null.
     */
    private Context context;

    public UserDetailPresenter(Context context, UserDetailView userDetailView) {
        this.view = userDetailView;
        this.context = context;
    }

    /**
     * Posts the profile id with caching off. The view receives the data only when the response
     * body carries it, and failures are only logged after the callback's default handling.
     */
    public void getOtherInfo(String userId) {
        OkGo.<LzyResponse<EditUserOtherBean>>post(ApiConfig.myProfileExtraUrl)
                .params("profile_user_id", userId)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<EditUserOtherBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EditUserOtherBean>> response) {
                        Log.e("TAG111", "onSuccess: dddddddddddddddd");
                        Logger.d(" getOtherInfo -->> onSuccess ");
                        if (response != null && response.body().data != null) {
                            if (view != null) {
                                view.getOtherInfo(response.body().data);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<EditUserOtherBean>> response) {
                        super.onError(response);
                        Logger.d(" getOtherInfo -->> onError ");
                    }
                });
    }

    /**
     * Loads the main profile. A success without data never reaches the view, and a failure hands
     * the view the whole Throwable rather than its message.
     */
    public void getUserDetail(String userId) {
        OkGo.<LzyResponse<UserDetailsBean>>post(ApiConfig.userDetailUrl)
                .params("profile_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailsBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        if (view != null && response.body().data != null) {
                            view.getUserDetailData(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserDetailsBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                        // Only failures that carry an exception are forwarded.
                        if (response != null && response.getException() != null && view != null) {
                            view.showUserDetailError(response.getException());
                        }
                    }
                });
    }

    /**
     * Loads the extra profile section. The data is logged as JSON before it reaches the view, and
     * on failure only the exception's message is passed on.
     */
    public void getUserDetailExtra(String userId) {
        OkGo.<LzyResponse<UserDetailExtraBean>>post(ApiConfig.userDetailExtraUrl)
                .params("profile_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserDetailExtraBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserDetailExtraBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        if (view != null && response.body().data != null) {
                            Logger.d("  getExtraData = " + new Gson().toJson(response.body().data));
                            view.getExtraData(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserDetailExtraBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                        if (response != null && response.getException() != null && view != null) {
                            view.showExtraError(response.getException().getMessage());
                        }
                    }
                });
    }


    //发起视频通话
    public void startCallVideo(String hostUserId, boolean userFree) {

        // The loading dialog is closed again in both onSuccess and onError.
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "加载中");
        // use_free is sent as 1 when userFree is true and 0 otherwise.
        OkGo.<LzyResponse<CallBean>>post(ApiConfig.callVideoUrl)
                .params("host_user_id", hostUserId)
                .params("use_free", userFree ? 1 : 0)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // Returns before touching the dialog or the call manager when there is no
                        // context.
                        if (context == null) return;
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        CallBean data = response.body().data;
                        // A support_face of 1 turns face support on for the coming call; any other
                        // value turns it off.
                        AgoraCallManager.getInstance().setSupportFace(data.getSupport_face() == 1);
                        // Hands the free flag, the coin value and the callee's info from the
                        // response to AgoraCallManager, which places the video call with the
                        // shared CallConstants.callType.
                        AgoraCallManager.getInstance().sendVideoCall(userFree, data.getCoin(), data.getUser_info(), CallConstants.callType);


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {

                        // Closes the loading dialog before any error dialog is shown.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // Only MyServerException carries a server code; any other failure goes
                        // straight to the callback's default onError.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            // Branches on the server code. 100010 offers phone binding, 100007,
                            // 100008 and 100009 offer top-up, 100013 and 100014 only show the
                            // message, and any other code gets default handling. For example, code
                            // 100008 with message m shows m in a CommonDialog whose OK opens
                            // TopUpMoneyActivity.
                            if (myServerException.getCode() == 100010) {
                                CommonDialog dialog = new CommonDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setOkText("去绑定");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {

                                        // The binding screen is started from the presenter's
                                        // stored context.
                                        Intent intent = new Intent(context, BindPhoneActivity.class);
                                        context.startActivity(intent);

                                    }
                                });
                                dialog.show();

                            } else if (myServerException.getCode() == 100007) {
                                // This branch and the 100008 and 100009 branches build the same
                                // dialog, whose OK opens TopUpMoneyActivity.
                                CommonDialog dialog = new CommonDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {

                                        Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(intent);

                                    }
                                });
                                dialog.show();
                            } else if (myServerException.getCode() == 100008) {
                                CommonDialog dialog = new CommonDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {

                                        Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(intent);

                                    }
                                });
                                dialog.show();
                            } else if (myServerException.getCode() == 100013) {
                                // Informational only: no OK listener is set, and the cancel button
                                // gets a new label.
                                TwoButtonDialog dialog = new TwoButtonDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setCancalText("确定");
                                dialog.show();
                            } else if (myServerException.getCode() == 100009) {
                                CommonDialog dialog = new CommonDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {

                                        Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(intent);

                                    }
                                });
                                dialog.show();
                            } else if (myServerException.getCode() == 100014) {
                                // Same as the 100013 case, but keeps the dialog's default button
                                // text.
                                TwoButtonDialog dialog = new TwoButtonDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.show();
                            } else {
                                // Codes not listed above get the callback's default error
                                // handling.
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }

                });

    }

    //开始聊天
    public void startChat(String chatUserId, int from, SuccessCallback callback) {
        Logger.d("chat_user_id", chatUserId);
        Logger.d("chat_user_idfrom", from == 0 ? "1" : "");
        // A from of 0 sends from=1, and success then only reports through the callback and a
        // toast. Any other from sends an empty from, and success opens the chat screen.
        OkGo.<LzyResponse<StartChatBean>>post(ApiConfig.chatStartUrl)
                .params("chat_user_id", chatUserId)
                .params("from", from == 0 ? "1" : "")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        // The callback receives 1 and a toast confirms; the response body is only
                        // logged.
                        if (from == 0) {
                            if (callback != null) {
                                callback.onSuccess(1);
                            }
                            ToastUtil.showToast("搭讪成功");
                            Logger.d(" startChat onStart ", new Gson().toJson(response.body()));
                        } else {
                            // Opens the chat only when the server returned a non-empty im_account;
                            // otherwise the data is logged and nothing else happens.
                            if (response.body().data != null && !TextUtils.isEmpty(response.body().data.getIm_account())) {
                                // Before opening the chat, stores a RemindAccostBean for the
                                // current user id as JSON under guide_cache_author_to_chat in
                                // SpUtils.
                                SpUtils.put("guide_cache_author_to_chat", new Gson().toJson(new RemindAccostBean(Shareds.getInstance().getUserId())));
                                Intent intent = new Intent(context, ChatActivity.class);
                                Logger.d(" im_account =  " + response.body().data.getIm_account());
                                // ChatActivity receives the peer's account through the im_account
                                // extra.
                                intent.putExtra("im_account", response.body().data.getIm_account());
                                context.startActivity(intent);
                                Logger.d("startChat onSuccess ");
                            } else {
                                Logger.d("  startChat data = " + new Gson().toJson(response.body().data));
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<LzyResponse<StartChatBean>, ? extends Request> request) {
                        super.onStart(request);
                        Logger.d(" startChat onStart ");
                    }

                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        // Default error handling runs before the context checks, so it happens
                        // even when no dialog can be shown.
                        super.onError(response);
                        if (context == null) {
                            return;
                        } else {
                            Logger.d("startChat onError ");
                            // Showing a dialog on a finishing or destroyed Activity fails with a
                            // window token error, so the method stops here in that case.
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                    return;
                                }
                            }
                        }

                        Logger.d("startChat onError1 " + response.body());
                        Logger.d("startChat onError2 " + response.message());
                        Logger.d("startChat onError3 " + response.code());
                        Logger.d("startChat onError4 " + response.getException());
                        // Server codes pick the reaction. 300001 offers a cost page, and 400005,
                        // 400011 and 3000003 each show their own chat guide dialog. Any other code
                        // toasts the server's message. Failures that are not MyServerException get
                        // only the default handling and the logs above.
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            switch (((MyServerException) (response.getException())).getCode()) {
                                case 300001:
                                    CommonDialog dialog2 = new CommonDialog(context, "温馨提示");
                                    dialog2.setShowHint(((MyServerException)(response.getException())).getMsg());
                                    dialog2.setOkText("去充值");
                                    dialog2.setOnSureListener(new CommonDialog.OkCallback() {
                                        @Override
                                        public void onClickOk() {
                                            // Navigation to the cost page goes through the router
                                            // helper, using the presenter's context.
                                            RouterUtilKt.navCostActivity(context);
                                            }
                                    });
                                    dialog2.show();
                                    break;
                                case 400005:
                                    ChatGuideRealDialog realDialog = new ChatGuideRealDialog(context);
                                    realDialog.show();
                                    break;
                                case 400011:
                                    ChatGuidetureManDialog guidetureManDialog = new ChatGuidetureManDialog(context);
                                    guidetureManDialog.show();

                                    break;
                                case 3000003:
                                    ChatGuideAccostDialog accostDialog = new ChatGuideAccostDialog(context);
                                    accostDialog.show();

                                    break;

                                default:
                                    ToastUtil.showToast(((MyServerException)(response.getException())).getMsg());
                            }

                        }


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });
    }

    /**
     * Requests a voice call with the host's user id, without a loading dialog. The call is placed
     * only when the response data has permit equal to 1; missing data or any other permit value
     * ends silently.
     */
    public void startSoundCall(String userId) {

        OkGo.<LzyResponse<CallBean>>post(ApiConfig.indexCallUrl)
                .params("host_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // Without a context, nothing is started.
                        if (context == null) {
                            return;
                        }
                        CallBean callBean = response.body().data;
                        if (response.body().data != null) {
                            if (response.body().data.getPermit() == 1) {
                                // AgoraCallManager places the voice call to the returned user
                                // info, using CallConstants.callType.
                                AgoraCallManager.getInstance().sendSoundCall(callBean.getUser_info(), CallConstants.callType);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        // Uses the same code-to-dialog mapping as startCallVideo. 100010 leads to
                        // BindPhoneActivity, 100007, 100008 and 100009 to TopUpMoneyActivity, and
                        // 100013 and 100014 just show the message. Other codes and non-server
                        // failures go to default handling.
                        if (response.getException() instanceof MyServerException) {

                            MyServerException myServerException = (MyServerException) response.getException();
                            if (myServerException.getCode() == 100010) {
                                CommonDialog dialog = new CommonDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setOkText("去绑定");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(context, BindPhoneActivity.class);
                                        context.startActivity(intent);

                                    }
                                });
                                dialog.show();
                            } else if (myServerException.getCode() == 100007) {
                                CommonDialog dialog = new CommonDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (myServerException.getCode() == 100008) {
                                CommonDialog dialog = new CommonDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (myServerException.getCode() == 100013) {
                                TwoButtonDialog dialog = new TwoButtonDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setCancalText("确定");
                                dialog.show();
                            } else if (myServerException.getCode() == 100009) {
                                CommonDialog dialog = new CommonDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.setOkText("去充值");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new CommonDialog.OkCallback() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(context, TopUpMoneyActivity.class);
                                        context.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (myServerException.getCode() == 100014) {
                                TwoButtonDialog dialog = new TwoButtonDialog(context, "温馨提示");
                                dialog.setShowHint(myServerException.getMsg());
                                dialog.show();
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }

                    }

                });
    }

    /**
     * Posts a follow operation with op set to opType. The same opType is passed back to
     * attentionSuccess, so the view learns which operation succeeded. On failure the view gets the
     * exception's message.
     */
    public void userAttention(String fProfileUserId, int opType) {
        Logger.d(" op = " + opType);
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.followUrl)
                .params("profile_user_id", fProfileUserId)
                .params("op", opType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        Logger.d(" onSuccess --->> ");
                        // A success whose body has no data is not reported to the view.
                        if (response == null || response.body().data == null)return;
                        if (view != null) {
                            view.attentionSuccess(opType);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        Logger.d(" onError --->> ");
                        if (view != null)
                        view.attentionError(response.getException().getMessage());
                    }
                });
    }



}
