/*
 * Shows and edits the signed-in user's coin prices for voice calls, video calls, private messages,
 * moment photos and moment videos, plus on/off switches for voice and video calls. init starts
 * five option requests to coinSetDetailUrl, told apart by coin_type, and then fills every row from
 * the profile cached in Shareds. Each option response fills a paired label list and bean list, and
 * a wheel picker later shows the labels. Choosing a label checks that bean's level_limit against
 * the user's charm value before the new price is posted. Each successful change updates mData,
 * writes it back through Shareds and refreshes the matching row, which keeps the screen, mData and
 * the stored profile in step.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.me.ChargeBean;
import com.melnelin.vzcsd.bean.me.ChargeSettingBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.contrarywind.view.WheelView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.lzy.okgo.cache.CacheMode;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;

/**
 * Holds the cached profile, the explanation link and five label/bean list pairs shared between the
 * network callbacks and the picker listeners. All of them are touched only from callbacks and
 * click handlers.
 */
public class ChargeSettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_call_on)
    ImageView iv_call_on;

    @BindView(R.id.iv_video_on)
    ImageView iv_video_on;

    /**
     * Bound to the view tv_private_msg even though the field is named for chat. It shows the
     * private-message price taken from chat_coin_setting.
     */
    @BindView(R.id.tv_private_msg)
    TextView tv_chat_money;

    @BindView(R.id.tv_call_money)
    TextView tv_call_money;
    @BindView(R.id.tv_video_money)
    TextView tv_video_money;
    @BindView(R.id.tv_video_dy_money)
    TextView tv_video_dy_money;
    @BindView(R.id.tv_photo_money)
    TextView tv_photo_money;

    @BindView(R.id.layout_video_dy)
    RelativeLayout layout_video_dy;
    @BindView(R.id.layout_photo)
    RelativeLayout layout_photo;


    @BindView(R.id.layout_video)
    RelativeLayout layout_video;

    @BindView(R.id.layout_call)
    RelativeLayout layout_call;


    /**
     * Row for the private-message price. Clicking it opens the message picker, and the coin_type 2
     * option response hides it when no options arrive.
     */
    @BindView(R.id.layout_private_msg)
    RelativeLayout rlMsgSetting;


    @BindView(R.id.tv_cost_web)
    TextView tvCostWeb;

    /**
     * Row for the voice-call price. init hides it for gender 1, and the option response without
     * coin_type hides or shows it.
     */
    @BindView(R.id.layout_call_money)
    RelativeLayout rlSoundCallSetting;

    /**
     * Row for the video-call price. init hides it for gender 1, and the coin_type 1 option
     * response hides or shows it.
     */
    @BindView(R.id.layout_video_money)
    RelativeLayout rlVideoSetting;

    /**
     * Profile read from Shareds in init and reread by most click branches. Every successful change
     * is written into it and then stored back through Shareds.
     */
    private LoginBean.UserInfoBean mData;
    /**
     * Link for the charge explanation page. Each of the five option responses overwrites it, so it
     * holds the setting_link of whichever response arrived last, and it stays null until one
     * arrives.
     */
    private String  noteUrl;


    /**
     * Voice-call price options, kept in the same order as callTextList so that a picker row index
     * selects the matching bean.
     */
    private  ArrayList<ChargeSettingBean> callList = new ArrayList<>();


    /**
     * Labels for the voice-call picker, one per bean in callList and in the same order.
     */
    private  List<String> callTextList = new ArrayList<>();

    /**
     * Video-call price options, index-aligned with videoTextList.
     */
    private  ArrayList<ChargeSettingBean> videoList = new ArrayList<>();

    private  List<String> videoTextList = new ArrayList<>();

    /**
     * Private-message price options, index-aligned with msgTextList.
     */
    private  ArrayList<ChargeSettingBean> msgList = new ArrayList<>();

    private  List<String> msgTextList = new ArrayList<>();
    /**
     * Moment-photo price options, index-aligned with photoTextList.
     */
    private  ArrayList<ChargeSettingBean> photoList = new ArrayList<>();

    private  List<String> photoTextList = new ArrayList<>();

    /**
     * Moment-video price options, index-aligned with dyVidTextList.
     */
    private  ArrayList<ChargeSettingBean> dyVidList = new ArrayList<>();

    private  List<String> dyVidTextList = new ArrayList<>();




    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_setting;
    }


    @Override
    protected void init() {
        // The option requests fire before the profile check, so they run even when no profile is
        // cached. With FIRST_CACHE_THEN_REQUEST each one may call back twice, first from cache and
        // then from the network.
        user_coin_set_detail();
        user_video_detail();
        user_msg_detail();
        user_photo_detail();
        user_dy_vid_detail();
        mData = Shareds.getInstance().getMyInfo();
        // With no cached profile the rows keep their layout defaults. Only the option responses
        // change them.
        if(mData ==  null ){
            return;
        }
        // For gender 1 both the voice and video switch rows and their price rows are hidden.
        if(mData.getGender() == 1){
            layout_call.setVisibility(View.GONE);
            rlSoundCallSetting.setVisibility(View.GONE);

            layout_video.setVisibility(View.GONE);
            rlVideoSetting.setVisibility(View.GONE);

        }


        // A permit value of 1 shows the "on" icon, and any other value shows "off". Both switches
        // share the same pair of icons.
        if(mData.getCall_permit() == 1){
            iv_call_on.setImageResource(R.mipmap.yuying_on);

        }else {
            iv_call_on.setImageResource(R.mipmap.yuying_off);
        }

        if(mData.getVideo_permit() == 1){
            iv_video_on.setImageResource(R.mipmap.yuying_on);

        }else {
            iv_video_on.setImageResource(R.mipmap.yuying_off);
        }

        // Prices are shown as the stored strings plus a unit suffix: per message for chat and
        // moments, and per minute for calls.
        tv_chat_money.setText(mData.getChat_coin_setting()+"金币/条");

        tv_call_money.setText(mData.getCoin_setting()+"金币/分钟");
        tv_video_money.setText(mData.getVideo_coin_setting()+"金币/分钟");

        tv_photo_money.setText(mData.getMoment_img_coin_setting()+"金币/条");

        tv_video_dy_money.setText(mData.getMoment_video_coin_setting()+"金币/条");

    }


    /**
     * Returns true only when the cached charm value, parsed as an integer, is at least levelLimit.
     * For example, charm "120" passes a limit of 100 and fails a limit of 150. A null profile or
     * an empty charm string gives false. A charm string that is not an integer makes
     * Integer.valueOf throw NumberFormatException.
     */
    public boolean isCanSetting(int levelLimit){

        if(mData == null){
            return false;
        }
        if(TextUtils.isEmpty(mData.getCharm_value())){
            return false;
        }
        if(Integer.valueOf(mData.getCharm_value())>=levelLimit){
            return true;
        }else {
            return false;
        }

    }

    /**
     * Dispatches clicks by view id. The voice-call, photo, moment-video and message branches
     * reread the profile from Shareds before acting. The two video-call branches use the mData
     * already held.
     */
    @OnClick({R.id.iv_back,R.id.layout_call,R.id.layout_call_money, R.id.layout_private_msg,R.id.layout_photo,R.id.layout_video, R.id.layout_video_money, R.id.tv_cost_web,R.id.layout_video_dy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_call:
                 // Sends the opposite of the current voice permit. A stored 1 sends 0, and any
                 // other value sends 1.
                 mData = Shareds.getInstance().getMyInfo();
                if(mData ==  null ){
                    return;
                }
                if(mData.getCall_permit() == 1){
                  user_call_permit(0);
                }else {
                    user_call_permit(1);
                }

                break;
            case R.id.layout_call_money:
                 mData = Shareds.getInstance().getMyInfo();
                if(mData ==  null ){
                    return;
                }

                // The voice-call price picker opens only while voice calls are switched on.
                if(mData.getCall_permit() != 1){
                 return;
                }

                selectCall();
                break;
            case R.id.layout_photo:
                 mData = Shareds.getInstance().getMyInfo();
                if(mData ==  null ){
                    return;
                }

                selectDyPhoto();
                break;
          case R.id.layout_video_dy:
                 mData = Shareds.getInstance().getMyInfo();
                if(mData ==  null ){
                    return;
                }

                selectDyVideo();
                break;
            case R.id.layout_private_msg:
                mData = Shareds.getInstance().getMyInfo();
                if(mData ==  null ){
                    return;
                }
                selectMsg();
                break;
            case R.id.layout_video:
                if(mData ==  null ){
                    return;
                }
                // Sends the opposite of the held video permit. A stored 1 sends 0, and any other
                // value sends 1.
                if(mData.getVideo_permit() == 1){
                    user_video_permit(0);
                }else {
                    user_video_permit(1);
                }
                break;
            case R.id.layout_video_money:
                if(mData ==  null ){
                    return;
                }
                // The video-call price picker opens only while video calls are switched on.
                if(mData.getVideo_permit() != 1){
                    return;
                }
                selectVideo();
                break;
            case R.id.tv_cost_web:
                // The web page opens only when ClickUtils.isFastClick() returns true and some
                // option response has supplied a setting_link.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if(TextUtils.isEmpty(noteUrl)){
                    return;
                }

                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", noteUrl);
                intent.putExtra("title","收费设置说明");
                startActivity(intent);
                break;
        }
    }



    /**
     * Posts op, 1 for on and 0 for off, as the video-call permit. The icon, mData.video_permit and
     * the stored profile change only in onSuccess, so a failed request leaves the switch as it
     * was. onError only defers to JsonCallback.
     */
    private void user_video_permit(final int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.videoPermitUrl).

        params("op", op).tag(this).execute(new JsonCallback<LzyResponse<CommonBean>>() {


            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                Log.e("yyyy", "onSuccess");
                if(op == 1){
                    iv_video_on.setImageResource(R.mipmap.yuying_on);

                }else{
                    iv_video_on.setImageResource(R.mipmap.yuying_off);

                }
                // Stored back through Shareds so that later rereads of the profile, including
                // those in onClick, see the new permit.
                mData.setVideo_permit(op);
                Shareds.getInstance().setMyInfo(mData);


            }
            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);

            }
        });


    }

    /**
     * Posts op, 1 for on and 0 for off, as the voice-call permit. The icon, mData.call_permit and
     * the stored profile change only on success. onError only defers to JsonCallback.
     */
    private void user_call_permit(final int op) {
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.callPermitUrl).

        params("op", op).tag(this).execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                Log.e("yyyy", "onSuccess");
                if(op == 1){
                    iv_call_on.setImageResource(R.mipmap.yuying_on);

                }else{
                    iv_call_on.setImageResource(R.mipmap.yuying_off);

                }

                // Keeps the stored profile in step so that the layout_call_money branch, which
                // rereads it, lets the price picker open right after switching on.
                mData.setCall_permit(op);
                Shareds.getInstance().setMyInfo(mData);

            }

        });


    }


    /**
     * Builds a new single-column wheel picker on every click, over whatever callTextList holds at
     * that moment. options1 is the chosen row and is used to index callList. The other two indexes
     * are ignored.
     */
    private void selectCall() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stops when the row index is past the bean list, for example when no options have
                // loaded yet.
                if (options1>=callList.size())
                    return;

                // Worked case: the user picks row 2, whose bean has level_limit 50 and coin 30. A
                // charm value of 60 passes isCanSetting, so "30" is posted. A charm value of 40
                // shows the shortfall toast and posts nothing.
                int  levelLimit  =  callList.get(options1).getLevel_limit();

                if(isCanSetting(levelLimit)){
                    coinSetMy(callList.get(options1).getCoin()+"");
                }else {
                    ToastUtil.showToast("魅力值不足，魅力值"+levelLimit+"以上可设置该金额");
                }


            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3f)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(false, false, false)
                .setTextXOffset(0, 0, 0)
                .build();
        // Only one level of options is supplied, which makes this a single-column picker.
        pvOptions.setPicker(callTextList);


        pvOptions.show();

    }

    /**
     * Same picker flow for moment-photo prices: labels from photoTextList, the level check against
     * photoList, and saving through coinSetDyPhoto.
     */
    private void selectDyPhoto() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stops when the chosen row has no matching bean in photoList.
                if (options1>=photoList.size())
                    return;

                int  levelLimit  =  photoList.get(options1).getLevel_limit();

                if(isCanSetting(levelLimit)){
                    coinSetDyPhoto(photoList.get(options1).getCoin()+"");
                }else {
                    ToastUtil.showToast("魅力值不足，魅力值"+levelLimit+"以上可设置该金额");
                }


            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3f)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(false, false, false)
                .setTextXOffset(0, 0, 0)
                .build();
        pvOptions.setPicker(photoTextList);


        pvOptions.show();

    }


    /**
     * Same picker flow for moment-video prices: labels from dyVidTextList, the level check against
     * dyVidList, and saving through coinSetDyVideo.
     */
    private void selectDyVideo() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stops when the chosen row has no matching bean in dyVidList.
                if (options1>=dyVidList.size())
                    return;

                int  levelLimit  =  dyVidList.get(options1).getLevel_limit();

                if(isCanSetting(levelLimit)){
                    coinSetDyVideo(dyVidList.get(options1).getCoin()+"");
                }else {
                    ToastUtil.showToast("魅力值不足，魅力值"+levelLimit+"以上可设置该金额");
                }


            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3f)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(false, false, false)
                .setTextXOffset(0, 0, 0)
                .build();
        pvOptions.setPicker(dyVidTextList);


        pvOptions.show();

    }



    /**
     * Same picker flow for private-message prices: labels from msgTextList, the level check
     * against msgList, and saving through coinSetPrivateMsg.
     */
    private void selectMsg() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stops when the chosen row has no matching bean in msgList.
                if (options1>=msgList.size())
                    return;

                int  levelLimit  =  msgList.get(options1).getLevel_limit();

                if(isCanSetting(levelLimit)){
                    coinSetPrivateMsg(msgList.get(options1).getCoin()+"");
                }else {
                    ToastUtil.showToast("魅力值不足，魅力值"+levelLimit+"以上可设置该金额");
                }


            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3f)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(false, false, false)
                .setTextXOffset(0, 0, 0)
                .build();
        pvOptions.setPicker(msgTextList);


        pvOptions.show();

    }


    /**
     * Same picker flow for video-call prices: labels from videoTextList, the level check against
     * videoList, and saving through coinSetVideo.
     */
    private void selectVideo() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Stops when the chosen row has no matching bean in videoList.
                if (options1>=videoList.size())
                    return;

                int  levelLimit  =  videoList.get(options1).getLevel_limit();

                if(isCanSetting(levelLimit)){
                    coinSetVideo(videoList.get(options1).getCoin()+"");
                }else {
                    ToastUtil.showToast("魅力值不足，魅力值"+levelLimit+"以上可设置该金额");
                }


            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3f)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setCyclic(false, false, false)
                .setTextXOffset(0, 0, 0)
                .build();
        pvOptions.setPicker(videoTextList);


        pvOptions.show();

    }




    /**
     * Loads voice-call price options. Of the five option requests, this is the only one sent
     * without coin_type. A cached copy is delivered first and the network result after it, and
     * both reach onSuccess.
     */
    private void user_coin_set_detail() {
        OkGo.<LzyResponse<ChargeBean>>post(ApiConfig.coinSetDetailUrl)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).tag(this).execute(new JsonCallback<LzyResponse<ChargeBean>>() {


            @Override
            public void onCacheSuccess(Response<LzyResponse<ChargeBean>> response) {
                // Routes the cached response through the network handler, so both copies fill the
                // lists and rows in the same way.
                onSuccess(response);

            }



            @Override
            public void onSuccess(Response<LzyResponse<ChargeBean>> response) {
                // Skips all view work once the activity is finishing or destroyed, because a
                // response can arrive after the user has left.
                if (isFinishing() || isDestroyed() || mContext == null) {
                    return;
                }

                if (response  == null || response.body().data  == null ) {
                    return;
                }

                // Overwrites the shared noteUrl, even when the list below turns out to be empty.
                noteUrl = response.body().data.getSetting_link();


                // A missing or empty list hides the price row and returns before the clear, so
                // options from an earlier callback stay in the lists.
                if (response.body().data.getList() == null||response.body().data.getList().size() == 0) {
                       rlSoundCallSetting.setVisibility(View.GONE);
                    return;
                }
                rlSoundCallSetting.setVisibility(View.VISIBLE);

                // 缓存和网络都会回调，先清空避免重复
                callTextList.clear();
                callList.clear();
                // Labels are added in list order, so label i and bean i stay paired for the picker
                // index.
                for (ChargeSettingBean bean : response.body().data.getList()) {
                    callTextList.add(bean.getText());
                }
                callList.addAll(response.body().data.getList());

            }



            @Override
            public void onError(Response<LzyResponse<ChargeBean>> response) {
                // On failure the row is hidden, even if a cached response had already shown it.
                super.onError(response);
                if (isFinishing() || isDestroyed() || mContext == null) {
                    return;
                }
                rlSoundCallSetting.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads video-call price options with coin_type 1 through the same cache-then-network flow,
     * filling videoList and videoTextList and toggling rlVideoSetting.
     */
    private void user_video_detail() {
        OkGo.<LzyResponse<ChargeBean>>post(ApiConfig.coinSetDetailUrl).params("coin_type",1)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).tag(this).execute(new JsonCallback<LzyResponse<ChargeBean>>() {


            @Override
            public void onCacheSuccess(Response<LzyResponse<ChargeBean>> response) {
                onSuccess(response);

            }



            @Override
            public void onSuccess(Response<LzyResponse<ChargeBean>> response) {
                if (isFinishing() || isDestroyed() || mContext == null) {
                    return;
                }

                if (response  == null || response.body().data  == null ) {
                    return;
                }

                // Overwrites the shared noteUrl with this response's link.
                noteUrl = response.body().data.getSetting_link();

                // No options hides the video price row and leaves the earlier lists as they were.
                if (response.body().data.getList() == null||response.body().data.getList().size() == 0) {
                    rlVideoSetting.setVisibility(View.GONE);
                    return;
                }

                rlVideoSetting.setVisibility(View.VISIBLE);
                videoTextList.clear();
                videoList.clear();
                for (ChargeSettingBean bean : response.body().data.getList()) {
                    videoTextList.add(bean.getText());
                }
                videoList.addAll(response.body().data.getList());

            }



            @Override
            public void onError(Response<LzyResponse<ChargeBean>> response) {
                super.onError(response);
                if (isFinishing() || isDestroyed() || mContext == null) {
                    return;
                }
                // A failed request hides the video price row, whatever an earlier cached result
                // showed.
                rlVideoSetting.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads private-message price options with coin_type 2, filling msgList and msgTextList and
     * toggling rlMsgSetting. It also logs both callbacks.
     */
    private void user_msg_detail() {
        OkGo.<LzyResponse<ChargeBean>>post(ApiConfig.coinSetDetailUrl).params("coin_type",2)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).tag(this).execute(new JsonCallback<LzyResponse<ChargeBean>>() {


            @Override
            public void onCacheSuccess(Response<LzyResponse<ChargeBean>> response) {
                onSuccess(response);

            }



            @Override
            public void onSuccess(Response<LzyResponse<ChargeBean>> response) {
                com.orhanobut.logger.Logger.d(" onSuccess " );
                if (isFinishing() || isDestroyed() || mContext == null) {
                    return;
                }

                if (response  == null || response.body().data  == null ) {
                    return;
                }

                noteUrl = response.body().data.getSetting_link();

                // No options hides the message price row and leaves the earlier lists as they
                // were.
                if (response.body().data.getList() == null||response.body().data.getList().size() == 0) {
                    rlMsgSetting.setVisibility(View.GONE);
                    return;
                }

                rlMsgSetting.setVisibility(View.VISIBLE);
                msgTextList.clear();
                msgList.clear();
                for (ChargeSettingBean bean : response.body().data.getList()) {
                    msgTextList.add(bean.getText());
                }
                msgList.addAll(response.body().data.getList());

            }



            @Override
            public void onError(Response<LzyResponse<ChargeBean>> response) {
                super.onError(response);
                // The log line reads the message of response.getException() before the lifecycle
                // check.
                com.orhanobut.logger.Logger.d(" onError " +response.getException().getMessage());
                if (isFinishing() || isDestroyed() || mContext == null) {
                    return;
                }
                rlMsgSetting.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads moment-photo price options with coin_type 3. It shows or hides layout_photo itself,
     * which is also the row that opens the picker.
     */
    private void user_photo_detail() {
        OkGo.<LzyResponse<ChargeBean>>post(ApiConfig.coinSetDetailUrl).params("coin_type",3)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).tag(this).execute(new JsonCallback<LzyResponse<ChargeBean>>() {


            @Override
            public void onCacheSuccess(Response<LzyResponse<ChargeBean>> response) {
                onSuccess(response);

            }



            @Override
            public void onSuccess(Response<LzyResponse<ChargeBean>> response) {
                if (isFinishing() || isDestroyed() || mContext == null) {
                    return;
                }

                if (response  == null || response.body().data  == null ) {
                    return;
                }

                noteUrl = response.body().data.getSetting_link();

                // No options hides the photo row and leaves the earlier lists as they were.
                if (response.body().data.getList() == null||response.body().data.getList().size() == 0) {
                    layout_photo.setVisibility(View.GONE);
                    return;
                }

                layout_photo.setVisibility(View.VISIBLE);
                photoTextList.clear();
                photoList.clear();
                for (ChargeSettingBean bean : response.body().data.getList()) {
                    photoTextList.add(bean.getText());
                }
                photoList.addAll(response.body().data.getList());

            }



            @Override
            public void onError(Response<LzyResponse<ChargeBean>> response) {
                super.onError(response);
                if (isFinishing() || isDestroyed() || mContext == null) {
                    return;
                }
                layout_photo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads moment-video price options with coin_type 4. It shows or hides layout_video_dy, which
     * is also the row that opens the picker.
     */
    private void user_dy_vid_detail() {
        OkGo.<LzyResponse<ChargeBean>>post(ApiConfig.coinSetDetailUrl).params("coin_type",4)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).tag(this).execute(new JsonCallback<LzyResponse<ChargeBean>>() {


            @Override
            public void onCacheSuccess(Response<LzyResponse<ChargeBean>> response) {
                onSuccess(response);

            }



            @Override
            public void onSuccess(Response<LzyResponse<ChargeBean>> response) {
                if (isFinishing() || isDestroyed() || mContext == null) {
                    return;
                }

                if (response  == null || response.body().data  == null ) {
                    return;
                }

                noteUrl = response.body().data.getSetting_link();

                // No options hides the moment-video row and leaves the earlier lists as they were.
                if (response.body().data.getList() == null||response.body().data.getList().size() == 0) {
                    layout_video_dy.setVisibility(View.GONE);
                    return;
                }

                layout_video_dy.setVisibility(View.VISIBLE);
                dyVidTextList.clear();
                dyVidList.clear();
                for (ChargeSettingBean bean : response.body().data.getList()) {
                    dyVidTextList.add(bean.getText());
                }
                dyVidList.addAll(response.body().data.getList());

            }



            @Override
            public void onError(Response<LzyResponse<ChargeBean>> response) {
                super.onError(response);
                if (isFinishing() || isDestroyed() || mContext == null) {
                    return;
                }
                layout_video_dy.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Posts the chosen voice-call price as my_coin_set without coin_type, the same form the option
     * request uses. On success it stores the price in mData.coin_setting, saves the profile, shows
     * the price per minute and confirms with a toast. On failure nothing local changes.
     */
    private void coinSetMy(final String text) {

        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.coinSetMyUrl).params("my_coin_set",text).
                tag(mContext).execute(new JsonCallback<LzyResponse<CommonBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response)
            {
                mData.setCoin_setting(text);
                Shareds.getInstance().setMyInfo(mData);
                tv_call_money.setText(text+"金币/分钟");
                ToastUtil.showToast("保存成功");
            }

            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
            }

        });
    }


    /**
     * Posts the chosen video-call price with coin_type 1. On success it updates
     * video_coin_setting, saves the profile and shows the price per minute.
     */
    private void coinSetVideo(final String text) {

        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.coinSetMyUrl).params("my_coin_set",text)
                .params("coin_type",1).
                tag(mContext).execute(new JsonCallback<LzyResponse<CommonBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response)
            {
                mData.setVideo_coin_setting(text);
                Shareds.getInstance().setMyInfo(mData);
                tv_video_money.setText(text+"金币/分钟");
                ToastUtil.showToast("保存成功");
            }

            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
            }

        });
    }


    /**
     * Posts the chosen private-message price with coin_type "2". On success it updates
     * chat_coin_setting, saves the profile and shows the price per message.
     */
    private void coinSetPrivateMsg(final String text) {

        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.coinSetMyUrl).params("my_coin_set",text).params("coin_type","2").
                tag(mContext).execute(new JsonCallback<LzyResponse<CommonBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response)
            {
                mData.setChat_coin_setting(text);
                Shareds.getInstance().setMyInfo(mData);
                tv_chat_money.setText(text+"金币/条");
                ToastUtil.showToast("保存成功");
            }

            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
            }

        });
    }

    /**
     * Posts the chosen moment-photo price with coin_type 3. On success it updates
     * moment_img_coin_setting, saves the profile and shows the price per item.
     */
    private void coinSetDyPhoto(final String text) {

        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.coinSetMyUrl).params("my_coin_set",text).params("coin_type",3).
                tag(mContext).execute(new JsonCallback<LzyResponse<CommonBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response)
            {
                mData.setMoment_img_coin_setting(text);
                Shareds.getInstance().setMyInfo(mData);
                tv_photo_money.setText(text+"金币/条");
                ToastUtil.showToast("保存成功");
            }

            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
            }

        });
    }


    /**
     * Posts the chosen moment-video price with coin_type 4. On success it updates
     * moment_video_coin_setting, saves the profile and shows the price per item.
     */
    private void coinSetDyVideo(final String text) {

        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.coinSetMyUrl).params("my_coin_set",text).params("coin_type",4).
                tag(mContext).execute(new JsonCallback<LzyResponse<CommonBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response)
            {
                mData.setMoment_video_coin_setting(text);
                Shareds.getInstance().setMyInfo(mData);
                tv_video_dy_money.setText(text+"金币/条");
                ToastUtil.showToast("保存成功");
            }

            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
            }

        });
    }






}
