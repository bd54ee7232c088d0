/*
 * Builds Rong IM message payloads from local media files. The image and video helpers read the
 * file's pixel size (and, for video, its duration). They pair it with remote URLs made from a base
 * string stored in SpUtils plus the upload name, adding an OSS processing query for the thumbnail.
 * The voice helpers wrap a local audio file in an HQVoiceMessage for a private conversation. They
 * attach the current user's id, nickname and avatar from Shareds. Nothing here uploads or sends;
 * the returned objects only describe the media.
 */
package com.melnelin.vzcsd.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.melnelin.vzcsd.bean.accost.AccostExtraBean;
import com.melnelin.vzcsd.bean.base.httpbean.VideoInfoBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.message.CustomImageBean;
import com.melnelin.vzcsd.bean.message.CustomVideoMessageContent;
import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;

import java.io.File;

public class MessageUtils {
    public static int[] getImageSize(String link) {
        int[] ints = {300, 300};
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the bounds, so no pixels are loaded and the size is read from outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        BitmapFactory.decodeFile(link, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // Both starting entries are replaced by the decoded values, which BitmapFactory reports as
        // -1 when the file cannot be decoded.
        ints[0] = width;
        ints[1] = height;
        return ints;
    }

    public static VideoInfoBean getVideoBean(String link) {
        VideoInfoBean videoInfoBean = new VideoInfoBean();

        // setDataSource, extractMetadata and number parsing can all throw. The catch logs the
        // exception, and the finally always releases the retriever.
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(link);
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 视频高度
            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 视频宽度
            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 视频时长
            // A missing width or height falls back to 500 by 1000.
            int intw = 500;
            if (!TextUtils.isEmpty(width)) {
                intw = Integer.valueOf(width);
            }
            int inth = 1000;
            if (!TextUtils.isEmpty(height)) {
                inth = Integer.valueOf(height);
            }
            long durationLong = 0;
            if (!TextUtils.isEmpty(duration)) {
                // The metadata duration is multiplied by 1000; for example, "2500" is stored as
                // 2500000.
                durationLong = Long.valueOf(duration) * 1000;
            }
            Logger.d("小视频 = ", intw, inth, durationLong);
            videoInfoBean.width = intw;
            videoInfoBean.height = inth;
            videoInfoBean.duration = durationLong;
            return videoInfoBean;
        } catch (Exception e) {
            Logger.d(" Exception =  " + e.toString());
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
            }
        }
        // Reached only after an exception, returning the bean with whatever fields were set before
        // it was thrown.
        return videoInfoBean;
    }

    public static CustomImageBean initImageMessageContent(final String localityImage, String imageName) {
        CustomImageBean contentBean = new CustomImageBean();
        int[] ints = getImageSize(localityImage);
        String sourceUrl = SpUtils.getString("image", "https://storage.example/") + imageName;
        // For example, a 1080x1920 file gives a url that ends in
        // imageName?x-oss-process=image/resize,m_fill,w_1080,h_1920. sourceUrl is the same base
        // and name without the query.
        String url = SpUtils.getString("image", "https://storage.example/") + imageName
                + "?x-oss-process=image/resize,m_fill,w_" + ints[0] + ",h_" + ints[1];

        CustomImageBean.ExtInfoBean imageBean = new CustomImageBean.ExtInfoBean();
        imageBean.setImage(sourceUrl);
        imageBean.setName(imageName);
        imageBean.setThumbnail(url);
        imageBean.setWidth(ints[0]);
        imageBean.setHeight(ints[1]);
        imageBean.setLocalityImage(localityImage);
        contentBean.setExt_info(imageBean);
        return contentBean;
    }

    public static CustomVideoMessageContent initVideoMessageContent(String localityImage, String imageName) {
        // Here localityImage is a local video file, read through MediaMetadataRetriever.
        VideoInfoBean videoBean = getVideoBean(localityImage);
        int width = videoBean.width;
        int height = videoBean.height;
        intViewSize(width, height);
        String sourceUrl = SpUtils.getString("video", "https://storage.example/") + imageName;
        // The thumbnail asks OSS for a jpg snapshot at t_0, sized to the video. For example, a
        // 720x1280 video gives ...video/snapshot,t_0,f_jpg,w_720,h_1280; unreadable metadata gives
        // w_500,h_1000.
        String url = SpUtils.getString("video", "https://storage.example/") + imageName
                + "?x-oss-process=video/snapshot,t_0,f_jpg,w_" + width + ",h_" + height;

        CustomVideoMessageContent contentBean = new CustomVideoMessageContent();
        final CustomVideoMessageContent.ExtInfoBean imageBean = new CustomVideoMessageContent.ExtInfoBean();
        imageBean.setVideoUrl(sourceUrl);
        imageBean.setThumbnail(url);
        imageBean.setName(imageName);
        imageBean.setWidth(videoBean.width);
        imageBean.setHeight(videoBean.height);
        imageBean.setDuration(videoBean.duration + "");
        imageBean.setLocalPath(localityImage);
        contentBean.setExt_info(imageBean);

        return contentBean;
    }

    public static void intViewSize(int width, int height) {

    }

    public static Message initVoiceMessage(String userId, String path, int duration) {
        // The path must be a local file, since it is wrapped with Uri.fromFile; duration is passed
        // through unchanged.
        MessageContent voiceMessage = HQVoiceMessage.obtain(Uri.fromFile(new File(path)), duration);
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        // Without stored user info, the message is built with no UserInfo attached.
        if (myInfo != null) {
            UserInfo userInfo = new UserInfo(String.valueOf(myInfo.getUser_id()),
                    myInfo.getNick_name(), Uri.parse(myInfo.getAvatar()));
            voiceMessage.setUserInfo(userInfo);
        }
        // userId is the target id of the private conversation.
        return Message.obtain(userId, Conversation.ConversationType.PRIVATE, voiceMessage);
    }

    public static Message initVoiceMessage(String userId, String path, int duration, AccostExtraBean extraBean) {
        MessageContent voiceMessage = HQVoiceMessage.obtain(Uri.fromFile(new File(path)), duration);
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo != null) {
            UserInfo userInfo = new UserInfo(String.valueOf(myInfo.getUser_id()),
                    myInfo.getNick_name(), Uri.parse(myInfo.getAvatar()));
            // extraBean is serialised to JSON and placed in the UserInfo extra field, so it is
            // only sent when myInfo exists.
            String s = new Gson().toJson(extraBean);
            userInfo.setExtra(s);
            voiceMessage.setUserInfo(userInfo);
        }
        return Message.obtain(userId, Conversation.ConversationType.PRIVATE, voiceMessage);
    }
}
