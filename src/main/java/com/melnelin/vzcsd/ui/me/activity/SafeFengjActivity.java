/*
 * Shows a server-supplied list in a RecyclerView. `init` registers with EventBus, installs an
 * adapter over the still-null list, then posts the request. The success callback stores the list
 * in `safeBannendBeanList` and posts a `ChangeState`. The main-thread subscriber then attaches a
 * fresh adapter built from that field. The field is therefore the only state passed from the
 * network callback to the UI step.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.security.SafeBannendBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.me.adapter.SafeBannendAdapter;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.ChangeState;

public class SafeFengjActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SafeBannendAdapter safeBannendAdapter;
    /**
     * Null until a response with a non-empty list arrives, and reset to null at the start of every
     * successful response.
     */
    private List<SafeBannendBean.ListDTO> safeBannendBeanList;


    private void getData() {

        OkGo.<LzyResponse<SafeBannendBean>>post(ApiConfig.safeBannedUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SafeBannendBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SafeBannendBean>> response) {
                        // Clearing first means a response with no data, or an empty list, leaves
                        // the field null rather than holding a previous result.
                        safeBannendBeanList = null;
                        if (response!=null&&response.body().data!=null&&
                             response.body().data.getList()!=null&&  response.body().data.getList().size()>0){
                            safeBannendBeanList = response.body().data.getList();
                            Logger.d(" safeBannendBeanList =  "+safeBannendBeanList.size());
                            Logger.d(" safeBannendBeanList =  "+safeBannendBeanList.toString());

                        }else{
                            Logger.d(" safeBannendBeanList null");
                        }
                        safeBannendAdapter = new SafeBannendAdapter(safeBannendBeanList);
                        // The view is not touched here; the `ChangeState` event hands the UI
                        // update to `onSafeInfoEvent`, which runs on the main thread.
                        EventBus.getDefault().post(new ChangeState(true));
                    }
                });
    }


    private void initRec() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // `getData` has not answered yet, so this first adapter is built from a null list.
        safeBannendAdapter = new SafeBannendAdapter(safeBannendBeanList);
        recyclerView.setAdapter(safeBannendAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_fengjin;
    }

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        // Registering before `getData` ensures the subscriber is in place when the callback posts
        // `ChangeState`.
        EventBus.getDefault().register(this);
        // `initRec` runs before the request so the RecyclerView already has its layout manager
        // when the subscriber swaps adapters.
        initRec();
        getData();

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the `register` in `init`, so a finished screen no longer receives
        // `ChangeState` events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Ignores the event's flag, so any `ChangeState` post from any sender rebuilds the adapter
     * from the current `safeBannendBeanList`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSafeInfoEvent(ChangeState change) {
        safeBannendAdapter = new SafeBannendAdapter(safeBannendBeanList);
        recyclerView.setAdapter(safeBannendAdapter);
        safeBannendAdapter.notifyDataSetChanged();
    }

}
