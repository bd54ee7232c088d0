/*
 * Shows a paged list of users in the signed-in user's guild, filtered by a typed user id and by a
 * recommender picked from a dropdown. init sets the date label and routes pull-to-refresh and
 * load-more to this activity, and initData fetches the recommender list and page 1 of the users at
 * the same time. Each user request posts the guild id, page, user id and recommender id, then
 * appends the result to dtoList and hands the adapter the whole list. For that reason, submit and
 * refresh clear dtoList and set page back to 1 first. The dropdown window is built by a Handler
 * message only after recommenders arrive, and the export button downloads a file in the background
 * and opens it in a viewer app.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.account.bean.GrilUserGlBean;
import com.melnelin.vzcsd.bean.account.bean.GuildListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.account.adapter.GrilUserGlAdapter;
import com.melnelin.vzcsd.ui.account.util.GuildSpinnerWindow;
import com.melnelin.vzcsd.ui.me.adapter.UserBenefitsAdapter;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.DateUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.contrarywind.view.WheelView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Lists guild users, filtered by user id and recommender, with paging.
 */
public class GrilUserGlActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_recommender)
    TextView tv_recommender;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_user_id)
    EditText et_user_id;
    @BindView(R.id.rv_user_benefits)
    RecyclerView recyclerView;

    @BindView(R.id.ll_drecommender)
    RelativeLayout ll_drecommender;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    private UserBenefitsAdapter userBenefitsAdapter;
    private GrilUserGlAdapter mAdapter;

    /**
     * Holds the date shown in tv_date: today from DateUtils.formatTime at start, then the picker's
     * choice as yyyy-MM-dd.
     */
    private String choiceDate = "";
    /**
     * Accumulates every page loaded since the last clear; each successful load appends to it and
     * passes the whole list to mAdapter.
     */
    private List<GrilUserGlBean.ListDTO> dtoList = new ArrayList<>();//用户列表
    /**
     * Filled only by initTjListData and never cleared; a row position in the dropdown indexes this
     * list in itemClickListener.
     */
    private List<GuildListBean.ListDTO> tjList = new ArrayList<>();//推荐人列表
    /**
     * Created by handler once tjList has entries, so the recommender click checks tjList before
     * using it.
     */
    private GuildSpinnerWindow<GuildListBean.ListDTO> mSpinerPrincePopWindow;
    /**
     * Guild id of the chosen recommender as text; an empty value means none chosen and is sent as
     * 0.
     */
    private String tjrId = "";
    /**
     * One-based page of the latest request; onLoadMore raises it before loading, and a failed or
     * refused load rolls it back.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gril_user_gl;
    }

    @Override
    protected void init() {
        super.init();
        choiceDate = DateUtils.formatTime();
        tv_date.setText(choiceDate);

        // The footer serves load-more and the header serves pull-to-refresh; both listeners are
        // this activity.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // The adapter is built once, so a repeated initData reuses it and keeps the same
        // RecyclerView setup.
        if (mAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new GrilUserGlAdapter(mContext);
            recyclerView.setAdapter(mAdapter);
        }

        // The two requests run independently, and the user list does not wait for the recommender
        // list.
        initTjListData();
        // Loads page 1 with the same rule as getScreenData: an empty user-id field and no
        // recommender both become 0.
        getData( et_user_id.getText().toString().isEmpty() ? 0 : Integer.parseInt(et_user_id.getText().toString()),
                !tjrId.isEmpty() ? Integer.parseInt(tjrId) : 0);
    }


    @OnClick({R.id.iv_back, R.id.ll_date, R.id.tv_reset, R.id.tv_submit, R.id.tv_recommender, R.id.tv_export_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_date:
                showDateDialog();
                break;
            case R.id.tv_reset:
                // A reset goes ahead only when ClickUtils.isFastClick returns true; otherwise the
                // click is dropped with no change.
                if (!ClickUtils.isFastClick())
                    return;
                // Reset clears the filters and page but neither reloads nor clears dtoList, so the
                // shown rows stay until the next submit or refresh.
                tv_date.setText(DateUtils.formatTime());
                et_user_id.setText("");
                tv_recommender.setText("推荐人");
                tjrId = "";
                page = 1;
                break;
            case R.id.tv_submit:
                if (!ClickUtils.isFastClick())
                    return;
                // The page is reset and the list emptied so the new filter's results replace the
                // old rows instead of being appended to them.
                page = 1;
                dtoList.clear();
                getScreenData();
                break;

            case R.id.tv_recommender://推荐人
                if (tjList.isEmpty()) {
                    ToastUtil.showToast("暂无推荐人");
                    return;
                }
                // The dropdown takes the width of the recommender row and opens directly below it.
                mSpinerPrincePopWindow.setWidth(ll_drecommender.getWidth());
                mSpinerPrincePopWindow.showAsDropDown(ll_drecommender);
                break;
            case R.id.tv_export_data://导出数据
                downloadExcel();
                break;

        }
    }

    /**
     * The download runs off the main thread; ExcelDownloadTask receives the URL first and the file
     * name second.
     */
    private void downloadExcel() {
        String excelUrl = "";
        String fileName = "excel.xlsx";
        new ExcelDownloadTask().execute(excelUrl, fileName);
    }
    /**
     * Returns the saved file, or null on a non-200 response or any exception; onPostExecute then
     * runs on the main thread.
     */
    public class ExcelDownloadTask extends AsyncTask<String, Void, File> {


        @Override
        protected File doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                URL url = new URL(fileUrl);
                connection = (HttpURLConnection) url.openConnection();
                // Sends a POST with no body; the status code is read only after connect.
                connection.setRequestMethod("POST");
                connection.connect();
                // Only HTTP 200 writes a file; any other code falls through to the null return.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inputStream = connection.getInputStream();
                    // Saves at the root of external storage under the given name, and
                    // FileOutputStream replaces any file already there.
                    File file = new File(Environment.getExternalStorageDirectory(), fileName);
                    outputStream = new FileOutputStream(file);
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    outputStream.close();
                    inputStream.close();
                    return file;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block runs on every path, closing streams and ignoring close errors,
                // then disconnecting.
                try {
                    if (outputStream != null) outputStream.close();
                } catch (Exception ignored) {
                }
                try {
                    if (inputStream != null) inputStream.close();
                } catch (Exception ignored) {
                }
                if (connection != null) connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            // A null file means the download failed, so a toast replaces the viewer.
            if (file != null) {
                // Opens the file through ACTION_VIEW with the Excel MIME type; if no app accepts
                // it, ActivityNotFoundException becomes a toast.
                Uri excelUri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(excelUri, "application/vnd.ms-excel");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(GrilUserGlActivity.this, "No Application available to viewExcel", Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastUtil.showToast("下载文件失败");
            }
        }
    }


    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed.
     */
    public static void toActivity() {
        Intent intent1 = new Intent(MyApplication.getInstance(), GrilUserGlActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent1);
    }

    /**
     * Callers pass 0 for an empty filter, and the tag ties the request to this activity for OkGo's
     * tag-based cancelling.
     */
    private void getData(int user_profile_id, int to_guild_id) {
        OkGo.<LzyResponse<GrilUserGlBean>>post(ApiConfig.GUILD_USER_LIST)
                .params("guild_id", Shareds.getInstance().getMyInfo().getGuild_id())
                .params("page", page)
                .params("user_profile_id", user_profile_id)
                .params("to_guild_id", to_guild_id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GrilUserGlBean>>() {

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<GrilUserGlBean>> response) {
                        // A cached response is handled exactly like a network one.
                        Log.e("yyyy", "onCacheSuccess");
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<GrilUserGlBean>> response) {
                        super.onError(response);

                        // On page 1 only the refresh spinner stops; a later page is rolled back.
                        // For example, if page 3 fails, page becomes 2, and the next load-more
                        // asks for 3 again.
                        if (page == 1) {
                            refreshLayout.finishRefresh(500);
                        } else {
                            page = page - 1;
                            refreshLayout.finishLoadMore(500);
                        }

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<GrilUserGlBean>> response) {

                        // Drops the response once the activity is finishing or destroyed, so no
                        // views are touched after that.
                        if (isDestroyed() || isFinishing() || mContext == null) {
                            return;
                        }
                        Logger.d(" getData -->>  onSuccess ");
                        if (response != null && response.body().data != null) {
                            // An empty page appends nothing, but the adapter is still refreshed
                            // and the spinner stopped.
                            if (response.body().data.getList().size() > 0) {
                            List<GrilUserGlBean.ListDTO> list = response.body().data.getList();
                            dtoList.addAll(list);
                            }

                            mAdapter.updateItems(dtoList);

                        }

                        // Page 1 came from refresh, submit or initData and stops the refresh
                        // spinner; later pages stop load-more. Both stop after a 500 ms delay.
                        if (page == 1) {
                            refreshLayout.finishRefresh(500);
                        } else {
                            refreshLayout.finishLoadMore(500);
                        }

                    }
                });
    }

    /**
     * Appends to tjList without clearing it, so each call adds the returned guilds again.
     */
    private void initTjListData() {
        OkGo.<LzyResponse<GuildListBean>>post(ApiConfig.GUILD_LIST)
                .params("guild_id", Shareds.getInstance().getMyInfo().getGuild_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GuildListBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<GuildListBean>> response) {
                        super.onError(response);
                        Logger.d(" onError ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<GuildListBean>> response) {

                        if (isDestroyed() || isFinishing() || mContext == null) {
                            return;
                        }
                        Logger.d(" getData -->>  onSuccess ");
                        if (response != null && response.body().data != null) {

                            if (response.body().data.getList() != null &&
                                    response.body().data.getList().size() > 0) {

                                for (int i = 0; i < response.body().data.getList().size(); i++) {
                                    Log.e("TAG008", "onSuccess: " + response.body().data.getList().get(i).getName());
                                    tjList.add(response.body().data.getList().get(i));
                                }

                                // Message 1 tells handler to build the dropdown window over
                                // tjList; only a non-empty list sends it.
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }
                });

    }

    /**
     * The range runs from 1 January three years before the current year up to today, and the wheel
     * opens on today.
     */
    private void showDateDialog() {
        Calendar nowday = Calendar.getInstance();
        int year = nowday.get(Calendar.YEAR);
        int month = nowday.get(Calendar.MONTH);
        int day = nowday.get(Calendar.DAY_OF_MONTH);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

//设置起始时间
        startDate.set(year - 3, 0, 1);
//设置结束时间
        endDate.set(year, month, day);

//给自定义的Calendar赋值，否则会默认显示自定义开始时间中设定的日期
        selectedDate.set(year, month, day);
        // The picker hands the chosen Date here; it is stored in choiceDate and shown in tv_date.
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                choiceDate = simpleDateFormat.format(date);
                choiceDate += "";
                tv_date.setText(choiceDate);
            }
        });

        // Styling calls set the wheel's look and the title bar colours.
        TimePickerBuilder builder = pvTime
                .setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3.0f)
                .setDividerType(WheelView.DividerType.WRAP)//设置分割线的类型
                .setTextColorCenter(Color.parseColor("#474747"))//设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#A3A2A6"))//设置没有被选中的文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubCalSize(16)
                .setGravity(Gravity.CENTER)//设置标题文字位置
                .setTextXOffset(0, 0, 0, 0, 0, 0)
         .setRangDate(startDate, endDate)
        .setDate(selectedDate);
        // Each call builds and shows a new picker.
        builder.build().show();
    }

    /**
     * Runs the dismiss first because the window's dismiss listener clears tv_recommender and
     * tjrId; writing the choice afterwards keeps that reset from wiping it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPrincePopWindow.dismiss();
            tv_recommender.setText(tjList.get(position).getName());
            tjrId = tjList.get(position).getGuild_id();
            Log.e("TAG009", "onItemClick: tjrId==" + tjrId);


        }
    };

    /**
     * Created with the activity, this handler uses the main thread's Looper. Returning false also
     * lets Handler's own handleMessage run.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {


            int what = msg.what;

            switch (what) {
                case 1:
                    // The window is built with the application context over the shared tjList,
                    // with itemClickListener for row taps.
                    mSpinerPrincePopWindow = new GuildSpinnerWindow<>(getApplication(), tjList, itemClickListener);
                    // Any dismissal, including a tap outside the window, clears the recommender
                    // choice and restores the placeholder text.
                    mSpinerPrincePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tv_recommender.setText("推荐人");
                            tjrId = "";
                        }
                    });
                    break;

            }
            return false;
        }
    });

    /**
     * Raises the page before loading; if the user id is refused, the page goes back. For example,
     * page 2 becomes 3, and a bad id returns it to 2.
     */
    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        Logger.d(" onLoadMore-->> ");
        page = page + 1;
        if (!getScreenData()) {
            page = page - 1;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        Logger.d(" onRefresh-->> ");
        // Clears before loading, so page 1 replaces the old rows instead of being appended to
        // them.
        page = 1;
        dtoList.clear();
        if (!getScreenData()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Loads with the filters on screen. An empty user-id field and no chosen recommender are both
     * sent as 0; any other text must parse as an int, else it is refused with a toast and false is
     * returned.
     */
    private boolean getScreenData() {
        // Parsing tjrId is also inside the try, so a non-numeric guild id gives the same toast and
        // false as a bad user id.
        try {
            getData(et_user_id.getText().toString().isEmpty() ? 0 : Integer.parseInt(et_user_id.getText().toString()),
                    !tjrId.isEmpty() ? Integer.parseInt(tjrId) : 0);
            return true;
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的用户ID");
            return false;
        }
    }
}
