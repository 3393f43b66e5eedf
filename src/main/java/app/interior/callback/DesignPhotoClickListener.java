/*
 * Opens the image gallery when a picture in the design detail's list is tapped. The gallery starts
 * at the tapped position and gets the adapter's whole data, so it covers every picture.
 */
package app.interior.callback;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.interior.InteriorDesignDetailFragment;

import app.model.PopupHelper;

public class DesignPhotoClickListener extends OnItemClickListener {

    public final InteriorDesignDetailFragment fragment;

    public DesignPhotoClickListener(InteriorDesignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item view is cast to ImageView, so each item view must be an ImageView or the
        // cast throws.
        PopupHelper.showImageGallery(InteriorDesignDetailFragment.getPresenter(fragment), (ImageView)view, position,
                InteriorDesignDetailFragment.getTabAdapter(fragment).getData());
    }
}
