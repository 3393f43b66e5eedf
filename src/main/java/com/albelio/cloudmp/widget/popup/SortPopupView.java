/*
 * Shows a partial-shadow popup listing options in a RecyclerView, from which the user picks one.
 * onCreate chooses the option list from type through OptionLists; a type matching no case uses the
 * list passed to a constructor. selIndex tracks the selected row: a constructor may set it, a few
 * types force a value, or it is found from the items' isSelect flags when selId is set. A tap
 * moves the mark, redraws both rows and, if a listener is set, dismisses and then reports the
 * tapped id with type.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.widget.adapter.SortAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.tencent.wwapi.R;

import app.config.OptionLists;
import app.model.DividerItemDecoration;
import com.lxj.xpopup.util.XPopupUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SortPopupView extends PartShadowPopupView {

    public OnSortItemClickedListener listener;
    public int type;
    public Context context;
    public SortAdapter mAdapter;
    public RecyclerView mRv;
    /**
     * Index of the row treated as selected. Starting at 0 means row 0 is assumed selected unless a
     * constructor, a forced type value or the isSelect scan in onCreate changes it.
     */
    public int selIndex = 0;
    /**
     * Handed to several OptionLists builders in onCreate. A non-empty value also enables the
     * isSelect scan when selIndex is still 0.
     */
    public String selId = "";
    public List<SortBean> list = new ArrayList<>();

    /**
     * Stored only for the default branch of onCreate; any type with its own case ignores this
     * list.
     */
    public SortPopupView(@NonNull Context context, int type, List<SortBean> list) {
        super(context);
        this.context = context;
        this.list = list;
        this.type = type;
    }

    /**
     * list stays the empty ArrayList, so a type with no case of its own shows no rows.
     */
    public SortPopupView(@NonNull Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    public SortPopupView(@NonNull Context context, int type, String selId) {
        super(context);
        this.context = context;
        this.type = type;
        this.selId = selId;
        // StringUtils.isEmpty is true for null too, so a null selId is stored as "" before
        // reaching the OptionLists builders.
        if (StringUtils.isEmpty(this.selId)) {
            this.selId = "";
        }
    }

    /**
     * selId is only used for matching here and is not stored, so it stays "" and the isSelect scan
     * in onCreate is skipped. The first item whose id equals selId wins, and the return stops the
     * search; with no match selIndex stays 0. For example, ids ["a","b","c"] with selId "b" give
     * selIndex 1.
     */
    public SortPopupView(@NonNull Context context, int type, List<SortBean> list, String selId) {
        super(context);
        this.context = context;
        this.list = list;
        this.type = type;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(selId)) {
                selIndex = i;
                return;
            }
        }
    }

    public SortPopupView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493567;
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup height at 55% of the window height, truncated; a 2000 px window gives
        // 1100 px.
        return (int) (XPopupUtils.getWindowHeight(context) * .55f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRv = findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.addItemDecoration(new DividerItemDecoration(context, 2131231012, 1));

        // each known type shows its own option list; any other type shows the list passed in
        switch (type) {
            case 1:
                // Forcing 2 here overrides any index from a constructor. Being non-zero, it also
                // skips the isSelect scan below; cases 56 and 80 do the same with 4 and 2.
                selIndex = 2;
                mAdapter = new SortAdapter(OptionLists.getInfoCompletenessSortOptions());
                break;
            case 2:
                mAdapter = new SortAdapter(OptionLists.getCuleChangeOptions());
                break;
            case 3:
                mAdapter = new SortAdapter(OptionLists.getMarketingSortOptions());
                break;
            case 4:
                mAdapter = new SortAdapter(OptionLists.getScopeOptions());
                break;
            case 5:
                mAdapter = new SortAdapter(OptionLists.getVisitStatusOptions());
                break;
            case 6:
                mAdapter = new SortAdapter(OptionLists.getAuditResultOptions());
                break;
            case 7:
                mAdapter = new SortAdapter(OptionLists.getDimensionOptions(selId));
                break;
            case 8:
                mAdapter = new SortAdapter(OptionLists.getAuditStatusOptions());
                break;
            case 16:
                mAdapter = new SortAdapter(OptionLists.getTimeCreatedSortOptions(selId));
                break;
            case 20:
                mAdapter = new SortAdapter(OptionLists.getCreatedDateSortDefault());
                break;
            case 21:
                mAdapter = new SortAdapter(OptionLists.getSignupStatusOptions());
                break;
            case 24:
                mAdapter = new SortAdapter(OptionLists.getPaymentStatusOptions());
                break;
            case 25:
                mAdapter = new SortAdapter(OptionLists.getOrderSortOptions());
                break;
            case 32:
                mAdapter = new SortAdapter(OptionLists.getTrackingTimeSortOptions(selId));
                break;
            case 34:
                mAdapter = new SortAdapter(OptionLists.getModifiedDateSortOptions(selId));
                break;
            case 35:
                mAdapter = new SortAdapter(OptionLists.getCemStatusOptions(selId));
                break;
            case 41:
                mAdapter = new SortAdapter(OptionLists.getOrderTypeOptionsByPermission(selId));
                break;
            case 49:
                mAdapter = new SortAdapter(OptionLists.getOrderStatusOptions());
                break;
            case 50:
                mAdapter = new SortAdapter(OptionLists.getOrderStatusFilterOptions());
                break;
            case 51:
                mAdapter = new SortAdapter(OptionLists.getCreatedDateSortOptions(selId));
                break;
            case 52:
                mAdapter = new SortAdapter(OptionLists.getDeliveryStatusOptions(selId));
                break;
            case 53:
                mAdapter = new SortAdapter(OptionLists.getCreateTimeSortWithSelection(selId));
                break;
            case 54:
                mAdapter = new SortAdapter(OptionLists.getReviewStatusOptions(selId));
                break;
            case 56:
                selIndex = 4;
                mAdapter = new SortAdapter(OptionLists.getOrderStateOptions());
                break;
            case 64:
                mAdapter = new SortAdapter(OptionLists.getViewOrderTypeOptions());
                break;
            case 65:
                mAdapter = new SortAdapter(OptionLists.getClaimStatusOptions(selId));
                break;
            case 66:
                mAdapter = new SortAdapter(OptionLists.getCreateTimeSortByNewest(selId));
                break;
            case 68:
                mAdapter = new SortAdapter(OptionLists.getCreateTimeSortReversed());
                break;
            case 70:
                mAdapter = new SortAdapter(OptionLists.getOrderTypeFilterOptions(selId));
                break;
            case 71:
                mAdapter = new SortAdapter(OptionLists.getSubmitStatusOptions());
                break;
            case 72:
                mAdapter = new SortAdapter(OptionLists.getEntryReviewOptions());
                break;
            case 73:
                mAdapter = new SortAdapter(OptionLists.getAuditOutcomeOptions());
                break;
            case 80:
                selIndex = 2;
                mAdapter = new SortAdapter(OptionLists.getOrderSearchFieldOptions());
                break;
            case 81:
                mAdapter = new SortAdapter(OptionLists.getOperationTimeSortOptions());
                break;
            case 82:
                mAdapter = new SortAdapter(OptionLists.getChannelOptions());
                break;
            case 83:
                mAdapter = new SortAdapter(OptionLists.getBuildingSortOptions());
                break;
            case 84:
                mAdapter = new SortAdapter(OptionLists.getHouseSortOptions());
                break;
            case 85:
                mAdapter = new SortAdapter(OptionLists.getDistributorOrderTypeOptions(selId));
                break;
            case 1048579:
                mAdapter = new SortAdapter(OptionLists.getCreateTimeAndDesignerSortOptions());
                break;
            case 1048580:
                mAdapter = new SortAdapter(OptionLists.getApprovalStatusOptions());
                break;
            case 1048582:
                mAdapter = new SortAdapter(OptionLists.getTimeCreatedSortOptionsSecond(selId));
                break;
            case 1048583:
                mAdapter = new SortAdapter(OptionLists.getAuditStatusWithSelection(selId));
                break;
            case 1048584:
                mAdapter = new SortAdapter(OptionLists.getCreateTimeSortReversedWithSelection(selId));
                break;
            case 1048585:
                mAdapter = new SortAdapter(OptionLists.getApprovalStatusWithSelection(selId));
                break;
            case 1048598:
                mAdapter = new SortAdapter(OptionLists.getCreateTimeSortOptions());
                break;
            case 1048599:
                mAdapter = new SortAdapter(OptionLists.getVerifyStatusOptions());
                break;
            case 1048601:
                // Same builder as type 1048582, but given "" instead of selId; 1048608 likewise
                // mirrors 1048583.
                mAdapter = new SortAdapter(OptionLists.getTimeCreatedSortOptionsSecond(""));
                break;
            case 1048608:
                mAdapter = new SortAdapter(OptionLists.getAuditStatusWithSelection(""));
                break;
            case 1048609:
                mAdapter = new SortAdapter(OptionLists.getCreateTimeSortOptionsFirst());
                break;
            case 1048610:
                mAdapter = new SortAdapter(OptionLists.getCreateTimeSortOptionsSecond());
                break;
            case 1048611:
                mAdapter = new SortAdapter(OptionLists.getCreateTimeSortOptionsThird());
                break;

            default:
                // Only the constructors that take a list fill this; otherwise the adapter gets the
                // empty default list.
                mAdapter = new SortAdapter(list);
        }

        // Runs only when no value was forced and selId is non-empty. It picks the first item the
        // builder marked with isSelect; if none is marked, selIndex stays 0. For example, a
        // builder that marks item 3 for the given selId yields selIndex 3.
        if (selIndex == 0 && !StringUtils.isEmpty(selId)) {
            List<SortBean> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    selIndex = i;
                    break;
                }
            }
        }

        mRv.setAdapter(mAdapter);
        mRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tracked row is unmarked and redrawn before the tapped row is marked, so the
                // two swap marks. Tapping the already tracked row unmarks it and marks it again in
                // the same pass.
                if (selIndex >= 0) {
                    Objects.requireNonNull(mAdapter.getItem(selIndex)).setSelect(false);
                    mAdapter.notifyItemChanged(selIndex);
                }
                Objects.requireNonNull(mAdapter.getItem(position)).setSelect(true);
                mAdapter.notifyItemChanged(position);
                // Updated before the listener call so that a later tap unmarks this row.
                selIndex = position;
                // Without a listener the mark still moves, but the popup stays open and nothing is
                // reported.
                if (listener != null) {
                    // The id is read after the dismiss completes, through the position captured
                    // from this tap.
                    dismissWith(() -> listener.onSortItemClicked(Objects.requireNonNull(mAdapter.getItem(position)).getId(), type));
                }
            }
        });

    }

    public interface OnSortItemClickedListener {
        /**
         * id is the tapped option's id; type is echoed back so one listener can serve popups of
         * several types.
         */
        void onSortItemClicked(String id, int type);
    }

    public void setListener(OnSortItemClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing before onCreate, since mAdapter and mRv are still null until then. It keeps the
     * current items, binds a fresh empty adapter and only then hands the items back. Every row
     * view is therefore built again, picking up anything read when a row is created. The touch
     * handler reads the mAdapter field, so later taps act on the new adapter, while selIndex
     * carries over unchanged.
     */
    public void updateFontSize() {
        if (mAdapter != null && mRv != null) {
            List<SortBean> items = mAdapter.getData();
            mAdapter = new SortAdapter(new ArrayList<>());
            mRv.setAdapter(mAdapter);
            mAdapter.setNewData(items);
        }
    }
}
