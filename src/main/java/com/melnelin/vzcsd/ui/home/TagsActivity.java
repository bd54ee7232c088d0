/*
 * Edits a set of profile tags. init takes the starting selection from the tags extra, fetches my
 * profile extras and shows the list from tagList as a flow of toggle chips. save posts the
 * selection under key(). Subclasses change the list, the parameter and the title through tagList,
 * key and title. The selection is a list of tag positions, kept in tap order.
 */
package com.melnelin.vzcsd.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.home.EditUserOtherBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.PUtil;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.view.RoundTextView;
import com.melnelin.vzcsd.view.flowview.FlowLayout;
import com.melnelin.vzcsd.view.flowview.TagAdapter;
import com.melnelin.vzcsd.view.flowview.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;

/**
 * 我的标签: picks my tags from the server's tag list; "保存" stores the ids (profile/extra/modify).
 */
public class TagsActivity extends BaseActivity {
    /**
     * Positions in mTags of the chosen tags; the ids from the extra are added as they are, so they
     * are read as positions too.
     */
    protected final List<Integer> selected = new ArrayList<>();
    private List<String> mTags = new ArrayList<>();
    private TagFlowLayout tflTags;

    public static void toActivity(Context context, int[] tags) {
        context.startActivity(put(new Intent(context, TagsActivity.class), tags));
    }

    /**
     * A null array becomes an empty one, so a screen started through toActivity always finds an
     * array in init.
     */
    static Intent put(Intent intent, int[] tags) {
        intent.putExtra("tags", tags == null ? new int[0] : tags);
        return intent;
    }

    /** The profile/extra/modify parameter. */
    protected String key() {
        return "tags";
    }

    protected String title() {
        return "我的标签";
    }

    /**
     * Hook for subclasses; a null result means no tags are shown.
     */
    protected List<String> tagList(EditUserOtherBean bean) {
        return bean.getTag_list();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tags;
    }

    @Override
    protected void init() {
        setToolbar(title());
        // Needs the tags extra, which put sets.
        for (int id : getIntent().getIntArrayExtra("tags")) {
            selected.add(id);
        }
        tflTags = findViewById(R.id.tfl_tags);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        // Fetches my own profile extras, where tagList finds the tags to offer.
        OkGo.<LzyResponse<EditUserOtherBean>>post(ApiConfig.myProfileExtraUrl)
                .params("profile_user_id", Shareds.getInstance().getUserId())
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<EditUserOtherBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EditUserOtherBean>> response) {
                        // Guards against a finishing screen and a response without data or tag
                        // list; in those cases the flow stays empty, and save still posts the
                        // starting selection.
                        if (isFinishing() || response.body().data == null || tagList(response.body().data) == null) {
                            return;
                        }
                        mTags = tagList(response.body().data);
                        showTags();
                    }
                });
    }

    private void showTags() {
        tflTags.setAdapter(new TagAdapter<String>(mTags) {
            @Override
            public void onSelected(int position, View view) {
                // remove(Object) removes the value, not an index; if the value was absent the tap
                // adds it, so each tap toggles, e.g. with [1,4] tapping 4 gives [1] and tapping 2
                // gives [1,2].
                if (!selected.remove(Integer.valueOf(position))) {
                    selected.add(position);
                }
                // Redraws all chips so getView picks up the new colours.
                notifyDataChanged();
            }

            @Override
            public View getView(FlowLayout parent, int position, String tag, int mbg, int mTxt) {
                RoundTextView tv = (RoundTextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flash_point_lable, parent, false);
                tv.setText(tag);
                boolean on = selected.contains(position);
                // Chosen chips are filled and have no border; the others are white with a 0.5dp
                // grey border.
                tv.getDelegate().setBackgroundColor(on ? Color.parseColor("#F55363") : Color.WHITE);
                tv.getDelegate().setStrokeWidth(on ? 0 : PUtil.dip2px(0.5f));
                tv.getDelegate().setStrokeColor(Color.parseColor("#D2D2D2"));
                return tv;
            }
        });
    }

    private void save() {
        // Joins the positions in tap order, e.g. [2,0,5] is posted as "2,0,5".
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.profileExtraModifyUrl)
                .params(key(), TextUtils.join(",", selected))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The screen closes only on a successful reply.
                        finish();
                    }
                });
    }
}
