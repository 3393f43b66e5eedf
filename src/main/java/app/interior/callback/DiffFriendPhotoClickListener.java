/*
 * Opens the image gallery popup when a photo on the friend detail screen is tapped, using the host
 * activity, the tapped view and position, and all photos in the photo adapter.
 */
package app.interior.callback;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.interior.InteriorDiffFriendDetailFragment;

import app.model.PopupHelper;

public class DiffFriendPhotoClickListener extends OnItemClickListener {
    public final InteriorDiffFriendDetailFragment fragment;

    public DiffFriendPhotoClickListener(InteriorDiffFriendDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes each photo item view is an ImageView; any other view type fails the cast.
        PopupHelper.showImageGallery(InteriorDiffFriendDetailFragment.getHostActivity(fragment), (ImageView) view, position, InteriorDiffFriendDetailFragment.getPhotoAdapter(fragment).getData());
    }
}
