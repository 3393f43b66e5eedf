/*
 * Binds training video items to rows. Each row loads its thumbnail from the item's url into the
 * icon view and opens the item's video url on tap, both through the video fragment's host
 * activity.
 */
package app.mine.callback;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.TrainVideoBean;
import com.albelio.cloudmp.ui.mine.CopTrainBaseWelcomeVideoFragment;
import com.tencent.wwapi.R;

import app.image.ImageLoader;
import app.image.IntentHelper;

import java.util.List;

public class TrainVideoAdapter extends BaseQuickAdapter<TrainVideoBean, BaseViewHolder> {
    public final CopTrainBaseWelcomeVideoFragment fragment;

    public TrainVideoAdapter(CopTrainBaseWelcomeVideoFragment fragment, int layoutResId, List<TrainVideoBean> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, TrainVideoBean item) {
        ImageLoader.loadImage(CopTrainBaseWelcomeVideoFragment.getHostActivity(fragment), item.getUrl(), (ImageView) helper.getView(R.id.icon));
        // The listener is set again on every bind, so a recycled row opens the video of the item
        // it currently shows.
        helper.itemView.setOnClickListener(v -> IntentHelper.openVideo(CopTrainBaseWelcomeVideoFragment.getHostActivity(fragment), item.getVideoUrl()));
    }
}
