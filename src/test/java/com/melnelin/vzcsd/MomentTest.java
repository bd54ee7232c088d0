package com.melnelin.vzcsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.ui.dynamic.activity.DynamicNotifyActivity;
import com.melnelin.vzcsd.ui.dynamic.activity.PublishDynamicActivity;
import com.melnelin.vzcsd.utils.Shareds;
import com.google.gson.Gson;
import com.melnelin.vzcsd.bean.login.LoginBean;

import java.util.Map;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vzcsd.server.AccountApi;
import vzcsd.server.AppServer;

/**
 * J47 publishing a moment, J49 the notifications of likes and comments on it. Nothing in the build
 * opens these screens yet (the moments tab does), so the test opens them as the tab's buttons do.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentTest {

    private AppServer server;
    private AccountApi.Account me;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        server = AppRun.start();
        // a woman's login left stored by an earlier run; the launch screen fetches the init settings
        me = server.accounts().create();
        me.nickName = "测试";
        me.gender = 0;
        me.birthday = "1995-05-05";
        me.fixProfile = 0;
        Map<String, Object> login = (Map<String, Object>) server.accounts().login(me);
        Map<String, Object> im = (Map<String, Object>) login.get("im_info");
        Shareds.getInstance().setToken((String) login.get("token"));
        Shareds.getInstance().setUserId(me.id);
        Shareds.getInstance().setMyInfo(new Gson().fromJson(new Gson().toJson(login.get("user_info")), LoginBean.UserInfoBean.class));
        Shareds.getInstance().setIm_Token((String) im.get("im_token"));
        Shareds.getInstance().setImAccount((String) im.get("im_account"));
        AppRun.main();
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    private List<Integer> publish(String words) {
        PublishDynamicActivity publish = AppRun.launch(PublishDynamicActivity.class);
        ((EditText) publish.findViewById(R.id.edt_content)).setText(words);
        AppRun.tap(publish.findViewById(R.id.tv_publish));
        if (!words.isEmpty()) {
            assertTrue(AppRun.until(publish::isFinishing));
        }
        return server.moments().momentsOf(me.id);
    }

    @Test
    public void publishesAMomentAndNothingWhenEmpty() {
        assertTrue(publish("").isEmpty());
        assertTrue(AppRun.until(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast())));
        List<Integer> mine = publish("今天天气不错");
        assertEquals(1, mine.size());
        assertEquals("今天天气不错", server.moments().words(mine.get(0)));
    }

    @SuppressWarnings("unchecked")
    private static android.view.View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void notificationsListLikesAndCommentsOnMyMoments() throws Exception {
        int moment = publish("周末去爬山").get(0);
        int qingtian = server.chat().byIm("100002").id;
        server.moments().like(qingtian, moment);
        server.moments().comment(qingtian, moment, "一起呀");
        // a second like of the same moment is refused and leaves no notification
        try {
            server.moments().like(qingtian, moment);
            throw new AssertionError("liked twice");
        } catch (AppServer.ApiError expected) {
            // refused
        }
        DynamicNotifyActivity notify = AppRun.launch(DynamicNotifyActivity.class);
        RecyclerView list = notify.findViewById(R.id.rv_list);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 2));
        TextView newest = row(list, 0).findViewById(R.id.tv_note);
        TextView oldest = row(list, 1).findViewById(R.id.tv_note);
        assertEquals("一起呀", newest.getText().toString());
        assertEquals("赞了你的动态", oldest.getText().toString());
    }
}
