/*
 * Shows a drop-down popup listing guild names. The constructor inflates a layout with a ListView
 * and attaches an inner adapter that reads the guild list directly. It also hands the caller's
 * item-click listener to the ListView. Click positions match indexes in the list passed in, so
 * callers resolve a selection with guilds.get(position).
 */
package com.melnelin.vzcsd.ui.account.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.account.bean.GuildListBean;

import java.util.List;

public class GuildSpinnerWindow<T> extends PopupWindow   {
    private List<GuildListBean.ListDTO> guilds;
    private LayoutInflater inflater;
    private ListView listView;
    private ItemAdapter adapter;

    /**
     * The list is stored by reference, not copied; the adapter reads it on every count and row
     * request, so it must not be null.
     */
    public GuildSpinnerWindow(Context context, List<GuildListBean.ListDTO> guilds, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.guilds = guilds;
        this.setupView(onItemClickListener);
    }

    private void setupView(AdapterView.OnItemClickListener onItemClickListener) {
        // Inflating with no parent means the root's layout size is ignored; the popup is sized by
        // the WRAP_CONTENT settings below.
        View contentView = inflater.inflate(R.layout.spiner_window_layout, null);
        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key input such as Back. The transparent background keeps
        // the popup itself invisible so only the layout shows.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        listView = (ListView)contentView.findViewById(R.id.listview);
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        // The listener receives the row position, which equals the index in guilds because
        // getItemId returns the position.
        listView.setOnItemClickListener(onItemClickListener);
    }


    // 内部适配器类
    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return guilds.size();
        }

        @Override
        public Object getItem(int position) {
            return guilds.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows reuse the TextView stored in their tag, so findViewById runs only when
            // a row is first inflated.
            if(convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.spiner_item_layout, null);
                holder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder)convertView.getTag();
            }
            holder.nameView.setText(guilds.get(position).getName());

            return convertView;
        }
    }

    // 简单的 ViewHolder
    private class ViewHolder {
        private TextView nameView;
    }
}
