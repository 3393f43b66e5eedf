/*
 * Adds an uploaded picture to the village info form's photo layout.
 */
package app.mine.callback;

import com.albelio.cloudmp.ui.mine.VillageInfoAddFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class VillageInfoPicCallback extends DefaultResultCallback<List<String>> {
    public final VillageInfoAddFragment fragment;

    public VillageInfoPicCallback(VillageInfoAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> strings) {
        if (strings != null && strings.size() > 0) {
            ArrayList<String> list = VillageInfoAddFragment.getPicPhotoLayout(fragment).getData();
            // Only the first returned string is appended, even when the reply holds several; a
            // null or empty reply changes nothing.
            list.add(strings.get(0));
            VillageInfoAddFragment.getPicPhotoLayout(fragment).setData(list);
        }
    }
}
