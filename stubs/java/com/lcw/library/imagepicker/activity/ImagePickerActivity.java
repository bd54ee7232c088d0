// Stand-in for lcw ImagePicker fork (com.lcw.library.imagepicker.activity.ImagePickerActivity): a grid of
// the device's images and/or videos from MediaStore, set up by ConfigManager. A max count of 0 or 1
// returns on the first tap; otherwise "确定" returns the picks. The result (RESULT_OK) carries the paths
// under "selectItems" and the original-image choice under "is_ori". No camera entry.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lcw.library.imagepicker.manager.ConfigManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImagePickerActivity extends Activity {

    private final List<String> mediaPaths = new ArrayList<>();
    private final Set<String> videoPaths = new HashSet<>();
    private final ArrayList<String> selectPaths = new ArrayList<>();
    private ConfigManager config;
    private Button confirmButton;
    private CheckBox originalBox;
    private BaseAdapter adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ConfigManager.getInstance();
        if (config.getImagePaths() != null) selectPaths.addAll(config.getImagePaths());
        float density = getResources().getDisplayMetrics().density;
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * density);
        bar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(config.getTitle());
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        originalBox = new CheckBox(this);
        originalBox.setText("原图");
        originalBox.setVisibility(config.isShowOriginal() ? View.VISIBLE : View.GONE);
        bar.addView(originalBox);
        confirmButton = new Button(this);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        confirmButton.setVisibility(isSinglePick() ? View.GONE : View.VISIBLE);
        bar.addView(confirmButton);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMediaClick(mediaPaths.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateConfirm();

        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> found = new ArrayList<>();
                final Set<String> videos = new HashSet<>();
                try {
                    if (config.isShowImage()) {
                        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, found);
                    }
                    if (config.isShowVideo()) {
                        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videos, found);
                    }
                } catch (SecurityException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ImagePickerActivity.this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediaPaths.clear();
                        mediaPaths.addAll(found);
                        videoPaths.clear();
                        videoPaths.addAll(videos);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /** Adds the paths under uri, newest first; videos must fit the configured duration. */
    private void query(Uri uri, Set<String> videos, List<String> out) {
        String[] columns = videos == null
                ? new String[]{MediaStore.MediaColumns.DATA}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION};
        Cursor cursor = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) continue;
                if (videos != null) {
                    long duration = cursor.getLong(1);
                    if (duration < config.getMinDuration() || duration > config.getMaxDuration()) continue;
                    videos.add(path);
                }
                out.add(path);
            }
        } finally {
            cursor.close();
        }
    }

    private boolean isSinglePick() {
        return config.getMaxCount() <= 1;
    }

    private void onMediaClick(String path) {
        if (isSinglePick()) {
            selectPaths.clear();
            selectPaths.add(path);
            finishWithResult();
            return;
        }
        if (selectPaths.remove(path)) {
            updateConfirm();
            return;
        }
        if (selectPaths.size() >= config.getMaxCount()) {
            Toast.makeText(this, "最多只能选择" + config.getMaxCount() + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        if (config.isSingleType() && !selectPaths.isEmpty()
                && videoPaths.contains(selectPaths.get(0)) != videoPaths.contains(path)) {
            Toast.makeText(this, "不能同时选择图片和视频", Toast.LENGTH_SHORT).show();
            return;
        }
        selectPaths.add(path);
        updateConfirm();
    }

    private void updateConfirm() {
        confirmButton.setText("确定(" + selectPaths.size() + "/" + config.getMaxCount() + ")");
        confirmButton.setEnabled(!selectPaths.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra("selectItems", selectPaths);
        data.putExtra("is_ori", originalBox.isChecked());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (config.getImageLoader() != null) config.getImageLoader().clearMemoryCache();
    }

    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mediaPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return mediaPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImagePickerActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                ImageView image = new ImageView(ImagePickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(ImagePickerActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0xCC1E88E5);
                mark.setPadding(12, 4, 12, 4);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            String path = mediaPaths.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            if (config.getImageLoader() != null) config.getImageLoader().loadImage(image, path);
            int index = selectPaths.indexOf(path);
            mark.setText(String.valueOf(index + 1));
            mark.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            return cell;
        }
    }
}
