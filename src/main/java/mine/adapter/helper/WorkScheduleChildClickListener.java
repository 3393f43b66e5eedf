/*
 * Handles taps on a date cell in one month page. It unselects the cell saved earlier, selects the
 * tapped one and saves its position. Then it passes the tapped date to the pager adapter's
 * listener when one is set.
 */
package mine.adapter.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import app.image.ScheduleDate;
import com.albelio.cloudmp.ui.mine.adapter.WorkScheduleDateAdapter;

public class WorkScheduleChildClickListener extends OnItemChildClickListener {
    public final WorkSchedulePagerAdapter pagerAdapter;
    public final RecyclerView recyclerView;

    public WorkScheduleChildClickListener(WorkSchedulePagerAdapter pagerAdapter, RecyclerView recyclerView) {
        this.pagerAdapter = pagerAdapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_date) {
            // 取消之前选中的
            Object tag = recyclerView.getTag();
            if (tag != null) {
                // The recycler view's tag holds the last selected position, so only that cell is
                // redrawn instead of the whole grid.
                int lsPosition = (int) tag;
                ((WorkScheduleDateAdapter) adapter).getItem(lsPosition).setSelected(false);
                adapter.notifyItemChanged(lsPosition);
            }

            // 选中当前，保存坐标
            ScheduleDate bean = ((WorkScheduleDateAdapter) adapter).getItem(position);
            bean.setSelected(true);
            adapter.notifyItemChanged(position);
            // Saving the position is what lets the next tap find and clear this cell.
            recyclerView.setTag(position);

            // 回调
            if (WorkSchedulePagerAdapter.getListener(pagerAdapter) != null) {
                WorkSchedulePagerAdapter.getListener(pagerAdapter).onDateSelected(((WorkScheduleDateAdapter) adapter).getItem(position).getDate());
            }
        }
    }
}
