/*
 * Shows a bottom sheet where the user picks a service in two steps: a left list of service
 * categories and a right list of the services in the highlighted category. Half a second after
 * creation it loads the categories for the stored company and store ids, highlights the first and
 * loads its services. Tapping another category reloads the right list. typeIndex and listIndex
 * track the highlighted rows and are kept in step with each item's selected flag. Confirm closes
 * the sheet and then hands the chosen service and the caller's position to the listener.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ServiceInfoBean;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;

import app.network.ApiObserver;
import app.network.CloudApi;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectServicePopupView extends BottomPopupView {

    public Context context;
    public onConfirmClickedListener listener;
    public String companyId;//企业id
    public String storeId;//门店id
    /**
     * Row position given by the caller and passed back unchanged in onConfirmClicked, so the
     * caller can tell which of its entries the chosen service belongs to.
     */
    public int position = 0;//操作的条目位置

    public RecyclerView mRvLeft;
    public RecyclerView mRvRight;

    /**
     * -1 means nothing is highlighted yet. Both indexes must point at the item whose selected flag
     * is true, because the click handlers clear the previous row through them.
     */
    public int typeIndex = -1;//服务分类角标
    public int listIndex = -1;//服务列表角标

    public SelectServicePopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BaseQuickAdapter<FieldNameEntity, BaseViewHolder> leftAdapter;
    public BaseQuickAdapter<ServiceInfoBean, BaseViewHolder> rightAdapter;

    public SelectServicePopupView(@NonNull Context context, String companyId, String storeId, int position) {
        super(context);
        this.context = context;
        this.companyId = companyId;
        this.storeId = storeId;
        this.position = position;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_service;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 65% of the window height, e.g. 1300 px on a 2000 px tall window.
        return (int) (XPopupUtils.getWindowHeight(context) * 0.65f);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // With no listener set, the confirm button does nothing and the sheet stays open.
            if (listener != null) {
                // listIndex goes back to -1 whenever a new service list arrives, so confirming
                // without picking a row from the current list is refused with a toast.
                if (listIndex < 0) {
                    ToastUtils.showShort("请选择服务");
                    return;
                }
                // The listener runs only after the dismiss has finished, with the item read from
                // the right list at that moment.
                dismissWith(() -> listener.onConfirmClicked(rightAdapter.getItem(listIndex), position));
            }
        });

        mRvLeft = findViewById(R.id.rv_left);
        mRvRight = findViewById(R.id.rv_right);
        mRvLeft.setLayoutManager(new LinearLayoutManager(context));
        mRvRight.setLayoutManager(new LinearLayoutManager(context));

        leftAdapter = new BaseQuickAdapter<FieldNameEntity, BaseViewHolder>(R.layout.item_service_type, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, FieldNameEntity item) {
                helper.setText(R.id.title, item.getAttributeValue())
                        .setTextColor(R.id.title, ContextCompat.getColor(mContext, item.isSelected() ? R.color.red : R.color.gray))
                        .setBackgroundRes(R.id.title, item.isSelected() ? R.drawable.shape_bg_red_stroke : R.drawable.shape_bg_gray_edge);
            }
        };
        mRvLeft.setAdapter(leftAdapter);

        mRvLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the category that is already highlighted does nothing, so the same list
                // is not fetched again.
                if (typeIndex == position) return;
                // Clears the old highlight through typeIndex before marking the new row, and
                // rebinds only the two rows that changed.
                leftAdapter.getItem(typeIndex).setSelected(false);
                leftAdapter.notifyItemChanged(typeIndex);

                leftAdapter.getItem(position).setSelected(true);
                leftAdapter.notifyItemChanged(position);
                typeIndex = position;

                // The right list keeps showing the old category's services until this reply
                // arrives. The check in its onNext drops replies for categories that are no longer
                // highlighted.
                findServiceInfoForClientByStorId(leftAdapter.getItem(position).getAttributeId());
            }
        });

        rightAdapter = new BaseQuickAdapter<ServiceInfoBean, BaseViewHolder>(R.layout.item_select_service, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, ServiceInfoBean item) {
                helper.setText(R.id.title, item.getServiceName())
                        .setTextColor(R.id.title, ContextCompat.getColor(mContext, item.isSelected() ? R.color.red : R.color.gray76));
            }
        };
        mRvRight.setAdapter(rightAdapter);

        mRvRight.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the previous pick first, so at most one service is marked selected.
                if (listIndex >= 0) {
                    rightAdapter.getItem(listIndex).setSelected(false);
                    rightAdapter.notifyItemChanged(listIndex);
                }

                rightAdapter.getItem(position).setSelected(true);
                rightAdapter.notifyItemChanged(position);
                listIndex = position;
            }
        });

        // The first category load is delayed by 500 ms through a Handler on the thread running
        // onCreate. refresh loads again without this delay.
        new Handler().postDelayed(this::findServiceCategoryForClientByStorId, 500L);
    }

    /**
     * 服务分类信息查询
     */
    private void findServiceCategoryForClientByStorId() {
        Map<String, Object> params = new HashMap<>(2);
        params.put("companyId", companyId);//企业id
        params.put("storeOrgId", storeId);//门店id
        CloudApi.instance().fetchServiceCategories(new ApiObserver<>(context, new DefaultResultCallback<List<FieldNameEntity>>() {
            @Override
            public void onNext(List<FieldNameEntity> result) {
                // An empty reply leaves both lists and typeIndex untouched. Otherwise the first
                // category is flagged and indexed before setNewData so that it renders
                // highlighted, and then its services are fetched.
                if (result.size() > 0) {
                    typeIndex = 0;
                    result.get(0).setSelected(true);
                    leftAdapter.setNewData(result);
                    findServiceInfoForClientByStorId(result.get(0).getAttributeId());
                }
            }
        }), params);
    }


    /**
     * 服务信息查询
     *
     * @param serviceCategoryId 服务分类id
     */
    private void findServiceInfoForClientByStorId(String serviceCategoryId) {
        Map<String, String> map = new HashMap<>(5);

        // Asks for page 1 with at most 100 entries, so a category with more matching services
        // shows only the first 100.
        map.put("page", "1");
        map.put("size", "100");
        map.put("companyId", companyId);//企业id
        map.put("storeOrgId", storeId);//门店id
        map.put("serviceCategoryId", serviceCategoryId);//服务类型id
        map.put("status", "1");
        CloudApi.instance().fetchServiceInfos(new ApiObserver<>(context, new DefaultResultCallback<List<ServiceInfoBean>>() {
            @Override
            public void onNext(List<ServiceInfoBean> result) {
                // A reply for a category that is no longer highlighted is ignored.
                FieldNameEntity selected = leftAdapter.getItem(typeIndex);
                if (selected == null || !TextUtils.equals(serviceCategoryId, selected.getAttributeId())) return;
                // A new list makes the old index meaningless, so the user must pick again before
                // confirming.
                listIndex = -1;
                rightAdapter.setNewData(result);
            }
        }), map);
    }

    /**
     * Takes numeric ids, stores them as strings for the request maps, and reloads the categories
     * at once.
     */
    public void refresh(int companyId, int storeId) {
        this.companyId = String.valueOf(companyId);
        this.storeId = String.valueOf(storeId);
        findServiceCategoryForClientByStorId();
    }

    public void setListener(onConfirmClickedListener listener) {
        this.listener = listener;
    }

    public interface onConfirmClickedListener {
        void onConfirmClicked(ServiceInfoBean bean, int position);
    }
}
