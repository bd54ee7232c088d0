/*
 * Shows a grid of recommended users, all preselected, and a greeting chosen from a server list,
 * then sends one batch greeting to the selected users. It builds on BaseDialog, so initView runs
 * from BaseDialog.onCreate, and the window is centered at 0.867 times the screen width. recList
 * seeds displayList, which feeds the adapter and is the list the send button scans for selected
 * users; the replace button reloads recommendations into both. Greetings load during initView, and
 * a random one becomes selectedText, which the popup can change and chat_quick sends.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.cache.CacheMode;

import app.config.ApiConfig;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.adapter.ManAccostAdapter;
import com.melnelin.vzcsd.bean.home.RecListBean;
import com.melnelin.vzcsd.bean.home.YuanGreetBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.eventbean.QuickChatBean;
import com.melnelin.vzcsd.popwindow.YuanAutoMsgPopWindow;
import com.melnelin.vzcsd.ui.message.activity.SayHelloSettingActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.DoubleClickUtil;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.StringUtils;
import com.melnelin.vzcsd.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 批量打招呼弹窗：展示推荐用户列表，可选择打招呼语后一键发送。
 */

public class ManAccostDialog2 extends BaseDialog {

    /**
     * Null until getTextData succeeds; showAutoMsgPopWindow refuses to open while it is null.
     */
    private List<String> greetings;
    private ManAccostAdapter adapter;
    private RecyclerView recyclerView;
    private TextView accostButton, greetText;
    private ImageView arrowView;
    private CheckBox checkBox;

    private OnSendListener listener;

    private LinearLayout textLayout;
    private View replaceButton;

    /**
     * Starts empty, so a send made before greetings load or a choice is made posts an empty
     * greet_words value.
     */
    private String selectedText = "";
    private YuanAutoMsgPopWindow autoMsgPopWindow;


    private Context context4;

    /**
     * Holds the recommendations passed to the constructor and is replaced by each successful
     * reload; a null value gives an empty grid.
     */
    private List<RecListBean.ListBean> recList;

    /**
     * Created in initView, it holds the same element objects as recList, so the isSelect flag on
     * its elements is the same flag as on recList's elements.
     */
    private List<RecListBean.ListBean> displayList;

    public ManAccostDialog2(@NonNull Context context,List<RecListBean.ListBean> recList) {
       super(context);
        this.recList = recList;
    }

    private void onClick() {
        // Wires the replace, greeting text and close taps; replace and text taps are throttled by
        // ClickUtils.isFastClick, while close is not.
        replaceButton.setOnClickListener(this::onReplaceClick);
        textLayout.setOnClickListener(this::onTextClick);

        findViewById(R.id.iv_del).setOnClickListener(v -> {
            onCloseClick(v);
        });
    }

    /**
     * NO_CACHE makes each reload go to the server. On success every new user is marked selected,
     * displayList is refilled with the new list and the adapter is given it too; on error the grid
     * is left unchanged.
     */
    private void loadRecList(){
        Logger.d("  getRec_list ");
        ((Request)((Request)OkGo.<LzyResponse<RecListBean>>post(ApiConfig.recListV104Url)
                .cacheMode(CacheMode.NO_CACHE))
                .tag(this))
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response)
                    {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        if(response == null || response.body().data == null || response.body().data.getList() == null)
                            return;
                        // This context is BaseDialog's field, set in its constructor.
                        if(ManAccostDialog2.this.context == null)
                            return;
                        recList = response.body().data.getList();
                        if(recList != null){
                            for (RecListBean.ListBean listBean : recList){
                                listBean.setSelect(true);
                            }
                            displayList.clear();
                            displayList.addAll(recList);
                            if(adapter != null)
                                adapter.updateItems(recList);
                        }
                    }
                });
    }

    private void initCancelable() {
        setCanceledOnTouchOutside(true);
    }



    private void onReplaceClick(View view) {
        if (!ClickUtils.isFastClick())
            return;
        loadRecList();
    }

    private void onTextClick(View v) {
        if (!ClickUtils.isFastClick())
            return;

        showAutoMsgPopWindow();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The popup is created on first use and reused afterward. Its dismiss callback turns the arrow
     * icon back off, and a non-empty choice becomes selectedText and the shown greeting.
     */
    private void showAutoMsgPopWindow() {
        if(greetings == null) {
            ToastUtil.showToast("正在加载中");
            return;
        }
        if (autoMsgPopWindow == null) {
            autoMsgPopWindow = new YuanAutoMsgPopWindow(context);
            autoMsgPopWindow.setOnItemClickListener(new YuanAutoMsgPopWindow.OnChoiceListener() {

                @Override
                public void dismiss() {
                    arrowView.setImageResource(R.mipmap.icon_yuan_arrow_off);
                }

                @Override
                public void onChoice(String text) {
                    Logger.d("text = " + text);
                    if (TextUtils.isEmpty(text)) return;
                    selectedText = text;
                    greetText.setText(selectedText);
                }

            });
        }
        autoMsgPopWindow.show(greetings, textLayout);
        arrowView.setImageResource(R.mipmap.icon_yuan_arrow_on);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_luck_pipei;
    }


    /**
     * On a 1080 px screen this gives (int)(0.867 × 1080) = 936 px of width in BaseDialog's
     * constructor.
     */
    @Override
    protected float getWidthRatio()
    {
        return 0.867f;
    }
    
    // 批量打招呼
    public void chat_quick(String user_ids){
        ((Request) ((Request)((Request) OkGo.<LzyResponse<QuickChatBean>>post(ApiConfig.chatQuickV104Url)
                .params("chat_userids",user_ids)).params("greet_words",selectedText))
                .tag(getContext()))
                .execute(new JsonCallback<LzyResponse<QuickChatBean>>() {
                    // The request posts the comma-separated user_ids with selectedText as
                    // greet_words. On a server error with code 3000003, the greeting settings
                    // screen opens and the dialog closes, and in every error case the exception
                    // message is toasted.
                    @Override
                    public void onError(Response<LzyResponse<QuickChatBean>> response) {
                        super.onError(response);
                        if(response.getException() != null && response.getException() instanceof MyServerException){
                            MyServerException myServerException = (MyServerException) response.getException();
                            if(myServerException != null && myServerException.getCode() == 3000003){
                                ActivityUtils.startActivity(SayHelloSettingActivity.class);
                                ManAccostDialog2.this.dismiss();
                            }
                        }
                        ToastUtil.showToast(response.getException().getMessage());
                        Logger.d("  onError  = " + response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<QuickChatBean>> response) {
                        // When the body has data, a toast confirms the send and the QuickChatBean
                        // is posted on the default EventBus. The dialog closes even when there is
                        // no data.
                        Logger.i("chat_userids",response != null && response.body() != null&& response.body().data != null);
                        if(response != null && response.body() != null&& response.body().data != null){
                            ToastUtil.showToast("一键打招呼成功~");
                            QuickChatBean chatBean = response.body().data;
                            Logger.i("data = " + chatBean.toString());
                            EventBus.getDefault().post(chatBean);
                        }
                        ManAccostDialog2.this.dismiss();
                    }
                });
    }

    @Override
    protected void initView() {
        context4 = getContext();
        accostButton = (TextView) findViewById(R.id.view_accost);
        recyclerView = findViewById(R.id.rv_list);
        checkBox = findViewById(R.id.checkbox);
        greetText = findViewById(R.id.tv_text);
        arrowView = findViewById(R.id.arrow);
        textLayout = findViewById(R.id.ll_text);
        replaceButton = findViewById(R.id.iv_replace);


        // Three-column grid; this manager is replaced below when the adapter is first created.
        GridLayoutManager manager = new GridLayoutManager(context4,3);
        recyclerView.setLayoutManager(manager);
        displayList = new ArrayList<>();
        // Every recommended user starts selected, so sending right away greets the whole list.
        if(recList != null){
            for (RecListBean.ListBean listBean : recList){
                listBean.setSelect(true);
            }
        }
        if(recList != null)
            displayList.addAll(recList);

        // adapter is null on the first initView, so it is built here with BaseDialog's context.
        if(adapter == null)
        {
            GridLayoutManager mmanager = new GridLayoutManager(context,3);
            recyclerView.setLayoutManager(mmanager);
            adapter = new ManAccostAdapter(context);
            recyclerView.setAdapter(adapter);
        }

        adapter.updateItems(displayList);
        recyclerView.setAdapter(adapter);

        // 记录本次弹出的日期
        Shareds.getInstance().putString("today_no_tips", StringUtils.formatTime());
        accostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses DoubleClickUtil, unlike the ClickUtils checks elsewhere in this dialog; a
                // false result drops the tap.
                if (!DoubleClickUtil.isFastClick())
                    return;

                // Builds the id list from the selected entries: ids 12 and 34 give "12,34," and
                // the trailing comma is then trimmed to "12,34". With none selected, a toast asks
                // for at least one user and nothing is sent.
                int i = 0;
                StringBuilder stringBuilder = new StringBuilder();
                for (;i < displayList.size();i++){
                    RecListBean.ListBean listBean =  displayList.get(i);
                    if(listBean.isSelect()){
                        stringBuilder.append(listBean.getUser_id() + ",");
                    }
                }

                if(stringBuilder.length() == 0){
                    ToastUtil.showToast("至少要选择一位网友");
                    return;
                }

                if(stringBuilder.length() > 0){
                    stringBuilder.delete(stringBuilder.length()-1,stringBuilder.length());
                }
                Logger.d(" chat_userids =  " + stringBuilder);

                chat_quick(stringBuilder.toString());
            }
        });

        Shareds.getInstance().putString("today_no_tips", StringUtils.formatTime());

        getTextData();

        onClick();
    }

    // 打招呼配置内容列表
    public void getTextData(){
        // The result is ignored unless it has a list. With at least one entry, a random index from
        // 0 to size-1 picks the initial greeting; for example, a size of 4 gives an index from 0
        // to 3.
        OkGo.<LzyResponse<YuanGreetBean>>post(ApiConfig.greetWordsUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YuanGreetBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<YuanGreetBean>> response) {
                        super.onError(response);
                        Logger.d(" onError = ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<YuanGreetBean>> response)
                    {

                        if(response == null||response.body().data == null||response.body().data.getList() == null)
                            return;
                        if(ManAccostDialog2.this.context == null)
                            return;
                        greetings = response.body().data.getList();
                        Logger.d("  onSuccess " + greetings.size());

                        if(greetings.size() > 0)
                        {
                            Random rand = new Random();
                            int position = rand.nextInt(greetings.size());
                            if(position < greetings.size())
                            {
                                selectedText = greetings.get(position);
                                greetText.setText(""+selectedText);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseDialog.onCreate, so initView has already set up the views and started its
        // requests by this point.
        initCancelable();

    }

    public void setOnItemClickLis(OnSendListener Lis) {
        listener = Lis;
    }

    public interface OnSendListener {
        void onClickSend(String content);
    }
}
