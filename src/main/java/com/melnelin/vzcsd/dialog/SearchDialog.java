/*
 * Bottom-sheet age filter at full width. A RangeAgeSeek moves an age range that starts at 18-60.
 * Confirming posts a SearchEvent with age_min and age_max through the default EventBus, so the
 * change reaches only the subscribers registered at that moment. Cancel dismisses without posting.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.search.SearchChoiceBean;
import com.melnelin.vzcsd.event.SearchEvent;
import com.melnelin.vzcsd.utils.RangeAgeSeek;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选: the home feed's filter, an age range; "确定" hands the choices to the feed on screen.
 */
public class SearchDialog extends BaseDialog {
    /**
     * Each new dialog starts from 18-60; the range is kept only for the life of this instance.
     */
    private int ageMin = 18;
    private int ageMax = 60;

    public SearchDialog(Activity context) {
        super(context, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showNow() {
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_search;
    }

    @Override
    protected void initView() {
        TextView tvAge = findViewById(R.id.tv_age);
        // Shows the stored range before any drag, whatever position the bar's own layout starts
        // at.
        tvAge.setText(ageMin + "-" + ageMax);
        RangeAgeSeek seekAge = findViewById(R.id.seekbar_age);
        seekAge.setOnSeekBarChangeListener((seek, minValue, maxValue) -> {
            // The seek bar reports offsets from 18; offsets 0 and 42 give ages 18 and 60.
            ageMin = minValue + 18;
            ageMax = maxValue + 18;
            tvAge.setText(ageMin + "-" + ageMax);
        });
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.search).setOnClickListener(v -> {
            List<SearchChoiceBean> list = new ArrayList<>();
            // Both values are sent as strings under the keys age_min and age_max, in that order.
            list.add(new SearchChoiceBean("age_min", String.valueOf(ageMin)));
            list.add(new SearchChoiceBean("age_max", String.valueOf(ageMax)));
            // A subscriber not registered at this moment never receives the filter.
            EventBus.getDefault().post(new SearchEvent(list));
            dismiss();
        });
    }
}
