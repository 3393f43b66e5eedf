/*
 * Appends newly returned photo paths to the given nine-photo layout. They go after the photos it
 * already shows, and a null or empty result changes nothing.
 */
package app.clue.listener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HoodCleanPhotoCallback extends DefaultResultCallback<List<String>> {
    public final AddOrEditHoodCleanFragment fragment;
    public final BGASortableNinePhotoLayout photoLayout;

    public HoodCleanPhotoCallback(AddOrEditHoodCleanFragment fragment, BGASortableNinePhotoLayout photoLayout) {
        this.fragment = fragment;
        this.photoLayout = photoLayout;
    }

    @Override
    public void onNext(List<String> list) {
        if (list != null && list.size() > 0) {
            ArrayList<String> photoList = photoLayout.getData();
            photoList.addAll(list);
            // The extended list is passed back through setData so the layout shows the added
            // photos. The existing order is kept, with new items last.
            photoLayout.setData(photoList);
        }
    }
}
