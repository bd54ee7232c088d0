/*
 * Shows the current user's stored photo list (big_poster) in a three-column grid and lets the user
 * tick up to three photos. Confirming returns their links in the order they were ticked. The
 * adapter's taps change selectItems, and each row's check state is read back from that same list
 * when the row is bound. Confirming with nothing ticked shows a toast and keeps the screen open.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to three photos from the user's own photo wall to send in a chat. The chosen links
 * come back as the "selectItems" string list.
 */
public class UserAlbumsPickerActivity extends BaseActivity {
    private static final int MAX_COUNT = 3;

    /**
     * Holds the chosen links in tap order. It is final and is handed to the result intent as it
     * is.
     */
    private final ArrayList<String> selectItems = new ArrayList<>();

    /**
     * The caller gets the links in onActivityResult for this request code, and only when RESULT_OK
     * is set.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UserAlbumsPickerActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_albums_picker;
    }

    @Override
    protected void init() {
        setToolbar("我的相册");
        RecyclerView rvAlbum = findViewById(R.id.rv_album);
        TextView tvNull = findViewById(R.id.tv_null);
        findViewById(R.id.tv_sure).setOnClickListener(this::onClick);
        List<String> album = new ArrayList<>();
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        // With no user info or no photo list, the grid stays empty and the empty hint shows.
        if (myInfo != null && myInfo.getBig_poster() != null) {
            album.addAll(myInfo.getBig_poster());
        }
        tvNull.setVisibility(album.isEmpty() ? View.VISIBLE : View.GONE);
        AlbumAdapter adapter = new AlbumAdapter();
        rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAlbum.setAdapter(adapter);
        adapter.updateItems(album);
    }

    private void onClick(View view) {
        if (selectItems.isEmpty()) {
            ToastUtil.showToast("请选择图片");
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("selectItems", selectItems);
        setResult(RESULT_OK, data);
        finish();
    }

    private class AlbumAdapter extends BaseRecyclerMoreAdapter<String> {

        AlbumAdapter() {
            super(UserAlbumsPickerActivity.this);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and the
            // views are found again at each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_album_picker, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String link = mDatas.get(position);
            ImageView ivImg = holder.itemView.findViewById(R.id.iv_img);
            ImageView ivCheck = holder.itemView.findViewById(R.id.iv_check);
            ImageLoadeUtils.loadImage(mContext, link, ivImg);
            // The tick comes from selectItems, so a recycled row shows the right state for its
            // link. Two identical links would both show as ticked.
            ivCheck.setSelected(selectItems.contains(link));
            holder.itemView.setOnClickListener(v -> {
                // Tapping a ticked photo unticks it. The list is matched by link, so the first
                // equal entry is removed.
                if (selectItems.contains(link)) {
                    selectItems.remove(link);
                } else if (selectItems.size() < MAX_COUNT) {
                    selectItems.add(link);
                } else {
                    ToastUtil.showToast("最多选择" + MAX_COUNT + "张图片");
                }
                // Rebinds just this row so its tick follows the change. The captured position
                // holds because the list never changes while the screen is open.
                notifyItemChanged(position);
            });
        }
    }
}
