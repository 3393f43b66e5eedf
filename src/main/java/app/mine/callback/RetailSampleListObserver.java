/*
 * Fills the sample detail list from a query and turns data errors into an empty state. The
 * hasRetry flag, fixed at construction, picks which empty layout appears: one with a button that
 * starts a check, or one without. Errors other than DataException go to the default handling.
 */
package app.mine.callback;

import android.content.Context;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.RetailSampleQueryDetailEntity;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryDetailFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class RetailSampleListObserver extends DefaultResultCallback<List<RetailSampleQueryDetailEntity>> {
    public final RetailSampleQueryDetailFragment fragment;
    public final boolean hasRetry;

    public RetailSampleListObserver(RetailSampleQueryDetailFragment fragment, boolean hasRetry) {
        this.fragment = fragment;
        this.hasRetry = hasRetry;
    }

    @Override
    public void onError(Context context, Throwable e) {
        if (e instanceof DataException) {
            View view;
            if (hasRetry) {
                // The list is cleared in both branches so the empty view shows instead of stale
                // rows.
                RetailSampleQueryDetailFragment.getAdapter(fragment).setNewData(new ArrayList<>());
                view = View.inflate(RetailSampleQueryDetailFragment.getHostActivity(fragment), 2131493498, null);
                view.findViewById(R.id.btn_jump).setOnClickListener(view1 -> RetailSampleQueryDetailFragment.startCheck(fragment));
            } else {
                RetailSampleQueryDetailFragment.getAdapter(fragment).setNewData(new ArrayList<>());
                view = View.inflate(RetailSampleQueryDetailFragment.getHostActivity(fragment), 2131493503, null);
            }
            // The chosen layout becomes the adapter's empty view, which appears while the data is
            // empty.
            RetailSampleQueryDetailFragment.getAdapter(fragment).setEmptyView(view);
        } else
            super.onError(context, e);
    }

    @Override
    public void onNext(List<RetailSampleQueryDetailEntity> result) {
        // A successful result replaces all rows.
        RetailSampleQueryDetailFragment.getAdapter(fragment).setNewData(result);
    }
}
