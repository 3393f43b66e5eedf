/*
 * Opens the filter popup of the village detail fragment with the list of ids returned by a
 * request.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.ui.mine.VillageInfoDetailFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class VillageInfoDetailObserver extends DefaultResultCallback<List<Long>> {

    public final VillageInfoDetailFragment fragment;

    public VillageInfoDetailObserver(VillageInfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable e) {
        // A DataException still opens the popup, with an empty list, while any other error goes to
        // the base callback's error handling.
        if(e instanceof DataException) {
            VillageInfoDetailFragment.showFilterPopupOf(fragment, new ArrayList<>());
        }else {
            super.onError(context, e);
        }
    }

    @Override
    public void onNext(List<Long> o) {
        VillageInfoDetailFragment.showFilterPopupOf(fragment, o);
    }
}
