/*
 * Shows one decorate company's designers as a paged, pull-to-refresh list and lets the user
 * approve, reject, delete or pin a designer. Sort and status choices and add or edit events arrive
 * through tagged EventBus methods, update the shared queryParams map and ask the inherited refresh
 * layout to reload. refresh and loadMore send that same map and differ only in the page value and
 * in which subscriber receives the result. Row actions reach the private dialog and request
 * methods through the static helpers at the end, and each confirmed action sends an
 * AuditCompanyReq or a parameter map through CloudApi with an ApiObserver.
 */
package com.albelio.cloudmp.ui.interior;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.AddDesignEvent;
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.ui.interior.adapter.InteriorDesignAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.InStorePopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.ChooserHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.contract.DataListener;
import app.image.TextViewUtils;
import app.interior.callback.DesignDetailActionSubscriber;
import app.interior.callback.DesignDetailOperationSubscriber;
import app.interior.callback.DesignLoadMoreSubscriber;
import app.interior.callback.DesignRefreshSubscriber;
import app.interior.callback.InteriorDetailDesignClickListener;
import app.interior.callback.OperationResultSubscriber;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InteriorDetailDesignFragment extends AbstractLoadMoreFragment
  implements InStorePopupView.onConfirmListener, DataListener {

  private static final String PARAM1 = "param1";
  /**
   * Company id read from the arguments in initArguments and sent as decorateId with every page
   * request.
   */
  private String decorateId;

  /**
   * Page to request; refresh resets it to 1 and nextPage is the only place that advances it.
   */
  private int page;
  /**
   * Query state shared by refresh and loadMore, so a chosen sort or status stays in force for
   * later pages until it is changed again.
   */
  private Map<String, String> queryParams = new HashMap<>(5);
  private InteriorDesignAdapter designAdapter;
  private ChooserHelper popupHelper;
  private RecyclerView recyclerView;
  private LinearLayout emptyLayout;
  private TextView emptyText;

  /**
   * Last chosen sort and status, passed back to the popups as their current value when they are
   * opened.
   */
  private String orderBy;
  private String auditStatus;

  public InteriorDetailDesignFragment() {
  }

  public static InteriorDetailDesignFragment newInstance(String decorateId) {
    InteriorDetailDesignFragment fragment = new InteriorDetailDesignFragment();
    Bundle args = new Bundle();
    args.putString(PARAM1, decorateId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * An add or edit event reloads the list so new or changed designers show up.
   */
  @Subscriber(tag = "tag_add_design")
  private void updateNum(AddDesignEvent event) {
    refreshLayout.autoRefresh();
  }

  @Subscriber(tag = "tag_edit_design")
  private void updateWhenEdit(AddDesignEvent event) {
    refreshLayout.autoRefresh();
  }

  @Subscriber(tag = "tag_pop_company_detail_design_sort")
  private void updateBySort(String orderBy) {
    // The value is kept both in the query and in orderBy, so the next tv_sort popup starts from
    // it.
    queryParams.put("orderBy", orderBy);
    this.orderBy = orderBy;
    refreshLayout.autoRefresh();
  }

  @Subscriber(tag = "tag_pop_company_detail_design_status")
  private void updateByStatus(String auditStatus) {
    // An empty status removes the auditStatus key, so the request carries no status filter at all
    // rather than an empty one.
    if (!StringUtils.isEmpty(auditStatus)) {
      queryParams.put("auditStatus", auditStatus);
    } else {
      queryParams.remove("auditStatus");
    }
    this.auditStatus = auditStatus;
    refreshLayout.autoRefresh();
  }

  @Override
  public BaseQuickAdapter getAdapter() {
    return designAdapter;
  }

  @Override
  public void initContent(@Nullable Bundle savedInstanceState, View view) {
    // Registered here and unregistered in onDestroyView, so events only reach the fragment while
    // its view exists.
    EventBus.getDefault().register(this);

    recyclerView = view.findViewById(R.id.rv_list);
    emptyLayout = view.findViewById(R.id.ll_empty);
    emptyText = view.findViewById(R.id.tv_empty);
    // Stays hidden until a result makes it visible.
    emptyLayout.setVisibility(View.GONE);

    popupHelper = new ChooserHelper(_mActivity);
    // The numeric code selects which popup the helper returns, and the stored value is passed as
    // the current choice.
    view.findViewById(R.id.tv_sort).setOnClickListener(
      v -> popupHelper.getOrCreateSortPopup((TextView) v, 1048582, orderBy)
        .toggle());

    view.findViewById(R.id.tv_status).setOnClickListener(
      v -> popupHelper.getOrCreateSortPopup((TextView) v, 1048583, auditStatus)
        .toggle());
  }

  @Override
  public void afterViewCreated(View view) {
    TextViewUtils.setTextSizeByIds(view, 14, R.id.tv_empty);
  }

  @Override
  public void setEmptyViewContent(ImageView emptyImage, TextView emptyText, Button emptyBottomBtn) {

  }

  @Override
  public void initArguments(@NonNull Bundle bundle) {
    decorateId = bundle.getString(PARAM1);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Uses recyclerView, so initContent must already have bound it.
    recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    designAdapter = new InteriorDesignAdapter(R.layout.item_interior_detail_design,
      new ArrayList<>());
    recyclerView.setAdapter(designAdapter);

    //item 事件
    recyclerView.addOnItemTouchListener(new InteriorDetailDesignClickListener(this));

    // Fixed keys: 30 rows per page, sort 1, this company's decorateId and isFromApp 1; page,
    // orderBy and auditStatus are added later.
    queryParams.put("size", String.valueOf(30));
    queryParams.put("sort", "1");
    queryParams.put("decorateId", decorateId);
    queryParams.put("isFromApp", "1");
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_interior_detail_design;
  }

  public int nextPage() {
    // Post-increment: with page at 2 it returns 2 and leaves page at 3.
    return page++;
  }

  @Override
  public String getPageName() {
    return "家装公司详情-设计师列表";
  }

  @Override
  public void refresh() {
    // A refresh always restarts at page 1, discarding whatever page loadMore had reached.
    page = 1;
    queryParams.put("page", String.valueOf(page));

    DesignRefreshSubscriber designRefresh = new DesignRefreshSubscriber(this);
    CloudApi.instance().fetchInteriorDesignPage(designRefresh, queryParams);
    addDisposable(designRefresh);
  }

  @Override
  public void loadMore() {
    // Sends the current page unchanged; only nextPage moves it forward.
    queryParams.put("page", String.valueOf(page));

    DesignLoadMoreSubscriber designLoadMore = new DesignLoadMoreSubscriber(this);
    CloudApi.instance().fetchInteriorDesignPage(designLoadMore, queryParams);
    addDisposable(designLoadMore);
  }

  /**
   * 审核通过
   */
  private void approveDesign(int position) {
    // Status "2" with an empty reason, so submitAudit sets no remark.
    submitAudit(position, "2", "");
  }

  /**
   * 拒绝
   */
  @Override
  public void onConfirmClicked(int position, String message) {
    // Called by the reject popup with the position it was built with and the typed text, which
    // becomes the remark sent with status "3".
    submitAudit(position, "3", message);
  }

  /**
   * 删除
   */
  private void deleteDesign(int position) {

    AuditCompanyReq bean = new AuditCompanyReq();
    // The designer is identified by the row's mappingId, not by its designer id.
    bean.setMappingId(designAdapter.getItem(position).getMappingId());

    // Deletion reports to DesignDetailActionSubscriber, while audits use
    // DesignDetailOperationSubscriber.
    ApiObserver observer = new ApiObserver<>(_mActivity, new DesignDetailActionSubscriber(this));
    CloudApi.instance().delDesigner(observer, bean);
    addDisposable(observer);
  }

  /**
   * 审核
   */
  private void submitAudit(int position, String status, String reason) {
    AuditCompanyReq bean = new AuditCompanyReq();

    bean.setMappingId(designAdapter.getItem(position).getMappingId());
    bean.setAuditStatus(status);

    // The remark is set only for a non-empty reason, so approvals leave it unset.
    if (!StringUtils.isEmpty(reason)) {
      bean.setRemark(reason);
    }

    ApiObserver observer = new ApiObserver<>(_mActivity, new DesignDetailOperationSubscriber(this));
    CloudApi.instance().submitAuditDesign(observer, bean);
    addDisposable(observer);
  }

  /**
   * 切换置顶状态
   */
  private void setDesignTop(int position) {
    Map<String, Object> params = new HashMap<>();
    InteriorDesignEntity entity = designAdapter.getItem(position);
    // type 3 is sent with every pin request from this list.
    params.put("type", 3);
    // A missing or "0" topId counts as not pinned and sends isTop 1 with the designer id as refId;
    // otherwise only the existing topId is sent, e.g. topId "15" gives {type=3, topId=15}.
    if (StringUtils.isEmpty(entity.getTopId()) || "0".equals(entity.getTopId())) {
      params.put("isTop", 1);
      params.put("refId", entity.getDesignerId());
    } else {
      params.put("topId", entity.getTopId());
    }
    ApiObserver observer = new ApiObserver<>(_mActivity, new OperationResultSubscriber(this));
    CloudApi.instance().setTop(observer, params);
    addDisposable(observer);
  }

  /**
   * 删除设计师
   */
  private void showDeleteDialog(int position) {
    com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
    BasePopupView popup = new CenterHintPopupView(_mActivity, "确认删除？", "确认",
      () -> deleteDesign(position), "取消", null);
    builder.asCustom(popup);
    popup.show();
  }

  /**
   * 确认通过设计师
   */
  private void showApproveDialog(int position) {
    com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
    BasePopupView popup = new CenterHintPopupView(_mActivity, "确认通过？", "确认",
      () -> approveDesign(position), "取消", null);
    builder.asCustom(popup);
    popup.show();
  }

  /**
   * 确认拒绝设计师
   */
  private void showRejectDialog(int position) {

    com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
    // The popup keeps the position so it can return it in onConfirmClicked together with the
    // entered reason.
    BasePopupView popup = new InStorePopupView(_mActivity, position, "确认拒绝？", "请输入拒绝原因");
    builder.asCustom(popup);
    ((InStorePopupView) popup).setListener(this);
    ((InStorePopupView) popup).show();
  }

  @Override
  public void onDestroyView() {
    // Unregisters before base teardown, matching the register call in initContent.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  /**
   * Static accessors let code holding a fragment reference reach its private adapter, views, page
   * counter and host activity.
   */
  public static InteriorDesignAdapter getDesignAdapter(InteriorDetailDesignFragment fragment) {
    return fragment.designAdapter;
  }

  public static int nextPage(InteriorDetailDesignFragment fragment) {
    return fragment.nextPage();
  }

  public static LinearLayout getEmptyLayout(InteriorDetailDesignFragment fragment) {
    return fragment.emptyLayout;
  }

  public static TextView getEmptyText(InteriorDetailDesignFragment fragment) {
    return fragment.emptyText;
  }

  public static com.scwang.smartrefresh.layout.SmartRefreshLayout getRefreshLayout(InteriorDetailDesignFragment fragment) {
    return fragment.refreshLayout;
  }

  /**
   * These four accessors all return the same host activity.
   */
  public static me.yokeyword.fragmentation.SupportActivity getDeleteContext(InteriorDetailDesignFragment fragment) {
    return fragment._mActivity;
  }

  public static me.yokeyword.fragmentation.SupportActivity getAuditContext(InteriorDetailDesignFragment fragment) {
    return fragment._mActivity;
  }

  public static me.yokeyword.fragmentation.SupportActivity getHostContext(InteriorDetailDesignFragment fragment) {
    return fragment._mActivity;
  }

  public static me.yokeyword.fragmentation.SupportActivity getTopContext(InteriorDetailDesignFragment fragment) {
    return fragment._mActivity;
  }

  /**
   * Forwards a row action to the private pin or dialog method; position is the row's adapter
   * index.
   */
  public static void toggleTopFor(InteriorDetailDesignFragment fragment, int position) {
    fragment.setDesignTop(position);
  }

  public static void showApproveDialogFor(InteriorDetailDesignFragment fragment, int position) {
    fragment.showApproveDialog(position);
  }

  public static void showRejectDialogFor(InteriorDetailDesignFragment fragment, int position) {
    fragment.showRejectDialog(position);
  }

  public static void showDeleteDialogFor(InteriorDetailDesignFragment fragment, int position) {
    fragment.showDeleteDialog(position);
  }
}
