/*
 * Linear layout manager whose canScrollVertically always returns false, so a vertical list using
 * it does not scroll on its own; it also holds the dry adapter it was created for.
 */
package app.community.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.albelio.cloudmp.ui.community.adapter.CommunityCustomerDryAdapter;

public class DryAdapterLayoutManager extends LinearLayoutManager {

    public final CommunityCustomerDryAdapter adapter;

    public DryAdapterLayoutManager(CommunityCustomerDryAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
