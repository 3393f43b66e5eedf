/*
 * Lists the points audit applications of one store in a paged list, with drop-downs for sort
 * order, audit status and applicant, and approve or reject actions. filterParams holds the shared
 * query. initData seeds it, every drop-down choice writes into it and calls refresh, refresh
 * resets pageIndex to 1, and loadMore sends the current pageIndex, which callbacks advance through
 * nextPageIndex. Audits go through submitAudit, either after a confirm popup or through the reject
 * reason input. initContent registers with EventBus and onDestroyView unregisters; an event tagged
 * "tag_audit_integral" reloads the list.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.RecommendBean;
import com.albelio.cloudmp.model.resp.IntegralAuditDetailEntity;
import com.albelio.cloudmp.ui.community.adapter.CommunityIntegralAuditAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.InStorePopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.callback.IntegralAuditItemClickListener;
import app.community.callback.CommunityIntegralAuditRefreshCallback;
import app.community.callback.CommunityIntegralAuditLoadMoreCallback;
import app.community.callback.CommunityIntegralAuditSuccessObserver;
import app.community.callback.IntegralAuditStreamObserver;
import app.community.callback.IntegralAuditPopupListener;
import app.community.callback.IntegralAuditPopupAltListener;
import app.community.callback.IntegralAuditListObserver;
import app.community.callback.CommunityIntegralAuditPopupListener;
import app.contract.DataListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements the sort popup listener for all three drop-downs and the input popup listener for
 * reject reasons.
 */
public class CommunityIntegralAuditFragment extends AbstractLoadMoreFragment implements DataListener, SortPopupView.OnSortItemClickedListener, InStorePopupView.onConfirmListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_integral_audit;
    }
    @Override
    public String getPageName() {
        return "社区服务-积分审核列表";
    }
    public int storeId;
    public int companyId;
    @Override
    public void initArguments(@NonNull Bundle bundle) {
        this.storeId = bundle.getInt("param1");
        this.companyId = bundle.getInt("param2");
    }

    @Override
    public void setEmptyViewContent(ImageView icon, TextView desc, Button empty) {

    }
    public static CommunityIntegralAuditFragment newInstance(int param1, int param2) {
        CommunityIntegralAuditFragment fragment = new CommunityIntegralAuditFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putInt("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses recyclerView, which initContent finds, so initContent must run first.
        adapter=new CommunityIntegralAuditAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        recyclerView.setAdapter(adapter);
        // Clicks on list items are handled by the callback class, which calls back into the public
        // helpers below.
        recyclerView.addOnItemTouchListener(new IntegralAuditItemClickListener(this));
        // Page size and store id are fixed here; order, mode, auditStatus, applyUserId and
        // pageIndex are added later, and the map grows past its initial capacity as needed.
        filterParams=new HashMap<>(4);
        filterParams.put("pageSize",30);
        filterParams.put("applySource",2);
        filterParams.put("storeId",storeId);
    }
    @Subscriber(tag = "tag_audit_integral")
    private void onIntegralAudit(IntegralAuditDetailEntity entity) {
        refreshLayout.autoRefresh();
    }
    public CommunityIntegralAuditAdapter adapter;

    @Override
    public CommunityIntegralAuditAdapter getAdapter() {
        return adapter;
    }

    public List<RecommendBean> recommendList;
    /**
     * Fetches the recommend list, page 1 with up to 100 entries, for this store; the static
     * setRecommendList and showUserSortPopupFor helpers let the observer store the list and open
     * the popup.
     */
    public final void loadStores() {
        Map<String,String> params=new HashMap<>(3);
        params.put("page","1");
        params.put("size","100");
        params.put("storeId",storeId+"");
        ApiObserver callback = new ApiObserver<>(_mActivity, new IntegralAuditListObserver(this));
        CloudApi.instance().fetchRecommends(callback,params);
        addDisposable(callback);
    }
    /**
     * Builds a new popup on every call, anchored 1 px below the applicant label, from
     * recommendList with the current userFilter marked; request code 55 routes the choice to
     * applyUserId.
     */
    public final void showUserSortPopup() {
        XPopup.Builder builder=new XPopup.Builder(_mActivity);
        builder.atView(applyUserView);

        builder.offsetY(1);
        builder.setPopupCallback(new CommunityIntegralAuditPopupListener(this));
        BasePopupView popupView=new SortPopupView(_mActivity, 55, RecommendBean.getList(recommendList,userFilter),userFilter);
        builder.asCustom(popupView);
        userSortPopup = (SortPopupView) popupView;
        userSortPopup.setListener(this);
        userSortPopup.show();
    }
    public final void toggleUserSortPopup(){
        // An open popup is closed with toggle; before the first load there is no popup, so the
        // list is fetched first; later calls rebuild it from the cached list.
        if(userSortPopup!=null&&userSortPopup.isShow()){
            userSortPopup.toggle();
        }else{
            if(userSortPopup==null){
                loadStores();
            }else{
                showUserSortPopup();
            }

        }

    }
    public final void toggleOrderSortPopup(){
        // Request code 53 with the current orderSort marked; a new popup is built each time none
        // is showing.
        if(orderSortPopup!=null&&orderSortPopup.isShow()){
            orderSortPopup.toggle();
        }else{
            XPopup.Builder builder=new XPopup.Builder(_mActivity);
            builder.atView(orderSortView);

            builder.offsetY(1);
            builder.setPopupCallback(new IntegralAuditPopupListener(this));
            BasePopupView popupView=new SortPopupView(_mActivity, 53, orderSort);
            builder.asCustom(popupView);
            orderSortPopup = (SortPopupView) popupView;
            orderSortPopup.setListener(this);
            if(!orderSortPopup.isShow()) {
                orderSortPopup.show();
            }
        }

    }
    public final void toggleStatusSortPopup(){
        // Request code 54 with the current statusFilter marked.
        if(statusSortPopup!=null&&statusSortPopup.isShow()){
            statusSortPopup.toggle();
        }else{
            XPopup.Builder builder=new XPopup.Builder(_mActivity);
            builder.atView(statusView);

            builder.offsetY(1);
            builder.setPopupCallback(new IntegralAuditPopupAltListener(this));
            BasePopupView popupView=new SortPopupView(_mActivity, 54, statusFilter);
            builder.asCustom(popupView);
            statusSortPopup = (SortPopupView) popupView;
            statusSortPopup.setListener(this);
            if(!statusSortPopup.isShow()) {
                statusSortPopup.show();
            }
        }

    }
    /**
     * The popups are kept so the next click on the same label can close the one that is open.
     */
    public SortPopupView orderSortPopup;
    public SortPopupView statusSortPopup;
    public SortPopupView userSortPopup;
    public TextView orderSortView;
    public TextView statusView;
    public TextView applyUserView;
    public RecyclerView recyclerView;
    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        orderSortView=rootView.findViewById(R.id.tv_order_sort);
        statusView=rootView.findViewById(R.id.tv_status_value);
        applyUserView=rootView.findViewById(R.id.tv_user_value);
        recyclerView=rootView.findViewById(R.id.recyclerView);
        orderSortView.setOnClickListener(v-> {
            VdsAgent.lambdaOnClick(v);
            toggleOrderSortPopup();
        });
        statusView.setOnClickListener(v-> {
            VdsAgent.lambdaOnClick(v);
            toggleStatusSortPopup();
        });
        applyUserView.setOnClickListener(v-> {
            VdsAgent.lambdaOnClick(v);
            toggleUserSortPopup();
        });
    }

    /**
     * Uses the form field&mode, split on '&'. This default is shown as the selected sort but is
     * not put into filterParams until the user picks one, so the first load sends no order or
     * mode.
     */
    public String orderSort="id&desc";

    /**
     * An empty string means no choice yet; the value is passed to the popups to mark the current
     * selection.
     */
    public String statusFilter="";
    public String userFilter="";
    @Override
    public void onSortItemClicked(String value, int requestCode) {
        if(requestCode==53){
            orderSort=value;
            String[] filter=value.split("&");
            // "id&desc" becomes order=id and mode=desc; a value without exactly one '&' updates
            // orderSort but leaves the old order and mode in place.
            if(filter.length==2){
                filterParams.put("order",filter[0]);
                filterParams.put("mode",filter[1]);
            }
        }else if(requestCode==54){
            statusFilter=value;
            filterParams.put("auditStatus",value);
        }else if(requestCode==55){
            userFilter=value;
            filterParams.put("applyUserId",value);
        }
        // Runs after every choice, unknown codes included, so the list always restarts at page 1.
        refresh();
    }

    public int pageIndex=1;
    public Map<String, Object> filterParams;
    @Override
    public void refresh() {
        // Resetting to 1 here means load more continues from page 1 of the new filter;
        // CommunityIntegralAuditRefreshCallback handles the reply.
        pageIndex=1;
        filterParams.put("pageIndex",pageIndex);
        CommunityIntegralAuditRefreshCallback callback = new CommunityIntegralAuditRefreshCallback(this);
        CloudApi.instance().fetchIntegralAudits(callback,filterParams);
        addDisposable(callback);
    }

    @Override
    public void loadMore() {
        // Sends whatever page nextPageIndex has advanced pageIndex to; the load-more callback
        // handles the reply.
        filterParams.put("pageIndex",pageIndex);
        CommunityIntegralAuditLoadMoreCallback callback = new CommunityIntegralAuditLoadMoreCallback(this);
        CloudApi.instance().fetchIntegralAudits(callback,filterParams);
        addDisposable(callback);
    }
    public final void showAuditConfirm(int position,String op,String id) {
        XPopup.Builder builder=new XPopup.Builder(_mActivity);

        // The third argument becomes the popup text; confirming submits the given op with no
        // reason.
        BasePopupView popupView=new CenterHintPopupView(_mActivity,"审核提示",id,R.color.blue,() -> {
            submitAudit(position,op, null);
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * 获取申请详情
     */
    public final void fetchApplyDetailById(int activityId) {
        // Requests point customer data for the logged-in user's phone; the id is handed to
        // IntegralAuditStreamObserver along with this fragment.
        ApiObserver observer=new ApiObserver<>(_mActivity,new IntegralAuditStreamObserver(this,activityId));
        CloudApi.instance().getPointCustomer(observer, SpHelper.getUserInfo().getPhone());
        addDisposable(observer);
    }
    public final void showRejectReasonDialog(int position) {
        XPopup.Builder builder=new XPopup.Builder(_mActivity);
        // Confirming the input calls onConfirmClicked with this position and the typed reason.
        InStorePopupView popupView=new InStorePopupView(_mActivity, position,"拒绝原因","请输入拒绝原因",true);
        builder.asCustom(popupView);
        popupView.setListener(this);
        popupView.show();
    }
    public final void submitAudit(int position,String op, String reason) {
        // An empty op returns before any request is sent.
        if(StringUtils.isEmpty(op)){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // position must be a valid adapter index, because the application id is read from that
        // row.
        params.put("applyId", adapter.getItem(position).getId());
        params.put("status", op);
        params.put("type", 2);
        // The reason is sent only when it is not empty, so the confirm path sends no reason key.
        if(!StringUtils.isEmpty(reason)){
            params.put("reason", reason);
        }
        params.put("auditBy", SpHelper.getUserInfo().getPhone());
        params.put("auditName", SpHelper.getUserInfo().getName());
        ApiObserver observer=new ApiObserver<>(_mActivity,new CommunityIntegralAuditSuccessObserver(this));
        CloudApi.instance().auditApplyRecord(observer,params);
        addDisposable(observer);
    }

    @Override
    public void onConfirmClicked(int position, String reason) {
        // "2" is the status sent on the reject reason path.
        submitAudit(position,"2", reason);
    }

    /**
     * 注销EventBus
     */
    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown so no event reaches the fragment after its view is
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    // 供回调类访问
    public int nextPageIndex() {
        // Returns the current page and then increments it: with pageIndex 1 it returns 1 and
        // leaves 2.
        return pageIndex++;
    }

    public static TextView getApplyUserView(CommunityIntegralAuditFragment fragment) {
        return fragment.applyUserView;
    }

    public TextView getStatusView() {
        return statusView;
    }

    public TextView getOrderSortView() {
        return orderSortView;
    }

    public void fetchApplyDetail(int position) {
        // Passes the position on as the activityId argument.
        fetchApplyDetailById(position);
    }

    public void showRejectReasonStatic(int position) {
        showRejectReasonDialog(position);
    }

    public void confirmAudit(int position, String op, String hint) {
        // The hint becomes the text of the confirm popup.
        showAuditConfirm(position, op, hint);
    }

    public static void setRecommendList(CommunityIntegralAuditFragment fragment, List<RecommendBean> recommendList) {
        fragment.recommendList = recommendList;
    }

    public static void showUserSortPopupFor(CommunityIntegralAuditFragment fragment) {
        fragment.showUserSortPopup();
    }
}
