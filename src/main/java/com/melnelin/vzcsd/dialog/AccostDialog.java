/*
 * Shows the gift's icon and coin price, and sends the accost request when the user taps accost.
 * Only a successful reply moves on. It then posts an AccostGiftEvent carrying the type and the
 * target location, notifies the optional listener, and closes the dialog. The close icon only
 * dismisses.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.base.ChatAccostBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.AccostGiftEvent;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

import org.greenrobot.eventbus.EventBus;

import app.config.ApiConfig;

/**
 * The free accosts are used up: accost userId with the offered gift instead. Sending it starts the
 * chat with the gift (chat/start with gift=1), flies the gift to location (type 1) and tells the
 * listener.
 */
public class AccostDialog extends BaseDialog {
    /**
     * bean provides the gift's icon, price and show image. type and location are passed unchanged
     * into the posted event.
     */
    private final ChatAccostBean bean;
    private final int userId;
    private final int type;
    private final int[] location;
    private AccostDialogListener listener;

    public AccostDialog(Context context, ChatAccostBean bean, int userId, int type, int[] location) {
        super(context);
        this.bean = bean;
        this.userId = userId;
        this.type = type;
        this.location = location;
    }

    public void setListener(AccostDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accost;
    }

    @Override
    protected void initView() {
        // Builds the price label by appending 金币 to the coin value. For example, a coin value of
        // 10 shows as "10金币".
        ImageLoadeUtils.loadImage(context, bean.getGift_icon(), (ImageView) findViewById(R.id.iv_gift));
        ((TextView) findViewById(R.id.tv_coin)).setText(bean.getGift_coin() + "金币");
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_accost).setOnClickListener(v -> accost());
    }

    private void accost() {
        // The request is tagged with this dialog, so OkGo can cancel it by tag.
        OkGo.<LzyResponse<ChatAccostBean>>post(ApiConfig.chatStartUrl)
                .params("chat_user_id", userId)
                .params("gift", 1)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatAccostBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                        // The event is posted before the listener runs, so event subscribers see
                        // the gift before onAccost is called.
                        EventBus.getDefault().post(new AccostGiftEvent(type, bean.getGift_show_image(), location));
                        if (listener != null) {
                            listener.onAccost();
                        }
                        // The dialog dismisses only after success. In this class, a failed request
                        // leaves it open.
                        dismiss();
                    }
                });
    }

    public interface AccostDialogListener {
        void onAccost();
    }
}
