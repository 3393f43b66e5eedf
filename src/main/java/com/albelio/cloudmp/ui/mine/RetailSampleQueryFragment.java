/*
 * Shows the sample-machine check for one store. When lazily initialised, it requests the marquee
 * text and the user's own info. It then fetches sample records for whichever store id is held in
 * storeParams. onStoreSelected, called by the store picker popup, writes that id. The records
 * query, the "no change" submission and the detail screen all read it back through getStoreId.
 * Each response goes to a separate observer class that is given this fragment and reaches its
 * views and state only through the static helpers at the bottom, so those helpers form the
 * contract with the callbacks. Every request is wrapped in a LoadingObserver and registered with
 * addDisposable.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.ui.mine.adapter.RetailSampleQueryAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.StoreSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.image.MarqueeController;
import app.mine.callback.MarqueeObserver;
import app.mine.callback.MineRespObserver;
import app.mine.callback.RetailSampleQueryObserver;
import app.mine.callback.RetailSampleResultObserver;
import app.mine.callback.StoreListObserver;
import app.network.CloudApi;
import app.network.LoadingObserver;

import com.lxj.xpopup.XPopup;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 门店样机盘点
 */
public class RetailSampleQueryFragment extends BaseBarFragment implements
        StoreSelectPopupView.onStoreSelectedListener {

    public LinearLayout emptyLayout;
    public TextView storeNameView;
    public TextView checkDateView;
    public TextView totalView;
    public TextView confirmView;
    public RecyclerView sampleRecyclerView;
    public RetailSampleQueryAdapter sampleAdapter;
    public StoreSelectPopupView storeSelectPopup;

    /**
     * Never assigned inside this class's own methods; the static setMarqueeController sets it, and
     * onDestroyView releases it if it is present.
     */
    public MarqueeController marqueeController;
    /**
     * Query parameters for the sample records request. Only the key "storeId" is written here. The
     * map is created in initData, so it is null until initData has run.
     */
    public Map<String, String> storeParams;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadSalesmanInfo();
        loadStoreInfo();
    }

    @Override
    public void onDestroyView() {
        // The field is read once into a local, so the null check and release() act on the same
        // controller.
        MarqueeController controller = this.marqueeController;
        if (controller != null) {
            controller.release();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_retail_sample_query;
    }

    @Override
    public void initData(Bundle data) {
        // sampleRecyclerView is only bound in initContent, so this line depends on the base class
        // calling initContent before initData; otherwise it throws a NullPointerException.
        sampleRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        sampleAdapter = new RetailSampleQueryAdapter(new ArrayList<>());
        sampleRecyclerView.setAdapter(sampleAdapter);

        // The capacity is 1 because the only entry ever put is "storeId".
        storeParams = new HashMap<>(1);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("门店样机盘点");
        setTitleAction("切换门店", v -> {
            // Each click listener here passes the view to VdsAgent before doing its own work.
            VdsAgent.lambdaOnClick(v);
            showStorePopup();
        });

        emptyLayout = view.findViewById(R.id.layout_empty);
        storeNameView = view.findViewById(R.id.tv_store_name);
        checkDateView = view.findViewById(R.id.tv_month);
        totalView = view.findViewById(R.id.tv_sample_rate);
        confirmView = view.findViewById(R.id.tv_confirm);
        sampleRecyclerView = view.findViewById(R.id.rv_sample);

        // Builds a two-line label on the confirm button: the first line at size 14 and the second
        // at size 12. The true flag makes SpanUtils treat the sizes as dp. create() writes the
        // styled text into confirmView.
        SpanUtils s = SpanUtils.with(confirmView);
        s.append("无变更");
        s.setFontSize(14, true);
        s.append("\n直接提交");
        s.setFontSize(12, true);
        s.create();

        confirmView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showConfirmDialog();
        });
        view.findViewById(R.id.ll_count).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The count row opens the detail with type 1 and the rate row (below) with type 2.
            // That number is passed unchanged to RetailSampleQueryDetailFragment.newInstance.
            openSampleDetail(1);
        });
        view.findViewById(R.id.ll_rate).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            openSampleDetail(2);
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Records are reloaded each time the fragment becomes visible, for example when returning
        // from the detail screen, but only once a store id is known. Before any store is chosen,
        // getStoreId returns "" and no query is sent.
        if (!StringUtils.isEmpty(getStoreId())) {
            loadSampleRecords();
        }
    }

    /**
     * 选择门店后刷新
     */
    @Override
    public void onStoreSelected(StoreEntity entity, int position) {
        // The label is code and abbreviation joined by a slash, e.g. code "S01" and abbreviation
        // "East" give "S01/East". openSampleDetail later passes this exact text to the detail
        // screen.
        storeNameView.setText(entity.getCode() + "/" + entity.getAbbreviation());
        // The store's orgId becomes the id that getStoreId returns. The records query sends it
        // under "storeId" and the submission sends it under "storeOrgId".
        storeParams.put("storeId", entity.getOrgId());
        loadSampleRecords();
    }

    public final void loadStoreInfo() {
        LoadingObserver o = new LoadingObserver<>(_mActivity, new MineRespObserver(this));
        CloudApi.instance().fetchMine(o);
        addDisposable(o);
    }

    public final void loadSampleRecords() {
        LoadingObserver o = new LoadingObserver<>(_mActivity, new RetailSampleQueryObserver(this));
        CloudApi.instance().fetchRetailSampleQuery(o, storeParams);
        addDisposable(o);
    }

    public final void loadStoreList() {
        // Only page 1, with up to 30 stores, is requested here, filtered by status 1 and isVirtual
        // 0. The map grows past its initial capacity of 2 to hold the four entries.
        Map<String, Object> bodyParams = new HashMap<>(2);
        bodyParams.put("page", 1);
        bodyParams.put("size", 30);
        bodyParams.put("status", 1);
        bodyParams.put("isVirtual", 0);
        LoadingObserver o = new LoadingObserver<>(_mActivity, new StoreListObserver(this));
        CloudApi.instance().fetchStoreList(o, bodyParams);
        addDisposable(o);
    }

    public final void loadSalesmanInfo() {
        LoadingObserver o = new LoadingObserver<>(_mActivity, new MarqueeObserver(this), false);
        CloudApi.instance().fetchMarquee(o, "2");
        addDisposable(o);
    }

    /**
     * @return 门店id
     */
    public final String getStoreId() {
        // A missing key yields null, which becomes "", so callers never get null. Before the first
        // store selection this returns "".
        String storeId = storeParams.get("storeId");
        return StringUtils.isEmpty(storeId) ? "" : storeId;
    }

    /**
     * 显示门店选择器
     */
    public final void showStorePopup() {
        // The popup is built once and reused. The current store id is handed to it only at
        // construction, and later toggles reuse that same instance.
        if (storeSelectPopup == null) {

            XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);

            StoreSelectPopupView popupView = new StoreSelectPopupView(
                    _mActivity,
                    4,
                    getStoreId(),
                    4);
            popupBuilder.asCustom(popupView);
            storeSelectPopup = popupView;
            storeSelectPopup.setListener(this);
        }
        // toggle() shows the popup if it is hidden and hides it if it is shown.
        storeSelectPopup.toggle();
    }

    /**
     * 显示确认弹窗
     */
    public final void showConfirmDialog() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);

        // Pressing the confirm button in this hint dialog runs submitSampleQuery. A new dialog is
        // built on every call.
        BasePopupView popupView = new CenterHintPopupView(
                _mActivity,
                "确认列表样机\n为当前门店最新样机数",
                "确定",
                this::submitSampleQuery,
                null,
                null);

        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * 提交当前门店样机确认
     */
    public final void submitSampleQuery() {
        Map<String, Object> bodyParams = new HashMap<>();
        // The same store id the records query uses. This is "" if no store has been selected yet.
        bodyParams.put("storeOrgId", getStoreId());

        LoadingObserver o = new LoadingObserver<>(_mActivity, new RetailSampleResultObserver(this));
        CloudApi.instance().submitWithNoChange(o, bodyParams);
        addDisposable(o);
    }

    /**
     * 进入样机详情
     *
     * @param type 详情类别
     */
    public final void openSampleDetail(int type) {
        // Passes the current store id, the type (1 for count, 2 for rate) and the store label text
        // shown in storeNameView.
        start(RetailSampleQueryDetailFragment.newInstance(getStoreId(), type, storeNameView.getText().toString()));
    }

    public static void loadStoreList(RetailSampleQueryFragment fragment) {
        fragment.loadStoreList();
    }

    public static void setMarqueeController(RetailSampleQueryFragment fragment, MarqueeController controller) {
        fragment.marqueeController = controller;
    }

    public static TextView getStoreNameView(RetailSampleQueryFragment fragment) {
        return fragment.storeNameView;
    }

    public static void showEmptyLayout(RetailSampleQueryFragment fragment) {
        // This only ever makes the empty layout visible; nothing in this class hides it again.
        fragment.emptyLayout.setVisibility(View.VISIBLE);
    }

    public static Map<String, String> getStoreParams(RetailSampleQueryFragment fragment) {
        return fragment.storeParams;
    }

    public static void loadSampleRecords(RetailSampleQueryFragment fragment) {
        fragment.loadSampleRecords();
    }

    public static MarqueeController getMarqueeController(RetailSampleQueryFragment fragment) {
        return fragment.marqueeController;
    }

    public static TextView getMarqueeView(RetailSampleQueryFragment fragment) {
        // The marquee text view is not cached. It is looked up in rootView on every call.
        return fragment.rootView.findViewById(R.id.tv_marquee);
    }

    public static View getMarqueeLayout(RetailSampleQueryFragment fragment) {
        // Treats the marquee text view's direct parent as the marquee layout, so the layout file
        // must keep tv_marquee directly inside that container.
        return (View) getMarqueeView(fragment).getParent();
    }

    public static TextView getCheckDateView(RetailSampleQueryFragment fragment) {
        return fragment.checkDateView;
    }

    public static TextView getTotalView(RetailSampleQueryFragment fragment) {
        return fragment.totalView;
    }

    public static RetailSampleQueryAdapter getAdapter(RetailSampleQueryFragment fragment) {
        return fragment.sampleAdapter;
    }
}
