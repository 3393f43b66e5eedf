/*
 * Shows a paged, filterable list of interior-decoration companies and lets the user approve,
 * reject, pin or delete entries. initContent binds the views and registers for EventBus, and
 * initData reads those views, so it must run after it; initData also builds the adapter and the
 * default query. refresh and loadMore send the shared queryParams map to appFindDecoratePageAll,
 * and filter selectors post tagged events that edit that map and trigger a refresh. Confirmation
 * dialogs lead to audit, pin or delete requests, each with a subscriber that receives this
 * fragment. The public static helpers at the end give those subscribers and the item listener
 * access to fields and actions.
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
import com.albelio.cloudmp.bean.AddCompanyEvent;
import com.albelio.cloudmp.bean.AddDesignEvent;
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.adapter.InteriorCompanyAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.InStorePopupView;
import com.lxj.xpopup.XPopup;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.model.DraggableTouchListener;
import app.model.ChooserHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.contract.DataListener;
import app.interior.callback.CompanyListItemListener;
import app.interior.callback.CompanyListRefreshSubscriber;
import app.interior.callback.CompanyListLoadMoreSubscriber;
import app.interior.callback.CompanyListResultSubscriber;
import app.interior.callback.CompanyListReloadSubscriber;
import app.interior.callback.CompanyListUpdateSubscriber;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 家装公司列表Fragment
 */
public class InteriorCompanyListFragment extends AbstractLoadMoreFragment implements
        InStorePopupView.onConfirmListener, DataListener{

    /**
     * Assigned in initContent; initData needs it set before it attaches the layout manager and
     * adapter.
     */
    public RecyclerView recyclerView;

    public TextView sortView;

    public TextView statusView;
    public TextView typeView;

    public TextView countView;

    /**
     * Created in initData with an empty list, so any position-based method called before then has
     * no adapter to read from.
     */
    public InteriorCompanyAdapter adapter;
    /**
     * Current page number sent with list requests; refresh resets it to 1 and nextPage advances
     * it.
     */
    public int page;

    /**
     * Shared query for every list request: size, sort, type and page are always present, while
     * auditStatus and category appear only while those filters hold a non-empty value.
     */
    public Map<String, String> queryParams = new HashMap<>(5);

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * 审核公司方法
     */
    public final void auditCompany(int position, String status, String rejectMsg) {
        // Builds a request for the single company at the given adapter position; position must be
        // a valid index into the adapter's current data.
        AuditCompanyReq req = new AuditCompanyReq();
        InteriorCompanyEntity item = adapter.getItem(position);
        req.getIdList().add(item.getId());
        //审核状态：2通过、3拒绝
        req.setAuditStatus(status);
        req.setIsFromApp("1");
        //拒绝原因
        if (!StringUtils.isEmpty(rejectMsg)) {
            req.setAuditMsg(rejectMsg);
        }
        // A successful audit is handed to the reload subscriber, and addDisposable registers the
        // observer with the fragment.
        ApiObserver observer = new ApiObserver<>(_mActivity, new CompanyListReloadSubscriber(this));
        CloudApi.instance().auditDecorate(observer, req);
        addDisposable(observer);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        EventBus.getDefault().register(this);
        recyclerView = view.findViewById(R.id.rv_list);
        sortView = view.findViewById(R.id.tv_label_sort);
        statusView = view.findViewById(R.id.tv_label_status);
        typeView = view.findViewById(R.id.tv_label_type);

        countView = view.findViewById(R.id.tv_count);

        // The left area opens the router screen with code 26 only when this fragment is hosted
        // inside a SupportFragment parent.
        view.findViewById(R.id.ll_left).setOnClickListener(v -> {
            if (getParentFragment() instanceof SupportFragment) {
                InteriorRouterActivity.startWithDetailId(_mActivity, 26,
                        "");
            }
        });
        // The add button is shown only when the stored menu grants company insertion.
        if (SpHelper.getMenu().isDecorate_company_insert()) {
            ImageView addView = view.findViewById(R.id.iv_add);
            addView.setVisibility(View.VISIBLE);
            // Converts 18dp to pixels and passes a quarter of it to the drag listener; at a
            // density of 3.0 that is 54px, and integer division gives 13.
            int size = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 18, _mActivity.getResources().getDisplayMetrics());
            addView.setOnTouchListener(new DraggableTouchListener(addView, size / 4));
            addView.setOnClickListener(v -> {
                InteriorRouterActivity.startWithDetailId(_mActivity,
                        25, "");
            });
        }
        // Starts with zero totals, which takes the plain-text branch of updateCount.
        updateCount("0", "0");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_company;
    }

    @Override
    public void setEmptyViewContent(ImageView iconView, TextView labelView, Button actionView) {
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 14, R.id.tv_count);
        TextViewUtils.setTextSizeByIds(view, 16, R.id.tv_label_sort, R.id.tv_label_status, R.id
                .tv_label_type);
    }

    /**
     * 设置公司总数和待审核数
     */
    public final void updateCount(String tatal,String process) {
        // 设置统计数字
        if (!StringUtils.isEmpty(process) && !"0".equals(process)) {
            // With a pending count such as updateCount("12", "3"), the pending number is drawn red
            // among black text at size 12; each style call applies to the segment appended just
            // before it.
            SpanUtils.with(countView)
                    .append("共\r")
                    .append(tatal)
                    .append("\r个家装公司\r\r").setForegroundColor(Color.BLACK)
                    .setFontSize(12, true)
                    .append(process).setForegroundColor(Color.RED)
                    .setFontSize(12, true)
                    .append("\r个待审核").setForegroundColor(Color.BLACK)
                    .setFontSize(12, true)
                    .create();
        } else {
            // Covers an empty or "0" pending count, such as ("12", "0"), and always prints 0
            // pending without colouring; "\r" acts as the separator in both branches.
            countView.setText(String.format("共\r%s\r个家装公司\r\r%s\r个待审核", tatal, "0"));
        }
    }

    /**
     * 输入拒绝原因并确认后的回调
     */
    @Override
    public void onConfirmClicked(int position, String reason) {
        //审核拒绝
        auditCompany(position, "3", reason);
    }

    /**
     * 通过公司
     */
    public final void approveCompany(int position) {
        auditCompany(position, "2", "");
    }

    /**
     * 公司列表置顶网络请求
     */
    public final void setTopCompany(int position) {
        Map<String, Object> param = new HashMap<>();
        InteriorCompanyEntity item = adapter.getItem(position);
        param.put("type", 1);
        // An empty or "0" topId means the company is not pinned yet, so the request asks to pin it
        // by its id; otherwise only the existing topId is sent.
        if (StringUtils.isEmpty(item.getTopId()) || "0".equals(item.getTopId())) {
            param.put("isTop", 1);
            param.put("refId", item.getId());
        } else {
            param.put("topId", item.getTopId());
        }
        // The result of a pin request goes to the result subscriber, not the reload subscriber
        // used for audits.
        ApiObserver observer = new ApiObserver<>(_mActivity, new CompanyListResultSubscriber(this));
        CloudApi.instance().setTop(observer, param);
        addDisposable(observer);
    }

    /**
     * 公司列表删除公司网络请求
     */
    public final void deleteCompany(int position) {
        AuditCompanyReq req = new AuditCompanyReq();
        InteriorCompanyEntity item = adapter.getItem(position);
        // Deletion uses the same id-list request type as auditing but carries no status; the
        // update subscriber handles the response.
        req.getIdList().add(item.getId());
        ApiObserver observer = new ApiObserver<>(_mActivity, new CompanyListUpdateSubscriber(this));
        CloudApi.instance().delDecorate(observer, req);
        addDisposable(observer);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 筛选项：排序、审核状态、公司类别
        ChooserHelper sorter = new ChooserHelper(_mActivity);
        // Each selector is bound to a label view with a numeric selector code; only the type
        // selector also gets the dictionary key "decoration_company_class".
        sorter.bindSortSelector(sortView, 1048579, null);
        sorter.bindSortSelector(statusView, 1048580, null);
        sorter.bindSortSelector(typeView, 1048596, "decoration_company_class");

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new InteriorCompanyAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Row actions go through CompanyListItemListener, which reaches back into this fragment
        // through the static helpers.
        recyclerView.addOnItemTouchListener(new CompanyListItemListener(this));
        // Default query: 30 rows per page, sort "1" and type "1"; the page key is added by refresh
        // or loadMore.
        queryParams.put("size", String.valueOf(30));
        queryParams.put("sort", "1");
        queryParams.put("type", "1");
    }

    @Subscriber(tag = "tag_pop_company_sort")
    private void refreshBySort(String value) {
        // Filter events are ignored while this fragment is not visible to the user, so the query
        // and the list stay unchanged.
        if (!isPageVisible()) {
            return;
        }
        // Sort is always overwritten, unlike the status and category filters, whose keys are
        // removed when the chosen value is empty.
        queryParams.put("sort", value);
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_pop_company_status")
    private void refreshByStatus(String value) {
        if (!isPageVisible()) {
            return;
        }
        // An empty value removes the key, so the request returns all audit states instead of
        // filtering on an empty string.
        if (!StringUtils.isEmpty(value)) {
            queryParams.put("auditStatus", value);
        } else {
            queryParams.remove("auditStatus");
        }
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_pop_company_type")
    private void refreshByType(String value) {
        if (!isPageVisible()) {
            return;
        }
        if (!StringUtils.isEmpty(value)) {
            queryParams.put("category", value);
        } else {
            queryParams.remove("category");
        }
        refreshLayout.autoRefresh();
    }

    /**
     * EventBus监听添加或修改公司、设计师后刷新列表
     */
    @Subscriber(tag = "tag_add_company")
    private void updateListWhenAddCompany(AddCompanyEvent event) {
        // Add and edit events refresh the list even when the fragment is not visible, unlike the
        // filter events.
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_edit_company")
    private void updateListWhenEdit(AddCompanyEvent event) {
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_add_design")
    private void updateWhenAddDesign(AddDesignEvent event) {
        refreshLayout.autoRefresh();
    }


    @Subscriber(tag = "tag_edit_design")
    private void updateWhenEdit(AddDesignEvent event) {
        refreshLayout.autoRefresh();
    }

    /**
     * 拒绝弹框
     */
    public final void showRejectDialog(int position) {
        // Passing this fragment as the listener routes the entered reason to onConfirmClicked with
        // the same position.
        InStorePopupView inStorePopupView = (InStorePopupView) new XPopup.Builder(_mActivity).asCustom(
                new InStorePopupView(_mActivity, position, "确认拒绝？", "请输入拒绝原因"));
        inStorePopupView.setListener(this);
        inStorePopupView.show();
    }

    /**
     * 通过弹框
     */
    public final void showApproveDialog(int position) {
        // The approve action runs only from the confirm button; cancel has no action.
        CenterHintPopupView centerHintPopupView = new CenterHintPopupView(_mActivity,
                "确认通过？", "确认", () -> approveCompany(position), "取消", null);
        new XPopup.Builder(_mActivity).asCustom(centerHintPopupView).show();
    }

    /**
     * 删除弹框
     */
    public final void showDeleteDialog(int position) {
        CenterHintPopupView centerHintPopupView = new CenterHintPopupView(_mActivity,
                "确认删除？", "确认", () -> deleteCompany(position), "取消", null);
        new XPopup.Builder(_mActivity).asCustom(centerHintPopupView).show();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initContent and comes before the superclass teardown, so
        // no tagged event reaches the fragment after its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "家装公司列表";
    }

    @Override
    public void loadMore() {
        // Sends the current page unchanged; advancing it is left to nextPage.
        queryParams.put("page", String.valueOf(page));
        CompanyListLoadMoreSubscriber observer = new CompanyListLoadMoreSubscriber(this);
        CloudApi.instance().appFindDecoratePageAll(observer, queryParams);
        addDisposable(observer);
    }

    @Override
    public void refresh() {
        // A refresh always restarts from page 1 and keeps every filter currently in queryParams.
        page = 1;
        queryParams.put("page", String.valueOf(page));
        CompanyListRefreshSubscriber observer = new CompanyListRefreshSubscriber(this);
        CloudApi.instance().appFindDecoratePageAll(observer, queryParams);
        addDisposable(observer);
    }

    public boolean isPageVisible() {
        // Used by the filter handlers to drop events that arrive while the fragment is not shown.
        return isSupportVisible();
    }

    public static InteriorCompanyAdapter getAdapter(InteriorCompanyListFragment fragment) {
        return fragment.adapter;
    }

    public static SupportActivity getParentContext(InteriorCompanyListFragment fragment) {
        return fragment._mActivity;
    }

    public static void setTop(InteriorCompanyListFragment fragment, int position) {
        fragment.setTopCompany(position);
    }

    public static void confirmDelete(InteriorCompanyListFragment fragment, int position) {
        fragment.showDeleteDialog(position);
    }

    public static void confirmPass(InteriorCompanyListFragment fragment, int position) {
        fragment.showApproveDialog(position);
    }

    public static void rejectCompany(InteriorCompanyListFragment fragment, int position) {
        fragment.showRejectDialog(position);
    }

    public static com.scwang.smartrefresh.layout.SmartRefreshLayout getRefreshLayout(InteriorCompanyListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static void updateCountText(InteriorCompanyListFragment fragment, String total, String process) {
        fragment.updateCount(total, process);
    }

    public static int nextPage(InteriorCompanyListFragment fragment) {
        // Post-increment returns the current page and then advances it: with page 1 the call
        // returns 1 and leaves page at 2.
        return fragment.page++;
    }
}
