/*
 * Opens an image gallery popup when a site photo in the detail fragment's list is tapped, starting
 * at the tapped position over all of the adapter's data.
 */
package app.interior.callback;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.interior.InteriorDiffDesignDetailFragment;

import app.model.PopupHelper;

/**
 * 探店 - 详情 - 现场照片
 */
public class DesignImageClickListener extends OnItemClickListener {
    public final InteriorDiffDesignDetailFragment fragment;

    public DesignImageClickListener(InteriorDiffDesignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked view is cast to ImageView, so each item view in this list must be an
        // ImageView or the cast throws.
        PopupHelper.showImageGallery(InteriorDiffDesignDetailFragment.getBaseHelper(fragment),
                (ImageView) view,
                position,
                InteriorDiffDesignDetailFragment.getAdapter(fragment).getData());
    }
}
