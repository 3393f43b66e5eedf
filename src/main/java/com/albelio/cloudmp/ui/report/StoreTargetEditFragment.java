/*
 * Drives the store target editing screen, which reads a WeekInfoEntity and a manager id from its
 * arguments and lazily loads the store targets for that period through CloudApi. The loaded list
 * feeds two RecyclerViews: a store list on the left and a data grid in a horizontal scroll view. A
 * header scroll view and the body scroll view mirror each other's scroll offset. The title "保存"
 * action and the time popup's confirm both post the expanded entities from the store adapter with
 * the current date type and value. The keyword popup is built only after its column keywords are
 * fetched, and its selection shows or hides header columns and is handed to the data adapter.
 */
package com.albelio.cloudmp.ui.report;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.StoreTargetEditStoreEntity;
import com.albelio.cloudmp.model.resp.WeekInfoEntity;
import com.albelio.cloudmp.ui.report.adapter.StoreTargetEditDataAdapter;
import com.albelio.cloudmp.ui.report.adapter.StoreTargetEditStoreAdapter;
import com.albelio.cloudmp.widget.CustomerHorizontalScrollView;
import com.albelio.cloudmp.widget.popup.StoreEditTimePopupView;
import com.albelio.cloudmp.widget.popup.StoreEditWordPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.report.callback.NoScrollStoreLayoutManager;
import app.report.callback.NoScrollStoreListLayoutManager;
import app.report.callback.SelectAllFieldsObserver;
import app.report.callback.StoreListObserver;
import app.report.callback.WeekInfoEditObserver;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des: 目标编辑页
 */
public class StoreTargetEditFragment extends BaseBarFragment implements StoreTargetEditStoreAdapter.OnExpandListener, StoreEditTimePopupView.onStoreTimeEnsureListener, StoreEditWordPopupView.onStoreEditWordListener {

    /**
     * Header and body scroll views are kept at the same horizontal offset by the listeners set in
     * initData, so header columns stay over their data cells.
     */
    public CustomerHorizontalScrollView headerScrollView;
    public CustomerHorizontalScrollView bodyScrollView;
    public RecyclerView storeRecycler;
    public RecyclerView dataRecycler;
    public TextView dateView;
    public TextView filterView;

    public StoreTargetEditStoreAdapter storeAdapter;
    public StoreTargetEditDataAdapter dataAdapter;

    /**
     * Created on the first tap of the date view and reused afterwards, so it keeps the
     * WeekInfoEntity that was current when it was built.
     */
    public StoreEditTimePopupView timePopupView;

    //    筛选view
    public TextView cluesNumsView;
    /**
     * Each header column view below matches one attribute id handled in onWord; a column whose id
     * is missing from the selection list keeps its current visibility.
     */
    public TextView intoStoresNumsView;
    public TextView designNumsView;
    public TextView buryPipeNumsView;
    public TextView dealNumsView;
    public TextView salesAmountView;
    public TextView goodsCountView;
    public TextView unitPriceView;
    public TextView drainageCluesProportionView;
    public TextView stockCluesProportionView;

    /**
     * Comes from the "param1" argument and can be replaced through setWeekInfo; initData and every
     * request read it, so it must be present before they run.
     */
    public WeekInfoEntity weekInfo;

    /**
     * Never null after initArguments: a missing "param2" becomes an empty string, which is then
     * sent as the managerId request parameter.
     */
    public String managerId;
    /**
     * Stays null until showWordPopup runs, which is what makes toggleWordPopup fetch keywords
     * instead of toggling.
     */
    public StoreEditWordPopupView wordPopupView;

    /**
     * The "param1" and "param2" keys must match the ones read back in initArguments.
     */
    public static StoreTargetEditFragment newInstance(WeekInfoEntity itemEntity, String managerId) {
        StoreTargetEditFragment fragment = new StoreTargetEditFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", itemEntity);
        args.putString("param2", managerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_target_edit;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        weekInfo = arguments.getParcelable("param1");
        managerId = arguments.getString("param2");
        if (managerId == null) {
            managerId = "";
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("目标编辑");
        // The save button asks for a response on the submit (needResponse true) and passes no
        // target period, unlike the time popup's confirm.
        setTitleAction("保存", v -> {
            VdsAgent.lambdaOnClick(v);
            submitTargets(true, null);
        });
        headerScrollView = (CustomerHorizontalScrollView) view.findViewById(R.id.header_scroll_view);
        bodyScrollView = (CustomerHorizontalScrollView) view.findViewById(R.id.body_scroll_view);
        storeRecycler = (RecyclerView) view.findViewById(R.id.store_recycler);
        dataRecycler = (RecyclerView) view.findViewById(R.id.data_recycler);
        dateView = (TextView) view.findViewById(R.id.date_view);
        filterView = (TextView) view.findViewById(R.id.filter_view);

        cluesNumsView = view.findViewById(R.id.clues_nums);
        intoStoresNumsView = view.findViewById(R.id.into_stores_nums);
        designNumsView = view.findViewById(R.id.design_nums);
        buryPipeNumsView = view.findViewById(R.id.bury_pipe_nums);
        dealNumsView = view.findViewById(R.id.deal_nums);
        salesAmountView = view.findViewById(R.id.sales_amount);
        goodsCountView = view.findViewById(R.id.goods_count);
        unitPriceView = view.findViewById(R.id.unit_price);
        drainageCluesProportionView = view.findViewById(R.id.drainage_clues_proportion);
        stockCluesProportionView = view.findViewById(R.id.stock_clues_proportion);

        // Both header taps only open popups; the data changes later through the popups' listener
        // callbacks on this fragment.
        dateView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleTimePopup();
        });
        filterView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleWordPopup();
        });
    }

    public final void toggleTimePopup() {
        // Built once with an offset of 1 below the date view; later calls only toggle its
        // visibility.
        if (timePopupView == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(dateView);
            builder.offsetY(1);
            StoreEditTimePopupView popupView = new StoreEditTimePopupView(_mActivity, weekInfo);
            builder.asCustom(popupView);
            timePopupView = popupView;
            timePopupView.setListener(this);
        }
        timePopupView.toggle();
    }

    public final void toggleWordPopup() {
        // While the popup is still null, every tap sends a new keyword request, so several quick
        // taps can send several requests before one is answered.
        if (wordPopupView == null) {
            requestColumnKeywords();
        } else {
            wordPopupView.toggle();
        }
    }

    /**
     * Each call builds a new popup from the given fields and replaces the stored one; it is shown
     * at once instead of toggled.
     */
    public final void showWordPopup(List<FieldNameEntity> fieldNameEntities) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        builder.atView(filterView);
        builder.offsetY(1);
        StoreEditWordPopupView popupView = new StoreEditWordPopupView(_mActivity, fieldNameEntities);
        builder.asCustom(popupView);
        wordPopupView = popupView;
        wordPopupView.setListener(this);
        wordPopupView.show();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        requestTargetData();
    }


    /**
     * The period sent comes from weekInfo's date type and value, so after setWeekInfo a second
     * call loads the new period's stores.
     */
    public final void requestTargetData() {
        Map<String, Object> params = new HashMap<>(2);
        params.put("managerId", managerId);
        params.put("dateType", weekInfo.getDateType());
        params.put("dateValue", weekInfo.getDateValue());
        // The observer is registered through addDisposable so its subscription is collected with
        // the fragment's others.
        ApiObserver<List<StoreTargetEditStoreEntity>> storeTargetObserver = new ApiObserver<>(_mActivity,
                new StoreListObserver(StoreTargetEditFragment.this));
        CloudApi.instance().fetchStoreTargetEditStores(storeTargetObserver, params);
        addDisposable(storeTargetObserver);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses views found in initContent and weekInfo from initArguments, so it has to run after
        // both.
        dateView.setText(weekInfo.getDateValue());

        initStoreList();
        initDataList();

        // Each listener copies its own offset to the other view; for example, scrolling the body
        // to x = 240 puts the header at x = 240 too.
        headerScrollView.setListener((l, t, oldl, oldt) -> bodyScrollView.scrollTo(l, t));
        bodyScrollView.setListener((l, t, oldl, oldt) -> headerScrollView.scrollTo(l, t));
    }

    public final void initDataList() {
        dataAdapter = new StoreTargetEditDataAdapter(new ArrayList<>());
        dataRecycler.setNestedScrollingEnabled(false);
        // The data list gets the same one-unit bottom decoration as the store list, which keeps
        // the rows of the two lists the same height apart.
        dataRecycler.addItemDecoration(new BottomSpaceDecoration(1));
        dataRecycler.setLayoutManager(new NoScrollStoreLayoutManager(StoreTargetEditFragment.this, _mActivity));
        dataRecycler.setAdapter(dataAdapter);
    }

    public final void initStoreList() {
        storeAdapter = new StoreTargetEditStoreAdapter(new ArrayList<>());
        storeAdapter.setOnExpandListener(this);
        storeRecycler.addItemDecoration(new BottomSpaceDecoration(1));
        storeRecycler.setLayoutManager(new NoScrollStoreListLayoutManager(StoreTargetEditFragment.this, _mActivity));
        storeRecycler.setAdapter(storeAdapter);
    }

    @Override
    public void onExpandChanged() {
        // 门店列表展开后同步刷新数据列表
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Only the entities the store adapter reports as expanded go into "listDtos"; the period comes
     * from weekInfo, not from the target argument, which is passed on to the observer along with
     * needResponse.
     */
    public final void submitTargets(boolean needResponse, WeekInfoEntity target) {
        Map<String, Object> body = new HashMap<>(1);
        body.put("listDtos", storeAdapter.collectExpandedEntities());
        body.put("dateType", weekInfo.getDateType());
        body.put("dateValue", weekInfo.getDateValue());

        ApiObserver<Object> weekInfoEditObserver = new ApiObserver<>(_mActivity,
                new WeekInfoEditObserver(StoreTargetEditFragment.this, needResponse, target));
        CloudApi.instance().insertCompleteData(weekInfoEditObserver, body);
        addDisposable(weekInfoEditObserver);
    }

    /**
     * Both adapters receive the same list instance, so position i in the store list and in the
     * data grid refers to the same store.
     */
    public final void fillData(List<StoreTargetEditStoreEntity> allStores) {
        storeAdapter.setNewData(allStores);
        dataAdapter.setNewData(allStores);
    }

    @Override
    public void onEnsure(WeekInfoEntity target) {
        submitTargets(false, target);
    }

    @Override
    public void onWord(List<FieldNameEntity> fieldNameEntities) {
        for (FieldNameEntity fieldName : fieldNameEntities) {
            if ("clues_nums".equals(fieldName.getAttributeId())) {
                cluesNumsView.setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
            } else if ("into_stores_nums".equals(fieldName.getAttributeId())) {
                intoStoresNumsView.setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
            } else if ("design_nums".equals(fieldName.getAttributeId())) {
                designNumsView.setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
            } else if ("bury_pipe_nums".equals(fieldName.getAttributeId())) {
                buryPipeNumsView.setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
            } else if ("deal_nums".equals(fieldName.getAttributeId())) {
                dealNumsView.setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
            } else if ("sales_amount".equals(fieldName.getAttributeId())) {
                salesAmountView.setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
            } else if ("goods_count".equals(fieldName.getAttributeId())) {
                goodsCountView.setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
            } else if ("unit_price".equals(fieldName.getAttributeId())) {
                unitPriceView.setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
            } else if ("drainage_clues_proportion".equals(fieldName.getAttributeId())) {
                drainageCluesProportionView.setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
            } else if ("stock_clues_proportion".equals(fieldName.getAttributeId())) {
                stockCluesProportionView.setVisibility(fieldName.isSelected() ? View.VISIBLE : View.GONE);
            }
        }
        dataAdapter.setFieldNames(fieldNameEntities);
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches at most one page of 100 column keywords; keywords beyond the first 100 are never
     * shown. This observer is added to the disposables.
     */
    public final void requestColumnKeywords() {
        Map<String, String> params = new HashMap<>(3);
        params.put("typeCode", "column_keyword");
        params.put("pageNum", "1");
        params.put("pageSize", "100");
        ApiObserver<List<FieldNameEntity>> allFieldsObserver = new ApiObserver<>(_mActivity, new SelectAllFieldsObserver(StoreTargetEditFragment.this));
        CloudApi.instance().fetchFieldNamesByMap(allFieldsObserver, params);
        addDisposable(allFieldsObserver);
    }

    /**
     * These static helpers let code outside the class reach the fragment's members through a
     * fragment reference.
     */
    public static void fillDataOf(StoreTargetEditFragment fragment, List<StoreTargetEditStoreEntity> allStores) {
        fragment.fillData(allStores);
    }

    public static void showWordPopupOf(StoreTargetEditFragment fragment, List<FieldNameEntity> fieldNameEntities) {
        fragment.showWordPopup(fieldNameEntities);
    }

    public static WeekInfoEntity getWeekInfo(StoreTargetEditFragment fragment) {
        return fragment.weekInfo;
    }

    public static void setWeekInfo(StoreTargetEditFragment fragment, WeekInfoEntity weekInfo) {
        fragment.weekInfo = weekInfo;
    }

    public static TextView getDateView(StoreTargetEditFragment fragment) {
        return fragment.dateView;
    }

    public static void requestTargetDataOf(StoreTargetEditFragment fragment) {
        fragment.requestTargetData();
    }
}
