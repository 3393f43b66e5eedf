/*
 * Appends a sent message to the feedback conversation once the server accepts it, without
 * reloading the thread. The text and picture flag are captured when the request is made and later
 * used to build a local row stamped with the current time. On failure only the server's message is
 * toasted.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.FeedBackDetailBean;
import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.FeedBackDetailFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

public class FeedBackSendObserver extends DefaultResultCallback<NormalResult> {
    public final FeedBackDetailFragment fragment;
    /**
     * Request inputs kept so the new row can be built only after the send succeeds.
     */
    public final String content, picFlag;

    public FeedBackSendObserver(FeedBackDetailFragment fragment, String requestContent, String requestPicFlag) {
        this.fragment = fragment;
        this.content = requestContent;
        this.picFlag = requestPicFlag;
    }

    @Override
    public void onNext(NormalResult respEntity) {
        if (respEntity.isSuccess()) {
            FeedBackDetailBean bean = new FeedBackDetailBean();
            bean.setContent(content);
            bean.setIsPic(picFlag);
            bean.setSource("0");
            bean.setOperationTime(TimeUtils.getNowString());
            FeedBackDetailFragment.getMessageAdapter(fragment).getData().add(bean);
            // Only the new last row is reported as inserted; on an empty list before the add, size()-1 is 0.
            FeedBackDetailFragment.getMessageAdapter(fragment).notifyItemInserted(FeedBackDetailFragment.getMessageAdapter(fragment).getData().size()-1);
            // Scrolls to the last index so the newly added message is in view.
            FeedBackDetailFragment.getMessageList(fragment).scrollToPosition(FeedBackDetailFragment.getMessageAdapter(fragment).getData().size() - 1);
        } else
            ToastUtils.showShort(respEntity.getMsg());
    }
}
