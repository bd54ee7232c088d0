package com.melnelin.vzcsd.bean.home;

import java.util.List;

/**
 * user/detail/extra: the photo and video walls of a profile and the count of the user's moments.
 */
public class UserDetailExtraBean {
    private List<PhotoWallBean> poster;
    private List<PhotoWallBean> video;
    private int moment_num;

    public List<PhotoWallBean> getPoster() {
        return poster;
    }

    public List<PhotoWallBean> getVideo() {
        return video;
    }

    public int getMoment_num() {
        return moment_num;
    }
}
