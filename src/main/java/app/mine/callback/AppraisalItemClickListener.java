/*
 * Opens a question page in the browser when an appraisal list row is tapped. The address is the
 * fragment's base URL plus the tapped item's id, and every fragment lookup goes through the
 * callback holder passed in.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.mine.CustomerAppraisalFragment;

import app.config.UrlConfig;
import app.image.IntentHelper;

public class AppraisalItemClickListener extends OnItemClickListener {

    private final CustomerAppraisalCallback owner;

    public AppraisalItemClickListener(CustomerAppraisalCallback customerAppraisalCallback) {
        this.owner = customerAppraisalCallback;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is appended with "&", which assumes the URL from buildUrl already carries a query
        // string.
        String url = CustomerAppraisalFragment.buildUrl(owner.fragment, UrlConfig.QUESTION_URL) + "&id=" + CustomerAppraisalFragment.getAdapter(owner.fragment).getItem(position).getId();
        IntentHelper.openUrlInBrowser(CustomerAppraisalFragment.getContext(owner.fragment), url);
    }
}
