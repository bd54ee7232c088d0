package view;

import com.melnelin.vzcsd.bean.message.NomalConversation;

import java.util.List;

/**
 * The conversation list as MessageSonPresenter drives it.
 */
public interface MessageSonView {

    /**
     * The IM connection: 1 connected, 3 disconnected, 0 no network.
     */
    void getRongYunState(int state);

    void refreshData(List<NomalConversation> list);
}
