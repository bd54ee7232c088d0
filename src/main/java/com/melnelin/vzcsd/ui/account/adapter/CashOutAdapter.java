/*
 * Renders each cash-out record in the item_cash_out row layout, using the quick-adapter base that
 * inflates the layout and calls convert for each row it binds.
 */
package com.melnelin.vzcsd.ui.account.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.account.bean.CashOutBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CashOutAdapter extends BaseQuickAdapter<CashOutBean.ListDTO, BaseViewHolder> {

    public CashOutAdapter(@Nullable List<CashOutBean.ListDTO> data) {
        // The base class keeps the given list, which may be null, and inflates this layout for
        // every row.
        super(R.layout.item_cash_out, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CashOutBean.ListDTO item) {
        TextView status = helper.getView(R.id.status);
        TextView cash_value = helper.getView(R.id.cash_value);
        TextView cash_status = helper.getView(R.id.cash_status);
        TextView cash_time = helper.getView(R.id.cash_time);
        // Each text view gets the record's field as it is, and the received amount is shown after
        // a fixed label.
        status.setText(item.getOut_type());
        cash_value.setText("到账金额："+item.getActual_amount());
        if(item.getStatus().equals("")){

        }
        cash_status.setText(item.getStatus());
        cash_time.setText(item.getCreated_at());
    }
}
