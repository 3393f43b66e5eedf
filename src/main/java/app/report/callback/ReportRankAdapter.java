/*
 * Binds each rank entry in the report screen's list. The item's title is set on the row's title
 * view, and that view's text size is then set to 16.
 */
package app.report.callback;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.RankBean;
import com.albelio.cloudmp.ui.report.ReportFragment;

import app.image.TextViewUtils;

import java.util.List;

public class ReportRankAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {
    public final ReportFragment fragment;

    public ReportRankAdapter(ReportFragment fragment, int layoutResId, List<RankBean> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, RankBean item) {
        helper.setText(R.id.title, item.getTitle());
        // This runs on every bind, so a recycled row is set to size 16 again rather than keeping
        // an earlier setting.
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.title});
    }
}
