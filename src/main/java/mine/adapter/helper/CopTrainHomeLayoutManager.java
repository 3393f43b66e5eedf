/*
 * Keeps the CopTrain home adapter it was built for and lays items out in a linear list, but
 * reports that it cannot scroll vertically, so the list never scrolls itself.
 */
package mine.adapter.helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.albelio.cloudmp.ui.mine.adapter.CopTrainBaseHomeAdapter;

public class CopTrainHomeLayoutManager extends LinearLayoutManager {
    public final CopTrainBaseHomeAdapter homeAdapter;

    public CopTrainHomeLayoutManager(CopTrainBaseHomeAdapter homeAdapter, Context context) {
        super(context);
        this.homeAdapter = homeAdapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
