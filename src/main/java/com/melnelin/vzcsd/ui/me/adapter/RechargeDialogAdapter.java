/*
 * Renders the recharge amount options as a BaseQuickAdapter list, one item_recharge_money cell per
 * option showing price, coin amount and an optional extra label. The cell whose subject id matches
 * selectId is drawn in the selected style with white text, and all other cells in the normal
 * style. setId changes the selection and redraws every cell. Taps on the ll_money cell are
 * registered as child clicks, so the owner reacts to them through the adapter's child-click
 * listener.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.me.SubjectsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RechargeDialogAdapter extends BaseQuickAdapter<SubjectsBean.ListBean, BaseViewHolder> {

    /**
     * Id of the selected option, kept as text and compared with each item's subject id turned into
     * a string.
     */
    String selectId = "";
    public RechargeDialogAdapter() {
        super(R.layout.item_recharge_money);

    }

    public void setId (String selectId){
        this.selectId = selectId;
        // A full refresh is used because both the new and the previously selected cell must change
        // style.
        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, SubjectsBean.ListBean item) {

        TextView tv_one_money = helper.getView(R.id.tv_one_money);
        TextView tv_one_jinbi = helper.getView(R.id.tv_one_jinbi);
        TextView gold_name = helper.getView(R.id.gold_name);
        TextView tv_extra = helper.getView(R.id.tv_extra);
        LinearLayout ll_money = helper.getView(R.id.ll_money);

        tv_one_money.setText("¥"+item.getRmb());
        tv_one_jinbi.setText(""+item.getCoin());

        // Example: subject_id 12 becomes "12", and that cell is selected only after setId("12").
        if (selectId.equals(""+item.getSubject_id())){
           tv_one_jinbi.setTextColor(ContextCompat.getColor(mContext, R.color.white));
           gold_name.setTextColor(ContextCompat.getColor(mContext,R.color.white));
           tv_one_money.setTextColor(ContextCompat.getColor(mContext,R.color.white));
           ll_money.setBackgroundResource(R.drawable.top_up_bg_s);
        }else{
            tv_one_jinbi.setTextColor(ContextCompat.getColor(mContext, R.color.colorT3));
            gold_name.setTextColor(ContextCompat.getColor(mContext,R.color.colorT3));
            tv_one_money.setTextColor(ContextCompat.getColor(mContext,R.color.colorT9));
            ll_money.setBackgroundResource(R.drawable.top_up_bg_n);
        }
        // 是否有额外内容
        if (!TextUtils.isEmpty(item.getExtra())){
            tv_extra.setVisibility(View.VISIBLE);
            tv_extra.setText(item.getExtra());
        }else{
            tv_extra.setVisibility(View.GONE);
        }
        // The click is reported for ll_money as a child view, not as a click on the whole item.
        helper.addOnClickListener(R.id.ll_money);

    }
}
