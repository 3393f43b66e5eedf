/*
 * A vertical linear layout manager for the check-in list that never lets the list scroll
 * vertically on its own.
 */
package app.mine.callback;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.albelio.cloudmp.ui.mine.CustomerCheckInFragment;

public class CustomerCheckInLayoutManager extends LinearLayoutManager {
    public final CustomerCheckInFragment fragment;

    public CustomerCheckInLayoutManager(CustomerCheckInFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops the RecyclerView from consuming vertical drags.
        return false;
    }
}
