/*
 * Shows an earnings screen with a date header and a vertical list driven by
 * RevenueStatisticsAdapter, and lets the user pick a day from a wheel-style date picker. The
 * header starts with the value from DateUtils.formatTime(). After a pick, choiceDate holds the
 * date as yyyy-MM-dd, the header is rewritten with it and getAuthorDetail is called. The picker's
 * range runs from 1 January three years before the current year up to today.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.ui.me.adapter.RevenueStatisticsAdapter;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.DateUtils;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.contrarywind.view.WheelView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EarningsDailyActivity extends BaseActivity {
  @BindView(R.id.tv_income_date)
  TextView tv_income_date;
  @BindView(R.id.rv_promotional_income)
  RecyclerView rv_promotional_income;
  //最后选择的日期
  private String choiceDate = "";

  @Override
  protected int getLayoutId() {
    return R.layout.activity_earnings_daily;
  }

  @Override
  protected void init() {
    super.init();
    StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
    // choiceDate holds the date last shown in the header; it is replaced whenever the picker
    // reports a selection.
    choiceDate = DateUtils.formatTime();
    tv_income_date.setText("收益统计: " + choiceDate);
  }

  @Override
  protected void initData() {
    super.initData();
    initAdapter();
  }

  //初始化adapter
  private void initAdapter() {
    // The adapter is created with only the context; nothing here passes it any data.
    RevenueStatisticsAdapter adapter = new RevenueStatisticsAdapter(mContext);
    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    manager.setOrientation(RecyclerView.VERTICAL);
    rv_promotional_income.setLayoutManager(manager);
    rv_promotional_income.setAdapter(adapter);
  }

  @OnClick({R.id.iv_back, R.id.iv_date})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_date:
        // The date picker opens only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick())
          return;
        showDateDialog();
        break;
    }
  }

  // 数据显示日期选择
  private void showDateDialog() {
    Calendar calendar = Calendar.getInstance();
    //当前日期赋值
    int cur_year = calendar.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, and the same value is passed back to set() below, so the end
    // date and the selected date land on today's month.
    int cur_month = calendar.get(Calendar.MONTH);
    int cur_date = calendar.get(Calendar.DATE);
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    // Month 0 is January, so with current year Y the earliest selectable day is 1 January of Y-3.
    startDate.set(cur_year - 3, 0, 1);
    endDate.set(cur_year, cur_month, cur_date);
    selectedDate.set(cur_year, cur_month, cur_date);

    // The listener receives the chosen Date. The builder shows five wheel rows, limits choices to
    // the range from startDate to endDate, and preselects today.
    new TimePickerBuilder(mContext, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        // The pattern zero-pads month and day, so March 5 is written with month 03 and day 05.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        choiceDate = "" + format.format(date);
        tv_income_date.setText("日期: " + choiceDate);

        getAuthorDetail();
      }
    })
            .setItemVisibleCount(5)
            .setContentTextSize(21)
            .setLineSpacingMultiplier(3.0f)
            .setDividerType(WheelView.DividerType.WRAP)
            .setTextColorCenter(Color.parseColor("#474747"))
            .setTextColorOut(Color.parseColor("#A3A2A6"))
            .setTitleBgColor(Color.parseColor("#ffffff"))
            .setSubmitColor(Color.parseColor("#333333")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setSubCalSize(16) //确定和取消文字大小
            .setGravity(Gravity.CENTER)
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setDate(selectedDate) //选中的时间
            .build()
            .show();

  }

  private void getAuthorDetail() {

  }
}
