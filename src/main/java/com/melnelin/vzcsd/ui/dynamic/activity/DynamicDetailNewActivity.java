/*
 * Moment detail screen. init reads the extras, builds the head row from DynamicItemAdapter's view
 * holder and, when comments are on, puts a DynamicCommentFragment into fl_comment; initData then
 * loads the moment by id, and getDetail binds it. The activity talks to the comment list only
 * through EventBus: it posts the typed text as a CommentTextEvent and listens for CommentNumEvent
 * to update both comment counts. It stays registered on EventBus from init until onDestroy.
 */
package com.melnelin.vzcsd.ui.dynamic.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.dynamic.DynamicListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.databinding.ItemDynamicNewDetailsHeadBinding;
import com.melnelin.vzcsd.event.CommentNumEvent;
import com.melnelin.vzcsd.event.CommentTextEvent;
import com.melnelin.vzcsd.ui.dynamic.adapter.DynamicItemAdapter;
import com.melnelin.vzcsd.ui.dynamic.fragment.DynamicCommentFragment;
import com.melnelin.vzcsd.utils.Shareds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.ApiConfig;
import app.detail.DetailCallback;

/**
 * A moment opened from the moments tab (extras moment_id and show_comment): the moment drawn as its
 * list row, its comments (DynamicCommentFragment) and, where the moment takes comments, the box that
 * sends one.
 */
public class DynamicDetailNewActivity extends BaseActivity implements DetailCallback {
    private int momentId;
    private DynamicItemAdapter.DynamicItemViewHolder headHolder;
    private DynamicCommentFragment commentFragment;
    private TextView tvCommentNum;
    private EditText etComment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail_new;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // A missing moment_id gives 0, and that 0 is still sent in the detail request.
        momentId = getIntent().getIntExtra("moment_id", 0);
        // Only the value 1 turns comments on; a missing extra or any other number hides the
        // comment box, the count and the fragment.
        boolean showComment = getIntent().getIntExtra("show_comment", 0) == 1;
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ViewGroup head = findViewById(R.id.ll_head);
        headHolder = new DynamicItemAdapter.DynamicItemViewHolder(ItemDynamicNewDetailsHeadBinding.inflate(LayoutInflater.from(this), head).getRoot());
        tvCommentNum = findViewById(R.id.tv_comment_num);
        etComment = findViewById(R.id.et_comment);
        findViewById(R.id.ll_comment).setVisibility(showComment ? View.VISIBLE : View.GONE);
        tvCommentNum.setVisibility(showComment ? View.VISIBLE : View.GONE);
        if (showComment) {
            commentFragment = DynamicCommentFragment.getInstance(momentId);
            // commentFragment stays null when comments are off, and getDetail checks for that
            // before handing over the author.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_comment, commentFragment).commit();
        }
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // The text is trimmed before posting, and the box is cleared at once.
            EventBus.getDefault().post(new CommentTextEvent(etComment.getText().toString().trim()));
            etComment.setText("");
        });
    }

    @Override
    protected void initData() {
        OkGo.<LzyResponse<DynamicListBean.ListBean>>post(ApiConfig.momentDetailUrl)
                .params("moment_id", momentId)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean.ListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean.ListBean>> response) {
                        // The answer may arrive after the user has left; a closing or destroyed
                        // activity is not touched.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        getDetail(response.body().data);
                    }
                });
    }

    @Override
    public void getDetail(DynamicListBean.ListBean info) {
        // my own moment shows neither the chat nor the more button
        headHolder.setDynamicType(info.getUser_id() == Shareds.getInstance().getUserId() ? 1 : 0);
        headHolder.bind(info, -1);
        // the row opens this screen; here it is the screen
        headHolder.itemView.setOnClickListener(null);
        if (commentFragment != null) {
            // The moment's author id reaches the comment list only here, because the detail
            // arrives after the fragment was created.
            commentFragment.setUserId(info.getUser_id());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentNumEvent(CommentNumEvent event) {
        // Example: a count of 3 shows "评论 3" above the comments and "3 评论" in the head row; a
        // count of 0 shows "评论 0" and plain "评论".
        tvCommentNum.setText("评论 " + event.getNum());
        // the moment's own count, as its row shows it
        ((TextView) headHolder.itemView.findViewById(R.id.tv_pinglun)).setText(event.getNum() == 0 ? "评论" : event.getNum() + " 评论");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs the register in init, so events no longer reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
