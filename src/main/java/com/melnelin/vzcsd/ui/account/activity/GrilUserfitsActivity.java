/*
 * Shows a paged list of per-user earnings for the logged-in user's guild, filtered by a date
 * range, an optional user id and an optional recommender guild, and can ask the server for an
 * Excel export of the same query. Every load goes through getData, whose callback merges pages
 * into dtoList, drops repeated ids and hands the list to the adapter. The page counter and the
 * refresh layout's spinners are kept in step with each request's outcome. The recommender choices
 * come from a second request whose result is passed to a Handler that builds the dropdown window.
 * Date ranges are picked in two dialog rounds, start then end, and startCalendar marks which round
 * is open.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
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

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.account.bean.GrilUserBean;
import com.melnelin.vzcsd.bean.account.bean.GuildListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.account.adapter.GrilUserAdapter;
import com.melnelin.vzcsd.ui.account.util.EditUserDialog;
import com.melnelin.vzcsd.ui.account.util.GuildSpinnerWindow;
import com.melnelin.vzcsd.ui.me.adapter.UserBenefitsAdapter;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.DateUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.contrarywind.view.WheelView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.config.ApiConfig;
import com.orhanobut.logger.Logger;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Also acts as the pull-to-refresh and load-more listener for its SmartRefreshLayout; both
 * gestures restart loading through getScreenData.
 */
public class GrilUserfitsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.yq_bl)
    TextView yq_bl;
    @BindView(R.id.rv_user_benefits)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_user_id)
    EditText et_user_id;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_recommender)
    TextView tv_recommender;
    @BindView(R.id.ll_drecommender)
    RelativeLayout ll_drecommender;

    private GrilUserAdapter mAdapter;
    /**
     * Today's date string, set in init and shown in tv_date for the first load; later loads use
     * choiceStartDate and choiceEndDate instead.
     */
    private String choiceDate = "";
    /**
     * Rows shown so far across all loaded pages. The success callback replaces this reference with
     * a deduplicated copy, so other code must not hold on to the old list.
     */
    private List<GrilUserBean.ListDTO> dtoList = new ArrayList<>();
    /**
     * Recommender guilds for the dropdown; filled only by initTjListData, which appends without
     * clearing.
     */
    private List<GuildListBean.ListDTO> tjList = new ArrayList<>();

    private UserBenefitsAdapter userBenefitsAdapter;
    private GuildSpinnerWindow<GuildListBean.ListDTO> mSpinerPrincePopWindow;
    /**
     * Guild id of the picked recommender as text; empty means no filter and is sent as 0. The
     * dropdown sets it, and dismissing the dropdown or tapping Reset clears it.
     */
    private String tjrId = "";
    /**
     * One-based page number sent with each request; it is advanced before a load-more and stepped
     * back when that load fails or is refused.
     */
    private int page = 1;

    /**
     * Start of the picked range, sent as the date parameter; it starts at today's date, so a
     * submit before any pick still filters by today.
     */
    private String choiceStartDate = DateUtils.formatTime();
    /**
     * End of the picked range, sent as date_two; it stays empty until an end date is accepted in
     * the picker.
     */
    private String choiceEndDate = "";
    /**
     * Non-null only while the picker waits for an end date; showDateDialog reads it to choose
     * which round to open.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * URL of the last Excel export returned by the server.
     */
    private  String exclUrl ;

    public static void toActivity(){
        Intent intent=new Intent(MyApplication.getInstance(), GrilUserfitsActivity.class);
        // The launch goes through the application context, and starting an activity from outside
        // an activity needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * Keeps the first item for each id, drops later ones and skips null items, keeping the order;
     * for ids 5, 7, 5 the result is 5, 7. Null or empty input gives a new empty list, and every
     * result is a fresh list.
     */
    private List<GrilUserBean.ListDTO> deduplicateListDTO(List<GrilUserBean.ListDTO> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        Set<String> set = new HashSet<>();
        List<GrilUserBean.ListDTO> deduplicatedList = new ArrayList<>();
        for (GrilUserBean.ListDTO listDTO : list) {
            if (listDTO == null) continue;
            String user_id = String.valueOf(listDTO.getId()); // 根据需要选择合适的唯一标识
            if (user_id == null || set.contains(user_id)) continue;
            set.add(String.valueOf(user_id));
            deduplicatedList.add(listDTO);
        }
        return deduplicatedList;
    }

    /**
     * Posts one page of earnings for the current guild with the given filters; user_profile_id and
     * to_guild_id are 0 when unset. With excel set to 1 the reply also carries a file URL that
     * gets downloaded. The page field is read when the request is built and again when the
     * callbacks run, to tell a refresh from a load-more.
     */
    private void getData(String date,String date_two,int user_profile_id,int to_guild_id,int excel) {
        OkGo.<LzyResponse<GrilUserBean>>post(ApiConfig.guildFemaleEarningsUrl)
                .params("guild_id", Shareds.getInstance().getMyInfo().getGuild_id())
                .params("page",page)
                .params("date",date)
                .params("date_two",date_two)
                .params("user_profile_id",user_profile_id)
                .params("to_guild_id",to_guild_id)
                .params("excel",excel)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GrilUserBean>>() {
                    // Cached replies take the same path as network replies, so the list and
                    // spinners update from the cache as well.
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<GrilUserBean>> response) {
                        Log.e("yyyy","onCacheSuccess");
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<GrilUserBean>> response) {
                        super.onError(response);
                        // A failed first page only stops the refresh spinner. A failed later page
                        // stops the load-more spinner and steps page back, so the next load-more
                        // asks for the same page again.
                        if (page == 1) {
                            refreshLayout.finishRefresh(500);
                        } else {
                            refreshLayout.finishLoadMore(500);
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<GrilUserBean>> response) {
                        // All work is skipped once the activity is finishing or destroyed, since
                        // its views and adapter may already be gone; the spinners are then left as
                        // they are.
                        if (!isDestroyed() && !isFinishing() && mContext != null) {
                            Logger.d(" getData -->>  onSuccess ");

                            if (response != null && response.body() != null && response.body().data != null) {
                                // An export reply also runs through the list merge below, so the
                                // rows refresh along with the download.
                                if (excel==1){
                                    exclUrl = response.body().data.getUrl();
                                    Log.e("TAG009", "onSuccess:exclUrl== "+exclUrl );
                                    downloadExcelFile(getApplication(),exclUrl);
                                }
                                List<GrilUserBean.ListDTO> list = response.body().data.getList();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                // Page 1 replaces the list and later pages append. An empty page
                                // changes nothing but still ends the spinner.
                                if (page == 1) {
                                    dtoList.clear();
                                }
                                if (!list.isEmpty()) {
                                    dtoList.addAll(list);
                                }

                                // 去重处理
                                dtoList = deduplicateListDTO(dtoList);

                                // The adapter gets the deduplicated list, so rows seen on an
                                // earlier page are not shown twice if the server returns them
                                // again.
                                mAdapter.updateItems(dtoList);
                                if (page == 1) {
                                    refreshLayout.finishRefresh(500);
                                } else {
                                    refreshLayout.finishLoadMore(500);
                                }

                            } else if (page == 1) {
                                // A reply without a body or data still has to end whichever
                                // spinner is running, or the layout would stay in its loading
                                // state.
                                refreshLayout.finishRefresh(500);
                            } else {
                                refreshLayout.finishLoadMore(500);
                            }
                        }
                    }
                });
    }


    /**
     * 下载excel文件
     *
     */
    public void downloadExcelFile(Context context, String fileUrl) {
        // Any other scheme throws IllegalArgumentException out of this method, and so out of the
        // success callback that calls it; a null URL fails here with NullPointerException.
        if (!fileUrl.startsWith("http://") && !fileUrl.startsWith("https://")) {
            throw new IllegalArgumentException("Only HTTP/HTTPS URIs are allowed");
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
        // The file goes to the public Downloads folder under a fixed name, and the MIME type marks
        // it as an .xlsx workbook; the system notification stays after the download completes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "miaoyu.xlsx");
        request.setMimeType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // The download runs in the system DownloadManager, so it continues after this screen
        // closes; the toast only reports that the download was queued.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            downloadManager.enqueue(request);
            Toast.makeText(context, "下载中...", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Download Manager not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches a file on a background thread and then opens it in whatever app handles
     * spreadsheets; downloadExcel starts it. As an inner class it holds the activity, which it
     * needs to call startActivity and show toasts.
     */
    public class DownloadExcelTask extends AsyncTask<String, Void, File> {
        @Override
        protected File doInBackground(String... urls) {
            // Expects two arguments, the URL and then the file name; with fewer,
            // ArrayIndexOutOfBoundsException is thrown before the try block.
            String urlString = urls[0];
            String fileName = urls[1];
            try {
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // The file is fetched with a POST request that carries no body.
                urlConnection.setRequestMethod("POST");

                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = urlConnection.getInputStream();
                    // Only HTTP 200 writes a file, into the root of external storage, overwriting
                    // any file of the same name.
                    File file = new File(Environment.getExternalStorageDirectory(), fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);

                    // Copies the stream in chunks of up to 1024 bytes until read returns -1.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                    }

                    fileOutputStream.close();
                    inputStream.close();

                    return file;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any other status code or any exception, including one thrown while copying, ends
            // here with null, which onPostExecute reports as a failed download.
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            if (file != null) {
                // Runs on the main thread; the file URI is handed to a viewer app under the older
                // Excel MIME type.
                Uri fileUri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, "application/vnd.ms-excel"); // 或 "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" 视文件类型而定

                // setFlags replaces any flags already on the intent, leaving only CLEAR_TOP.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app can open the type, a toast is shown instead of letting the
                    // exception escape.
                    Toast.makeText(GrilUserfitsActivity.this, "No Application available to viewExcel", Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastUtil.showToast("下载文件失败");
            }
        }
    }

    /**
     * Starts the background download under the fixed name excel.xlsx; this path uses its own HTTP
     * connection rather than OkGo or DownloadManager.
     */
    private void downloadExcel(String fileUrl) {
        new DownloadExcelTask().execute(fileUrl, "excel.xlsx");
    }

    /**
     * Loads the recommender guilds for the current guild. On success it appends them to tjList and
     * signals the Handler, which builds the dropdown window. An empty or missing list sends no
     * message, so no window is built, and tapping the recommender then shows the empty-list toast.
     */
    private void initTjListData() {
        OkGo.<LzyResponse<GuildListBean>>post(ApiConfig.guildListUrl)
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
                        if (!isDestroyed() && !isFinishing() && mContext != null) {
                            Logger.d(" getData -->>  onSuccess ");

                            if (response != null && response.body().data != null && response.body().data.getList() != null
                                    && response.body().data.getList().size() > 0) {
                                for (int i = 0; i < response.body().data.getList().size(); i++) {
                                    Log.e("TAG008", "onSuccess: " + response.body().data.getList().get(i).getName());
                                    tjList.add(response.body().data.getList().get(i));
                                }

                                // Message 1 tells the Handler to build the dropdown from tjList;
                                // the window exists only after that message has been handled.
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }
                });
    }

    /**
     * Created in a field initializer, so it is bound to the main thread's looper, and messages
     * sent from the network callbacks are handled there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == 1) {
                // Each message 1 builds a new window over the same tjList with the shared click
                // listener.
                mSpinerPrincePopWindow = new GuildSpinnerWindow<>(getApplication(), tjList, itemClickListener);
                // Dismissing the window clears the recommender label and filter; a pick writes
                // them again after this listener runs.
                mSpinerPrincePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tv_recommender.setText("推荐人");
                        tjrId = "";
                    }
                });
            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        }
    });

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The window is dismissed first because its dismiss listener resets the label and
            // tjrId; the picked name and guild id are written afterward, so they are kept.
            mSpinerPrincePopWindow.dismiss();
            tv_recommender.setText(tjList.get(position).getName());
            tjrId = tjList.get(position).getGuild_id();
            Log.e("TAG009", "onItemClick: tjrId==" + tjrId);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gril_user_fits;
    }


    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        choiceDate = DateUtils.formatTime();
        tv_date.setText(choiceDate);

        // A stored parent_guild_id of 0, or none at all, marks a top-level guild, and only then is
        // yq_bl shown; the same check gates the edit dialog in initData.
        if (Shareds.getInstance().getInt("parent_guild_id",0) == 0) {
            yq_bl.setVisibility(View.VISIBLE);
        } else {
            yq_bl.setVisibility(View.GONE);
        }

        // Both gestures are enabled and routed to this activity's onRefresh and onLoadMore.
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
        // The adapter is created once and kept, so a repeated initData reuses it; the click
        // listener is set again each time.
        if (mAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new GrilUserAdapter(mContext);
            recyclerView.setAdapter(mAdapter);
        }

        mAdapter.setOnItemClickListener(new GrilUserAdapter.GrilUserItemClickListener() {
            @Override
            public void onItemClick(GrilUserBean.ListDTO listDTO) {
                // Editing is offered only to top-level guilds; the dialog receives the row's guild
                // id, user id and recharge proportion.
                if (Shareds.getInstance().getInt("parent_guild_id",0) == 0) {
                    Log.e("TAG009", "onItemClick: " + listDTO.getNick_name());
                    Log.e("TAG009", "onItemClick: " + listDTO.getId());
                    Log.e("TAG009", "onItemClick: "+listDTO.getUser_id() );
                    Log.e("TAG009", "onItemClick:getGuild_id"+listDTO.getGuild_id() );
                    new EditUserDialog(GrilUserfitsActivity.this,listDTO.getGuild_id(),listDTO.getUser_id(),listDTO.getRecharge_proportion()).show();
                }
            }
        });

        // Both requests start together. The list request does not wait for the recommender list,
        // so tjrId is still empty here and is sent as 0.
        initTjListData();

        // The first load uses the date shown in tv_date with no end date, at page 1 and without
        // export; an empty user id field is sent as 0.
        getData(tv_date.getText().toString(),"",
                et_user_id.getText().toString().isEmpty()?0:Integer.parseInt(et_user_id.getText().toString()),
                tjrId.isEmpty()?0:Integer.parseInt(tjrId),0);
    }

    @OnClick({R.id.iv_back, R.id.ll_date, R.id.tv_reset, R.id.tv_submit,R.id.tv_recommender,R.id.tv_export_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_date:
                showDateDialog();
                break;
            case R.id.tv_export_data:
                // Export sends the current filters and page with excel set to 1; the reply both
                // downloads the file and refreshes the list.
                getScreenData(1);
                break;

            // Reset clears the shown filters and the page but starts no load. It leaves
            // choiceStartDate and choiceEndDate as they were, so the next submit still uses the
            // last picked range.
            case R.id.tv_reset:
                // Continues only when ClickUtils.isFastClick() returns true, otherwise the tap is
                // ignored; submit uses the same guard.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                tv_date.setText(DateUtils.formatTime());
                et_user_id.setText("");
                tv_recommender.setText("推荐人");
                tjrId = "";
                page = 1;
                break;
            case R.id.tv_submit:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Submit restarts at page 1 with an empty list, then loads with the on-screen
                // filters and the picked dates.
                page = 1;
                dtoList.clear();

                getScreenData(0);
                break;
            case R.id.tv_recommender:
                if (tjList.isEmpty()) {
                    ToastUtil.showToast("暂无推荐人");
                    return;
                } else {
                    // The dropdown takes the recommender row's width and opens under it. It relies
                    // on the Handler having built mSpinerPrincePopWindow, which happens once the
                    // recommender list has arrived with items.
                    mSpinerPrincePopWindow.setWidth(ll_drecommender.getWidth());
                    mSpinerPrincePopWindow.showAsDropDown(ll_drecommender);
                }
                break;
        }
    }


    /**
     * Loads with the picked dates and the filters on screen. A user id that is no int is refused
     * with a toast, and false is returned.
     */
    private boolean getScreenData(int excel) {
        // Both the user id field and tjrId are parsed here, so a bad value in either ends in the
        // toast. For "12a", parseInt throws and nothing is sent; "" becomes 0.
        try {
            getData(choiceStartDate,choiceEndDate,
                    et_user_id.getText().toString().isEmpty()?0:Integer.parseInt(et_user_id.getText().toString()),
                    tjrId.isEmpty()?0:Integer.parseInt(tjrId),excel);
            return true;
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的用户ID");
            return false;
        }
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        Logger.d(" onLoadMore-->> ");
        // The page is advanced before the request. The dates come from the picked range and the
        // other filters are read again from the views.
        page++;
        if (!getScreenData(0)) {
            // No request was sent, so no callback will end the spinner; the page is put back and
            // the spinner is stopped here.
            page--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        Logger.d(" onRefresh-->> ");
        // Refresh always starts over at page 1 with an emptied list.
        page = 1;
        dtoList.clear();
        // As with load-more, no request was sent, so the refresh spinner must be stopped here.
        if (!getScreenData(0)) {
            refreshLayout.finishRefresh();
        }
    }

    // 时间范围选择器：先选开始时间，再选一个月内的结束时间
    private void showDateDialog() {

        // A null startCalendar means the start round; a set one means the picker was reopened for
        // the end date. The value is captured here, so the listener below acts on the round that
        // opened this dialog.
        boolean isStartSelection = (startCalendar == null);

        Calendar currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH);
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar startDateCalendar = Calendar.getInstance();
        Calendar endDateCalendar = Calendar.getInstance();
        Calendar selectedDateCalendar = Calendar.getInstance();

        if (isStartSelection) {
            // The start round allows a wide span, from a hundred years back to ten ahead, and
            // preselects today.
            startDateCalendar.set(currentYear - 100, Calendar.JANUARY, 1);
            endDateCalendar.set(currentYear + 10, Calendar.DECEMBER, 31);
            selectedDateCalendar.set(currentYear, currentMonth, currentDay);
        } else {
            // The end round runs from the start date to one month after it and preselects the
            // start date; the clones leave startCalendar itself unchanged.
            startDateCalendar = (Calendar) startCalendar.clone();
            endDateCalendar = (Calendar) startCalendar.clone();
            // Calendar.add clamps the day: with a start on the 31st of a month followed by a
            // 30-day month, the last allowed day is the 30th.
            endDateCalendar.add(Calendar.MONTH, 1);
            selectedDateCalendar = (Calendar) startCalendar.clone();
        }

        // The builder below sets the wheel style, the allowed range and the preselected day, and
        // titles the dialog by round.
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // Both rounds format the picked day as year-month-day, which is the text sent to
                // the server.
                String selectedDate = format.format(date);

                if (isStartSelection) {
                    // 用户选择了开始时间
                    startCalendar = Calendar.getInstance();
                    startCalendar.setTime(date);
                    // The start is stored and the dialog reopens at once for the end date; nothing
                    // loads until an end date is accepted.
                    choiceStartDate = selectedDate;
                    tv_date.setText("开始时间：" + choiceStartDate + "（请选择结束时间）");
                    showDateDialog(); // 递归调用以选择结束时间
                } else {
                    // 用户选择了结束时间
                    endCalendar = Calendar.getInstance();
                    endCalendar.setTime(date);

                    // 检查结束时间是否早于开始时间
                    if (endCalendar.before(startCalendar)) {
                        // A rejected end clears startCalendar, so the next tap begins with the
                        // start round again; choiceStartDate keeps the rejected start and
                        // choiceEndDate keeps its old value.
                        Toast.makeText(mContext, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                        // 重置开始时间
                        startCalendar = null;
                        tv_date.setText("请选择时间范围");
                        return;
                    }

                    // 检查结束时间是否在开始时间的一个月内
                    Calendar oneMonthAfterStart = (Calendar) startCalendar.clone();
                    oneMonthAfterStart.add(Calendar.MONTH, 1);
                    // An end exactly one month after the start is still accepted, since only later
                    // instants fail after(); a start on the 10th accepts an end up to the 10th of
                    // the next month.
                    if (endCalendar.after(oneMonthAfterStart)) {
                        Toast.makeText(mContext, "结束时间只能选开始时间1个月内的日期", Toast.LENGTH_SHORT).show();
                        // 重置开始时间
                        startCalendar = null;
                        tv_date.setText("请选择时间范围");
                        return;
                    }

                    choiceEndDate = selectedDate;
                    // An accepted range is shown and loaded right away with the current page and
                    // filters. Both calendars are then cleared, so the next tap begins a new
                    // range.
                    tv_date.setText(choiceStartDate + " 至 " + choiceEndDate);
                    // 加载数据
                    getScreenData(0);

                    // 清除 Calendar 变量，准备下一次选择
                    startCalendar = null;
                    endCalendar = null;
                }
            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(3.0f)
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.parseColor("#474747"))
                .setTextColorOut(Color.parseColor("#A3A2A6"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#211E31"))
                .setCancelColor(Color.parseColor("#211E31"))
                .setSubCalSize(16)
                .setGravity(Gravity.CENTER)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(startDateCalendar, endDateCalendar)
                .setDate(selectedDateCalendar)
                .setTitleText(isStartSelection ? "选择开始时间" : "选择结束时间")
                .build().show();
    }

}
