/*
 * Callbacks through which UserDetailPresenter hands profile data, extra data, other info and
 * follow results, along with error reports, to the profile screen.
 */
package com.melnelin.vzcsd.ui.home.userDetail;

import com.melnelin.vzcsd.bean.home.EditUserOtherBean;
import com.melnelin.vzcsd.bean.home.UserDetailExtraBean;
import com.melnelin.vzcsd.bean.home.UserDetailsBean;

public interface UserDetailView {

    void attentionError(String msg);
    /**
     * 关注成功
     * @param opType 操作值
     */
    void attentionSuccess(int opType);

    void getExtraData(UserDetailExtraBean bean);

    void getOtherInfo(EditUserOtherBean bean);

    void getUserDetailData(UserDetailsBean bean);
    void showExtraError(String msg);
    void showUserDetailError(Throwable error);
}
