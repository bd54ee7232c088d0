/*
 * Shows chat message text from a DialogChatMsgBean, plus a checkbox whose state the confirm view
 * passes to an OnConfirmListener. The bean is supplied at construction. initView() reads three
 * text lines from it, and the jump row reads a title and a URL-encoded link, which is decoded and
 * opened in CommonWebViewActivity. The checkbox listener keeps the checked field in step with the
 * box, so confirm reports its latest state.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.DialogChatMsgBean;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;

import java.net.URLDecoder;

/**
 * 消息中心 视频聊天
 */
public class ChatMsgDialog extends BaseDialog{
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.tv_word)
    TextView tv_word;
    @BindView(R.id.rl_jump)
    RelativeLayout rl_jump;
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Read in initView() and on each jump tap. Its text list must hold at least three entries,
     * since indices 0, 1 and 2 are read and get() throws otherwise.
     */
    private DialogChatMsgBean chatMsg;
    /**
     * Starts false and changes only through the checkbox listener in initView().
     */
    private boolean checked;
    private  OnConfirmListener listener;

    public ChatMsgDialog(@NonNull Context context,DialogChatMsgBean chatMsg) {
        super(context);
        this.chatMsg = chatMsg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_msg;
    }

    @Override
    protected void initView() {
        tv_video.setText(chatMsg.getChat_msg().getText().get(0));
        tv_voice.setText(chatMsg.getChat_msg().getText().get(1));
        tv_word.setText(chatMsg.getChat_msg().getText().get(2));
        // Underlines the whole label: the span runs from 0 to the string length, which is 2 for
        // this two-character label, with flags 0.
        SpannableString spannableString = new SpannableString("跳转");
        UnderlineSpan underline = new UnderlineSpan();
        spannableString.setSpan(underline, 0, spannableString.length(), 0);
        tv_jump.setText(spannableString);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checked = isChecked;
                }else {
                    checked = isChecked;
                }
            }
        });
    }

    @OnClick({R.id.rl_jump, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_sure:
                // setListener must be called before tv_sure is tapped, since listener is used
                // without a null check. The listener receives the checkbox state, and the dialog is not
                // dismissed here.
                listener.onClick(checked);
                break;
            case R.id.rl_jump:
                try {
                    // Decodes the redirect URL as URL-encoded UTF-8, so for example %2F becomes /.
                    // Any exception here, including one from a null URL, is printed and the tap
                    // then does nothing.
                    String s = URLDecoder.decode(chatMsg.getChat_msg().getRedirect_url(), "UTF-8");
                    Intent intent = new Intent(context, CommonWebViewActivity.class);
                    intent.putExtra("title", chatMsg.getChat_msg().getTitle());
                    intent.putExtra("url", s);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * 确认按钮的监听
     */
    public interface OnConfirmListener{
        void onClick(Boolean boo);
    }

    public void setListener(OnConfirmListener listener){
        this.listener = listener;
    }
}
