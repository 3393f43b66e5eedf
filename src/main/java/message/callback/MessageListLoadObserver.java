/*
 * Turns the message summary reply into the four category rows of the message list. It also raises
 * the fragment's unread flag when any row has unread messages.
 */
package message.callback;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.MessageListBean;
import com.albelio.cloudmp.model.resp.MessageEntity;
import com.albelio.cloudmp.ui.message.MessageListFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class MessageListLoadObserver extends DefaultResultCallback<MessageEntity> {
    public final MessageListFragment listFragment;

    public MessageListLoadObserver(MessageListFragment listFragment) {
        super();
        this.listFragment = listFragment;
    }

    @Override
    public void onNext(MessageEntity data) {
        // A category missing from the reply is replaced by a new bean, so the list always shows
        // four rows in this order. The icon and title are set here, overwriting any the reply
        // carried.
        List<MessageListBean> beans = new ArrayList<>();
        if (data.getBackground_interaction() == null) {
            data.setBackground_interaction(new MessageListBean());
        }
        data.getBackground_interaction().setUrl(R.drawable.follow_up);
        data.getBackground_interaction().setTitle("顾客交互");
        beans.add(data.getBackground_interaction());

        if (data.getBackground_feedback() == null) {
            data.setBackground_feedback(new MessageListBean());
        }
        data.getBackground_feedback().setUrl(R.drawable.feedback);
        data.getBackground_feedback().setTitle("操作反馈");
        beans.add(data.getBackground_feedback());

        if (data.getBackground_schedule() == null) {
            data.setBackground_schedule(new MessageListBean());
        }
        data.getBackground_schedule().setUrl(R.drawable.reminder);
        data.getBackground_schedule().setTitle("日程提醒");
        beans.add(data.getBackground_schedule());

        if (data.getBackground_system() == null) {
            data.setBackground_system(new MessageListBean());
        }
        data.getBackground_system().setUrl(R.drawable.department);
        data.getBackground_system().setTitle("公司通知");
        beans.add(data.getBackground_system());

        // setNewData replaces all rows, so each bean's place in the list is its row index.
        MessageListFragment.getListAdapter(listFragment).setNewData(beans);

        // The flag is only ever set to true here; when every count is zero it keeps whatever value
        // it had.
        if (data.getBackground_interaction().getNotReadCount() > 0 ||
                data.getBackground_feedback().getNotReadCount() > 0 ||
                data.getBackground_schedule().getNotReadCount() > 0 ||
                data.getBackground_system().getNotReadCount() > 0) {
            MessageListFragment.setHasUnread(listFragment, true);
        }
    }
}
