/*
 * Opens a full image view when the image inside a feedback message row is tapped, using the tapped
 * view and the message's content as the image source.
 */
package app.mine.callback;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.ui.mine.FeedBackDetailFragment;
import com.tencent.wwapi.R;

import app.model.PopupHelper;

public class FeedBackImageClickListener extends OnItemChildClickListener {
    public final FeedBackDetailFragment fragment;

    public FeedBackImageClickListener(FeedBackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.image) {
            // The tapped view is cast to ImageView, so this branch relies on the image child being
            // an ImageView.
            PopupHelper.showImage(FeedBackDetailFragment.getHostActivity(fragment), (ImageView) view, FeedBackDetailFragment.getMessageAdapter(fragment).getItem(position).getContent());
        }
    }
}
