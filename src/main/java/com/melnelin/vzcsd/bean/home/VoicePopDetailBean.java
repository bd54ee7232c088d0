package com.melnelin.vzcsd.bean.home;

/**
 * What the home page shows on entry (pop/detail): the host application guide, the daily gift, the
 * profile prompt and a pending account deletion.
 */
public class VoicePopDetailBean {
    private ShowBean apply_host;
    private ShowBean new_gift;
    private ShowBean fix_profile;
    private String cancel_info;

    public ShowBean getApply_host() {
        return apply_host;
    }

    public ShowBean getNew_gift() {
        return new_gift;
    }

    public ShowBean getFix_profile() {
        return fix_profile;
    }

    public String getCancel_info() {
        return cancel_info;
    }

    public static class ShowBean {
        private int show;

        public int getShow() {
            return show;
        }
    }
}
