/*
 * Handles the server reply to deleting a message from the detail screen. On success it shows a
 * toast, reloads the detail list and, when the screen beneath is the message list, reloads that
 * too; on failure it shows the server's message.
 */
package message.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.message.MessageDetailFragment;
import com.albelio.cloudmp.ui.message.MessageListFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

import me.yokeyword.fragmentation.ISupportFragment;

public class DeleteMessageObserver extends DefaultResultCallback<NormalResult> {
    public final MessageDetailFragment messageFragment;

    public DeleteMessageObserver(MessageDetailFragment messageFragment) {
        super();
        this.messageFragment = messageFragment;
    }

    @Override
    public void onNext(NormalResult data) {
        if (data.isSuccess()) {
            ToastUtils.showShort("删除成功");
            messageFragment.refresh();
            ISupportFragment fragment = messageFragment.getPreFragment();
            // getPreFragment may return any fragment or null, and instanceof is false for null, so
            // only a message list screen is reloaded.
            if (fragment instanceof MessageListFragment) {
                ((MessageListFragment)fragment).loadMessages();
            }
        } else {
            ToastUtils.showShort(data.getMsg());
        }
    }
}
