/*
 * Shows the details of one guild entry and lets the ratio be edited when permitted. The entry
 * arrives as a Parcelable extra that toActivity packs and init unpacks; if it is missing, init
 * finishes the screen at once. initData fills the text views from that entry. The edit icon is
 * shown only when the stored parent_guild_id is 0, and it opens an EditProxyDialog with the
 * entry's guild id and current ratio. Registration on the EventBus in init and unregistration in
 * onDestroy keep onInLine receiving RatioInfo events, which rewrite the ratio line while the
 * screen is alive.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.account.bean.GuildListBean;
import com.melnelin.vzcsd.ui.account.util.EditProxyDialog;
import com.melnelin.vzcsd.utils.PercentageUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;

import app.model.RatioInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProxyActivity extends BaseActivity {
    @BindView(R.id.tj_nick_name)
    TextView tj_nick_name;
    @BindView(R.id.tj_id)
    TextView tj_id;
    @BindView(R.id.tj_tgid)
    TextView tj_tgid;
    @BindView(R.id.tj_status)
    TextView tj_status;
    @BindView(R.id.tj_date)
    TextView tj_date;
    @BindView(R.id.tj_peo_name)
    TextView tj_peo_name;
    @BindView(R.id.tj_fcbl)
    TextView tj_fcbl;
    @BindView(R.id.tj_name)
    TextView tj_name;
    @BindView(R.id.tj_sfz)
    TextView tj_sfz;
    @BindView(R.id.tj_fcbl_edit)
    ImageView tj_fcbl_edit;

    /**
     * Entry being displayed, read from the launching intent in init; initData reads it without a
     * null check.
     */
    private GuildListBean.ListDTO item;

    public static void toActivity(GuildListBean.ListDTO item) {
        Intent intent = new Intent(MyApplication.getInstance(), EditProxyActivity.class);
        // The extra key must match the one init passes to getParcelableExtra, or item comes back
        // null and the screen closes.
        intent.putExtra("GuildListBean.ListDTO", item);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proxy_edit;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        // Registration happens before the null-item exit below, so even a screen that finishes
        // immediately is registered; onDestroy's unregister then balances it.
        EventBus.getDefault().register(this);
        Intent intent = this.getIntent();
        if (intent != null) {
            item = intent.getParcelableExtra("GuildListBean.ListDTO");
        }
        if (item == null) {
            finish();
            return;
        }
        Log.e("TAG009", "init  parent_guild_id: " + Shareds.getInstance().getInt("parent_guild_id", 0));
        // A missing key reads as 0 as well, so when no parent_guild_id is stored, the edit icon
        // appears.
        if (Shareds.getInstance().getInt("parent_guild_id", 0) == 0) {
            tj_fcbl_edit.setVisibility(View.VISIBLE);
        } else {
            tj_fcbl_edit.setVisibility(View.GONE);
        }
        Log.e("TAG009", "EditProxyActivity  ===init: " + item.getGuild_id());
        tj_fcbl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog receives the ratio stored in item, which onInLine does not change.
                new EditProxyDialog(EditProxyActivity.this, item.getGuild_id(),item.getGuild_share_ratio()).show();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        tj_nick_name.setText("推荐人昵称：" + item.getName());
        tj_id.setText("用户ID：" + item.getUser_profile_id());
        tj_tgid.setText("推广ID：" + item.getGuild_id());
        // Status 1 shows as valid, and every other value, including 0, shows as invalid.
        tj_status.setText("状态：" + ((item.getStatus() == 1) ? "有效" : "无效"));
        tj_date.setText("添加日期：" + item.getCreated_at());
        tj_peo_name.setText("推荐成员人数：");
        // The initial ratio goes through PercentageUtils, whereas onInLine later builds the text
        // by appending "%" to the event's value.
        tj_fcbl.setText("分成比例：" + PercentageUtils.toPercentage(item.getGuild_share_ratio()));
        tj_name.setText("负责人姓名：" + item.getManager_name());
        tj_sfz.setText("负责人身份证：" + item.getManager_id_card());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must stay paired with the register call in init, or EventBus keeps a reference to the
        // destroyed activity and may still deliver to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the handler on the UI thread whatever thread posted the event, so it can
     * touch the TextView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInLine(RatioInfo tabCheck) {
        if (tabCheck != null) {
            tj_fcbl.setText("分成比例：" + tabCheck.getRatio() + "%");
        }
    }

}
