/*
 * Shows one day's guild income and activity figures. The screen opens on the current date, posts
 * the guild id and that date to the daily-report endpoint, and writes the eleven returned values
 * into its text views. Tapping the date opens a wheel date picker; each pick rewrites the date
 * text and repeats the request, so that text view is the state every request reads. After each
 * successful response an EventBus ChangeTracker event is posted, and the activity stays registered
 * with the shared MessageEvent observable for its lifetime.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.account.bean.GuildDaily2Bean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.contrarywind.view.WheelView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import state.ChangeTracker;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class IncomeActivity extends BaseActivity implements Observer {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.income_date)
    TextView income_date;
    @BindView(R.id.in_value_ct)
    TextView in_value_ct;
    @BindView(R.id.in_value_yy)
    TextView in_value_yy;
    @BindView(R.id.in_value_sp)
    TextView in_value_sp;
    @BindView(R.id.in_value_lw)
    TextView in_value_lw;
    @BindView(R.id.in_value_sx)
    TextView in_value_sx;
    @BindView(R.id.in_value_cz)
    TextView in_value_cz;
    @BindView(R.id.in_value_ctzls)
    TextView in_value_ctzls;
    @BindView(R.id.in_value_hy)
    TextView in_value_hy;
    @BindView(R.id.in_value_sy)
    TextView in_value_sy;
    @BindView(R.id.in_value_xj)
    TextView in_value_xj;
    @BindView(R.id.in_value_xxj)
    TextView in_value_xxj;
    /**
     * Last date picked in the dialog, in yyyy-MM-dd form; empty until the first pick.
     */
    private String choiceDate = "";
    /**
     * Most recent report payload; replaced on every response whose data is non-null.
     */
    private GuildDaily2Bean guildDaily2Bean;

    /**
     * Starts the activity from the application context, which has no task of its own, so Android
     * requires FLAG_ACTIVITY_NEW_TASK here.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), IncomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFontBlack(mContext);
        // Paired with deleteObserver in onDestroy so the MessageEvent singleton does not keep a
        // reference to a destroyed activity.
        MessageEvent.getInstance().addObserver(this);
        // LocalDate needs API 26, so on older devices the date text keeps whatever the layout
        // sets, and initUi sends that text. Here single-digit months and days get no leading zero,
        // unlike the picker's yyyy-MM-dd output.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate toLocalDate = LocalDate.now();
            String date = toLocalDate.getYear() + "-" + toLocalDate.getMonthValue() + "-" + toLocalDate.getDayOfMonth();
            income_date.setText(date);
        }
        // Must run after the date text is set, because the first request reads that text.
        initUi();
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void onDestroy() {
        MessageEvent.getInstance().deleteObserver(this);
        super.onDestroy();
    }


    @OnClick({R.id.income_date, R.id.iv_back})
    public void onClick(View view) {
        // One handler serves both ids listed in the annotation; any other id does nothing.
        switch (view.getId()) {
            case R.id.income_date:
                showDateDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initUi() {
        getSuperInfo(income_date.getText().toString());
    }


    /**
     * Builds and shows a date picker that opens on today and runs from the start of the year three
     * years back up to today.
     */
    private void showDateDialog() {
        //时间选择器
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();//默认显示日期
        Calendar startEnd = Calendar.getInstance();//起始日期
        Calendar endDate = Calendar.getInstance();//终止日期
        // Calendar months are zero-based, so month 0 and day 1 mean January 1; with current year
        // Y, the earliest selectable date is January 1 of Y-3.
        startEnd.set(year - 3, 0, 1);//设置起始日期
        endDate.set(year, month, day);//设置终止日期
        startDate.set(year, month, day);//设置默认显示日期
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The pick is zero-padded, so a March date gets month 03. The date text is updated
                // before the reload because getSuperInfo is given that text.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String format = simpleDateFormat.format(date);
                choiceDate = format + "";
                income_date.setText(choiceDate);
                getSuperInfo(income_date.getText().toString());
            }
        });
        // The six zero offsets in setTextXOffset, one per wheel column, leave every column
        // unshifted.
        pvTime.setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3.0f)
                .setDividerType(WheelView.DividerType.WRAP)      //设置分割线的类型
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setGravity(Gravity.CENTER)//对齐方式
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(startEnd, endDate)
                .setDate(startDate)
                .build()
                .show();
    }


    /**
     * Posts the guild id from the stored user info along with the given date. The request is
     * tagged with this activity so it can be cancelled by that tag.
     */
    private void getSuperInfo(String date) {
        // Logs the date text at send time; for both callers it equals the date argument.
        Log.e("TAG004", "getSuperInfo:income_date.getText().toString()===== " + income_date.getText().toString());
        OkGo.<LzyResponse<GuildDaily2Bean>>post(ApiConfig.guildDailyUrl)
                .params("guild_id", Shareds.getInstance().getMyInfo().getGuild_id())
                .params("date", date)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GuildDaily2Bean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<GuildDaily2Bean>> response) {
                        // Views change only when the body's data is non-null; each value becomes
                        // text through string concatenation with "".
                        if (response != null) {
                            if (response.body().data != null) {
                                guildDaily2Bean = response.body().data;
                                in_value_ct.setText(guildDaily2Bean.getCount_sum() + "");
                                in_value_yy.setText(guildDaily2Bean.getVoice_turnover() + "");
                                in_value_sp.setText(guildDaily2Bean.getVideo_turnover() + "");
                                in_value_lw.setText(guildDaily2Bean.getGift_turnover() + "");
                                in_value_sx.setText(guildDaily2Bean.getMsg_turnover() + "");
                                in_value_cz.setText(guildDaily2Bean.getInvite_income() + "");
                                in_value_ctzls.setText(guildDaily2Bean.getTotal_turnover() + "");
                                in_value_hy.setText(guildDaily2Bean.getActive_host_num() + "");
                                in_value_sy.setText(guildDaily2Bean.getIncome_host_num() + "");
                                in_value_xj.setText(guildDaily2Bean.getOne_guild_income() + "");
                                in_value_xxj.setText(guildDaily2Bean.getFirst_guild_income() + "");
                            }
                        }
                        // Posted after every onSuccess call, including when the data is null and
                        // no view changed.
                        EventBus.getDefault().post(new ChangeTracker(true));
                    }
                });
    }
}
