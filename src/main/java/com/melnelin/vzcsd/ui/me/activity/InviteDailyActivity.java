/*
 * Screen with a date label, a user-id field and a vertical list. init puts the text from
 * DateUtils.formatTime() into both the label and choiceDate, and initData attaches an
 * InviteDailyAdapter to the RecyclerView. onClick routes clicks from the five bound views. Picking
 * a date in the wheel dialog overwrites choiceDate and the label, while reset restores the label
 * and clears the id field. Export runs DownloadExcelTask off the main thread, which saves the
 * response body to external storage and then offers the file to a viewer app, showing a toast when
 * none exists or the download returned no file.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.ui.me.adapter.InviteDailyAdapter;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.DateUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.contrarywind.view.WheelView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class InviteDailyActivity extends BaseActivity {


    @BindView(R.id.tv_recommender)
    TextView tv_recommender;
    @BindView(R.id.et_user_id)
    EditText et_user_id;

    @BindView(R.id.rv_invite_daily)
    RecyclerView rv_invite_daily;
    private InviteDailyAdapter inviteDailyAdapter;
    /**
     * Holds the last picked date as yyyy-MM-dd. init seeds it and the picker callback overwrites
     * it.
     */
    private String choiceDate = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_daily;

    }


    @Override
    protected void init() {
        super.init();
        choiceDate = DateUtils.formatTime();
        tv_recommender.setText(choiceDate);
    }

    @Override
    protected void initData() {
        super.initData();
        inviteDailyAdapter = new InviteDailyAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_invite_daily.setLayoutManager(linearLayoutManager);
        rv_invite_daily.setAdapter(inviteDailyAdapter);
    }


    /**
     * One handler serves all five views, and the ViewBinding class forwards each of their clicks
     * here. Reset and submit proceed only when ClickUtils.isFastClick() returns true. Back, date
     * and export run on every call.
     */
    @OnClick({R.id.iv_back, R.id.ll_date, R.id.tv_reset, R.id.tv_submit, R.id.tv_export_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_reset:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Only the label is restored here; choiceDate keeps the last picked value.
                tv_recommender.setText(DateUtils.formatTime());
                et_user_id.setText("");
                break;
            case R.id.tv_submit:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                getData();
                break;
            case R.id.ll_date:
                showDateDialog();
                break;
            case R.id.tv_export_data:
                downloadExcel();
                break;
        }
    }

    private void downloadExcel() {
        String url = "";
        // The argument order matters: doInBackground reads the URL from params[0] and the target
        // file name from params[1].
        new DownloadExcelTask().execute(url, "excel.xlsx");
    }

    private void getData() {

    }


    /**
     * An inner (non-static) task, so onPostExecute can start the viewer and show toasts through
     * the enclosing activity. It returns the written file, or null for a non-200 response or any
     * thrown exception.
     */
    public class DownloadExcelTask extends AsyncTask<String, Void, File> {
        @Override
        protected File doInBackground(String... params) {
            String url = params[0];
            String fileName = params[1];
            try {
                URL downloadUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();
                connection.setRequestMethod("POST");
                connection.connect();

                // Only a 200 response writes a file. Any other code falls through to return null,
                // which onPostExecute reports as a failed download.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // The file is saved at the root of external storage, and FileOutputStream
                    // overwrites an existing file of the same name.
                    File outputFile = new File(Environment.getExternalStorageDirectory(), fileName);
                    try (InputStream inputStream = connection.getInputStream();
                         FileOutputStream outputStream = new FileOutputStream(outputFile)) {

                        // The body is copied in 1 KB chunks. read returns -1 at end of stream, and
                        // only bytesRead bytes of each chunk are written, so a short final chunk
                        // is not padded. Try-with-resources closes both streams before the finally
                        // block disconnects.
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }

                        return outputFile;
                    } finally {
                        connection.disconnect();
                    }
                }
            } catch (Exception e) {
                // Any failure, whether a bad URL, an I/O error or a storage error, is only logged,
                // and the task then returns null.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            // Runs on the main thread. A file Uri with the Excel MIME type is offered through
            // ACTION_VIEW. If no app can handle it, the ActivityNotFoundException is caught and a
            // toast is shown instead.
            if (file != null) {
                Uri fileUri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, "application/vnd.ms-excel");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(InviteDailyActivity.this, "No Application available to viewExcel", Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastUtil.showToast("下载文件失败");
            }
        }
    }

    /**
     * The selectable range runs from January 1 three years back to today, with today preselected.
     * For a current year Y, startDate gets year Y-3, month 0 (January, since Calendar months start
     * at zero) and day 1. endDate and selectedDate both get today's year, month and day.
     */
    private void showDateDialog() {
        Calendar currentDate = Calendar.getInstance();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        int day = currentDate.get(Calendar.DAY_OF_MONTH);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(year - 3, 0, 01);  //设置可选 开始日期
        endDate.set(year, month, day);  //设置可选 结束日期
        selectedDate.set(year, month, day);//设置默认日期
        //时间选择器
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the picked date as yyyy-MM-dd, stores it in choiceDate, and shows it in
                // the label after a fixed prefix.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);//设置要输出的日期样式
                choiceDate = "" + sdf.format(date);
                tv_recommender.setText("日期: "+choiceDate);
            }
        })
                .setItemVisibleCount(5)//可见项目数
                .setContentTextSize(21)//item字体大小
                .setLineSpacingMultiplier(3f)
                .setDividerType(WheelView.DividerType.WRAP)//分隔线样式
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setGravity(Gravity.CENTER)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)  //设置默认显示日期
                .build()
                .show();
    }
}
