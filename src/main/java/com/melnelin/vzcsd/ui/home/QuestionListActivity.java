/*
 * Shows a two-column grid of questions loaded from questionListUrl, filling in answers from a list
 * passed by the caller. initData first reads that list from the "bean" extra, then builds the
 * adapter and starts the request. On success setAnswer copies answers onto the fetched items by
 * question id before the adapter receives them.
 */
package com.melnelin.vzcsd.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.ApiConfig;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.home.EditUserOtherBean;
import com.melnelin.vzcsd.bean.home.QuListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.home.adapter.QuestionListAdapter;
import com.melnelin.vzcsd.view.recyclerview.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

public class QuestionListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;


    private QuestionListAdapter adapter;
    /**
     * Answers passed in by the caller; stays null when toActivity got a null or empty list,
     * because then no extra is added.
     */
    List<EditUserOtherBean.QuestionBean> beanList;


    /**
     * The adapter is created only once; the 2 given to the spacing decoration matches the layout
     * manager's span count.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new QuestionListAdapter(mContext);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvQuestion.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        rvQuestion.setLayoutManager(gridLayoutManager);
        rvQuestion.setAdapter(adapter);
    }




    /**
     * Caching is off, so each open shows only a fresh network result.
     */
    private void getData() {
        OkGo.<LzyResponse<QuListBean>>post(ApiConfig.questionListUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<QuListBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<QuListBean>> response) {
                        Logger.d(" 专访列表 onSuccess ");
                        if (isDestroyed() || isFinishing() || mContext == null) {
                            return;
                        }

                        if (response == null || response.body().data == null) {
                            return;
                        }
                        List<QuListBean.ListBean> list = response.body().data.getList();
                        // Answers are merged before updateItems so the adapter gets items that
                        // already carry them.
                        setAnswer(list);
                        if (list != null && adapter != null) {
                            adapter.updateItems(list);
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<QuListBean>> response) {
                        super.onError(response);
                        Logger.d(" 专访列表 onError ");
                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_list_detail;
    }

    /**
     * The extra has to be read before getData, because setAnswer depends on beanList.
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent.hasExtra("bean")) {
            Bundle extras = intent.getExtras();
            // Unchecked cast of the stored Serializable back to the list type written by
            // toActivity.
            beanList = (List<EditUserOtherBean.QuestionBean> ) extras.get("bean");
        }
        initAdapter();
        getData();
    }

    /**
     * Compares every passed question with every fetched one using ==. Example: passed {id 3,
     * answer "A"} and fetched ids 3 and 5 give "A" on item 3, while item 5 keeps its own answer.
     * If the passed list repeats an id, the last one wins. When either list is null or empty,
     * nothing changes.
     */
    private void setAnswer(List<QuListBean.ListBean> list) {
        if (beanList == null || beanList.size() == 0 || list == null || list.size() == 0) {
            return;
        }
        for (EditUserOtherBean.QuestionBean bean : beanList) {
            for (QuListBean.ListBean bean1 : list) {
                if (bean.getQuestion_id() == bean1.getQuestion_id()) {
                    bean1.setAnswer(bean.getAnswer());
                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Adds the extra only for a non-empty list; the Serializable cast throws ClassCastException if
     * the list's runtime class is not Serializable.
     */
    public static void toActivity(Context context, List<EditUserOtherBean.QuestionBean> beanList) {

        Intent intent = new Intent(context, QuestionListActivity.class);
        if (beanList != null && beanList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",(Serializable) beanList);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
