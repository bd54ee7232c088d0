/*
 * Backs a profile-editing screen: it loads a profile's extra info, posts edits either one field at
 * a time or as a whole map, and builds province and city name lists from province.json. Network
 * results reach the EditUserInfoView only after a request succeeds. Failures are only logged,
 * after the callback's default handling. initJsonData must run before provinceList or cityNameList
 * is read, since both start empty.
 */
package com.melnelin.vzcsd.ui.home.presenters;

import android.content.Context;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.home.EditUserOtherBean;
import com.melnelin.vzcsd.bean.me.JsonBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;
import app.config.ApiConfig;
import contract.EditUserInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class EditUserInfoPresenter {
    private Context context;
    private EditUserInfoView view;
    /**
     * Replaced by initJsonData with the parsed provinces; empty until then, or when parsing fails.
     */
    public List<JsonBean> provinceList = new ArrayList<>();
    /**
     * Appended by initJsonData in the same order as provinceList, so after one call entry i holds
     * the city names of province i.
     */
    public ArrayList<ArrayList<String>> cityNameList = new ArrayList<>();


    public EditUserInfoPresenter(Context context, EditUserInfoView view) {
        this.view = view;
        this.context = context;
    }

    /**
     * Re-serialises each array element and maps it with Gson. Exceptions are printed and
     * swallowed, so the caller gets whatever was parsed before the failure. Malformed text yields
     * an empty list. An element that is not an object ends the loop there, because optJSONObject
     * returns null for it.
     */
    private ArrayList<JsonBean> parseJsonBeans(String result) {
        ArrayList<JsonBean> list = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                list.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Caching is off, so each call reaches the server, and the tag lets OkGo cancel the request by
     * this presenter. The view hears only of a success that carries data.
     */
    public void getOtherInfo(String userId) {
        OkGo.<LzyResponse<EditUserOtherBean>>post(ApiConfig.myProfileExtraUrl)
                .params("profile_user_id", userId)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<EditUserOtherBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<EditUserOtherBean>> response) {
                        Logger.d(" getOtherInfo -->> onSuccess ");
                        if (response != null && response.body().data != null) {
                            if (view != null) {
                                view.getOtherInfo(response.body().data);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<EditUserOtherBean>> response) {
                        super.onError(response);
                        Logger.d(" getOtherInfo -->> onError ");
                    }
                });
    }

    public void initJsonData() {
        String JsonData = Utils.getJson(context, "province.json");
        ArrayList<JsonBean> beans = parseJsonBeans(JsonData);
        provinceList = beans;
        // For a file with two provinces holding three and one cities, cityNameList gains [[c1, c2,
        // c3], [c4]].
        for (int i = 0; i < beans.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (int i1 = 0; i1 < beans.get(i).getCityList().size(); i1++) {
                cityList.add(beans.get(i).getCityList().get(i1).getName());
                ArrayList<String> areaListIndex = new ArrayList<>();
                areaListIndex.addAll(beans.get(i).getCityList().get(i1).getArea());
                areaList.add(areaListIndex);
            }

            cityNameList.add(cityList);
        }
    }


    /**
     * All map entries go out as form fields in one request. Since the response body is not read,
     * success hands the same map back to the view.
     */
    public void updateUserExtraInfo(HashMap<String, String> params) {
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.profileExtraModifyUrl)
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        Logger.d("updateUserInfo --->> ", "onSuccess");
                        if (view != null) {
                            view.undateExtraOnsuccess(params);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        Logger.d("updateUserInfo --->> ", "onError");
                    }
                });
    }

    /**
     * Sends one field; on success only the key goes back to the view, identifying which field was
     * saved.
     */
    public void updateUserInfo(String key, String value) {
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.profileModifyUrl)
                .params(key, value)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        Logger.d("updateUserInfo --->> ", "onSuccess");
                        if (view != null) {
                            view.undateOnsuccess(key);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        Logger.d("updateUserInfo --->> ", "onError");
                    }
                });
    }


}
