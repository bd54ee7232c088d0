/*
 * Shows and changes per-friend settings for the user id passed in the launching intent. getData
 * posts the friend id with type "list" and hands the result to initUi, which sets the online and
 * black toggle icons and the remark label. Tapping a toggle posts type "online" or "black", and a
 * successful reply calls getData again, so the icons change only after the server's new state is
 * read back. A MoreSettingEvent with isChanged() true also triggers a reload, so the activity
 * registers with EventBus in init and unregisters in onDestroy.
 */
package com.melnelin.vzcsd.ui.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.ApiConfig;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.bean.MoreSettingBean;
import com.melnelin.vzcsd.bean.home.RemarkBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.MoreSettingEvent;
import com.melnelin.vzcsd.ui.vip.VipCenterActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更多设置
 */
public class MoreSettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_username)
    TextView tv_username;

    @BindView(R.id.iv_online_on)
    ImageView iv_online_on;
    @BindView(R.id.iv_black_on)
    ImageView iv_black_on;


    /**
     * Latest settings from getData; null until the first successful load, and both toggle clicks
     * do nothing while it is null.
     */
    private MoreSettingBean.DataDTO moreBean;
    /**
     * Friend whose settings are shown; stays 0 when the intent has no "profile_user_id" extra.
     */
    private int mCurrentUserId;


    /**
     * Remark text currently shown, with "无" standing in for an empty remark; it is null until the
     * first load and is passed on to RemarksActivity.
     */
    private String remarks_name;
    @BindView(R.id.layout_name)
    RelativeLayout layout_name;


    /**
     * Loads the settings: friend_id plus type "list" go to userFriendSettingUrl, and tag(this)
     * groups the request under this activity.
     */
    private void getData() {
        OkGo.<LzyResponse<MoreSettingBean>>post(ApiConfig.userFriendSettingUrl).params("friend_id",mCurrentUserId).params("type","list").tag(this)
                .execute(new JsonCallback<LzyResponse<MoreSettingBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<MoreSettingBean>> response) {
                        // The reply can arrive after the screen has closed; returning here keeps
                        // the callback away from dead views.
                        if (isDestroyed() || isFinishing() || mContext == null) {
                            return;
                        }
                        Logger.d(" getData -->>  onSuccess ");
                        // With no data the previous icons and label stay as they are.
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        moreBean = response.body().data.getData();
                        initUi(moreBean);
                    }
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<MoreSettingBean>> response) {
                        Log.e("yyyy","onCacheSuccess");
                        // Cached replies take the same path as network replies, so a cached state
                        // is drawn first and then replaced.
                        onSuccess(response);
                    }
                    @Override
                    public void onError(Response<LzyResponse<MoreSettingBean>> response) {
                        super.onError(response);

                    }

                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_setting;
    }
    private void getIntents() {

        Intent intent = getIntent();
        if (intent.hasExtra("profile_user_id")) {
            mCurrentUserId = intent.getIntExtra("profile_user_id", 0);
        }
    }


    /**
     * The intent is read before getData so the request carries the right friend id.
     */
    @Override
    protected void init() {
        getIntents();
        EventBus.getDefault().register(this);
        getData();
        iv_online_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continues only when ClickUtils.isFastClick() returns true; otherwise the tap is
                // dropped.
                if (!ClickUtils.isFastClick()){
                    return;
                }
                // A member status other than 1 shows a toast and opens the VIP center instead of
                // changing the setting.
                if (Shareds.getInstance().getMyInfo().getMemberInfoBean().getStatus() != 1) { //非vip
                    ToastUtil.showToast("请先开通vip才能使用此功能！");
                    VipCenterActivity.toActivity();
                    return;
                }
                if (moreBean == null) {
                    return;
                }
                // Example: is_online 1 calls setIv_online_on(0) and any other value calls
                // setIv_online_on(1); the icon is redrawn only by the reload that follows.
                if (moreBean.getIs_online() == 1){
                    setIv_online_on(0);
                }else {
                    setIv_online_on(1);
                }
            }
        });
        iv_black_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()){
                    return;
                }
                if (moreBean == null) {
                    return;
                }
                // Same flip as the online toggle, but with no VIP check.
                if (moreBean.getIs_black() == 1){
                    setIv_black_on(0);
                }else {
                    setIv_black_on(1);
                }

            }
        });

    }


    /**
     * Runs on the main thread so getData and the view updates it leads to stay on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoreSettingEvent(MoreSettingEvent event) {
       if (event.isChanged()){
           getData();
       }
    }

    /**
     * Maps each flag to an icon: 1 gives yuying_on and any other value gives yuying_off.
     */
    private void initUi(MoreSettingBean.DataDTO dataDTO) {
        Log.e("TAG021","initUi:getIs_black= "+dataDTO.getIs_black());
        Log.e("TAG021","initUi:getIs_online= "+dataDTO.getIs_online());
        Log.e("TAG021","initUi:getIs_remark= "+dataDTO.getIs_remark());
        Log.e("TAG021","initUi:mCurrentUserId= "+mCurrentUserId);

        if (dataDTO.getIs_online() == 1){
            iv_online_on.setImageResource(R.mipmap.yuying_on);
        }else {
            iv_online_on.setImageResource(R.mipmap.yuying_off);
        }
        if (dataDTO.getIs_black() == 1){
            iv_black_on.setImageResource(R.mipmap.yuying_on);
        }else {
            iv_black_on.setImageResource(R.mipmap.yuying_off);
        }
        // Example: a remark of "" shows "无" and stores "无"; a remark of "Ann" shows and stores
        // "Ann".
        if (dataDTO.getIs_remark().equals("")){
            tv_username.setText("无");
            remarks_name = "无";
        }else {
            tv_username.setText(dataDTO.getIs_remark());
            remarks_name = dataDTO.getIs_remark();
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The name row opens RemarksActivity with the friend id and the remark currently shown.
     */
    @OnClick({R.id.iv_back,R.id.layout_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_name:
                RemarksActivity.toActivity(mCurrentUserId,remarks_name);

                break;

        }
    }



    /**
     * Posts friend_id with type "online"; on success the settings are loaded again so the icon
     * matches the server.
     */
    private void setIv_online_on(int i) {
        OkGo.<LzyResponse<RemarkBean>>post(ApiConfig.userFriendSettingUrl).params("friend_id",mCurrentUserId).params("type","online").tag(this)
                .execute(new JsonCallback<LzyResponse<RemarkBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<RemarkBean>> response) {
                        if (isDestroyed() || isFinishing() || mContext == null) {
                            return;
                        }
                        Logger.d(" getData -->>  onSuccess ");
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        getData();
                    }
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<RemarkBean>> response) {
                        Log.e("yyyy","onCacheSuccess");
                        onSuccess(response);
                    }
                    @Override
                    public void onError(Response<LzyResponse<RemarkBean>> response) {
                        super.onError(response);

                    }

                });
    }

    /**
     * Posts friend_id with type "black"; on success getData redraws the icons from the server
     * state.
     */
    private void setIv_black_on(int i) {
        OkGo.<LzyResponse<RemarkBean>>post(ApiConfig.userFriendSettingUrl).params("friend_id",mCurrentUserId).params("type","black").tag(this)
                .execute(new JsonCallback<LzyResponse<RemarkBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<RemarkBean>> response) {
                        if (isDestroyed() || isFinishing() || mContext == null) {
                            return;
                        }
                        Logger.d(" getData -->>  onSuccess ");
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        getData();
                    }
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<RemarkBean>> response) {
                        Log.e("yyyy","onCacheSuccess");
                        onSuccess(response);
                    }
                    @Override
                    public void onError(Response<LzyResponse<RemarkBean>> response) {
                        super.onError(response);

                    }

                });
    }


    /**
     * 添加到黑名单
     * @param uid
     */
    public void user_black_add(int uid) {
        // Posts black_user_id to blackAddUrl with caching off, so onSuccess fires only for a real
        // network reply, then shows a toast and reloads.
        OkGo.<LzyResponse>post(ApiConfig.blackAddUrl)
                .params("black_user_id",uid)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        ToastUtil.showToast("已添加到黑名单");
                        getData();
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 从黑名单移除
     * @param uid
     */
    public void user_black_remove(int uid) {
        // Counterpart of user_black_add that posts to blackRemoveUrl, then shows a toast and
        // reloads on success.
        OkGo.<LzyResponse>post(ApiConfig.blackRemoveUrl)
                .params("black_user_id",uid)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        ToastUtil.showToast("已从黑名单移除");
                        getData();
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }



    public static void toActivity(int userId) {
        // Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK
        // is required.
        Intent intent = new Intent(MyApplication.getInstance(), MoreSettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("profile_user_id", userId);
        MyApplication.getInstance().startActivity(intent);
    }


}
