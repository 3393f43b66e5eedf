/*
 * Opens the store detail pictures in a gallery viewer when one is tapped. The gallery starts at
 * the tapped position and receives every picture URL held by the fragment's adapter.
 */
package app.interior.callback;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.interior.InteriorDiffStoreDetailFragment;

import app.model.PopupHelper;

/** 异业门店详情---列表项的点击监听器。 */
public class DiffStoreItemClickListener extends OnItemClickListener {
  public final InteriorDiffStoreDetailFragment fragment;

  public DiffStoreItemClickListener(InteriorDiffStoreDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The tapped item view is cast to ImageView, so each item layout's root must be an ImageView
    // or the cast throws.
    PopupHelper.showImageGallery(
        InteriorDiffStoreDetailFragment.getHelper(fragment),
        (ImageView) view,
        position,
        InteriorDiffStoreDetailFragment.getAdapter(fragment).getData());
  }
}
