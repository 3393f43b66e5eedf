/*
 * Searches one store's service orders by keyword and offers the same per-order status changes as
 * the order list page. initContent sets the title, search hint, keyword field and event
 * registration, and initData wires the search key, the adapter and the shared queryParams map.
 * Pressing search stores the keyword in queryParams and starts the refresh layout; refresh then
 * requests page one only when the field has text, and loadMore continues from pageNum. Instance
 * accessors expose the refresh layout, the activity and the page counter to the separate callback
 * classes.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.model.resp.AddOrEditKitchenCheckResp;
import com.albelio.cloudmp.model.resp.IntegralOrderEntity;
import com.albelio.cloudmp.ui.community.adapter.CommunityWorksAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.ChangeWorkStatusPopupView;
import com.albelio.cloudmp.widget.popup.CommunityWorkOrderQueryPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.StringUtils;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.LoadingObserver;
import app.community.callback.WorksItemClickListener;
import app.community.callback.WorksRefreshCallback;
import app.community.callback.WorksLoadMoreCallback;
import app.community.callback.WorksListObserver;
import app.community.callback.WorksBadgeObserver;
import app.config.OptionLists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import me.yokeyword.fragmentation.SupportActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 社区服务订单搜索页面
 */
public class CommunityWorksSearchFragment extends AbstractLoadMoreFragment implements ChangeWorkStatusPopupView.onConfirmClickedListener {

    public RecyclerView recyclerView;
    public CommunityWorksAdapter adapter;
    public int storeId;
    public int pageNum;
    public EditText keywordEdit;
    /**
     * Holds page size, store id, page number and the last searched keyword across requests.
     */
    public Map<String, String> queryParams;

    public CommunityWorksSearchFragment() {
        // Required empty public constructor
    }

    /**
     * Uses the same "param1" key that initArguments reads.
     */
    public static CommunityWorksSearchFragment newInstance(int storeId) {
        CommunityWorksSearchFragment fragment = new CommunityWorksSearchFragment();
        Bundle args = new Bundle();
        args.putInt("param1", storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle data) {
        storeId = data.getInt("param1");
    }

    @Override
    public int getLayoutId() {
        return 2131493021;
    }

    @Override
    public void setEmptyViewContent(ImageView imgIcon, TextView tvTips, Button btnReload) {

    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        setTitle("服务订单");
        // A single hint naming the fields the search matches.
        initSearch(new String[]{"你可通过联系人姓名、手机号、服务地址搜索"});
        // The keyword field is found through the R class imported above rather than a numeric id.
        keywordEdit = (EditText) contentView.findViewById(R.id.content);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        recyclerView = (RecyclerView) contentView.findViewById(2131297357);
    }

    @Override
    public CommunityWorksAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getPageName() {
        return "社区服务-服务订单搜索";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Returns true for every editor action, so all of them are consumed; only the search
        // action stores the keyword and starts a refresh.
        keywordEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // keyWords is set only here, so text typed after the last search is not sent until
                // search is pressed again.
                queryParams.put("keyWords", keywordEdit.getText().toString());
                refreshLayout.autoRefresh();
            }
            return true;
        });
        adapter = new CommunityWorksAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new WorksItemClickListener(this));
        queryParams = new HashMap<>(7);
        // 30 orders per page, as on the list page.
        queryParams.put("pageSize", String.valueOf(30));
        queryParams.put("communityStoreId", String.valueOf(storeId));
    }

    @Override
    public void loadMore() {
        // Sends the current pageNum; nextPageNum is what advances it.
        queryParams.put("pageNum", String.valueOf(pageNum));
        WorksLoadMoreCallback availableCallback = new WorksLoadMoreCallback(this);
        CloudApi.instance().queryTServiceOrderInfo(availableCallback, queryParams);
        addDisposable(availableCallback);
    }

    @Override
    public void refresh() {
        // An empty field stops the spinner and skips the request, so the current results stay. The
        // check reads the field's current text, while the request uses the keyWords stored at the
        // last search.
        if (StringUtils.isEmpty(keywordEdit.getText().toString())) {
            refreshLayout.finishRefresh();
            return;
        }
        // Each search starts over from page one.
        pageNum = 1;
        queryParams.put("pageNum", String.valueOf(pageNum));
        WorksRefreshCallback availableCallback = new WorksRefreshCallback(this);
        CloudApi.instance().queryTServiceOrderInfo(availableCallback, queryParams);
        addDisposable(availableCallback);

    }


    /**
     * These subscribers ignore the payload and start an automatic refresh; with an empty keyword
     * field that refresh ends without a request.
     */
    @Subscriber(tag = "tag_edit_work")
    public void editWork(CommunityWorksBean tag) {
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_dispatch_work")
    public void dispatchWork(CommunityWorksBean tag) {
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_add_kitchen")
    public void addKitchen(AddOrEditKitchenCheckResp tag) {
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_integral_order_create")
    public void createWork(IntegralOrderEntity tag) {
        refreshLayout.autoRefresh();
    }

    /**
     * Same popup flow as the list page; the position is passed through so the confirm handler
     * finds the same order.
     */
    public final void showChangeStatusPopup(int position) {
        int work_status = adapter.getItem(position).getStatus();
        String serviceType = adapter.getItem(position).getServiceType();
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        BasePopupView popupView = new ChangeWorkStatusPopupView(_mActivity,
                OptionLists.getOrderActionOptions(String.valueOf(work_status), serviceType), position);
        builder.asCustom(popupView);
        ((ChangeWorkStatusPopupView) popupView.show()).setListener(this);
    }

    public final void showWorkOrderQueryPopup(List<CommunityWorksBean> workOrder) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        BasePopupView popupView = new CommunityWorkOrderQueryPopupView(_mActivity, workOrder);
        builder.asCustom(popupView);
        popupView.show();
    }

    public final void requestLinkPhone(int position) {
        // Rows without an item are ignored.
        if (adapter.getItem(position) == null) {
            return;
        }
        //请求参数
        Map<String, String> queryParams = new HashMap<>(2);
        queryParams.put("linkPhone", adapter.getItem(position).getLinkPhone());
        queryParams.put("communityStoreId", String.valueOf(storeId));
        //网络请求
        LoadingObserver observer = new LoadingObserver<>(_mActivity, new WorksListObserver(this));
        CloudApi.instance().fetchCommunityWorks(observer, queryParams);
        addDisposable(observer);
    }

    @Override
    public void onConfirmClicked(String type, String photoPath, String remark, String code, String text, int position) {
        // Only type "15" asks before updating; service type "1" gets the longer left-aligned
        // warning, and anything else gets the short centered one.
        if ("15".equals(type)) {//待确认-已确认
            CommunityWorksBean item = adapter.getItem(position);
            boolean isCemSate = item != null && "1".equals(item.getServiceType());
            String content = isCemSate ? "状态从'待确认'变成'已确认'后，订单将同步至CEM，确认修改?" : "确认修改?";
            int gravity = isCemSate ? Gravity.START : Gravity.CENTER;
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
            builder.dismissOnBackPressed(Boolean.valueOf(false));
            builder.dismissOnTouchOutside(Boolean.valueOf(false));
            //强调同步操作，提醒用户
            BasePopupView popupView = new CenterHintPopupView(_mActivity, null, content, gravity, "确定",
                    () -> updateWorkStatus(type, photoPath, remark, code, text, position), null, null);
            builder.asCustom(popupView);
            popupView.show();
        } else {
            updateWorkStatus(type, photoPath, remark, code, text, position);
        }
    }

    public final void updateWorkStatus(String orderStatus, String entryNum, String remark, String code, String text, int position) {
        Map<String, String> queryMap = new HashMap<>(2);
        queryMap.put("orderStatus", orderStatus);
        queryMap.put("orderId", adapter.getItem(position).getOrderId() + "");
        // A non-null remark marks a rejection; entryNum carries the photo path and is sent as
        // pictureUrl.
        if (null != remark) {
            //驳回时需要额外提交驳回原因、图片及子原因
            queryMap.put("rejectReason", remark);
            queryMap.put("pictureUrl", entryNum);
            queryMap.put("subRejectReasonCode", code);
            queryMap.put("subRejectReasonName", text);
        }
        // Unlike the list page, the update result goes to WorksBadgeObserver.
        LoadingObserver loadingObserver = new LoadingObserver<>(_mActivity, new WorksBadgeObserver(this));
        CloudApi.instance().updateServiceOrderStatus(loadingObserver, queryMap);//修改状态接口
        addDisposable(loadingObserver);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super, matching the register in initContent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    // 供回调类访问
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * All seven context accessors return the same host activity.
     */
    public SupportActivity getAdapterContext() {
        return _mActivity;
    }

    public SupportActivity getQueryContext() {
        return _mActivity;
    }

    public SupportActivity getRecyclerContext() {
        return _mActivity;
    }

    public SupportActivity getKeywordContext() {
        return _mActivity;
    }

    public SupportActivity getViewContext() {
        return _mActivity;
    }

    public SupportActivity getSearchContext() {
        return _mActivity;
    }

    public SupportActivity getPageContext() {
        return _mActivity;
    }

    public void showChangeStatus(int position) {
        showChangeStatusPopup(position);
    }

    public void showWorkOrderQuery(List<CommunityWorksBean> workOrder) {
        showWorkOrderQueryPopup(workOrder);
    }

    /**
     * Post-increment: returns the current page and then advances it; with pageNum 1 it returns 1
     * and leaves 2.
     */
    public int nextPageNum() {
        return pageNum++;
    }
}
