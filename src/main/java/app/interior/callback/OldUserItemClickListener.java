/*
 * Opens an image gallery when an item in the old-user detail picture list is tapped. The gallery
 * starts at the tapped position and uses the adapter's full data list as its images.
 */
package app.interior.callback;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.interior.InteriorDiffOldUserDetailFragment;

import app.model.PopupHelper;

public class OldUserItemClickListener extends OnItemClickListener {
    public final InteriorDiffOldUserDetailFragment oldUserDetailFragment;

    public OldUserItemClickListener(InteriorDiffOldUserDetailFragment oldUserDetailFragment) {
        this.oldUserDetailFragment = oldUserDetailFragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item view is cast to ImageView, so the item's root view must be an ImageView
        // or the cast throws ClassCastException.
        PopupHelper.showImageGallery(InteriorDiffOldUserDetailFragment.getHostContext(oldUserDetailFragment), (ImageView) view, position, InteriorDiffOldUserDetailFragment.getAdapter(oldUserDetailFragment).getData());
    }
}
