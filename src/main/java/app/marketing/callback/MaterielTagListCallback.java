/*
 * Appends returned image strings to the fragment's photo layout, keeping the entries already
 * there.
 */
package app.marketing.callback;

import com.albelio.cloudmp.ui.marketing.MaterielActionFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class MaterielTagListCallback extends DefaultResultCallback<List<String>> {
    public final MaterielActionFragment fragment;

    public MaterielTagListCallback(MaterielActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> strings) {
        // A null or empty result leaves the layout untouched.
        if (strings != null && strings.size() > 0) {
            // The layout's current list is extended so existing entries stay ahead of the new
            // ones, then handed back through setData.
            ArrayList<String> data = MaterielActionFragment.getPhotoLayout(fragment).getData();
            data.addAll(strings);
            MaterielActionFragment.getPhotoLayout(fragment).setData(data);
        }
    }
}
