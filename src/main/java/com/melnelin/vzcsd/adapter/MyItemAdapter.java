package com.melnelin.vzcsd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.me.AppMenuBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

import java.util.List;

/**
 * The "me" tab's grid of menu entries: icon and title.
 */
public class MyItemAdapter extends BaseQuickAdapter<AppMenuBean, BaseViewHolder> {

    public MyItemAdapter(@Nullable List<AppMenuBean> data) {
        super(R.layout.item_my_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppMenuBean item) {
        ImageLoadeUtils.loadImageDefault(item.getImgUrl(), (ImageView) helper.getView(R.id.iv_icon));
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
    }
}
