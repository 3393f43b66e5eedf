/*
 * Loads the salesman list for ClueDispatchListFragment and restores an earlier choice. The row
 * whose id matches the fragment's selected user id is marked selected and its index stored;
 * otherwise the index stays -1. On a DataException the list is cleared and an empty-data view is
 * shown.
 */
package app.clue.listener;

import android.content.Context;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.resp.SalesmanEntity;
import com.albelio.cloudmp.ui.clue.ClueDispatchListFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;
import app.network.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class SalesmanListSubscriber extends DefaultResultCallback<List<SalesmanEntity>> {

    public final ClueDispatchListFragment fragment;

    public SalesmanListSubscriber(ClueDispatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable ex) {
        // The shared error handler runs for every error, and a DataException only adds the empty
        // state.
        new ErrorHandler().handleError(context, ex, false);
        if (ex instanceof DataException) {
            ClueDispatchListFragment.getAdapter(fragment).setNewData(new ArrayList<>());
            ClueDispatchListFragment.getAdapter(fragment).setEmptyView(R.layout.empty_data, ClueDispatchListFragment.getRecyclerView(fragment));
        }
    }

    @Override
    public void onNext(List<SalesmanEntity> subList) {
        // The reset comes first, so an index from an earlier load never points into the new list.
        ClueDispatchListFragment.setSelectedPosition(fragment, -1);
        if (!StringUtils.isEmpty(ClueDispatchListFragment.getSelectedUserId(fragment))) {
            for (int i = 0; i < subList.size(); i++) {
                if (ClueDispatchListFragment.getSelectedUserId(fragment).equals(String.valueOf(subList.get(i).getId()))) {
                    subList.get(i).setSelect(true);
                    ClueDispatchListFragment.setSelectedPosition(fragment, i);
                    // Only the first matching row is selected. For example, selected user "7"
                    // found at index 3 stores 3.
                    break;
                }
            }
        }
        ClueDispatchListFragment.getAdapter(fragment).setNewData(subList);
    }
}
