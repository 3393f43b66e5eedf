/*
 * Linear layout manager that refuses vertical scrolling, so a RecyclerView using it cannot scroll
 * its rows vertically. It keeps a reference to the appraisal fragment it was made for.
 */
package app.mine.callback;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.albelio.cloudmp.ui.mine.CustomerAppraisalFragment;

public class NonScrollLayoutManager extends LinearLayoutManager {

    private final CustomerAppraisalFragment fragment;

    public NonScrollLayoutManager(CustomerAppraisalFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
