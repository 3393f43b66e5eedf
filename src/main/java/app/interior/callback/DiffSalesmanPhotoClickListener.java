/*
 * Opens the image gallery when a picture in the salesman detail's horizontal adapter is tapped. It
 * starts at the tapped position and gets the adapter's full data as the gallery list.
 */
package app.interior.callback;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.interior.InteriorDiffSalesmanDetailFragment;

import app.model.PopupHelper;

public class DiffSalesmanPhotoClickListener extends OnItemClickListener {

    public final InteriorDiffSalesmanDetailFragment fragment;

    public DiffSalesmanPhotoClickListener(InteriorDiffSalesmanDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The context comes from getContextHolder, and the tapped view is cast to ImageView, so
        // item views must be ImageViews or the cast throws.
        PopupHelper.showImageGallery(InteriorDiffSalesmanDetailFragment.getContextHolder(fragment), (ImageView)view, position,
                InteriorDiffSalesmanDetailFragment.getHorizontalAdapter(fragment).getData());
    }

}
