/*
 * Shows a help screen: a header with customer-service and feedback entries sits above an
 * expandable list of questions loaded from the server. Each question group has one child, which
 * shows its answer, and only one group stays expanded at a time. init adds the header, sets the
 * listeners and builds the adapter, then calls getData. The adapter is attached only when a cached
 * or network response arrives and sets mDatas.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.me.ZhuXiaoBean;
import com.melnelin.vzcsd.bean.message.HelpBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.TwoButtonDialog;
import com.melnelin.vzcsd.view.AnimatedExpandableListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;

import java.util.List;

//帮助与反馈列表

public class HelpFeedbckActivity extends BaseActivity {

    @BindView(R.id.elv_list)
    AnimatedExpandableListView elv_list;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Created on the first successful response and then reused, so its hint stays as the first
     * response set it.
     */
    private TwoButtonDialog commonTwoDialog;

    /**
     * Added in init, before any setAdapter call in getData.
     */
    private View headerView;
    private TextView tv_kefu;
    private TextView tv_feedback;
    /**
     * Built in init but attached to the list only in getData, once mDatas is set.
     */
    private ExpandableListAdapter mAdapter;
    /**
     * Null until the first cached or network response arrives.
     */
    private List<HelpBean.ListBean> mDatas;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    /**
     * Empty, because all setup happens in init.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void init() {

        headerView = LayoutInflater.from(mContext).inflate(R.layout.item_help_feedback_header, null);
        elv_list.addHeaderView(headerView);
        tv_kefu = headerView.findViewById(R.id.tv_kefu);
        tv_feedback = headerView.findViewById(R.id.tv_feedback);

        tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent propertyIntent = new Intent(mContext, FeedBackActivity.class);
                startActivity(propertyIntent);

            }
        });

        tv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getKeFuInfo();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        mAdapter = new AnimatedExpandableListView.ExpandableAdapter() {
            @Override
            public boolean hasStableIds() {
                // Stable ids are the group and child positions themselves, as getGroupId and
                // getChildId return.
                return true;
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                return false;
            }

            @Override
            public int getRealChildrenCount(int groupPosition) {
                // Each question always has exactly one child, its answer.
                return 1;
            }

            @Override
            public Object getChild(int groupPosition, int childPosition) {
                // The child is the same list item as its group; only the answer text is drawn from
                // it.
                return mDatas.get(groupPosition);
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                return childPosition;
            }

            @Override
            public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                final ChildViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_feedback_c, parent, false);
                    holder = new ChildViewHolder();
                    holder.textView = (TextView) convertView.findViewById(R.id.tv_title);
                    convertView.setTag(holder);
                } else {
                    holder = (ChildViewHolder) convertView.getTag();
                }
                // The answer is set as plain text, while the question goes through Html.fromHtml.
                holder.textView.setText(mDatas.get(groupPosition).getAnswer());
                return convertView;
            }

            @Override
            public Object getGroup(int groupPosition) {
                return mDatas.get(groupPosition);
            }

            @Override
            public int getGroupCount() {
                // Returns 0 until data arrives, so the count is safe before mDatas is set.
                return mDatas == null ? 0 : mDatas.size();
            }

            @Override
            public long getGroupId(int groupPosition) {
                return groupPosition;
            }

            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                final GroupViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_feedback_p, parent, false);
                    holder = new GroupViewHolder();
                    holder.textView = (TextView) convertView.findViewById(R.id.tv_title);
                    convertView.setTag(holder);
                } else {
                    holder = (GroupViewHolder) convertView.getTag();
                }

                holder.textView.setText(Html.fromHtml(mDatas.get(groupPosition).getQuestion()));
                return convertView;
            }
        };

        // only one group stays expanded at a time
        elv_list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Reads the count from the list's current adapter and collapses every other group.
                // With five groups, expanding 2 collapses 0, 1, 3 and 4.
                int count = elv_list.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (groupPosition != i) {
                        elv_list.collapseGroup(i);
                    }
                }

            }
        });

        getData();
    }


    private void getData() {
        // With FIRST_CACHE_THEN_REQUEST, a cached copy arrives in onCacheSuccess first, and the
        // network reply then arrives in onSuccess.
        OkGo.<LzyResponse<HelpBean>>post(ApiConfig.qaListUrl)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HelpBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HelpBean>> response) {
                        mDatas = response.body().data.getList();
                        // Setting the adapter again on each response redraws the list from the new
                        // mDatas.
                        elv_list.setAdapter(mAdapter);

                        Log.e("yyyy", "onSuccess");
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<HelpBean>> response) {
                        Log.e("yyyy", "onCacheSuccess");
                        // A cached response is handled exactly like a network one.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<HelpBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Shows the server's tip text in a two-button dialog under the customer-service title.
     */
    public void getKeFuInfo() {
        OkGo.<LzyResponse<ZhuXiaoBean>>post(ApiConfig.cancelInfoUrl)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ZhuXiaoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ZhuXiaoBean>> response) {
                        if (commonTwoDialog == null) {
                            commonTwoDialog = new TwoButtonDialog(mContext, "联系客服");
                            // The hint is set only when the dialog is first created.
                            commonTwoDialog.setShowHint(response.body().data.getTip());
                            commonTwoDialog.setCancalText("确定");
                        }
                        // Prevents showing the dialog a second time while it is already open.
                        if (!commonTwoDialog.isShowing()) {
                            commonTwoDialog.show();
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<ZhuXiaoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Kept in each row's tag, so reused rows skip findViewById.
     */
    static class GroupViewHolder {
        TextView textView;
    }

    static class ChildViewHolder {
        TextView textView;
    }


}
