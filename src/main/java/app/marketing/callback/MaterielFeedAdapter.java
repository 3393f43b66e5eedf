/*
 * Binds a list of image URL strings to rows by loading each URL into the row's image view through
 * ImageLoader, with the fragment's host passed to the load.
 */
package app.marketing.callback;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.marketing.MaterielFeedFragment;

import app.image.ImageLoader;

import java.util.List;

public class MaterielFeedAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    public final MaterielFeedFragment fragment;

    public MaterielFeedAdapter(MaterielFeedFragment fragment, int layoutResId,
                               List<String> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The row layout must contain a view with id iv that is an ImageView, or the cast throws.
        ImageLoader.load(MaterielFeedFragment.getHost(fragment), item, (ImageView) helper.getView(R.id.iv));
    }
}
