/*
 * Turns a fetched field-name list into sort options with SortBean.getAttributeList and shows them
 * in ChooserHelper's sort popup, attached to filterView for the given filterType.
 */
package app.model;

import android.widget.TextView;

import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.model.resp.FieldNameEntity;

import app.network.DefaultResultCallback;

import java.util.List;

/**
 * 获取排序类型，并显示排序对话框
 */
public class SortListCallback extends DefaultResultCallback<List<FieldNameEntity>> {

    public final ChooserHelper owner;

    public final int filterType;

    public final TextView filterView;

    public SortListCallback(ChooserHelper owner, int filterType, TextView filterView) {
        this.owner = owner;
        this.filterType = filterType;
        this.filterView = filterView;
    }

    @Override
    public void onNext(List<FieldNameEntity> data) {
        List<SortBean> sorts = SortBean.getAttributeList(data);
        // Only these three filter types get an extra first option labelled 全部. Every other type
        // shows just the fetched options.
        if (filterType == 1048596 || filterType == 1048597 || filterType == 1048600) {
            sorts.add(0, new SortBean("", "全部", true));
        }
        ChooserHelper.showSortPopup(owner, filterView, filterType, sorts);
    }

}
