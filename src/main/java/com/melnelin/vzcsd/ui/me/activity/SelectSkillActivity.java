/*
 * Lets the user toggle skill tags fetched from the server, then saves the chosen ones locally and
 * posts them as a comma-separated list when leaving. init loads the cached user info and requests
 * the skill list. The success callback stores the list in mDatas and gives the tag layout an
 * adapter whose taps flip each entry's selected flag and redraw. Back, from either the icon or the
 * system key, runs onBackPressed, which collects the selection, writes it into the cached user
 * info and calls updateUserInfo. That request's onFinish closes the screen after either success or
 * failure.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lzy.okgo.cache.CacheMode;

import app.config.ApiConfig;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.home.UserDetailsBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.me.SkillListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.PUtil;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.view.RoundTextView;
import com.melnelin.vzcsd.view.flowview.FlowLayout;
import com.melnelin.vzcsd.view.flowview.TagFlowLayout;
import com.melnelin.vzcsd.view.flowview.TagAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SelectSkillActivity extends BaseActivity {

	@BindView(R.id.tfl_skill)
	TagFlowLayout tfl_skill;
	@BindView(R.id.iv_back)
	ImageView iv_back;

	/**
	 * Null until the skill list request succeeds; onBackPressed checks this to close without
	 * saving when nothing was loaded.
	 */
	private List<UserDetailsBean.SkillsEntity> mDatas;
	/**
	 * Rebuilt from scratch on every back press, so repeated presses do not pile up duplicate
	 * entries.
	 */
	private List<UserDetailsBean.SkillsEntity> selectDatas = new ArrayList<>();
	private LoginBean.UserInfoBean myInfo;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_skill;
	}

	@Override
	protected void init() {
		myInfo = Shareds.getInstance().getMyInfo();
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		getSkillList();
	}

	private void getSkillList() {
		OkGo.<LzyResponse<SkillListBean>>post(ApiConfig.skillListUrl)
				.cacheMode(CacheMode.NO_CACHE)
				.tag(this)
				.execute(new JsonCallback<LzyResponse<SkillListBean>>() {
					@Override
					public void onError(com.lzy.okgo.model.Response<LzyResponse<SkillListBean>> response) {
						super.onError(response);
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onSuccess(Response<LzyResponse<SkillListBean>> response) {
						// The adapter wraps this same list, so flag changes made in onSelected are
						// seen both by getView and by onBackPressed.
						mDatas = response.body().data.getList();
						tfl_skill.setAdapter(new TagAdapter<UserDetailsBean.SkillsEntity>(mDatas) {
							@Override
							public void onSelected(int position, View view) {
								super.onSelected(position, view);
								// Any value other than 0 counts as selected here and flips to 0,
								// while onBackPressed saves only entries whose flag is exactly 1.
								if(mDatas.get(position).getSelected() == 0){
									mDatas.get(position).setSelected(1);
								}else{
									mDatas.get(position).setSelected(0);
								}
								// Makes the layout rebuild its tag views, so getView restyles the
								// toggled tag.
								notifyDataChanged();
							}

							@Override
							public View getView(FlowLayout parent, int position, UserDetailsBean.SkillsEntity s, int mbg, int mTxt) {
								RoundTextView tv = (RoundTextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flash_point_lable, parent, false);

								tv.setText(s.getSkill());
								// Unselected tags get a white fill with a thin grey outline.
								// Selected tags drop the outline and use the server-supplied
								// colour when one is given; otherwise they keep the inflated
								// view's background.
								if (s.getSelected() == 0) {
									tv.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
									tv.getDelegate().setStrokeWidth(PUtil.dip2px(0.5f));
									tv.getDelegate().setStrokeColor(Color.parseColor("#D2D2D2"));
								} else {
									if (!TextUtils.isEmpty(s.getBg_color())) {
										tv.getDelegate().setBackgroundColor(Color.parseColor(s.getBg_color()));
									}
									tv.getDelegate().setStrokeWidth(0);
								}
								return tv;
							}
						});
					}
				});
	}

	private void updateUserInfo(String content) {
		OkGo.<LzyResponse<CommonBean>>post(ApiConfig.profileModifyUrl)
				.params("skills", content)
				.cacheMode(CacheMode.NO_CACHE)
				.tag(this)
				.execute(new JsonCallback<LzyResponse<CommonBean>>() {
					@Override
					public void onError(com.lzy.okgo.model.Response<LzyResponse<CommonBean>> response) {
						super.onError(response);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Closing here, not in onSuccess, means the screen exits even when the
						// save fails, while the cached copy was already updated before the
						// request.
						finish();
					}

					@Override
					public void onSuccess(Response<LzyResponse<CommonBean>> response) {
						Log.e("yyyy", "onSuccess");
					}
				});
	}

	@Override
	public void onBackPressed() {
		if (mDatas == null) {
			finish();
			return;
		}
		String content = "";
		// Example: selecting "A" and "B" builds "A,B,", and the trim below drops the trailing
		// comma to give "A,B". With nothing selected, content stays "" and an empty skills value
		// is sent.
		selectDatas = new ArrayList<>();
		for (int i = 0; i < mDatas.size(); i++) {
			if (mDatas.get(i).getSelected() == 1) {
				selectDatas.add(mDatas.get(i));
				content += mDatas.get(i).getSkill()+",";
			}
		}
		int len = content.length();
		if (len > 0) {
			content = content.substring(0, len - 1);
		}
		// The cached user info takes the new selection before the server call, so it holds this
		// selection even if the request fails.
		myInfo.setSkills(selectDatas);
		Shareds.getInstance().setMyInfo(myInfo);
		// There is no finish here; the activity closes in the request's onFinish.
		updateUserInfo(content);

	}
}
