/*
 * Shows a guild's alipay details and posts an account request with out_type 1. init registers with
 * the MessageEvent observable and calls getSuperInfo. That call posts the cached guild_id to
 * guildInfoUrl and fills the three text fields from alipayInfo. Tapping jiebang calls
 * jiebangAccount against guildAddAccountUrl. When the result is 0, it shows the server message,
 * posts MsgEvent(true) on EventBus and closes. The observer added in init is removed in onDestroy.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.account.bean.GuildAccountBean;
import com.melnelin.vzcsd.bean.account.bean.GuildInfoBean;
import com.melnelin.vzcsd.bean.account.bean.MsgEvent;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Observer only so that it can be added to and removed from the MessageEvent singleton.
 */
public class SuperZfbActivity extends BaseActivity implements Observer {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.input_name)
    TextView input_name;
    @BindView(R.id.input_card)
    TextView input_card;
    @BindView(R.id.input_zfb)
    TextView input_zfb;
    @BindView(R.id.jiebang)
    TextView jiebang;


    private List<GuildInfoBean> dtoList;
    /**
     * Set by getSuperInfo's callback when data arrives; it is null before that.
     */
    private GuildInfoBean guildInfoBean = null;

    private void getSuperInfo() {
        // The guild id comes from the user info cached in Shareds; the request is tagged with this
        // activity.
        OkGo.<LzyResponse<GuildInfoBean>>post(ApiConfig.guildInfoUrl)
                .params("guild_id", Shareds.getInstance().getMyInfo().getGuild_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GuildInfoBean>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<LzyResponse<GuildInfoBean>> response) {
                        // The text fields change only when data is present; otherwise a debug log
                        // is the only effect.
                        if (response != null && response.body().data != null) {
                            guildInfoBean = response.body().data;
                            // This screen reads getAlipayInfo, while the bank screen reads
                            // getBankInfo from the same response type.
                            input_name.setText(guildInfoBean.getAlipayInfo().getUsername());
                            input_card.setText(guildInfoBean.getAlipayInfo().getIdcard());
                            input_zfb.setText(guildInfoBean.getAlipayInfo().getPayment());
                        } else
                            Logger.d(" SafeConfBean null");
                    }
                });
    }

    private void jiebangAccount() {
        // out_type 1 sets this request apart from SuperYhkActivity's out_type 2; both post to
        // guildAddAccountUrl.
        OkGo.<LzyResponse<GuildAccountBean>>post(ApiConfig.guildAddAccountUrl)
                .params("guild_id", Shareds.getInstance().getMyInfo().getGuild_id())
                .params("out_type", 1)
                .params("payment", "123")
                .params("username", "123")
                .params("idcard", "123")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GuildAccountBean>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<LzyResponse<GuildAccountBean>> response) {
                        if (response != null && response.body().data != null) {
                            // A nonzero result does nothing visible, and the activity stays open.
                            if(response.body().data.getResult()==0){
                                Toast.makeText(SuperZfbActivity.this, response.body().data.getRes_info(), Toast.LENGTH_SHORT).show();
                                // EventBus subscribers to MsgEvent learn of the success before
                                // this screen finishes.
                                EventBus.getDefault().post(new MsgEvent(true));
                                try {
                                    // Pauses 500 ms on the callback's thread before finish(); an
                                    // InterruptedException becomes a RuntimeException.
                                    Thread.sleep(500);
                                    finish();
                                } catch (InterruptedException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        } else {
                            // When data is missing, the top-level res_info is displayed instead.
                            Toast.makeText(SuperZfbActivity.this, response.body().res_info,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        // Layout resource that must hold each id that SuperZfbActivity_ViewBinding looks up as
        // required.
        return R.layout.activity_super_zfb;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFontBlack(mContext);
        // Paired with deleteObserver in onDestroy, so the singleton does not retain this activity
        // after it is destroyed.
        MessageEvent.getInstance().addObserver(this);
        initUi();
    }


    private void initUi() {
        // The alipay info is requested as soon as the screen is set up.
        getSuperInfo();
    }

    @OnClick({R.id.iv_back,R.id.jiebang})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //解绑支付宝
            case R.id.jiebang:
                // A tap is acted on only when ClickUtils.isFastClick() returns true; otherwise it
                // is ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                Log.e("TAG007", "onClick: 支付宝解绑");
                jiebangAccount();
                break;
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    protected void onDestroy() {
        MessageEvent.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    public static void toActivity() {
        // The application context is not an Activity, so the NEW_TASK flag is required to start
        // this screen from it.
        Intent intent = new Intent(MyApplication.getInstance(), SuperZfbActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }
}
