/*
 * Keeps one slot per popup kind, each typed by its own detail bean, so a caller reads the getter
 * that matches the pop_type it asked for.
 */
package com.melnelin.vzcsd.bean.guide;

/**
 * The detail of one popup (pop/detail/v/130, by pop_type); only the asked type is filled.
 */
public class AllDialogDetailBean {
    /**
     * Slot names differ from their bean names, e.g. act_pop holds a DialogMoonActionBean and
     * user_avatar a DialogCompleteHeadBean, so check a slot's type before reading it.
     */
    private DialogNewRechargeBean new_recharge;
    private DialogNewCallDetailBean new_call;
    private DialogMoonActionBean act_pop;
    private DialogGuildBean update_guild;
    private DialogGuideNewBean host_new;
    private DialogAuchorInviteBean host_invite;
    private DialogVideoCallDetailBean call_video;
    private DialogCompleteHeadBean user_avatar;

    public DialogNewRechargeBean getNew_recharge() {
        return new_recharge;
    }

    public DialogNewCallDetailBean getNew_call() {
        return new_call;
    }

    public DialogMoonActionBean getAct_pop() {
        return act_pop;
    }

    public DialogGuildBean getUpdate_guild() {
        return update_guild;
    }

    public DialogGuideNewBean getHost_new() {
        return host_new;
    }

    public DialogAuchorInviteBean getHost_invite() {
        return host_invite;
    }

    public DialogVideoCallDetailBean getCall_video() {
        return call_video;
    }

    public DialogCompleteHeadBean getUser_avatar() {
        return user_avatar;
    }
}
