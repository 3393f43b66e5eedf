/*
 * Side drawer that lists filter groups, each a FieldResp holding FieldNameEntity options, and on
 * confirm turns the current choices into a query string for onFilterFinish. Options are toggled
 * inside FilterAdapter, and this view only reads their selected flags and stored values. The
 * create_date_filter group is read differently: its first entry keeps the start date in
 * attributeId and the end date in attributeValue, and both are checked before use. Cancel clears
 * choices in place and leaves the drawer open.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.adapter.FilterAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.DrawerPopupView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import lib.request.param.QueryParams;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupView extends DrawerPopupView {

    /**
     * Handed to the adapter in onCreate; the later methods read the adapter's data, not this
     * field.
     */
    public List<FieldResp<FieldNameEntity>> list;
    public Context context;
    public onFilterFinishListener listener;
    public FilterAdapter mAdapter;
    public RecyclerView mRv;

    public FilterPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public FilterPopupView(@NonNull Context context, List<FieldResp<FieldNameEntity>> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popupview_filter;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mRv = findViewById(R.id.rv);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView confirm = findViewById(R.id.tv_confirm);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new FilterAdapter(list);
        mRv.setAdapter(mAdapter);

        cancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            cancelAll();
        });

        confirm.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            getAllSelect();
        });
    }

    /**
     * 在活动筛选项中选中指定的活动
     *
     * @param activityId 需要选中的活动id
     */
    public void setSelectActivityId(String activityId) {
        // Only the first activity_filter group is searched. The first matching option is marked
        // and the list is redrawn, other selections are left as they are, and no match changes
        // nothing. mAdapter exists only after onCreate, so this must be called after it.
        for (FieldResp<FieldNameEntity> mAdapterDatum : mAdapter.getData()) {
            if ("activity_filter".equals(mAdapterDatum.getFieldId())) {
                for (FieldNameEntity attributeDto : mAdapterDatum.getAttributeDtoList()) {
                    if (activityId.equals(attributeDto.getAttributeId())) {
                        attributeDto.setSelected(true);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Attaches a new, empty FilterAdapter and then gives it the old data through setNewData, so
     * every row is created and bound again. Does nothing before onCreate.
     */
    public void updateFontSize() {
        if (mAdapter != null && mRv != null) {
            List<FieldResp<FieldNameEntity>> data = mAdapter.getData();
            mAdapter = new FilterAdapter(new ArrayList<>());
            mRv.setAdapter(mAdapter);
            mAdapter.setNewData(data);
        }
    }

    public void setListener(onFilterFinishListener listener) {
        this.listener = listener;
    }

    public interface onFilterFinishListener {
        void onFilterFinish(String filterContent);
    }

    /**
     * 取消高亮，置未选择项
     */
    private void cancelAll() {
        // Entries with field id create_date_filter or pcd_filter also get their id and value
        // blanked, since those fields carry their chosen data there. Every entry is then
        // deselected.
        for (FieldResp<FieldNameEntity> mDatum : mAdapter.getData()) {
            for (FieldNameEntity fieldNameEntity : mDatum.getAttributeDtoList()) {
                if ("create_date_filter".equals(fieldNameEntity.getFieldId()) ||
                        "pcd_filter".equals(fieldNameEntity.getFieldId())) {
                    fieldNameEntity.setAttributeId("");
                    fieldNameEntity.setAttributeValue("");
                }
                fieldNameEntity.setSelected(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void getAllSelect() {
        // Without a listener nothing is built and the drawer stays open.
        QueryParams queryParams = new QueryParams();
        if (listener != null) {
            for (FieldResp<FieldNameEntity> mDatum : mAdapter.getData()) {
                if ("create_date_filter".equals(mDatum.getFieldId())) {
                    // A date group with no entries adds no date filter.
                    if (mDatum.getAttributeDtoList() == null || mDatum.getAttributeDtoList().size() == 0) continue;
                    String startCreatedDate = mDatum.getAttributeDtoList().get(0).getAttributeId();
                    String endCreatedDate = mDatum.getAttributeDtoList().get(0).getAttributeValue();
                    // Both dates empty means no date filter. If exactly one is filled, a toast
                    // names the missing one and the whole confirm stops, leaving the drawer open.
                    if (StringUtils.isEmpty(startCreatedDate) || StringUtils.isEmpty(endCreatedDate)) {
                        if (StringUtils.isEmpty(startCreatedDate) && !StringUtils.isEmpty(endCreatedDate)) {
                            ToastUtils.showShort("请选择开始时间");
                            return;
                        } else if (!StringUtils.isEmpty(startCreatedDate) && StringUtils.isEmpty(endCreatedDate)) {
                            ToastUtils.showShort("请选择结束时间");
                            return;
                        }
                        continue;
                    }

                    // Start and end are compared lexicographically with compareTo; a start that
                    // sorts after the end aborts with a toast.
                    if (startCreatedDate.compareTo(endCreatedDate) > 0) {
                        ToastUtils.showShort("开始时间不能超过结束时间");
                        return;
                    }

                    queryParams.put("startCreatedDate", startCreatedDate);
                    queryParams.put("endCreatedDate", endCreatedDate);
                } else {
                    // Selected option ids are joined with commas and the trailing comma is cut,
                    // e.g. ids a and c give "a,c" under the group's field id. A group with nothing
                    // selected adds no key.
                    StringBuilder builder = new StringBuilder();
                    for (FieldNameEntity attribute : mDatum.getAttributeDtoList()) {
                        if (attribute.isSelected()) {
                            builder.append(attribute.getAttributeId());
                            builder.append(",");
                        }
                    }
                    if (builder.length() > 0) {
                        queryParams.put(mDatum.getFieldId(), builder.substring(0, builder.length() - 1));
                    }
                }
            }
            // The listener gets queryParams.toString() after the drawer closes; the text's format
            // is set by QueryParams.
            dismissWith(() -> listener.onFilterFinish(queryParams.toString()));
        }
    }
}
