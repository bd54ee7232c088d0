/*
 * Declares what the chat screen must implement, in two groups. One group reports data and send
 * results back to the screen: the draft, the partner's profile as either a ChatBean or a
 * ConversationBean, message lists, counts and single messages. The other lets the input area ask
 * the screen to send text, voice, image or video, open the keyboard or gifs, or start a call.
 */
package contract;

import com.melnelin.vzcsd.bean.db.ConversationBean;
import com.melnelin.vzcsd.bean.guide.DialogGuideWomanCallBean;
import com.melnelin.vzcsd.bean.message.ChatBean;
import com.melnelin.vzcsd.bean.message.Message;
import com.melnelin.vzcsd.bean.message.QuickTextBean;

import java.util.List;

import io.rong.imlib.RongIMClient;

/**
 * The chat screen as driven by ChatPresenter (messages, profile, draft) and by ChatInput (send
 * and call actions).
 */
public interface ChatActionListener {

    void showDraft(String text);

    void getUserInfoSuccess(ChatBean chatBean);

    void getUserInfoSuccess(ConversationBean bean);

    void showGuideCallEvent(DialogGuideWomanCallBean bean);

    void noHistoryMessage(boolean beginning);

    void showSendMessageList(List<Message> list);

    void getMessageCount(int count);

    void showBackMessage(io.rong.imlib.model.Message message);

    void showReceiveMessage(io.rong.imlib.model.Message message);

    void showSendMessage(io.rong.imlib.model.Message message);

    void onSendMessageSuccess(io.rong.imlib.model.Message message);

    /**
     * A failed send carries the error code and the message id, not the Message itself.
     */
    void onSendMessageFail(RongIMClient.ErrorCode errorCode, int messageID);

    void getChatTopicSuccess(QuickTextBean quickTextBean);

    void delErrorImage(io.rong.imlib.model.Message message);

    void sendText();

    void sendVoice(String path, int time);

    void sendImage();

    void sendVideo();

    void showKeyboard();

    void showGifsView();

    void startVideoChat(boolean useFreeTicket);

    void startVoiceChat();
}
