/*
 * Shows a paged list of designers with audit-status, sort-order, category and region filters, and
 * lets the user approve, reject, delete or change the top setting of an entry. initContent binds
 * the views and registers with EventBus, and initData builds the adapter and the fixed request
 * keys, so initContent must run first. Every page request reuses one parameter map, so filters set
 * by the sort popups or EventBus tags stay in place while paging. The static methods at the end
 * expose private state and dialogs to the observer and listener objects built here with this
 * fragment. The EventBus registration is removed in onDestroyView.
 */
package com.albelio.cloudmp.ui.interior;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.AddDesignEvent;
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.ui.interior.adapter.InteriorDesignAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.InStorePopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.ChooserHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.interior.callback.DesignDialogListener;
import app.interior.callback.DesignRefreshObserver;
import app.interior.callback.DesignSaveObserver;
import app.interior.callback.DesignListChildClickListener;
import app.interior.callback.DesignListLoadObserver;
import app.interior.callback.DesignListMoreObserver;
import app.interior.callback.DesignDeleteObserver;
import app.interior.callback.DesignPickerDialogListener;
import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** 设计师列表 */
public class InteriorDesignListFragment extends AbstractLoadMoreFragment
        implements SortPopupView.OnSortItemClickedListener, InStorePopupView.onConfirmListener {

    /**
     * View references are bound in initContent and reused by initData, so initContent must run first.
     */
    private RecyclerView rvDesignList;
    /**
     * Anchor for the audit-status popup, which toggleStatusSort creates with request id 8.
     */
    private TextView tvAllSortType;
    /**
     * Anchor for the sort-order popup, which toggleOrderSort creates with request id 16.
     */
    private TextView tvAllSortOrder;
    /**
     * Its text is written only by updateCountSummary.
     */
    private TextView tvDesignCount;
    /**
     * Handled by ChooserHelper from initData, not by the sort popups.
     */
    private TextView tvSortRegion;
    /**
     * Null until the first tap on tvAllSortType; after that the same popup is reused, so later
     * taps only toggle it.
     */
    private SortPopupView typeSelector;
    private SortPopupView orderSelector;
    /**
     * Stays null until initData, so getAdapter and the item actions rely on initData having run.
     */
    private InteriorDesignAdapter adapter;
    // 参数
    private Map<String, String> params = new HashMap<>(5);
    /**
     * Page that loadMore requests next. refresh resets it to 1, and only incrementPage moves it
     * forward.
     */
    private int nextPage;

    @Override
    public int getLayoutId() {
        return R.layout.layout_annexed_brand_list;
    }

    @Override
    public String getPageName() {
        return "设计师列表";
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.tv_sort_order, R.id.tv_sort_type, R.id.tv_sort_region});
        TextViewUtils.setTextSizeByIds(view, 14, new int[]{R.id.tv_design_count});
    }

    @Override
    public void setEmptyViewContent(ImageView ivMap, TextView tvMap, Button btnLog) {

    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        // Without this the @Subscriber methods never receive the type, add or edit events; it is
        // paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);

        rvDesignList = contentView.findViewById(R.id.rv_brand_list);

        tvAllSortType = contentView.findViewById(R.id.tv_sort_type);
        tvAllSortOrder = contentView.findViewById(R.id.tv_sort_order);
        tvDesignCount = contentView.findViewById(R.id.tv_design_count);
        tvSortRegion = contentView.findViewById(R.id.tv_sort_region);
        // Nothing here reloads the list; it reloads when a tag_add_design event arrives.
        contentView.findViewById(R.id.iv_add_brand).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            InteriorRouterActivity.startWithDetailId(_mActivity, 31, "");
        });

        tvAllSortOrder.setOnClickListener(this::toggleOrderSort);
        tvAllSortType.setOnClickListener(this::toggleStatusSort);
        // Shows zero counts until real counts are passed in through updateCountSummaryFor.
        updateCountSummary("0", "0");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        new ChooserHelper(_mActivity).bindSortSelector(tvSortRegion, 1048597, "designer_class");

        rvDesignList.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new InteriorDesignAdapter(R.layout.item_interior_designer, new ArrayList<>());
        rvDesignList.setAdapter(adapter);
        // Item child clicks go to a listener that is given this fragment rather than to the
        // adapter.
        rvDesignList.addOnItemTouchListener(new DesignListChildClickListener(InteriorDesignListFragment.this));

        // These keys stay in the shared map for every request. page, category, auditStatus and
        // orderBy are added or removed later, so active filters carry over to both refresh and
        // loadMore.
        params.put("size", String.valueOf(30));
        params.put("isFromApp", "1");
    }

    @Override
    public void refresh() {
        // Resetting to 1 restarts paging but keeps every filter already in params.
        nextPage = 1;
        params.put("page", String.valueOf(nextPage));
        // The first page uses a different observer type than loadMore, so each kind of result is
        // handled on its own path.
        DesignListLoadObserver ledgerPageLoadObserver = new DesignListLoadObserver(this);
        CloudApi.instance().fetchInteriorDesignPage(ledgerPageLoadObserver, params);
        // Registers the request with the base class's disposable tracking so it is tied to this
        // fragment.
        addDisposable(ledgerPageLoadObserver);
    }

    @Override
    public void loadMore() {
        // Does not change nextPage; it requests whatever value incrementPage last left.
        params.put("page", String.valueOf(nextPage));
        DesignListMoreObserver moreObserver = new DesignListMoreObserver(this);
        CloudApi.instance().fetchInteriorDesignPage(moreObserver, params);
        addDisposable(moreObserver);
    }

    // 刷新设计师类型—eventbus传值
    @Subscriber(tag = "tag_pop_design_type")
    private void refreshByType(String type) {
        // A null or empty type removes the category key, so the list falls back to all categories.
        if (!StringUtils.isEmpty(type)) {
            params.put("category", type);
        } else {
            params.remove("category");
        }
        // Reloads through the refresh layout instead of calling refresh directly.
        refreshLayout.autoRefresh();
    }
    // 审核设计师
    private void auditDesigner(int type, String auditStatus, String refusedReason) {
        AuditCompanyReq auditCompanyReq = new AuditCompanyReq();
        // type is used as an adapter position, so it must still index the same item when the
        // dialog is confirmed.
        auditCompanyReq.setMappingId(adapter.getItem(type).getMappingId());
        auditCompanyReq.setAuditStatus(auditStatus);
        // The remark is sent only when a reason was typed; approval passes "" and so sends no
        // remark.
        if (!StringUtils.isEmpty(refusedReason)) {
            auditCompanyReq.setRemark(refusedReason);
        }
        // The audit result goes to DesignRefreshObserver, wrapped in ApiObserver.
        ApiObserver auditObserver = new ApiObserver<>(_mActivity, new DesignRefreshObserver(this));
        CloudApi.instance().submitAuditDesign(auditObserver, auditCompanyReq);
        addDisposable(auditObserver);
    }
    // 设置设计师置顶状态
    private void topDesigner(int type) {
        Map<String, Object> map = new HashMap<>();
        InteriorDesignEntity designEntity = adapter.getItem(type);
        // The request always has type 3, plus either topId or isTop with refId.
        map.put("type", 3);
        // Example: topId "7" sends topId=7; topId "0", empty or null sends isTop=1 and refId set
        // to the designer id.
        if (!StringUtils.isEmpty(designEntity.getTopId())) {
            if (!"0".equals(designEntity.getTopId())) {
                map.put("topId", designEntity.getTopId());
            } else {
                map.put("isTop", 1);
                map.put("refId", designEntity.getDesignerId());
            }
        } else {
            map.put("isTop", 1);
            map.put("refId", designEntity.getDesignerId());
        }
        // The top result goes to DesignDeleteObserver.
        ApiObserver observer = new ApiObserver<>(_mActivity, new DesignDeleteObserver(this));
        CloudApi.instance().setTop(observer, map);
        addDisposable(observer);
    }
    // 删除设计师
    private void deleteDesigner(int type) {
        AuditCompanyReq auditCompanyReq = new AuditCompanyReq();
        auditCompanyReq.setMappingId(adapter.getItem(type).getMappingId());
        // The delete result goes to DesignSaveObserver, and only the mapping id is sent.
        ApiObserver auditObserver = new ApiObserver<>(_mActivity, new DesignSaveObserver(this));
        CloudApi.instance().delDesigner(auditObserver, auditCompanyReq);
        addDisposable(auditObserver);
    }
    @Subscriber(tag = "tag_add_design")
    private void updateWhenAdd(AddDesignEvent bean) {
        // An add or an edit posted elsewhere reloads the first page through the refresh layout.
        refreshLayout.autoRefresh();
    }
    @Subscriber(tag = "tag_edit_design")
    private void updateWhenEdit(AddDesignEvent bean) {
        refreshLayout.autoRefresh();
    }
    // 8: 审核状态筛选, 16: 排序方式
    @Override
    public void onSortItemClicked(String sortValue, int requestId) {
        // An empty status value removes the filter, while an order value is stored even when
        // empty. Any other request id changes no key, but the list still reloads.
        if (requestId == 0b1000) {
            if (StringUtils.isEmpty(sortValue)) {
                params.remove("auditStatus");
            } else {
                params.put("auditStatus", sortValue);
            }
        } else if (requestId == 0b10000) {
            params.put("orderBy", sortValue);
        }
        // Calls refresh directly, so paging restarts at page 1 with the updated map.
        refresh();
    }

    @Override
    public void onConfirmClicked(int position, String content) {
        // Confirms the reject dialog. position is the item index given to InStorePopupView, sent
        // with status "3" and the typed reason.
        auditDesigner(position, "3", content);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are torn down, to match the registration in initContent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void showRefuseDialog(int type) {
        XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
        // type is handed to the popup and comes back as position in onConfirmClicked.
        InStorePopupView inStorePopupView = new InStorePopupView(_mActivity, type, "确认拒绝？",
                "请输入拒绝原因");
        popupBuilder.asCustom(inStorePopupView);
        // Confirming therefore calls onConfirmClicked on this fragment.
        inStorePopupView.setListener(this);
        inStorePopupView.show();
    }

    private void showApproveDialog(int type) {
        XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
        CenterHintPopupView popupView = new CenterHintPopupView(_mActivity, "确认通过？",
                "确认", () -> approveDesigner(type), "取消", null);
        popupBuilder.asCustom(popupView);
        popupView.show();
    }

    private void showDeleteDialog(int type) {
        XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
        CenterHintPopupView popupView = new CenterHintPopupView(_mActivity, "确认删除？",
                "确认", () -> deleteDesigner(type), "取消", null);
        popupBuilder.asCustom(popupView);
        popupView.show();
    }

    private void approveDesigner(int type) {
        // Approval sends status "2" with no remark.
        auditDesigner(type, "2", "");
    }

    private void updateCountSummary(String designerCount, String auditCount) {
        // Example: ("12", "0") or ("12", "") gives plain text with 0 pending, while ("12", "5")
        // takes the styled branch with the 5 in red.
        if (StringUtils.isEmpty(auditCount) || "0".equals(auditCount)) {
            String content = String.format("共\r%s\r个设计师\r\r%s\r个待审核",
                    designerCount, "0");
            tvDesignCount.setText(content);
        } else {
            // Each color and size call styles the segment appended just before it, and create
            // writes the result into tvDesignCount.
            SpanUtils utils = SpanUtils.with(tvDesignCount);
            utils.append("共\r");
            utils.append(designerCount);
            utils.append("\r个设计师\r\r");
            utils.setForegroundColor(Color.BLACK);
            utils.setFontSize(12, true);

            utils.append(auditCount);
            utils.setForegroundColor(Color.RED);
            utils.setFontSize(12, true);

            utils.append("\r个待审核");
            utils.setForegroundColor(Color.BLACK);
            utils.setFontSize(12, true);
            utils.create();
        }
    }

    private void toggleOrderSort(View view) {
        VdsAgent.lambdaOnClick(view);
        // The popup is built once, anchored 1 pixel below the tapped view, and then cached.
        if (orderSelector == null) {
            XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
            popupBuilder.atView(view);
            popupBuilder.offsetY(1);
            popupBuilder.setPopupCallback(new DesignPickerDialogListener(this));

            SortPopupView popupView =
                    new SortPopupView(_mActivity, 16);
            popupBuilder.asCustom(popupView);
            orderSelector = popupView;
            orderSelector.setListener(this);
        }

        // Each tap shows the popup if it is hidden and hides it if it is shown.
        orderSelector.toggle();
    }

    /**
     * 状态排序 {@link #onSortItemClicked}
     */
    private void toggleStatusSort(View anchor) {
        VdsAgent.lambdaOnClick(anchor);
        // Built the same way as the order popup, but with request id 8, so picks update
        // auditStatus.
        if (typeSelector == null) {
            XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
            popupBuilder.atView(anchor);
            popupBuilder.offsetY(1);
            popupBuilder.setPopupCallback(new DesignDialogListener(this));

            SortPopupView popupView =
                    new SortPopupView(_mActivity, 8);
            popupBuilder.asCustom(popupView);
            typeSelector = popupView;
            typeSelector.setListener(this);
        }

        typeSelector.toggle();
    }

    /**
     * Static bridges expose private fields and actions through an explicit fragment argument.
     */
    public static InteriorDesignAdapter getAdapter(InteriorDesignListFragment fragment) {
        return fragment.adapter;
    }

    public static com.scwang.smartrefresh.layout.SmartRefreshLayout getRefreshLayout(InteriorDesignListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static TextView getStatusTextView(InteriorDesignListFragment fragment) {
        return fragment.tvAllSortType;
    }

    public static TextView getOrderTextView(InteriorDesignListFragment fragment) {
        return fragment.tvAllSortOrder;
    }

    /**
     * getHostCallback, getHostContext, getHostActivity and getHostView all return the same host
     * activity.
     */
    public static me.yokeyword.fragmentation.SupportActivity getHostCallback(InteriorDesignListFragment fragment) {
        return fragment._mActivity;
    }

    public static me.yokeyword.fragmentation.SupportActivity getHostContext(InteriorDesignListFragment fragment) {
        return fragment._mActivity;
    }

    public static me.yokeyword.fragmentation.SupportActivity getHostActivity(InteriorDesignListFragment fragment) {
        return fragment._mActivity;
    }

    public static me.yokeyword.fragmentation.SupportActivity getHostView(InteriorDesignListFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * position is passed straight through to the dialog, which later uses it as the adapter index.
     */
    public static void openApproveDialog(InteriorDesignListFragment fragment, int position) {
        fragment.showApproveDialog(position);
    }

    public static void openDeleteDialog(InteriorDesignListFragment fragment, int position) {
        fragment.showDeleteDialog(position);
    }

    public static void openRejectDialog(InteriorDesignListFragment fragment, int position) {
        fragment.showRefuseDialog(position);
    }

    public static void triggerSetTop(InteriorDesignListFragment fragment, int position) {
        fragment.topDesigner(position);
    }

    public static void updateCountSummaryFor(InteriorDesignListFragment fragment, String designerCount, String auditCount) {
        fragment.updateCountSummary(designerCount, auditCount);
    }

    /**
     * Post-increment: returns the current page, then advances it. After refresh sets 1, one call
     * returns 1 and leaves 2 for the next loadMore.
     */
    public static int incrementPage(InteriorDesignListFragment fragment) {
        return fragment.nextPage++;
    }
}
