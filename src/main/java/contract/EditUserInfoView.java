package contract;

import com.melnelin.vzcsd.bean.home.EditUserOtherBean;

import java.util.HashMap;

/**
 * What EditUserInfoPresenter reports to the profile editor.
 */
public interface EditUserInfoView {

    void getOtherInfo(EditUserOtherBean bean);

    void undateExtraOnsuccess(HashMap<String, String> map);

    void undateOnsuccess(String key);
}
