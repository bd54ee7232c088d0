/*
 * Interface that hands one DynamicListBean.ListBean item to whoever implements getDetail.
 */
package app.detail;

import com.melnelin.vzcsd.bean.dynamic.DynamicListBean;

public interface DetailCallback {
    void getDetail(DynamicListBean.ListBean info);
}
