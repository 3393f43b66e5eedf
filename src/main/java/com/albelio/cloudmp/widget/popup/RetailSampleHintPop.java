/*
 * Shows a centered dialog listing sample counts per group, decoded from a JSON array passed in as
 * a string. A summary row is put first, holding the sums of the shown, previous and new counts
 * across all rows. The summary row is drawn in the primary color, as is the new count of any row
 * whose new count differs from its previous count. Confirming closes the dialog and then runs the
 * callback; closing only dismisses it. The dialog is at most 85% of the window height.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.RetailSampleUpdateEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * <pre>
 * 样品数量汇总提示框
 * </pre>
 */
public class RetailSampleHintPop extends CenterPopupView {

    public String mDataJson;
    public Context context;
    public Runnable runnable;

    /**
     * Leaves mDataJson and runnable null. Only the three-argument constructor supplies the data
     * that onCreate parses.
     */
    public RetailSampleHintPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public RetailSampleHintPop(@NonNull Context context, String dataJson, Runnable runnable) {
        this(context);
        mDataJson = dataJson;
        this.runnable = runnable;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_retail_sample_hint;
    }

    @Override
    public int getMaxHeight() {
        // Caps the dialog height at 85% of the window height so a long list scrolls inside it.
        return (int) (XPopupUtils.getWindowHeight(context) * 0.85f);
    }

    @Override
    public void onCreate() {
        findViewById(R.id.close).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        findViewById(R.id.surePlaceFix).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // runnable runs only after the dialog has finished closing.
            dismissWith(runnable);
        });
        RecyclerView recyclerViewGoods = findViewById(R.id.recyclerView_dialog_retail_sample);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(context));
        // The JSON must be an array of sample entries; the result is changed below by inserting
        // the summary row.
        List<RetailSampleUpdateEntity> beans = GsonUtils.fromJson(mDataJson, new TypeToken<List<RetailSampleUpdateEntity>>() {
        }.getType());
        // 首行为汇总
        RetailSampleUpdateEntity total = new RetailSampleUpdateEntity();
        total.setGroupValueName("汇总");
        int totalShow = 0, totalPrevious = 0, totalNew = 0;
        // Empty or null counts are skipped, so rows with show counts "2", "" and "5" give a total
        // of 7. A count that is not an integer string makes parseInt throw.
        for (RetailSampleUpdateEntity bean : beans) {
            if (!StringUtils.isEmpty(bean.getShowNum())) {
                totalShow += Integer.parseInt(bean.getShowNum());
            }
            if (!StringUtils.isEmpty(bean.getPreSampleNum())) {
                totalPrevious += Integer.parseInt(bean.getPreSampleNum());
            }
            if (!StringUtils.isEmpty(bean.getNowSampleNum())) {
                totalNew += Integer.parseInt(bean.getNowSampleNum());
            }
        }
        total.setShowNum(String.valueOf(totalShow));
        total.setPreSampleNum(String.valueOf(totalPrevious));
        total.setNowSampleNum(String.valueOf(totalNew));
        // Inserted at index 0 so the summary row is at layout position 0, which convert uses to
        // pick its color.
        beans.add(0, total);
        recyclerViewGoods.setAdapter(new BaseQuickAdapter<RetailSampleUpdateEntity, BaseViewHolder>(R.layout.item_constraint_hint, beans) {
            @Override
            public void convert(BaseViewHolder helper, RetailSampleUpdateEntity item) {
                int normal = ContextCompat.getColor(context, 2131099733);
                int important = ContextCompat.getColor(context, R.color.colorPrimary);
                helper.setText(R.id.mTvALoc, item.getGroupValueName())
                        .setTextColor(R.id.mTvALoc, helper.getLayoutPosition() == 0 ? important : normal)
                        .setText(R.id.mTvBLoc, item.getShowNum())
                        .setTextColor(R.id.mTvBLoc, helper.getLayoutPosition() == 0 ? important : normal)
                        .setText(R.id.mTvCLoc, item.getPreSampleNum())
                        .setTextColor(R.id.mTvCLoc, helper.getLayoutPosition() == 0 ? important : normal)
                        .setText(R.id.mTvDLoc, item.getNowSampleNum())
                        .setTextColor(R.id.mTvDLoc, helper.getLayoutPosition() == 0 || !StringUtils.equals(item.getPreSampleNum(), item.getNowSampleNum()) ? important : normal);
            }
        });
    }

}
