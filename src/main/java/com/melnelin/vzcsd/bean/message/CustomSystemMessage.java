package com.melnelin.vzcsd.bean.message;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;
import com.melnelin.vzcsd.utils.LinkMovementMethodEx;
import com.melnelin.vzcsd.utils.RouterChainUtil;
import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

/**
 * Shows system tip messages as HTML text in a chat bubble. showMessage stores the context, refills
 * the permission list, and picks a layout by the tip's type: "1" or empty uses the normal text
 * layout, "2" the private-message note layout, and any other type adds nothing. Tapped links go to
 * RouterChainUtil.parseChain with the stored context cast to an Activity and the permission list.
 * So showMessage must run before any link is tapped, and its context must be an Activity.
 */
public class CustomSystemMessage extends Message {

    /**
     * Read from the wrapped message's content in the second constructor, where it must be a
     * CustomSystemBean.
     */
    private CustomSystemBean mMyCustomBean;
    private Context context;
    /**
     * Recording, camera and storage permissions handed to link routing; filled by showMessage.
     */
    private List<PermissionItem> permissions = new ArrayList<>();

    private void initLayout(View view, CustomSystemBean.ExtInfo extInfo) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv = view.findViewById(R.id.tv_tip);
        tv.setText(Html.fromHtml(extInfo.getSys_tip() == null ? "" : extInfo.getSys_tip()));
        // The tapped link text is routed with the context stored by the latest showMessage call.
        tv.setMovementMethod(new LinkMovementMethodEx(text -> {
            RouterChainUtil.parseChain((Activity) context, text, permissions);
            return true;
        }));
    }

    private View setLayoutView(Context context, CustomSystemBean.ExtInfo extInfo) {
        View view = null;
        // Safe to switch on the string because getSys_msg_type never returns null.
        switch (extInfo.getSys_msg_type()) {
            case "1":
            case "":
                view = LayoutInflater.from(context).inflate(R.layout.item_system_message_text_normal, null);
                initLayout(view, extInfo);

                break;
            case "2":
                view = LayoutInflater.from(context).inflate(R.layout.item_system_message_private_msg_note, null);
                initLayout(view, extInfo);
                break;
        }
        return view;
    }

    @Override
    public void save() {


    }

    @Override
    public String getSummary() {
        return "系统消息";
    }

    public CustomSystemMessage(CustomSystemBean customBean, String mTargetId) {
        this.mMyCustomBean = customBean;
        message = io.rong.imlib.model.Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, customBean);
    }

    public CustomSystemMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (CustomSystemBean) message.getContent();

    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder chatViewHolder, Context context) {
        clearView(chatViewHolder);
        if (checkRevoke(chatViewHolder)) return;
        this.context = context;
        // Each call adds three items, so clearing first keeps repeated calls from piling up
        // duplicates.
        permissions.clear();
        permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
        CustomSystemBean.ExtInfo extInfo = mMyCustomBean.getExtInfo();
        // A failed decode leaves no ExtInfo, and the bubble is then left empty.
        if (extInfo == null) {
            return;
        }
        Logger.d("extInfo = " + new Gson().toJson(extInfo));
        View view = setLayoutView(context, extInfo);
        // Unknown types give a null view, and nothing is added to bubble slot 5.
        if (view != null)
            getBubbleView(chatViewHolder, 5).addView(view);

    }

    public CustomSystemBean getCustomBean() {
        return mMyCustomBean;
    }
}
