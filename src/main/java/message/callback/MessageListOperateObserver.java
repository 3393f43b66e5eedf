/*
 * Handles the reply to an action on the message list: success shows a toast and reloads the list
 * so it reflects the change, and failure shows the server's message text.
 */
package message.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.message.MessageListFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

public class MessageListOperateObserver extends DefaultResultCallback<NormalResult> {
    public final MessageListFragment listFragment;

    public MessageListOperateObserver(MessageListFragment listFragment) {
        super();
        this.listFragment = listFragment;
    }

    @Override
    public void onNext(NormalResult data) {
        if (data.isSuccess()) {
            ToastUtils.showShort("操作成功");
            listFragment.loadMessages();
        } else {
            ToastUtils.showShort(data.getMsg());
        }
    }
}
