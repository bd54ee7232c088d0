package com.melnelin.vzcsd.ui.gift;

import com.melnelin.vzcsd.bean.gift.HSvgaBean;
import com.melnelin.vzcsd.event.GiftChoiceEvent;
import com.melnelin.vzcsd.event.GiftRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The gift lists of the gift panel (gifts, VIP gifts, backpack) and the gift chosen in it, shared by
 * the panel's pages.
 */
public class GiftData {
    public static List<HSvgaBean> giftList = new ArrayList<>();
    public static List<HSvgaBean> vipGiftList = new ArrayList<>();
    public static List<HSvgaBean> packGiftList = new ArrayList<>();
    private static HSvgaBean choiceBean;

    /**
     * Sorts the server's gift list by type into the three lists and tells the pages. A chosen gift
     * that is no longer listed is dropped.
     */
    public static void setGifts(List<HSvgaBean> list) {
        giftList = new ArrayList<>();
        vipGiftList = new ArrayList<>();
        packGiftList = new ArrayList<>();
        HSvgaBean choice = null;
        if (list != null) {
            for (HSvgaBean bean : list) {
                if (bean.getType() == 0) {
                    giftList.add(bean);
                } else if (bean.getType() == 1) {
                    vipGiftList.add(bean);
                } else {
                    packGiftList.add(bean);
                }
                if (choiceBean != null && choiceBean.getId() == bean.getId() && choiceBean.getType() == bean.getType()) {
                    choice = bean;
                }
            }
        }
        choiceBean = choice;
        EventBus.getDefault().post(new GiftRefreshEvent());
    }

    public static HSvgaBean getChoiceBean() {
        return choiceBean;
    }

    public static void setChoiceBean(HSvgaBean bean) {
        choiceBean = bean;
        EventBus.getDefault().post(new GiftChoiceEvent());
    }
}
