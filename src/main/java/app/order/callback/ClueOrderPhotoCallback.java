/*
 * Receives a list of picture URLs from a network result and appends them to the photos already
 * shown in a sortable nine-photo layout.
 */
package app.order.callback;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ClueOrderPhotoCallback extends DefaultResultCallback<List<String>> {
    public final ClueOrderCreateFragment fragment;
    public final BGASortableNinePhotoLayout layout;

    public ClueOrderPhotoCallback(ClueOrderCreateFragment fragment, BGASortableNinePhotoLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onNext(List<String> data) {
        // A null or empty result leaves the layout untouched; otherwise the new URLs go after the
        // existing ones, and both orders are kept.
        if (data != null && data.size() > 0) {
            ArrayList<String> picUrls = layout.getData();
            picUrls.addAll(data);
            layout.setData(picUrls);
        }
    }
}
