/*
 * Edits the user's self-introduction, with a character counter and a toggle for whether the change
 * is also published as a moment. Save posts the trimmed text as self_intro together with
 * sync_moment, which is 1 if the toggle is selected and 0 otherwise. On success the cached user
 * info is updated, and the screen closes when the request finishes either way. Back closes the
 * screen without saving.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.orhanobut.logger.Logger;

public class SetSignatureActivity extends BaseActivity {


	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.edit_signature)
	EditText edit_signature;
	@BindView(R.id.tv_count)
	TextView tv_count;
	@BindView(R.id.tv_save)
	TextView tv_save;

	@BindView(R.id.tv_pub_to_dynamic)
	TextView tvPubToDynamic;

	private LoginBean.UserInfoBean myInfo;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_signature;
	}

	@Override
	protected void init() {
		myInfo = Shareds.getInstance().getMyInfo();
		if (!TextUtils.isEmpty(myInfo.getSelf_intro())) {
			edit_signature.setText(myInfo.getSelf_intro());
		}
		// The publish toggle starts off each time the screen opens, whatever was chosen before.
		tvPubToDynamic.setSelected(false);

		// The watcher is added after the initial setText, so the counter shows the cached intro's
		// length only once the user edits.
		edit_signature.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Counts the raw text, including leading and trailing spaces; this listener only
				// updates the label.
				tv_count.setText(s.toString().length() + "/50");
			}
		});

		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		tv_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Whitespace-only input is rejected with a toast, and no request is sent.
				if (edit_signature.getText().toString().trim().length() == 0) {
					ToastUtil.showToast("请输入个性签名");
					return;
				}
				updateUserInfo("self_intro", edit_signature.getText().toString().trim());
			}
		});
		tvPubToDynamic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips the selected state, which updateUserInfo reads when it builds the
				// request.
				tvPubToDynamic.setSelected(!tvPubToDynamic.isSelected());
			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void updateUserInfo(String key, String value) {
		// Read when the request is built, so toggling after tapping save does not change what is
		// sent.
		int int_selected = tvPubToDynamic.isSelected()? 1:0;
		Logger.d(" selected =  "+int_selected);
		OkGo.<LzyResponse<CommonBean>>post(ApiConfig.profileModifyUrl)
				.params(key, value)
				.params("sync_moment", int_selected)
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
						// onFinish runs after success or error; the local intro changes only in
						// onSuccess.
						finish();
					}

					@Override
					public void onSuccess(Response<LzyResponse<CommonBean>> response) {
						Log.e("yyyy", "onSuccess");
						// Only the intro is cached locally; the sync_moment choice is not stored.
						myInfo.setSelf_intro(value);
						Shareds.getInstance().setMyInfo(myInfo);
					}
				});
	}
}
