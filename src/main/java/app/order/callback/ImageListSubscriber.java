/*
 * Appends image URLs returned by the server to the photo layout of the add-image screen. A null or
 * empty list leaves the layout as it is.
 */
package app.order.callback;

import com.albelio.cloudmp.ui.order.AddOrderImageFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageListSubscriber extends app.network.DefaultResultCallback<List<String>> {

    public final com.albelio.cloudmp.ui.order.AddOrderImageFragment fragment;

    public ImageListSubscriber(AddOrderImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> urls) {
        if (urls != null && urls.size() > 0) {
            // Takes the layout's current list, adds the new URLs after the existing ones and
            // passes the list back through setData.
            ArrayList<String> dataList = AddOrderImageFragment.getPhotoLayout(fragment).getData();
            dataList.addAll(urls);
            AddOrderImageFragment.getPhotoLayout(fragment).setData(dataList);
        }
    }
}
