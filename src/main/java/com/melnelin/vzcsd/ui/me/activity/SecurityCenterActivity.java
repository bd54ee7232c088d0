/*
 * Builds the security-center screen from two independent requests. `safeInfoUrl` yields a list and
 * a safety score. `safeTopUrl` yields banner pages, which are shown in an auto-playing `Banner`.
 * `init` registers with EventBus, starts both requests, and then draws the list and progress ring
 * with placeholder values (null list, score 100). The info callback only stores `safeInfoBeanList`
 * and `safety_score` and posts `ChangeTracker(true)`. The main-thread subscriber then redraws the
 * list, the empty-state text, the score and the colours from those fields. The back button, the
 * banned-list entry and the behaviour entry either finish this screen or open `SafeFengjActivity`
 * or `SafeXingwActivity`.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.config.ApiConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.security.DeSafeBean;
import com.melnelin.vzcsd.bean.security.SafeInfoBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.me.adapter.DeSafeAdapter;
import com.melnelin.vzcsd.ui.me.adapter.SafeInfoAdapter;
import com.melnelin.vzcsd.utils.PopCircleProgress;
import com.melnelin.vzcsd.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.to.aboomy.pager2banner.Banner;

import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.ChangeTracker;

public class SecurityCenterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.safe_score) TextView tv_safe_score;
    @BindView(R.id.circle_progress)
    PopCircleProgress circleProgressBar;
    @BindView(R.id.dy_banner)
    Banner dy_banner;
    @BindView(R.id.tv_safe_xingwei)
    TextView tv_safe_xingwei; //安全行为
    @BindView(R.id.safe_fenjin) TextView safe_fenjin; //封禁名单
    @BindView(R.id.tv_null)
    TextView tv_null;

    private SafeInfoAdapter safeInfoAdapter;
    private List<SafeInfoBean.ListDTO> safeInfoBeanList;
    /**
     * Starts at 100 so the first `initProgress` draws a full ring; it is kept if a response
     * carries no data.
     */
    private int safety_score = 100;

    private void getData() {
        OkGo.<LzyResponse<SafeInfoBean>>post(ApiConfig.safeInfoUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SafeInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SafeInfoBean>> response) {
                        // Reset on each response, so an empty or missing list ends up null and the
                        // subscriber shows `tv_null`.
                        safeInfoBeanList = null;
                        if (response != null && response.body().data != null
                                && response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                            safeInfoBeanList = response.body().data.getList();
                            Logger.d(" safeInfoBeanList =  " + safeInfoBeanList.size());
                            Logger.d(" safeInfoBeanList =  " + safeInfoBeanList.toString());

                        } else {
                            Logger.d(" setsafeInfoBeanList null");
                        }

                        // The score is taken whenever data is present, even if its list was empty.
                        if (response != null && response.body().data != null) {
                            safety_score = response.body().data.getSafety_score();
                        }
                        Log.e("TAG002", "initProgress: response    "+safety_score );

                        safeInfoAdapter = new SafeInfoAdapter(safeInfoBeanList);

                        // `SafeXingwActivity` posts the same event type, so returning from that
                        // screen also triggers a redraw here from the current fields.
                        EventBus.getDefault().post(new ChangeTracker(true));

                    }
                });
    }

    private void initBanner() {
        OkGo.<LzyResponse<DeSafeBean>>post(ApiConfig.safeTopUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DeSafeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DeSafeBean>> response) {
                        // Stays null when the response has no pages, and the banner adapter is
                        // still built from it.
                        List<DeSafeBean.ListDTO> beanList = null;
                        if (response != null && response.body().data != null && response.body().data.getList() != null
                                && response.body().data.getList().size() > 0) {
                             beanList = response.body().data.getList();
                            Logger.d(" beanList =  " + beanList.size());
                            Logger.d(" beanList =  " + beanList.toString());

                        } else {
                            Logger.d(" setBeanList null");
                        }

                        DeSafeAdapter lunBoAdapter = new DeSafeAdapter(beanList);
                        dy_banner.setAdapter(lunBoAdapter);
                        dy_banner.setAutoPlay(true);

                        // The banner starts with a 10000 ms interval, which applies while page 0
                        // is showing.
                        dy_banner.setAutoTurningTime(10000);
                        dy_banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);
                                Logger.d("  onPageSelected = "+position);
                                // Page 0 holds for 10000 ms and every other page for 3000 ms; for
                                // example, selecting position 2 sets 3000 ms, and coming back to 0
                                // restores 10000 ms.
                                if(position == 0) {
                                    dy_banner.setAutoTurningTime(10000);
                                }else {
                                    dy_banner.setAutoTurningTime(3000);
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Response<LzyResponse<DeSafeBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }
                });
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is still null here because the info request has only just been posted.
        safeInfoAdapter = new SafeInfoAdapter(safeInfoBeanList);
        recyclerView.setAdapter(safeInfoAdapter);
    }

    @SuppressLint("ResourceAsColor")
    private void initProgress() {
        circleProgressBar.setProgress(safety_score);
        if(safety_score >80){
            tv_safe_xingwei.setBackgroundResource(R.drawable.login_btn_bg);
            circleProgressBar.setMainProgressColor(getResources().getColor(R.color.colorMain));
        }else if(safety_score>40){
            circleProgressBar.setMainProgressColor(getResources().getColor(R.color.main_color1));
            tv_safe_xingwei.setBackgroundResource(R.drawable.login_btn_bg1);
        }else{
            circleProgressBar.setMainProgressColor(getResources().getColor(R.color.main_color2));
            tv_safe_xingwei.setBackgroundResource(R.drawable.login_btn_bg2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_center;
    }

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        EventBus.getDefault().register(this);
        getData();
        initBanner();
        initList();
        initProgress();

    }

    /**
     * One handler serves all three ids: the back button closes this screen, and the other two open
     * the banned-list and behaviour screens.
     */
    @OnClick({R.id.iv_back, R.id.safe_fenjin, R.id.tv_safe_xingwei})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.safe_fenjin:
                ActivityUtils.startActivity(SafeFengjActivity.class);
                break;
            case R.id.tv_safe_xingwei:
                ActivityUtils.startActivity(SafeXingwActivity.class);
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the `register` in `init`; without it, `ChangeTracker` posts would
        // still reach this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because it touches views; events whose flag is false are ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSafeInfoEvent(ChangeTracker change) {
        if(change != null && change.isChange()) {
            // A null or empty list hides the RecyclerView and shows `tv_null` instead.
            if (safeInfoBeanList!=null&&!safeInfoBeanList.isEmpty()){
                recyclerView.setVisibility(View.VISIBLE);
                tv_null.setVisibility(View.GONE);
            }else{
                recyclerView.setVisibility(View.GONE);
                tv_null.setVisibility(View.VISIBLE);
            }
            safeInfoAdapter = new SafeInfoAdapter(safeInfoBeanList);
            recyclerView.setAdapter(safeInfoAdapter);
            safeInfoAdapter.notifyDataSetChanged();
            // Concatenating with `""` passes a `String`; passing the int itself to `setText` would
            // be read as a string resource id.
            tv_safe_score.setText(""+safety_score);
            circleProgressBar.setProgress(safety_score);
            if(safety_score>80){
                tv_safe_xingwei.setBackgroundResource(R.drawable.login_btn_bg);
                circleProgressBar.setMainProgressColor(getResources().getColor(R.color.main_color));
            }else if(safety_score>40){
                circleProgressBar.setMainProgressColor(getResources().getColor(R.color.main_color1));
                tv_safe_xingwei.setBackgroundResource(R.drawable.login_btn_bg1);
            }else if(safety_score>0){
                circleProgressBar.setMainProgressColor(getResources().getColor(R.color.main_color2));
                tv_safe_xingwei.setBackgroundResource(R.drawable.login_btn_bg2);
            }else{
                circleProgressBar.setMainProgressColor(getResources().getColor(R.color.main_color2));
                tv_safe_xingwei.setBackgroundResource(R.drawable.login_btn_bg2);
                circleProgressBar.setProgress(0);
            }
        }
    }



}
