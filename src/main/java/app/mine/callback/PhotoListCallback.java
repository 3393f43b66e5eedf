/*
 * Adds an uploaded photo to the punch-in photo grid from the list of returned addresses.
 */
package app.mine.callback;

import com.albelio.cloudmp.ui.mine.LocationPunchFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class PhotoListCallback extends DefaultResultCallback<List<String>> {
    private final LocationPunchFragment fragment;

    public PhotoListCallback(LocationPunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> list) {
        // Only the first address is used, and a null or empty list leaves the grid untouched. The
        // grid's current list is extended and set back, so earlier photos stay.
        if (list != null && list.size() > 0) {
            ArrayList<String> newData = LocationPunchFragment.getPhotoLayout(fragment).getData();
            newData.add(list.get(0));
            LocationPunchFragment.getPhotoLayout(fragment).setData(newData);
        }
    }
}
