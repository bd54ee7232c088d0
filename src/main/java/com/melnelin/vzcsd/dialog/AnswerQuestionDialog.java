/*
 * Shows one question from a QuListBean.ListBean with an editable answer and posts the answer to
 * the server when the user saves. A caller passes the item to showDialog, which stores it and
 * shows the dialog. onCreate, which runs on the first show, binds the views, and both paths reach
 * fillData, which copies the question and any saved answer into the views. The ready flag keeps
 * fillData from touching views before onCreate has bound them. Saving calls putAnwser, which
 * dismisses the dialog whether the request fails or succeeds, and on success writes the answer
 * into the item the caller passed.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.home.AnswerBean;
import com.melnelin.vzcsd.bean.home.QuListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

public class AnswerQuestionDialog extends Dialog {

    private Context context;
    TextView questionView;
    EditText answerEdit;
    TextView countView;
    ImageView deleteView;
    TextView saveView;
    /**
     * Set true only in onCreate after the views are bound; until then fillData returns at once
     * because the view fields are still null.
     */
    private boolean ready;
    /**
     * The caller's own item object, not a copy, so the answer stored in onSuccess is seen wherever
     * else that object is held.
     */
    private QuListBean.ListBean listBean;

    public AnswerQuestionDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
    }

    private void bindViews() {
        questionView = findViewById(R.id.tv_question);
        answerEdit = findViewById(R.id.ed_answer);
        countView = findViewById(R.id.tv_num);
        deleteView = findViewById(R.id.iv_del);

        saveView = findViewById(R.id.tv_save);

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer = answerEdit.getText().toString();
                // TextUtils.isEmpty rejects only null or zero-length text, so an answer of spaces
                // alone passes and is sent.
                if (TextUtils.isEmpty(answer)) {
                    ToastUtil.showToast("请输入回答");
                    return;
                }
                // Concatenation turns the id into a String, e.g. 42 becomes "42", because
                // putAnwser takes String parameters.
                putAnwser("" + listBean.getQuestion_id(), answer);
            }
        });

    }

    private void fillData() {
        if (!ready) return;
        // Both views are cleared first so text from an earlier item does not remain when the new
        // item is null or has an empty question or answer.
        answerEdit.setText("");
        questionView.setText("");
        if (listBean != null) {
            Logger.d(" mListBean = " + new Gson().toJson(listBean));
            String answer = listBean.getAnswer();
            if (!TextUtils.isEmpty(answer)) {
                answerEdit.setText(answer);
            }
            String question = listBean.getQuestion();
            if (!TextUtils.isEmpty(question)) {
                questionView.setText(question);
            }

        }
    }

    //输入框监听事件
    private void addTextWatcher() {
        answerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText calls in fillData, so the counter
                // matches a prefilled answer; a 12-character answer shows "12/30".
                int length = answerEdit.getText().length();
                countView.setText(length + "/30");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_answer_question);
        bindViews();
        // The watcher is attached before fillData below so the first fill also updates the
        // counter.
        addTextWatcher();
        ready = true;

        Window window = this.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // If dip2px gives 165 px for 55 dp on a 1080 px-wide screen, the dialog is 915 px wide.
        attr.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 55);
        attr.gravity = Gravity.CENTER;
        window.setAttributes(attr);

        setCanceledOnTouchOutside(true);

        fillData();
    }

    //提交问题答案
    public void putAnwser(String questionId, final String answer) {
        // POST that bypasses OkGo's cache; tag(this) lets requests from this dialog be cancelled
        // by that tag.
        OkGo.<LzyResponse<AnswerBean>>post(ApiConfig.questionAnswerUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .params("question_id", questionId)
                .params("answer", answer)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AnswerBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AnswerBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                        // On failure the item keeps its previous answer.
                        dismiss();
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AnswerBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        ToastUtil.showToast("提交成功");
                        // Storing the answer on the item makes the next showDialog with this item
                        // prefill it.
                        listBean.setAnswer(answer);
                        dismiss();

                    }
                });
    }

    /**
     * Before the first show, fillData returns early and onCreate, triggered by show, fills the
     * views instead; on later calls it refills the bound views before showing.
     */
    public void showDialog(QuListBean.ListBean listBean) {
        this.listBean = listBean;
        fillData();
        show();
    }
}
