/*
 * Wraps a chat image message for display and viewing, keeping its CustomImageBean both in
 * mMyCustomBean and in the inherited Rong message, whichever constructor is used. showMessage
 * sizes the bubble image from the bean's stored width and height, loads the best available source,
 * and wires a click. For SENT or READ messages that click runs getAllImage, which builds a
 * multi-image viewer from this conversation's image history. For any other status it opens only
 * this one image. getAllImage works asynchronously and reads only these two fields, so the object
 * must be fully built before it is shown.
 */
package com.melnelin.vzcsd.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Utils;

import com.orhanobut.logger.Logger;

import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 自定义图片消息，区分 Thumb 与 image，点击时拿到 image 去加载大图
 */
public class CustomImageMessage extends Message {
    /**
     * Image content whose ext_info holds a local path, a full URL, a thumbnail URL and a pixel
     * size; showMessage and the click handler read ext_info directly, so it must be non-null by
     * then.
     */
    private CustomImageBean mMyCustomBean;

    /**
     * Builds an outgoing private-conversation message to targetId carrying the bean as its
     * content.
     */
    public CustomImageMessage(CustomImageBean customImageBean, String targetId) {
        this.mMyCustomBean = customImageBean;
        message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, customImageBean);

    }

    /**
     * Wraps an existing Rong message; its content must be a CustomImageBean or the cast throws
     * ClassCastException.
     */
    public CustomImageMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (CustomImageBean) message.getContent();
    }
    /**
     * Asks Rong for up to 100 private-conversation messages with object name JT:USER_IMAGE for
     * this message's target, starting from id 0 in the FRONT direction, then opens the viewer with
     * the clicked image preselected.
     */
    private void getAllImage(final Context context){
        List<String> objectNames = new ArrayList<>();
        objectNames.add("JT:USER_IMAGE");
        io.rong.imlib.RongIMClient.getInstance().getHistoryMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, message.getTargetId(), objectNames, 0, 100, RongCommonDefine.GetMessageDirection.FRONT, new io.rong.imlib.RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {

            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {

                if (messages == null) return;
                if (mMyCustomBean == null) return;
                int index = 0;
                List<String> list = new ArrayList<>();

                // The three sources of the clicked image; a history entry counts as the clicked
                // one only when it matches at the same tier it was picked from.
                String checkImg = mMyCustomBean.getExt_info().getImage();
                String checkImg_temp = mMyCustomBean.getExt_info().getLocalityImage();
                String checkImg_min = mMyCustomBean.getExt_info().getThumbnail();
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getContent() instanceof CustomImageBean) {
                        CustomImageBean objectbean = (CustomImageBean) messages.get(i).getContent();
                        if (objectbean == null) return;
                        if (objectbean.getExt_info() != null) {
                            String tempUrl = objectbean.getExt_info().getLocalityImage();
                            String imageUrl = objectbean.getExt_info().getImage();

                            String minUrl = objectbean.getExt_info().getThumbnail();
                            // Each history image adds at most one entry: a local file that still
                            // exists, else the full URL, else the thumbnail. Entries with none of
                            // these are skipped, so list positions need not match message
                            // positions.
                            if (!TextUtils.isEmpty(tempUrl) && new File(tempUrl).exists()) {
                                list.add(tempUrl);
                                if (tempUrl.equals(checkImg_temp))
                                    index = list.size() - 1;
                            } else if (!TextUtils.isEmpty(imageUrl)) {
                                list.add(imageUrl);
                                if (imageUrl.equals(checkImg))
                                    index = list.size() - 1;
                            } else if (!TextUtils.isEmpty(minUrl)) {
                                list.add(minUrl);
                                if (minUrl.equals(checkImg_min))
                                    index = list.size() - 1;
                            }
                        } else {
                            continue;
                        }
                    }
                }

                // The list is reversed and the index mirrored so it still points at the same
                // entry. Example: 5 images with a match at position 1 gives 5 - 1 - 1 = 3. With no
                // match the index stays 0 and maps to 4, the last entry.
                Collections.reverse(list);
                if (list.size() > 0) index = list.size() - 1 - index;
                // Clamps the index into 0..size-1 for a non-empty list.
                if (index < 0) index = 0;
                if (index > list.size() - 1) index = list.size() - 1;
                Logger.d(" index =  " + index);
                Utils.lookImage(context, index, list);


            }

            @Override
            public void onError(io.rong.imlib.RongIMClient.ErrorCode e) {

            }
        });
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder chatViewHolder, Context context) {
        clearView(chatViewHolder);
        if (checkRevoke(chatViewHolder)) return;
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_img, null);
        ImageView iv = view.findViewById(R.id.iv_img);
        // Bubble bounds are 60dp and 200dp converted to pixels; at density 2 that is 120 and 400
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        float minfm = 60 * density;
        float maxfd = 200 * density;
        int width = mMyCustomBean.getExt_info().getWidth();
        int height = mMyCustomBean.getExt_info().getHeight();
        float newheight, newwidth;
        // The longer side picks the branch, and a square goes to the else branch. If the long side
        // is too long, it is scaled down to the max keeping the aspect, and the short side is
        // raised to the min. If it is too short, it is scaled up to the min, and the short side is
        // capped at the max. Example at density 2: 800x400 becomes 400x200.
        if (width > height) {//照片的长度是宽度
            if (width > maxfd) {
                newwidth = maxfd;
                newheight = height * (maxfd / (float) width);
                if (newheight < minfm) newheight = minfm;
            } else if (width < minfm) {
                newwidth = minfm;
                newheight = height * (minfm / (float) width);
                if (newheight > maxfd) newheight = maxfd;
            } else {
                // In range: the long side is kept and the short one is derived with the ratio
                // capped at 3:1, so 300x50 becomes 300x100; here the short side is not raised to
                // the minimum.
                newwidth = width;
                float s = width / (float) height;
                if (s > 3.0f) s = 3.0f;
                newheight = width / s;
            }

        } else {
            if (height > maxfd) {
                newheight = maxfd;
                newwidth = width * (maxfd / (float) height);
                if (newwidth < minfm) newwidth = minfm;
            } else if (height < minfm) {
                newheight = minfm;
                newwidth = width * (minfm / (float) height);
                if (newwidth > maxfd) newwidth = maxfd;
            } else {
                // Portrait counterpart of the in-range case above: 50x300 becomes 100x300.
                newheight = height * 1.0f;
                float s = height / (float) width;
                if (s > 3.f) s = 3.f;
                newwidth = height / s;
            }
        }
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.width = (int) newwidth;
        params.height = (int) newheight;
        iv.setLayoutParams(params);
        // Source order for the bubble: a local file that still exists is loaded center-cropped;
        // otherwise the trimmed thumbnail URL is used, falling back to the full image URL.
        if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getLocalityImage())) {
            if (new File(mMyCustomBean.getExt_info().getLocalityImage()).exists())
                ImageLoadeUtils.loadLocalityImageCenterCrop(context, mMyCustomBean.getExt_info().getLocalityImage(), iv);
            else {
                if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getThumbnail()))
                    ImageLoadeUtils.loadImage(context,  mMyCustomBean.getExt_info().getThumbnail().trim(), iv);

                else
                    ImageLoadeUtils.loadImage(context, mMyCustomBean.getExt_info().getImage(), iv);
            }
        } else {
            if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getThumbnail()))
                ImageLoadeUtils.loadImage(context, mMyCustomBean.getExt_info().getThumbnail().trim(), iv);

            else
                ImageLoadeUtils.loadImage(context, mMyCustomBean.getExt_info().getImage(), iv);
        }
        // The same bubble view from slot 2 receives both the content view and the click listener.
        getBubbleView(chatViewHolder, 2).addView(view);
        getBubbleView(chatViewHolder, 2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only SENT or READ messages open the history viewer. Any other status, such as
                // sending or failed, shows just this image, from the local file when it exists,
                // otherwise from the full image URL.
                if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT || message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.READ) {
                    Logger.d(" onClick ");
                    getAllImage(context);
                } else {
                    Logger.d(" onClick getImage =  " + mMyCustomBean.getExt_info().getImage());
                    if (!TextUtils.isEmpty(mMyCustomBean.getExt_info().getLocalityImage())) {
                        if (new File(mMyCustomBean.getExt_info().getLocalityImage()).exists())
                            Utils.lookImage_havedown(context, mMyCustomBean.getExt_info().getLocalityImage());
                        else
                            Utils.lookImage_havedown(context, mMyCustomBean.getExt_info().getImage());
                    } else
                        Utils.lookImage_havedown(context, mMyCustomBean.getExt_info().getImage());

                }

            }
        });
        showStatus(chatViewHolder);
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }

    @Override
    public void save() {
    }

    /**
     * Returns the bean's msg_type, or 0 when no bean is attached.
     */
    public int getType() {
        if (mMyCustomBean != null) return mMyCustomBean.getMsg_type();
        return 0;
    }

    public CustomImageBean getmMyCustomBean() {
        return mMyCustomBean;
    }

}
