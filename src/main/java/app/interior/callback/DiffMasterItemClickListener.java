/*
 * Opens an image gallery when a picture in the peer third-level detail's image list is tapped,
 * starting at the tapped position over all of the adapter's image URLs.
 */
package app.interior.callback;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.interior.InteriorDiffThreeMasterDetailFragment;

import app.model.PopupHelper;

/**
 * 查看大图
 */

public class DiffMasterItemClickListener extends OnItemClickListener {

    public final InteriorDiffThreeMasterDetailFragment fragment;

    public DiffMasterItemClickListener(InteriorDiffThreeMasterDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item view is cast to ImageView, so each item view must be an ImageView; the
        // fragment's presenter is passed as the gallery's first argument.
        PopupHelper.showImageGallery(InteriorDiffThreeMasterDetailFragment.getPresenter(fragment), (ImageView) view, position,
                InteriorDiffThreeMasterDetailFragment.getAdapter(fragment).getData());
    }
}
