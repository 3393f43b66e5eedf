/*
 * Appends returned photo paths to AddOrEditKitchenCheckFragment's photo layout, keeping the
 * existing photos first. A null or empty result changes nothing.
 */
package app.clue.listener;

import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class KitchenCheckPhotoCallback extends DefaultResultCallback<List<String>> {
    public final AddOrEditKitchenCheckFragment fragment;

    public KitchenCheckPhotoCallback(AddOrEditKitchenCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> list) {
        if (list != null && list.size() > 0) {
            ArrayList<String> photoList = AddOrEditKitchenCheckFragment.getPhotoLayout(fragment).getData();
            photoList.addAll(list);
            // The list returned by getData is extended in place and then handed back through
            // setData.
            AddOrEditKitchenCheckFragment.getPhotoLayout(fragment).setData(photoList);
        }
    }
}
