/*
 * A vertical linear layout manager that reports it cannot scroll vertically, so the RecyclerView
 * it is set on never scrolls vertically by itself.
 */
package app.marketing.callback;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.albelio.cloudmp.ui.marketing.MaterielFeedFragment;

public class NonScrollLayoutManager extends LinearLayoutManager {

    public final MaterielFeedFragment fragment;

    public NonScrollLayoutManager(MaterielFeedFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        //禁止recycleview滚动
        return false;
    }
}
