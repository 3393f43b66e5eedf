/*
 * Shows a paged list of company entries with sort, audit-status and category filters, and lets the
 * user delete, pin, approve or reject an entry. Filter choices arrive as EventBus events, are
 * stored in queryParams and trigger a pull-to-refresh. That refresh and later load-more calls send
 * the same map to appFindDecoratePageAll, with page reset to 1 on refresh. Each server call is
 * wrapped in a callback object that receives this fragment. The static helpers at the end give
 * such callbacks access to the fields and actions.
 */
package com.albelio.cloudmp.ui.interior;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.adapter.InteriorDiffAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.DiffTypeChoosePopupView;
import com.albelio.cloudmp.widget.popup.InStorePopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.contract.DataListener;
import app.image.TextViewUtils;
import app.interior.callback.DiffListItemListener;
import app.interior.callback.DiffListLoadObserver;
import app.interior.callback.DiffListMoreObserver;
import app.interior.callback.DiffListRefreshObserver;
import app.interior.callback.DiffListReloadObserver;
import app.interior.callback.DiffListResultObserver;
import app.model.ChooserHelper;
import app.model.DraggableTouchListener;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InteriorDiffListFragment extends AbstractLoadMoreFragment implements InStorePopupView.onConfirmListener, DataListener {

    /**
     * Set in initContent; initData attaches the layout manager, adapter and item-touch listener.
     */
    public RecyclerView recyclerView;

    /**
     * Null until initData creates it, so getAdapter and the row actions need initData to have run
     * first.
     */
    public InteriorDiffAdapter adapter;

    public TextView sortTab;
    public TextView statusTab;
    public TextView typeTab;
    public TextView summaryView;

    /**
     * Set to 1 by refresh and sent unchanged by loadMore. In the shown code only updateEmptyState
     * moves it forward.
     */
    public int page;
    /**
     * Holds every request parameter. initData seeds size, sort and type, refresh and loadMore
     * write page, and the filter events add or remove auditStatus and category.
     */
    public Map<String, String> queryParams = new HashMap<>(5);

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Runs only while the fragment is visible. An event that arrives while it is hidden is
     * dropped, and the sort value is not stored for later.
     */
    @Subscriber(tag = "tag_pop_diff_sort")
    private void refreshDiffBySort(String type) {
        if (!canRefresh()) {
            return;
        }
        queryParams.put("sort", type);
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_pop_diff_status")
    private void refreshDiffByStatus(String type) {
        if (!canRefresh()) {
            return;
        }
        // When StringUtils.isEmpty reports true for the type, the key is removed rather than stored, so the
        // request carries no auditStatus filter at all.
        if (StringUtils.isEmpty(type)) {
            queryParams.remove("auditStatus");
        } else {
            queryParams.put("auditStatus", type);
        }
        refreshLayout.autoRefresh();
    }

    /**
     * Follows the same rules as the status filter but edits the category key. A hidden fragment
     * drops the event without changing queryParams.
     */
    @Subscriber(tag = "tag_pop_diff_type")
    private void refreshDiffByType(String type) {
        if (!canRefresh()) {
            return;
        }
        if (StringUtils.isEmpty(type)) {
            queryParams.remove("category");
        } else {
            queryParams.put("category", type);
        }
        refreshLayout.autoRefresh();
    }

    /**
     * Unlike the filter handlers, this refreshes without checking visibility.
     */
    @Subscriber(tag = "tag_add_diff")
    private void updateListWhenAddDiffStore(Integer parents) {
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_interior_diff_list;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // Paired with the unregister in onDestroyView. Registration repeats each time the view is
        // rebuilt.
        EventBus.getDefault().register(this);
        recyclerView = view.findViewById(R.id.rv_diff_list);
        sortTab = view.findViewById(R.id.tv_pop_sort);
        statusTab = view.findViewById(R.id.tv_pop_examine_status);
        typeTab = view.findViewById(R.id.tv_pop_interior_type);
        summaryView = view.findViewById(R.id.tv_diff_summary);

        // Opens the detail screen only when the parent fragment is a SupportFragment; otherwise
        // the click does nothing.
        view.findViewById(R.id.btn_new_diff).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (getParentFragment() instanceof SupportFragment) {
                InteriorRouterActivity.startWithDetailId(_mActivity, 60, "");
            }
        });

        // The floating button stays hidden unless the stored menu flag allows inserting.
        if (SpHelper.getMenu().isDiff_industries_insert()) {
            ImageView floatBtnView = view.findViewById(R.id.iv_float_btn);
            floatBtnView.setVisibility(View.VISIBLE);
            // 18dp converted to pixels, with a quarter of it passed on. At a density of 2.0 this
            // gives 36 px, and 36 / 4 passes 9.
            int size = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 18, _mActivity.getResources().getDisplayMetrics());
            // lets the floating button be dragged around the screen
            floatBtnView.setOnTouchListener(new DraggableTouchListener(floatBtnView, size / 4));
            floatBtnView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                showTypeChooser();
            });
        }
        // Fills the header with zero counts before the first response arrives.
        updateSummary("0", "0");
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView textView, Button retryButton) {

    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 14, R.id.tv_diff_summary);
        TextViewUtils.setTextSizeByIds(view, 16,
                R.id.tv_pop_sort, R.id.tv_pop_examine_status, R.id.tv_pop_interior_type);
    }

    /**
     * The popup is shown directly. The builder only calls asCustom on it.
     */
    public final void showTypeChooser() {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        BasePopupView popupView = new DiffTypeChoosePopupView(_mActivity);
        builder.asCustom(popupView);
        popupView.show();
    }

    public final void deleteCompany(int position) {
        AuditCompanyReq req = new AuditCompanyReq();
        // Sends a one-element id list built from the row's entity at that adapter position.
        req.getIdList().add(adapter.getItem(position).getId());
        ApiObserver observer = new ApiObserver<>(_mActivity, new DiffListReloadObserver(this));
        CloudApi.instance().delDecorate(observer, req);
        addDisposable(observer);
    }

    /**
     * Used for both outcomes. approveCompany passes "2" with an empty message, and
     * onConfirmClicked passes "3" with the text the user typed.
     */
    public final void submitAudit(int position, String auditStatus, String message) {
        AuditCompanyReq req = new AuditCompanyReq();
        req.setId(adapter.getItem(position).getId());
        req.setAuditStatus(auditStatus);
        req.setIsFromApp("1");
        // An audit message is attached only when StringUtils.isEmpty reports false for it. Approval passes "" and
        // therefore sends no message.
        if (!StringUtils.isEmpty(message)) {
            req.setAuditMsg(message);
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new DiffListRefreshObserver(this));
        CloudApi.instance().submitAuditCompany(observer, req);
        addDisposable(observer);
    }

    public final void updateSummary(String count, String pending) {
        // A null, empty or "0" pending count shows plain text with a literal zero. Any other value
        // takes the styled branch.
        if (StringUtils.isEmpty(pending) || "0".equals(pending)) {
            summaryView.setText(String.format("共\r%s\r个引流人\r\r%s\r个待审核", count, "0"));
        } else {
            // Each style call applies to the piece appended just before it. "共" and the count keep
            // the default style, the label pieces are black, and the pending number is red; all
            // three styled pieces get size 12.
            SpanUtils.with(summaryView)
                    .append("共\r")
                    .append(count)
                    .append("\r个引流人\r\r")
                    .setForegroundColor(Color.BLACK)
                    .setFontSize(12, true)
                    .append(pending)
                    .setForegroundColor(Color.RED)
                    .setFontSize(12, true)
                    .append("\r个待审核")
                    .setForegroundColor(Color.BLACK)
                    .setFontSize(12, true)
                    .create();
        }
    }

    public final void topCompany(int position) {
        Map<String, Object> map = new HashMap<>();
        InteriorCompanyEntity entity = adapter.getItem(position);
        map.put("type", 2);
        // An entry with no topId, or topId "0", is not pinned yet. It gets isTop=1 and its own id
        // as refId; otherwise only the existing topId is sent. For example, topId "0" with id "42"
        // sends type=2, isTop=1, refId="42".
        if (StringUtils.isEmpty(entity.getTopId()) || "0".equals(entity.getTopId())) {
            map.put("isTop", 1);
            map.put("refId", entity.getId());
        } else {
            map.put("topId", entity.getTopId());
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new DiffListResultObserver(this));
        CloudApi.instance().setTop(observer, map);
        addDisposable(observer);
    }

    public final void showDeleteDialog(int position) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        BasePopupView popupView = new CenterHintPopupView(_mActivity, "确认删除？", "确认",
                () -> deleteCompany(position), "取消", null);
        builder.asCustom(popupView);
        popupView.show();
    }

    public final void showApproveDialog(int position) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        BasePopupView popupView = new CenterHintPopupView(_mActivity, "确认通过？", "确认",
                () -> approveCompany(position), "取消", null);
        builder.asCustom(popupView);
        popupView.show();
    }

    public final void approveCompany(int position) {
        submitAudit(position, "2", "");
    }

    public final void showRejectDialog(int position) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        // The row position is handed to the popup, which passes it back as index in
        // onConfirmClicked, so the reject goes to the same row.
        InStorePopupView popupView = new InStorePopupView(
                _mActivity, position, "确认拒绝？", "请输入拒绝原因");
        builder.asCustom(popupView);
        popupView.setListener(this);
        popupView.show();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "异业三工列表";
    }

    /**
     * Called by InStorePopupView after the reject dialog is confirmed; index is the position given
     * in showRejectDialog.
     */
    @Override
    public void onConfirmClicked(int index, String message) {
        submitAudit(index, "3", message);
    }

    /**
     * Uses the tab views found in initContent, so initContent must run before this method.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ChooserHelper chooserHelper = new ChooserHelper(_mActivity);
        chooserHelper.bindSortSelector(sortTab, 1048598, null);
        chooserHelper.bindSortSelector(statusTab, 1048599, null);
        chooserHelper.bindSortSelector(typeTab, 1048600, "diffIndustry_company_class");

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new InteriorDiffAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new DiffListItemListener(this));

        // Default query: 30 rows per page, sort "1", type "2". A sort event later overwrites the
        // sort value.
        queryParams.put("size", String.valueOf(30));
        queryParams.put("sort", "1");
        queryParams.put("type", "2");
    }

    @Override
    public void loadMore() {
        // Sends whatever page currently holds. Unless updateEmptyState has advanced it since the
        // last response, the same page is requested again.
        queryParams.put("page", String.valueOf(page));
        DiffListMoreObserver observer = new DiffListMoreObserver(this);
        CloudApi.instance().appFindDecoratePageAll(observer, queryParams);
        addDisposable(observer);
    }

    @Override
    public void refresh() {
        // Resets paging so the request asks for the first page with the current filters.
        page = 1;
        queryParams.put("page", String.valueOf(page));
        DiffListLoadObserver observer = new DiffListLoadObserver(this);
        CloudApi.instance().appFindDecoratePageAll(observer, queryParams);
        addDisposable(observer);
    }

    /**
     * Tied to the fragment's visibility on screen; the three filter handlers use it as their
     * guard.
     */
    public boolean canRefresh() {
        return isSupportVisible();
    }

    /**
     * The static helpers below let a class holding only a fragment reference reach its adapter,
     * refresh layout, activity and row actions.
     */
    public static InteriorDiffAdapter getAdapter(InteriorDiffListFragment fragment) {
        return fragment.adapter;
    }

    public static void updateCounts(InteriorDiffListFragment fragment, String count, String pending) {
        fragment.updateSummary(count, pending);
    }

    /** Advances the page, so the next load-more asks for the page after the one shown. */
    public static int updateEmptyState(InteriorDiffListFragment fragment) {
        // This is a post-increment, so the caller gets the old value. With page 1 it returns 1 and
        // leaves page at 2.
        return fragment.page++;
    }

    public static com.scwang.smartrefresh.layout.SmartRefreshLayout getRefreshLayout(InteriorDiffListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static SupportActivity getHostActivity(InteriorDiffListFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * This and the other context getters all return the same host activity.
     */
    public static SupportActivity getPopupContext(InteriorDiffListFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getDialContext(InteriorDiffListFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getPopupBuilderContext(InteriorDiffListFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Like rejectCompany and confirmDelete below, this only opens the confirmation dialog. The
     * request is sent after the user confirms.
     */
    public static void confirmPass(InteriorDiffListFragment fragment, int position) {
        fragment.showApproveDialog(position);
    }

    /**
     * Unlike the other row actions, this sends the pin request at once without a dialog.
     */
    public static void setTop(InteriorDiffListFragment fragment, int position) {
        fragment.topCompany(position);
    }

    public static void rejectCompany(InteriorDiffListFragment fragment, int position) {
        fragment.showRejectDialog(position);
    }

    public static void confirmDelete(InteriorDiffListFragment fragment, int position) {
        fragment.showDeleteDialog(position);
    }
}
