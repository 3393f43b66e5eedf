/*
 * Handles taps on controls inside a sample row. The approve action removes that row, notifies the
 * adapter and saves the remaining samples. The score text opens a tag selection popup, loading the
 * tag options first if the fragment has none yet.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryCheckFragment;

public class RetailSampleItemChildClickListener extends OnItemChildClickListener {
    public final RetailSampleQueryCheckFragment fragment;

    public RetailSampleItemChildClickListener(RetailSampleQueryCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.approve_action) {
            RetailSampleQueryCheckFragment.getAdapter(fragment).getData().remove(position);
            // notifyItemRemoved must follow the removal from getData, so the adapter's view
            // matches the data it now holds.
            RetailSampleQueryCheckFragment.getAdapter(fragment).notifyItemRemoved(position);
            RetailSampleQueryCheckFragment.saveSamples(fragment);
        } else if (view.getId() == R.id.score_text) {
            if (RetailSampleQueryCheckFragment.getProtoTagList(fragment) == null) {
                RetailSampleQueryCheckFragment.loadProtoTagsOf(fragment, position);
            } else {
                // Once options are cached, later taps skip the load call and open the popup
                // directly.
                RetailSampleQueryCheckFragment.showSelectPopupOf(fragment, position);
            }
        }
    }
}
