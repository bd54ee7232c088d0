/*
 * Shows a greeting dialog with a grid of recommended users, all preselected, and one greeting
 * line. The accost button sends that greeting to the selected users in a single request. initView
 * starts an async fetch of greeting texts, fills the grid from the constructor list, starts a
 * pulsing animation and saves a record that the dialog was shown. The replace button fetches a new
 * user list, and the text row opens a popup for choosing another greeting. If sending fails with
 * server code 100009, a top-up prompt is shown in place of the default error handling.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.adapter.ManAccostAdapter;
import com.melnelin.vzcsd.bean.accost.ManAccostShowBean;
import com.melnelin.vzcsd.bean.home.RecListBean;
import com.melnelin.vzcsd.bean.home.YuanGreetBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.eventbean.QuickChatBean;
import com.melnelin.vzcsd.popwindow.YuanAutoMsgPopWindow;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.ui.redPack.EveryRedPackActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.DateUtils;
import com.melnelin.vzcsd.utils.DensityUtils;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.view.recyclerview.GridSpacingItemDecoration;
import com.google.gson.Gson;

import java.util.List;
import java.util.Random;

import app.callback.OpenListener;
import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

//男性用户打招呼
public class ManAccostDialog extends BaseDialog {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.view_accost)
    TextView mTvAccost;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.arrow)
    ImageView arrow;
    private ManAccostAdapter adapter;
    /**
     * Stays null until getTextData succeeds. showAutoMsgPopup uses that null to show a loading
     * toast instead of the popup.
     */
    private List<String> greetList;
    /**
     * Starts empty, so sending before any greeting loads posts an empty greet_words value.
     */
    private String greetText = "";
    private YuanAutoMsgPopWindow autoMsgPopWindow;
    /**
     * chatSelectedUsers reads the select flag on these beans. getAllData swaps in a new list when
     * the server returns one.
     */
    private List<RecListBean.ListBean> users;

    public ManAccostDialog(@NonNull Context context,
                           List<RecListBean.ListBean> users) {
        super(context);
        this.users = users;
    }

    @Override
    protected float getWidthRatio() {
        return 0.867f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_man_accost;
    }

    @Override
    protected void initView() {
        // The request is asynchronous, so tvText and greetText are set later, when the response
        // arrives.
        getTextData();
        // Grid setup runs only while adapter is null, so a repeat initView does not add a second
        // spacing decoration.
        if (adapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            mRvList.setLayoutManager(layoutManager);
            // Three columns with 10 dp gaps, converted to pixels for the screen density.
            mRvList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(context, 10.0F), false));
            adapter = new ManAccostAdapter(context);
            mRvList.setAdapter(adapter);
        }
        if (users != null) {
            // Every user starts selected, so an untouched send greets the whole list.
            for (RecListBean.ListBean bean : users) {
                bean.setSelect(true);
            }
            adapter.updateItems(users);
        }

        startScaleAnimation();

        saveShowDialogFlag();  //记录本次展示
    }

    /**
     * Two 1.5 s scales chain through their end listeners: grow about the centre to 110%, shrink
     * back, then grow again. The accost view pulses in a 3 s loop for as long as the chain keeps
     * running.
     */
    private void startScaleAnimation() {
        //首先变大
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(1500);
        // fillAfter holds the 110% size when the grow ends, so the shrink starts from the same
        // scale without a jump.
        scaleAnimation1.setFillAfter(true);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.1f, 1f, 1.1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(1500);
        scaleAnimation2.setFillAfter(true);

        scaleAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTvAccost.startAnimation(scaleAnimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTvAccost.startAnimation(scaleAnimation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTvAccost.startAnimation(scaleAnimation1);
    }

    private void saveShowDialogFlag() {
        // The bean holds the current user id, the formatted current time and true, and is stored
        // as JSON under key man_accost_show_dialog.
        String time = DateUtils.formatTime();
        SpUtils.put("man_accost_show_dialog", GsonUtils.toJson(
                new ManAccostShowBean(Shareds.getInstance().getUserId(), time, true)));
    }


    @OnClick({R.id.iv_del, R.id.iv_replace, R.id.ll_text, R.id.view_accost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.iv_replace:
                // Each of these three actions goes ahead only when ClickUtils.isFastClick returns
                // true; otherwise the tap is ignored.
                if (!ClickUtils.isFastClick()) return;
                getAllData();
                break;
            case R.id.ll_text:  //选择一键问候语
                if (!ClickUtils.isFastClick()) return;
                showAutoMsgPopup();
                break;
            case R.id.view_accost:
                if (!ClickUtils.isFastClick()) return;
                chatSelectedUsers();
                break;
        }
    }

    /**
     * The popup is built once and reused. Picking a non-empty message replaces both greetText and
     * the label. The arrow icon switches on when the popup opens and back off when the popup
     * reports dismiss.
     */
    private void showAutoMsgPopup() {
        if (greetList == null) {
            ToastUtil.showToast("正在加载中");
            return;
        }
        //自动问候消息
        if (autoMsgPopWindow == null) {
            autoMsgPopWindow = new YuanAutoMsgPopWindow(context);
            autoMsgPopWindow.setOnItemClickListener(new YuanAutoMsgPopWindow.ItemClickListener() {
                @Override
                public void onChoice(String msg) {
                    Logger.d("text = " + msg);
                    if (!TextUtils.isEmpty(msg)) {
                        greetText = msg;
                        tvText.setText(greetText);
                    }
                }

                @Override
                public void dismiss() {

                    arrow.setImageResource(R.mipmap.icon_yuan_arrow_off);

                }
            });
        }
        autoMsgPopWindow.show(greetList, llText);
        arrow.setImageResource(R.mipmap.icon_yuan_arrow_on);
    }

    // 一键打招呼
    private void chatSelectedUsers() {
        // Builds a comma-separated id list from the selected users. For example, selected ids 12
        // and 34 with 56 unselected give "12,34," before the trailing comma is cut to "12,34".
        if (users == null) return;
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < users.size(); i++) {
            RecListBean.ListBean bean = users.get(i);
            if (bean.isSelect()) {
                ids.append(bean.getUser_id() + ",");
            }
        }
        // An empty builder means no one is selected, so a toast asks for at least one person and
        // nothing is sent.
        if (ids.length() == 0) {
            ToastUtil.showToast("至少要选择一位网友");
            return;
        }
        if (ids.length() > 0) ids.delete(ids.length() - 1, ids.length());
        Logger.d(" chat_userids =  " + ids);

        // The send runs only inside the callback, and only when it reports isTeen as false. The
        // callback keeps ids and reads it later, so it must not change after this point.
        RouterUtilKt.checkOpenTeen(context, true, new OpenListener() {
            @Override
            public void onOpen(boolean isTeen) {
                if (isTeen==false) {
                    chatQuick(ids.toString(), greetText);
                }
            }
        });

    }

    public void chatQuick(String chat_userids, String content) {
        // Posts the joined ids and the greeting text to the greet endpoint. The request is tagged
        // with the dialog's context.
        OkGo.<LzyResponse<QuickChatBean>>post(ApiConfig.sendGreetUrl)
                .params("chat_userids", chat_userids)
                .params("greet_words", "" + content)
                .tag(getContext())
                .execute(new JsonCallback<LzyResponse<QuickChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuickChatBean>> response) {
                        // The toast and the EventBus post of the result, marked by
                        // setFromMan(true), happen only when the body carries data. dismiss runs
                        // either way, so a success with no data still closes the dialog.
                        if (response != null && response.body() != null && response.body().data != null) {
                            ToastUtil.showToast("一键打招呼成功~");
                            QuickChatBean data = response.body().data;
                            Logger.i("data = " + data.toString());
                            data.setFromMan(true);
                            EventBus.getDefault().post(data);
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Response<LzyResponse<QuickChatBean>> response) {
                        // Only a MyServerException with code 100009 goes to the top-up prompt and
                        // skips the inherited error handling. Any other failure goes to
                        // super.onError, and this dialog stays open.
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException e = (MyServerException) response.getException();
                            if (e != null && e.getCode() == 100009) {
                                showTopUpHint(e.getMsg());
                                return;
                            }
                        }
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //充值弹框
    private void showTopUpHint(String msg) {
        // An empty server message falls back to a built-in notice text.
        if (TextUtils.isEmpty(msg)) {
            msg = "今日免费次数已用完，为保障交友提现需完成任务或充值获得礼金继续畅聊";
        }
        CommonDialog dialog = new CommonDialog(context, "温馨提示");
        String finalMsg = msg;
        dialog.setOkText("充值");
        dialog.setCancelText("领金币");
        dialog.setShowHint(finalMsg);
        // Both buttons close the prompt and this dialog as well. OK opens TopUpMoneyActivity;
        // cancel opens EveryRedPackActivity.
        dialog.setOnSureListener(new CommonDialog.OkCallback() {
            @Override
            public void onClickOk() {
                Intent intent = new Intent(context, TopUpMoneyActivity.class);
                context.startActivity(intent);
                dialog.dismiss();
                dismiss();
            }
        });
        dialog.setOnCancelListener(new CommonDialog.CancelCallback() {
            @Override
            public void onClick() {
                EveryRedPackActivity.toActivity();
                dialog.dismiss();
                dismiss();
            }
        });
        dialog.show();
    }

    //刷新
    public void getAllData() {
        // Fetches a fresh recommendation list, tagged with this dialog. On success it replaces
        // users, reselects every entry and pushes the list into the adapter if the adapter exists.
        OkGo.<LzyResponse<RecListBean>>post(ApiConfig.recHostUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        Logger.d(" showManAccostDialog onSuccess -->> " + new Gson().toJson(response.body().data));
                        // With no context the dialog is treated as gone, and the views are left
                        // alone.
                        if (context == null) return;
                        // A body without data or without a list keeps the current users and grid
                        // unchanged.
                        if (response.body().data == null || response.body().data.getList() == null) {
                            return;
                        }

                        users = response.body().data.getList();
                        if (users != null) {
                            for (RecListBean.ListBean userList : users) {
                                userList.setSelect(true);
                            }
                            if (adapter != null) {
                                adapter.updateItems(users);

                            }
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }
                });
    }


    //问候消息文案
    public void getTextData() {
        // Loads the greeting texts into greetList and picks one at random as the default greeting
        // shown in tvText.
        OkGo.<LzyResponse<YuanGreetBean>>post(ApiConfig.greetWordsUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YuanGreetBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YuanGreetBean>> response) {
                        if (response == null
                                || response.body().data == null
                                || response.body().data.getList() == null) {
                            return;
                        }

                        // Returns before touching views when the context is null or the views are
                        // not bound yet.
                        if (context == null || mTvAccost == null) return;

                        greetList = response.body().data.getList();
                        Logger.d("  onSuccess " + greetList.size());

                        // An empty list still sets greetList, so the popup opens with no entries
                        // and greetText keeps its old value.
                        if (greetList.size() > 0) {
                            // nextInt(size) gives an index from 0 to size - 1. For example, five
                            // greetings give 0 to 4, so any entry can become the default.
                            int index = new Random().nextInt(greetList.size());
                            if (index < greetList.size()) {
                                greetText = greetList.get(index);
                                tvText.setText("" + greetText);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<YuanGreetBean>> response) {
                        super.onError(response);
                        Logger.d(" onError = ");
                    }
                });

    }

}
