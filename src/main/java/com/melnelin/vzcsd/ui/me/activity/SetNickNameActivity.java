/*
 * Edits the user's nickname. The field starts with the cached nickname, a clear icon empties it,
 * and save posts the trimmed text as the nick_name profile field. On success the cached user info
 * takes the new name. The screen closes in onFinish after either outcome, and back simply closes
 * it without saving.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.cache.CacheMode;

import app.config.ApiConfig;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class SetNickNameActivity extends BaseActivity {

	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.edit_nickname)
	EditText edit_nickname;
	@BindView(R.id.iv_clear)
	ImageView iv_clear;
	@BindView(R.id.tv_save)
	TextView tv_save;


	private LoginBean.UserInfoBean myInfo;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_nickname;
	}

	@Override
	protected void init() {
		myInfo = Shareds.getInstance().getMyInfo();
		// Only a non-empty cached nickname is filled in; otherwise the field keeps its layout
		// default.
		if (!TextUtils.isEmpty(myInfo.getNick_name())) {
			edit_nickname.setText(myInfo.getNick_name());
		}
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		iv_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				edit_nickname.setText("");
			}
		});
		tv_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Whitespace-only input counts as empty: a trimmed length of zero shows a toast
				// and sends nothing.
				if (edit_nickname.getText().toString().trim().length() == 0) {
					ToastUtil.showToast("请输入昵称");
					return;
				}
				// The value is trimmed again here, so "  Tom " is sent as "Tom".
				updateUserInfo("nick_name", edit_nickname.getText().toString().trim());
			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void updateUserInfo(String key, String value) {
		OkGo.<LzyResponse<CommonBean>>post(ApiConfig.profileModifyUrl)
				.params(key, value)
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
						// onFinish follows both onSuccess and onError, so the screen closes even
						// when saving fails, and in that case the cached name stays unchanged.
						finish();
					}

					@Override
					public void onSuccess(Response<LzyResponse<CommonBean>> response) {
						Log.e("yyyy", "onSuccess");
						// value is the trimmed text captured when save was tapped, not the field's
						// current content.
						myInfo.setNick_name(value);
						Shareds.getInstance().setMyInfo(myInfo);
					}
				});
	}
}
