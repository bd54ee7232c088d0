/*
 * Runs a screen with a daily sign-in strip and two task lists, fed by three POST requests. init
 * registers for EventBus and builds the adapters before calling getSignData, because the response
 * callbacks only push data into adapters that already exist. getTaskData runs on every onResume,
 * so the task lists reload each time the screen comes back. Tapping the sign button posts the
 * sign-in, shows a success dialog, then reloads the sign data so the strip and button match the
 * new state. Task events arriving over EventBus are passed to taskEvent on the main thread.
 */
package com.melnelin.vzcsd.ui.redPack;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.redPack.RedPackRewardBean;
import com.melnelin.vzcsd.bean.redPack.RedPackSignBean;
import com.melnelin.vzcsd.bean.redPack.RedPackTaskBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.redPack.DaySignSuccessDialog;
import com.melnelin.vzcsd.event.TaskActionEvent;
import com.melnelin.vzcsd.ui.redPack.adapter.RedPackDailyAdapter;
import com.melnelin.vzcsd.ui.redPack.adapter.RedPackSignAdapter;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.TaskEventUtilKt;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.view.MyTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import java.util.List;

import app.config.ApiConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EveryRedPackActivity extends BaseActivity {

    @BindView(R.id.rv_top)
    RecyclerView mRvSign;
    @BindView(R.id.rv_old_reward)
    RecyclerView mRvDaily;
    @BindView(R.id.rv_new_reward)
    RecyclerView mRvNew;
    @BindView(R.id.tv_sign_title)
    MyTextView tvSignTitle;
    @BindView(R.id.tv_sign_count)
    TextView tvSignCount;
    @BindView(R.id.fl_sign)
    View flSign;
    @BindView(R.id.view_new_task)
    View viewNewTask;
    @BindView(R.id.view_old_task)
    View viewOldTask;

    private RedPackSignAdapter mRewardAdapter;
    private RedPackDailyAdapter mDailyAdapter;
    private RedPackDailyAdapter mNewAdapter;

    /**
     * Streak length taken from the latest sign-data response. It is read when building the success
     * dialog.
     */
    private int signDays;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_pack;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The adapters must exist before getSignData's callback reaches initSignUI, which skips
        // updateItems while mRewardAdapter is null.
        initAdapter();

        getSignData();
    }

    private void initAdapter() {
        initDailyAdapter();
        initSignAdapter();
    }

    private void initDailyAdapter() {
        // 日常任务 旧
        if (mDailyAdapter == null) {
            mDailyAdapter = new RedPackDailyAdapter(mContext);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            // GridLayoutManager.VERTICAL is the same constant LinearLayoutManager uses, so this is
            // an ordinary vertical list.
            manager.setOrientation(GridLayoutManager.VERTICAL);
            mRvDaily.setLayoutManager(manager);

            mRvDaily.setAdapter(mDailyAdapter);
        }
        // 新人任务
        if (mNewAdapter == null) {
            mNewAdapter = new RedPackDailyAdapter(mContext);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            mRvNew.setLayoutManager(manager);

            mRvNew.setAdapter(mNewAdapter);
        }
    }

    private void initSignAdapter() {
        // 日常任务 每日签到
        if (mRewardAdapter == null) {
            mRewardAdapter = new RedPackSignAdapter(mContext,0);

            // Seven columns of one span each. For example, seven sign days fill one row and an
            // eighth wraps to a second row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,7);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            mRvSign.setLayoutManager(gridLayoutManager);

            mRvSign.setAdapter(mRewardAdapter);
        }
    }

    private void toSign() {
        Logger.d("  toSign -->> ");
        // tag(this) ties the request to this activity inside OkGo, so it can be found by tag.
        OkGo.<LzyResponse<RedPackSignBean>>post(ApiConfig.signinUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackSignBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RedPackSignBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> " + response.message());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackSignBean>> response) {
                        Logger.d(" onSuccess -->> " );
                        // The response can arrive after the activity is finishing or destroyed.
                        // Touching views or showing a dialog then is skipped.
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }

                        if (response == null || response.body().data == null) {
                            return;
                        }

                        RedPackSignBean data = response.body().data;

                        // Result 1 takes the success path. Otherwise the server's res_info text is
                        // shown, or, if that is null, a fixed "sign-in failed" message.
                        if (data.getResult() == 1) {
                            DaySignSuccessDialog dialog = new DaySignSuccessDialog(mContext, data);
                            // signDays still holds the count from the last getSignData, which ran
                            // before this sign-in. The refresh on the next line only updates it
                            // later.
                            dialog.setSignDayNum(signDays);
                            dialog.show();
                            // 刷新签到列表
                            getSignData();
                        } else if (response.body().res_info != null) {
                            ToastUtil.showToast(response.body().res_info);
                        } else {
                            ToastUtil.showToast("签到失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the finished activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after init on first start, so the task lists load when the screen
        // opens and again on every return.
        getTaskData();
    }


    private void getSignData() {
        OkGo.<LzyResponse<RedPackRewardBean>>post(ApiConfig.signinPopUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackRewardBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RedPackRewardBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> " +  response.message());

                        // The sign section is hidden on any request failure, so no stale or empty
                        // strip is left showing.
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        flSign.setVisibility(View.GONE);
                        mRvSign.setVisibility(View.GONE);
                        tvSignTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackRewardBean>> response) {
                        Logger.d(" getSignData onSuccess -->> " );
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }

                        if (response == null || response.body().data == null) {
                            return;
                        }

                        RedPackRewardBean data = response.body().data;
                        // initSignUI decides the sign section's visibility from the returned data.
                        initSignUI(data);
                    }
                });

    }

    /**
     * Fills the daily and new-user task lists. Each section is hidden when its list is null or
     * empty and shown otherwise.
     */
    private void getTaskData() {
        OkGo.<LzyResponse<RedPackTaskBean>>post(ApiConfig.dailyTaskInfoUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackTaskBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RedPackTaskBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> " +  response.message());
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackTaskBean>> response) {
                        Logger.d(" getTaskData onSuccess -->> " );
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }

                        if (response == null || response.body().data == null) {
                            return;
                        }

                        RedPackTaskBean data = response.body().data;
                        // 日常
                        List<RedPackTaskBean.DailyTaskDTO> dailyTasks = data.getDaily_task();
                        // The adapter is updated only if initDailyAdapter has already run.
                        if (dailyTasks != null && dailyTasks.size() > 0) {
                            viewOldTask.setVisibility(View.VISIBLE);
                            if (mDailyAdapter != null) {
                                mDailyAdapter.updateItems(dailyTasks);
                            }
                        } else {
                            viewOldTask.setVisibility(View.GONE);
                        }
                        // 新人
                        List<RedPackTaskBean.DailyTaskDTO> newlyTasks = data.getNewly_task();
                        if (newlyTasks != null && newlyTasks.size() > 0) {
                            viewNewTask.setVisibility(View.VISIBLE);
                            if (mNewAdapter != null) {
                                mNewAdapter.updateItems(newlyTasks);
                            }
                        } else {
                            viewNewTask.setVisibility(View.GONE);
                        }
                    }
                });
    }


    private void initSignUI(RedPackRewardBean data) {
        Logger.d(" initUI -->> " );
        // Null data or a null list hides the whole sign block and leaves the adapter unchanged.
        if (data == null || mRvSign == null) {
            mRvSign.setVisibility(View.GONE);
            tvSignTitle.setVisibility(View.GONE);
            flSign.setVisibility(View.GONE);
            return;
        }
        if (data.getSignin_list() == null || data.getSignin_list().size() == 0) {
            mRvSign.setVisibility(View.GONE);
            tvSignTitle.setVisibility(View.GONE);
            flSign.setVisibility(View.GONE);
            return;
        }

        flSign.setVisibility(View.VISIBLE);
        // 0 未签到  1 已签到
        int signin_today = data.getSignin_today();

        signDays = data.getSignin_days();
        List<RedPackRewardBean.SigninListDTO> mDatas = data.getSignin_list();
        // Only the first day whose signined is 0 gets the tips flag. For example, with signined
        // values 1,1,0,0 only index 2 is flagged. The flag is set on the response objects before
        // they go to the adapter.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getSignined() == 0) {
                mDatas.get(i).setTips(true);
                break;
            }
        }
        if (mRewardAdapter != null) {
            mRewardAdapter.updateItems(mDatas);
            mRewardAdapter.setSignin_today(signin_today);
        }
        mRvSign.setVisibility(View.VISIBLE);
        tvSignTitle.setVisibility(View.VISIBLE);
        // Only 1 selects the grey, "already signed" look. Every other value selects the blue "sign
        // now" look, and the button stays enabled only when the value is 0.
        tvSignTitle.setEnabled(signin_today == 0);
        tvSignTitle.setBackgroungColor(Color.parseColor(signin_today == 1?"#EEEEEE":"#4CCFFF"),
                Color.parseColor(signin_today == 1?"#EEEEEE":"#A0B7FF"));
        tvSignTitle.setTextColor(getResources().getColor(signin_today == 1? R.color.color_999999:R.color.white));
        tvSignTitle.setText(signin_today == 1? "已签到":"立即签到");

        // The count text takes the streak straight from the response, the same value just stored
        // in signDays.
        tvSignCount.setText(getSpannable(data.getSignin_days()));

    }
    /**
     * Builds "已连续签到 N 天" with only the number highlighted. For day 5 the span covers the single
     * character "5", from 0 to 1 of its own SpannableString.
     */
    private SpannableStringBuilder getSpannable(int day) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        spannable.append("已连续签到 ");

        SpannableString spannableString = new SpannableString(day + "");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended around the number, such as " 天", from
        // taking on the highlight.
        spannableString.setSpan(new HighlightSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.append(spannableString);
        spannable.append(" 天");

        return spannable;
    }

    /**
     * Uses ClickableSpan only for its drawing hook. onClick does nothing, and the text view is
     * given no movement method here, so the span only restyles the number.
     */
    public class HighlightSpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super sets ClickableSpan's default link colour and underline first. The lines after
            // it replace both and enlarge the text to the sp_20 dimension.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.sp_20));
            ds.setColor(Color.parseColor("#A388FF"));
        }

        @Override
        public void onClick(@NonNull View view) {

        }
    }

    /**
     * MAIN delivery runs the handler on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(TaskActionEvent event) {
        TaskEventUtilKt.taskEvent(this,event.getAction());
    }

    @OnClick({R.id.iv_back, R.id.tv_sign_title,R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign_title:
                // Continues to toSign only when ClickUtils.isFastClick returns true. Otherwise the
                // tap is dropped.
                if(!ClickUtils.isFastClick()){
                    return;
                }
                toSign();
                break;
        }
    }


    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required for startActivity to succeed.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), EveryRedPackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

}
