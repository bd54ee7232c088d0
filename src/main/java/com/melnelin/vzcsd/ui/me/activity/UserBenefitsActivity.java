/*
 * Shows a screen with a date field, a user id field, a recommender text and a list, and routes
 * taps on five views through one onClick dispatcher. The chosen date starts as
 * DateUtils.formatTime() and is replaced by the picker callback, which writes a yyyy-MM-dd string
 * into both choiceDate and tv_date. The export tap starts DownloadExcelTask, which sends a POST
 * off the main thread and streams a 200 response into a file on external storage. Back on the main
 * thread, the task asks the system to open that file as a spreadsheet, or shows a toast when no
 * file was written. init and initData read bound views, so the fields must be bound before they
 * run.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.ui.me.adapter.UserBenefitsAdapter;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.DateUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.contrarywind.view.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UserBenefitsActivity extends BaseActivity {

    @BindView(R.id.tv_recommender)
    TextView tv_recommender;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_user_id)
    EditText et_user_id;
    @BindView(R.id.rv_user_benefits)
    RecyclerView rv_user_benefits;

    private UserBenefitsAdapter userBenefitsAdapter;
    /**
     * Holds the date last written by init or the picker callback; it is empty only until init
     * runs.
     */
    private String choiceDate = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_benefits;
    }

    @Override
    protected void init() {
        super.init();
        // Sets choiceDate and tv_date from the same value, so the shown date matches the stored
        // one.
        choiceDate = DateUtils.formatTime();
        tv_date.setText(choiceDate);
    }

    @Override
    protected void initData() {
        super.initData();

        userBenefitsAdapter = new UserBenefitsAdapter(mContext);
        // RecyclerView draws nothing without a layout manager; the vertical setting stacks rows
        // one under another.
        LinearLayoutManager llm2 = new LinearLayoutManager(mContext);
        llm2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_user_benefits.setLayoutManager(llm2);
        rv_user_benefits.setAdapter(userBenefitsAdapter);

    }

    /**
     * Handles five view ids in one method and tells them apart by id; every id listed here must
     * exist in the layout, or binding fails.
     */
    @OnClick({R.id.iv_back, R.id.ll_date, R.id.tv_reset, R.id.tv_submit, R.id.tv_export_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_date:
                showDateDialog();
                break;
            case R.id.tv_reset:
                // Reset and submit go ahead only when ClickUtils.isFastClick() returns true;
                // otherwise the tap is dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Puts tv_date back to the current formatted time and empties the user id and
                // recommender fields.
                tv_date.setText(DateUtils.formatTime());
                et_user_id.setText("");
                tv_recommender.setText("");
                break;
            case R.id.tv_submit:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                getData();
                break;
            case R.id.tv_export_data:
                // Export is not passed through isFastClick, so each tap starts a new download
                // task.
                downloadExcel();
                break;
            default:
                break;
        }
    }

    private void getData() {
    }

    private void downloadExcel() {
        String url = "";
        String fileName = "excel.xlsx";
        // The URL and name reach the task as params[0] and params[1]; the fixed name means each
        // export writes over the previous file.
        new DownloadExcelTask().execute(url, fileName);
    }

    /**
     * Inner, non-static class, so onPostExecute can call the activity's startActivity and use
     * UserBenefitsActivity.this.
     */
    public class DownloadExcelTask extends AsyncTask<String, Void, File> {

        @Override
        protected File doInBackground(String... params) {
            String urlString = params[0];
            String fileName = params[1];
            HttpURLConnection urlConnection = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                URL url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.connect();
                // Only HTTP 200 writes a file; any other code falls through to return null.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    in = urlConnection.getInputStream();
                    File file = new File(Environment.getExternalStorageDirectory(), fileName);
                    out = new FileOutputStream(file);
                    // Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte
                    // body is written as 1024, 1024 and 452 bytes.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.close();
                    in.close();
                    return file;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            // Receives the background result on the main thread.
            if (file != null) {
                // A file Uri with ACTION_VIEW and a spreadsheet MIME type lets the system choose a
                // viewer; when no app handles it, ActivityNotFoundException becomes a toast.
                Uri path = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(path, "application/vnd.ms-excel");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(UserBenefitsActivity.this, "No Application available to viewExcel", Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastUtil.showToast("下载文件失败");
            }
        }
    }

    private void showDateDialog() {
        // The picker allows dates from January 1 three years back through today and opens on
        // today; Calendar.MONTH is zero-based, so 0 means January and nowMonth can be passed
        // straight back.
        Calendar nowDate = Calendar.getInstance();
        int nowYear = nowDate.get(Calendar.YEAR);
        int nowMonth = nowDate.get(Calendar.MONTH);
        int nowDay = nowDate.get(Calendar.DAY_OF_MONTH);
        Calendar selectDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(nowYear - 3, 0, 1);
        endDate.set(nowYear, nowMonth, nowDay);
        selectDate.set(nowYear, nowMonth, nowDay);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the picked date as yyyy-MM-dd and stores it in both choiceDate and
                // tv_date, keeping the two in step.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                        Locale.CHINA);
                choiceDate = "" + sdf.format(date);
                tv_date.setText(choiceDate);
            }
        }).setItemVisibleCount(5)//设置可见条目数
                .setContentTextSize((int) 21)//设置滚轮文字大小
                .setLineSpacingMultiplier(3f)//设置两横线之间的间隔倍数
                .setDividerType(WheelView.DividerType.WRAP)//设置分隔线的类型
                .setTextColorCenter(Color.parseColor("#474747"))//设置选中项的颜色
                .setTextColorOut(Color.parseColor("#A3A2A6"))//设置没有被选中的item的颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setSubCalSize(16)//确定和取消文字大小
                .setGravity(17)
                .setTextXOffset(0, 0, 0, 0, 0, 0)//设置选项之间x轴的间距
                .setRangDate(startDate, endDate)//设置起始时间跟终止时间
                .setDate(selectDate)//设置当前选中的时间
                .build();
        // A new picker is built on each tap of the date row.
        pvTime.show();

    }

}
