/*
 * Collects ranking search filters (a height range, an age range, a city and an auth-only checkbox)
 * and posts them as a SearchBean on the EventBus. initView starts a request for the city list and
 * wires the range bars and checkbox to update their labels and authType. The city picker opens a
 * CityDialog with whatever list is held at that moment, and a SearchCityWallEvent writes the
 * chosen city into the location label. Search reads the current label texts. The dialog registers
 * on the EventBus in onViewCreated and unregisters in onDestroy.
 */
package com.melnelin.vzcsd.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;
import com.orhanobut.logger.Logger;
import app.config.ApiConfig;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.wall.ScreenCity;
import com.melnelin.vzcsd.bean.wall.SearchBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.SearchCityWallEvent;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.RangeAgeSeek;
import com.melnelin.vzcsd.utils.RangeSeek;
import com.melnelin.vzcsd.view.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankSearchDialog extends BaseDialogFragment {
    @BindView(R.id.seekbar_age)
    RangeAgeSeek seekbar_age;
    @BindView(R.id.tv_loca)
    TextView tv_location;
    @BindView(R.id.tv_shengao)
    TextView tv_shengao;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.seekbar_shengao)
    RangeSeek seekbar_shengao;
    @BindView(R.id.checkbox_auth)
    CheckBox checkbox_auth;

    /**
     * Replaced only when the request returns a non-empty district list; otherwise it stays the
     * initial empty list.
     */
    private List<String> city = new ArrayList<>();


    /**
     * "1" while the auth checkbox is checked and "0" otherwise; it becomes the first argument of
     * the SearchBean.
     */
    private String authType="0";

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_ranking;
    }




    /**
     * The request runs asynchronously, so the list returned is the one held at call time, and the
     * success callback swaps in the server's list later. initView ignores the return value.
     */
    private List<String> getCity() {
        OkGo.<LzyResponse<ScreenCity>>post(ApiConfig.rankSearchUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ScreenCity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ScreenCity>> response) {
                        Logger.d(" city onSuccess ");

                        if (response.body().data.getDistrict() != null && !response.body().data.getDistrict().isEmpty()) {
                            city = response.body().data.getDistrict();
                        }else {
                            Logger.d(" city 列表为空 ");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ScreenCity>> response) {
                        super.onError(response);
                        Logger.d(" 注销 onError ");
                    }
                });

        return city;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchCityWallEvent(SearchCityWallEvent event) {
        // Events are ignored once the dialog has no context, and an empty city name leaves the
        // label unchanged.
        if (mContext==null)return;
        Logger.d(" SearchCityWallEvent =  " + event.getCity());
        if (!event.getCity().isEmpty()) {
            tv_location.setText(event.getCity());
        }
    }

    @Override
    public void initView() {
        getCity();

        seekbar_shengao.setOnSeekBarChangeListener((seek, minValue, maxValue) -> {

            // Bar values are offsets from 150; for example, minValue 10 and maxValue 30 show
            // "160-180".
            String str = (minValue + 150) + "-" + (maxValue + 150);
            tv_shengao.setText(str);
        });




        seekbar_age.setOnSeekBarChangeListener((seek, minValue, maxValue) -> {

            // Bar values are offsets from 18; for example, 0 and 12 show "18-30".
            String str = (minValue + 18) + "-" + (maxValue + 18);
            tv_age.setText(str);


        });

        checkbox_auth.setOnCheckedChangeListener((buttonView, isChecked) -> {

            Log.e("TAG20", "onCheckedChanged: "+isChecked );
            if (isChecked){
               authType="1";
            }else{
               authType="0";
            }

        });

    }

    @OnClick({R.id.tv_loca, R.id.search, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_loca:
                // The city picker opens only when ClickUtils.isFastClick returns true, so rapid
                // taps do not stack dialogs.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                CityDialog mLocationDialog = new CityDialog(city);
                mLocationDialog.show(getParentFragmentManager(), "mLocationDialog");
                break;
            case R.id.search:
                // Height, city and age come from the label text, so a range that was never moved
                // sends the layout's initial text.
                SearchBean searchBean = new SearchBean(authType, tv_shengao.getText().toString(), tv_location.getText().toString(), tv_age.getText().toString(), true);
                EventBus.getDefault().post(searchBean);
                dismiss();

                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
    }
}
