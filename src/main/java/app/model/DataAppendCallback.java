/*
 * Adds the paths returned by a request to the owner's photo layout: it reads the layout's current
 * list, appends the new items and sets the list back. A null or empty result changes nothing.
 */
package app.model;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class DataAppendCallback extends DefaultResultCallback<List<String>> {

    public final ChooserHelper owner;

    public DataAppendCallback(ChooserHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(List<String> data) {
        if (data != null && data.size() > 0) {
            ArrayList<String> paths = ChooserHelper.getPhotoLayout(owner).getData();
            paths.addAll(data);
            ChooserHelper.getPhotoLayout(owner).setData(paths);
        }
    }

}
