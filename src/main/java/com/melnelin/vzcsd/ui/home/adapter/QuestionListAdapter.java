/*
 * Binds question items through view binding. Each bind gets the binding again from the row's root,
 * fills in the question, shows either the answer or the tvAdd prompt, and wires the content tap.
 * One AnswerQuestionDialog is created on the first tap and reused for every row. When it is
 * dismissed, the whole list is rebound so a changed answer shows up.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.home.QuListBean;
import com.melnelin.vzcsd.databinding.ItemQuestionDetailBinding;
import com.melnelin.vzcsd.dialog.AnswerQuestionDialog;

/**
 * The profile questions: each card shows the question and my answer, or "添加回答" without one. A tap
 * opens AnswerQuestionDialog; the answer it saves shows when it closes.
 */
public class QuestionListAdapter extends BaseRecyclerMoreAdapter<QuListBean.ListBean> {
    private AnswerQuestionDialog dialog;

    public QuestionListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemQuestionDetailBinding binding = ItemQuestionDetailBinding.inflate(LayoutInflater.from(mContext), parent, false);
        // An anonymous holder is enough here because onBindViewHolder gets the binding from
        // itemView each time.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuListBean.ListBean bean = mDatas.get(position);
        ItemQuestionDetailBinding binding = ItemQuestionDetailBinding.bind(holder.itemView);
        binding.tvQuestion.setText(bean.getQuestion());
        // A null or empty answer counts as unanswered. For example, answer "" clears tvAnswer,
        // sets it to GONE and makes tvAdd VISIBLE.
        boolean answered = !TextUtils.isEmpty(bean.getAnswer());
        binding.tvAnswer.setText(answered ? bean.getAnswer() : "");
        binding.tvAnswer.setVisibility(answered ? View.VISIBLE : View.GONE);
        binding.tvAdd.setVisibility(answered ? View.GONE : View.VISIBLE);
        binding.flContent.setOnClickListener(v -> {
            if (dialog == null) {
                dialog = new AnswerQuestionDialog(mContext);
                // Registered once, on the shared dialog, so every later dismissal refreshes all
                // rows, not only the tapped one.
                dialog.setOnDismissListener(d -> notifyDataSetChanged());
            }
            dialog.showDialog(bean);
        });
    }
}
