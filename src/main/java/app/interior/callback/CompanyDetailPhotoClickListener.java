/*
 * Opens the image gallery popup when a photo in the company detail's horizontal list is tapped,
 * starting at that position and using the horizontal adapter's image list.
 */
package app.interior.callback;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.interior.InteriorCompanyDetailFragment;

import app.model.PopupHelper;

public class CompanyDetailPhotoClickListener extends OnItemClickListener {
    public final InteriorCompanyDetailFragment fragment;

    public CompanyDetailPhotoClickListener(InteriorCompanyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item view is cast to ImageView, so each item in this list must be an
        // ImageView.
        PopupHelper.showImageGallery(InteriorCompanyDetailFragment.getPresenter(fragment), (ImageView) view, position, InteriorCompanyDetailFragment.getHorizontalAdapter(fragment).getData());
    }
}
