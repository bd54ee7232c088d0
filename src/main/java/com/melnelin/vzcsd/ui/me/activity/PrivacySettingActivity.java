/*
 * Shows and changes the user's privacy display switches, starting from the user info cached by
 * Shareds. initData paints each switch icon from the cached flags: 1 shows icon_show_off and any
 * other value shows icon_hide_off. A tap on one of the four server-backed switches reloads the
 * cached info and calls setShow. setShow posts the inverted value to setMyShowUrl, and only on
 * success updates the icon and writes the value back to the cache. The recommendation switch works
 * differently: it lives only in Shareds under "gexinghua" and flips at once, with no request.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.me.SettingShowBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.GiftWallEvent;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import app.config.ApiConfig;

import org.greenrobot.eventbus.EventBus;

public class PrivacySettingActivity extends BaseActivity {

    @BindView(R.id.iv_ml_on)
    ImageView ivMLOn;

    @BindView(R.id.iv_wall_on)
    ImageView ivWallOn;

    @BindView(R.id.iv_name_on)
    ImageView ivNameOn;

    @BindView(R.id.iv_location_on)
    ImageView ivLocationOn;

    @BindView(R.id.level_name)
    TextView levelName;

    @BindView(R.id.rl_gift_wall)
    View rlGiftWall;

    /**
     * Latest copy of the cached user info. onClick reloads it before each toggle, and setShow's
     * success callback writes the new flag into this same object before saving it back.
     */
    private LoginBean.UserInfoBean mData;

    @BindView(R.id.iv_recommend_on)
    ImageView iv_recommend_on;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void initData() {
        super.initData();

        mData=Shareds.getInstance().getMyInfo();
        // Gender 0 drives this switch from show_charm and any other gender from show_rich; only
        // the non-zero branch also relabels levelName.
        if (mData.getGender()==0){
            if (mData.getShow_charm()==1){
                ivMLOn.setImageResource(R.mipmap.icon_show_off);
            }else {
                ivMLOn.setImageResource(R.mipmap.icon_hide_off);
            }
        }else {
            if (mData.getShow_rich()==1){
                ivMLOn.setImageResource(R.mipmap.icon_show_off);
            }else {
                ivMLOn.setImageResource(R.mipmap.icon_hide_off);
            }
            levelName.setText("豪气值与豪气等级");
        }

        if (mData.getShow_location()==1){
            ivLocationOn.setImageResource(R.mipmap.icon_show_off);
        }else {
            ivLocationOn.setImageResource(R.mipmap.icon_hide_off);
        }

        Log.e("TAG991", "getShow_gift: "+mData.getShow_gift());
        if (mData.getShow_gift()==1){
            ivWallOn.setImageResource(R.mipmap.icon_show_off);
        }else {
            ivWallOn.setImageResource(R.mipmap.icon_hide_off);
        }
        Log.e("TAG991", "initData: "+mData.getShow_mystery_man());
        if (mData.getShow_mystery_man()==1){
            ivNameOn.setImageResource(R.mipmap.icon_show_off);
        }else {
            ivNameOn.setImageResource(R.mipmap.icon_hide_off);
        }
        /**
         * 个性化推荐开关
         */
        if(Shareds.getInstance().getInt("gexinghua",0)==1){
            iv_recommend_on.setImageResource(R.mipmap.icon_show_off);
        }else {
            iv_recommend_on.setImageResource(R.mipmap.icon_hide_off);
        }
        // Flips the stored flag from 0 to 1, or from anything else to 0, and updates the icon at
        // once because no server round trip is involved.
        iv_recommend_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Shareds.getInstance().getInt("gexinghua",0)==0){
                    Shareds.getInstance().putInt("gexinghua",1);
                    iv_recommend_on.setImageResource(R.mipmap.icon_show_off);
                }else {
                    Shareds.getInstance().putInt("gexinghua",0);
                    iv_recommend_on.setImageResource(R.mipmap.icon_hide_off);
                }
            }
        });
    }

    /**
     * Only the back button skips throttling. Every switch case returns early when
     * ClickUtils.isFastClick reports false, and also when there is no cached info.
     */
    @OnClick({R.id.iv_back, R.id.iv_location_on, R.id.iv_ml_on, R.id.iv_name_on, R.id.iv_wall_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_ml_on:
                if (!ClickUtils.isFastClick()){
                    return;
                }
                mData=Shareds.getInstance().getMyInfo();
                if (mData==null){
                    return;
                }
                if (mData.getGender()==0){
                    // Type 1 stands for both charm and rich; setShow picks the field name from
                    // gender again.
                    setShow(1,mData.getShow_charm(), ivMLOn);
                }else {
                    setShow(1,mData.getShow_rich(), ivMLOn);
                }
                break;

            case R.id.iv_wall_on:
                if (!ClickUtils.isFastClick()){
                    return;
                }
                mData=Shareds.getInstance().getMyInfo();
                if (mData==null){
                    return;
                }
                setShow(0,mData.getShow_gift(),ivWallOn);
                break;

            case R.id.iv_name_on:
                if (!ClickUtils.isFastClick()){
                    return;
                }
                mData=Shareds.getInstance().getMyInfo();
                if (mData==null){
                    return;
                }
                setShow(3,mData.getShow_mystery_man(),ivNameOn);
                // The event goes out as soon as the request is queued, before the server has
                // answered.
                EventBus.getDefault().post(new GiftWallEvent( 1));

                break;

            case R.id.iv_location_on:
                if (!ClickUtils.isFastClick()){
                    return;
                }
                mData=Shareds.getInstance().getMyInfo();
                if (mData==null){
                    return;
                }
                setShow(2,mData.getShow_location(),ivLocationOn);
                break;

            default:
                break;
        }
    }

    /**
     * Type picks the show_type that is sent: 0 is gift, 1 is charm or rich by gender, 2 is
     * location, and any other value is mystery_man. on is the switch's current stored value.
     */
    private void setShow(int type, int on, ImageView imageView){
        String showType;
        if (type==0){
            showType="gift";
        }else if (type==1){
            if (mData.getGender()==0){
                showType="charm";
            }else {
                showType="rich";
            }
        }else if (type==2){
            showType="location";
        }else {
            showType="mystery_man";
        }
        // Inverts the current value: on equal to 1 sends op 0, and 0 or any other value sends op
        // 1. Example: with show_location at 1, the request posts show_type=location and op=0; on
        // success the icon becomes icon_hide_off and show_location is saved as 0.
        int op=on==1?0:1;
        final int opValue = op;
        OkGo.<LzyResponse<SettingShowBean>>post(ApiConfig.setMyShowUrl)
                .params("show_type",showType)
                .params("op",op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SettingShowBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<SettingShowBean>> response) {
                        // A failed request leaves both the icon and the cached flag in their old
                        // state.
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SettingShowBean>> response) {
                        // Drops the result once the activity is finishing or destroyed, so no view
                        // is touched after teardown.
                        if (mContext==null|| isFinishing() || isDestroyed()){
                            return;
                        }
                        // The icon follows the value that was sent; the response body itself is
                        // not read.
                        if (opValue==1){
                            if (imageView!=null) {
                                imageView.setImageResource(R.mipmap.icon_show_off);
                            }
                        }else {
                            if (imageView!=null) {
                                imageView.setImageResource(R.mipmap.icon_hide_off);
                            }
                        }

                        // Saving through setMyInfo keeps the cache in step, so the next tap
                        // reloads and inverts the new value rather than the old one.
                        if (type==0){
                            if (mData!=null){
                                mData.setShow_gift(opValue);
                                Shareds.getInstance().setMyInfo(mData);
                            }
                        }else if (type==1){
                            if (mData!=null){
                                if (mData.getGender()==0){
                                    mData.setShow_charm(opValue);
                                }else {
                                    mData.setShow_rich(opValue);
                                }
                                Shareds.getInstance().setMyInfo(mData);
                            }
                        }else if (type==2){
                            if (mData!=null){
                                mData.setShow_location(opValue);
                                Shareds.getInstance().setMyInfo(mData);
                            }
                        }else if(type==3){
                            if (mData!=null){
                                mData.setShow_mystery_man(opValue);
                                Shareds.getInstance().setMyInfo(mData);
                            }
                        }

                        Logger.d(" onSuccess -->> ");
                    }
                });
    }
}
