/*
 * Dialog for editing the user's friendship wish (交友心愿). The trimmed text is posted to the
 * social-profile modify endpoint as the "want" parameter, and a successful response passes the
 * same text to the optional OnSureListener before the dialog closes. If the text is empty, a toast
 * is shown and no request is sent.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.home.EditSocialBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.databinding.DialogEditWantBinding;
import com.melnelin.vzcsd.utils.ToastUtil;

import app.config.ApiConfig;

/**
 * 交友心愿: edits my wish; "确定" saves it to my social profile and hands it to the listener.
 */
public class EditWantDialog extends BaseDialog {
    private OnSureListener listener;

    public EditWantDialog(Context context) {
        super(context);
    }

    public void setOnSureListener(OnSureListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_want;
    }

    @Override
    protected void initView() {
        // Binds to the first child of the window's content view, so the layout must already be in
        // place when initView runs.
        DialogEditWantBinding binding = DialogEditWantBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.ivDel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> {
            String want = binding.edContent.getText().toString().trim();
            if (TextUtils.isEmpty(want)) {
                ToastUtil.showToast("请输入交友心愿");
                return;
            }
            // The request is tagged with this dialog so OkGo can cancel it by that tag. In this
            // callback only a success dismisses; any other outcome leaves the dialog open with the
            // text kept.
            OkGo.<LzyResponse<EditSocialBean>>post(ApiConfig.socialProfileModifyUrl)
                    .params("want", want)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<EditSocialBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<EditSocialBean>> response) {
                            if (listener != null) {
                                // Passes the trimmed text that was sent, not a value read back
                                // from the response.
                                listener.onSure(want);
                            }
                            dismiss();
                        }
                    });
        });
    }

    public interface OnSureListener {
        void onSure(String want);
    }
}
