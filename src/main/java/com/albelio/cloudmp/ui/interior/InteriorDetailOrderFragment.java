/*
 * Shows orders linked to a decorate company or a designer as a paged list with sort and stage
 * filters. Popup choices arrive through EventBus tags, update queryParams and the stored current
 * value, then trigger a reload; an order-audit event also reloads. refresh sends page 1 to
 * DetailOrderCountObserver and loadMore sends the current page to DetailOrderAppendObserver, both
 * with the same map. Static helpers expose the adapter, page counter and empty views to callers
 * holding a fragment reference.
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
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.interior.adapter.InteriorDetailOrderAdapter;

import app.contract.DataListener;
import app.image.TextViewUtils;
import app.interior.callback.DetailOrderAppendObserver;
import app.interior.callback.DetailOrderCountObserver;
import app.interior.callback.DetailOrderItemClickListener;
import app.model.ChooserHelper;
import app.network.CloudApi;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InteriorDetailOrderFragment extends AbstractLoadMoreFragment implements
  DataListener {

  private static final String PARAM1 = "param1";
  private static final String PARAM2 = "param2";
  private static final String PARAM3 = "param3";
  private RecyclerView recyclerView;
  private LinearLayout emptyLayout;
  private TextView emptyText;
  private InteriorDetailOrderAdapter orderAdapter;
  private ChooserHelper popupHelper;

  /**
   * Current sort and stage, passed back to the popups as their selected value.
   */
  private String orderSort;
  private String orderStage;

  private int page;
  private Map<String, String> queryParams = new HashMap<>(5);

  /**
   * In initData, designerCode is always sent as decorateCompanyCode and companyCode is sent as
   * designerCode only when sourceType is 3.
   */
  private String companyCode;
  private String designerCode;
  private int sourceType;

  public InteriorDetailOrderFragment() {
  }

  public static InteriorDetailOrderFragment newInstance(String companyCode, String designerCode,
    int sourceType) {
    InteriorDetailOrderFragment fragment = new InteriorDetailOrderFragment();
    Bundle args = new Bundle();
    args.putString(PARAM1, companyCode);
    args.putString(PARAM2, designerCode);
    args.putInt(PARAM3, sourceType);

    fragment.setArguments(args);
    return fragment;
  }

  @Subscriber(tag = "tag_pop_company_detail_order_sort")
  private void updateBySort(String orderSort) {
    // Kept in the query and in orderSort, so the next tv_sort popup starts from it.
    queryParams.put("orderSort", orderSort);
    this.orderSort = orderSort;
    refreshLayout.autoRefresh();
  }

  @Subscriber(tag = "tag_pop_company_detail_order_status")
  private void updateByStatus(String stage) {
    // An empty stage removes the key, so orders of every stage are requested.
    if (!StringUtils.isEmpty(stage)) {
      queryParams.put("stage", stage);
    } else {
      queryParams.remove("stage");
    }
    this.orderStage = stage;
    refreshLayout.autoRefresh();
  }

  @Subscriber(tag = "tag_order_audit")
  private void updateList(ClueEntity clueEntity) {
    // Any audit event reloads from the start, whatever its payload.
    refreshLayout.autoRefresh();
  }

  @Override
  public BaseQuickAdapter getAdapter() {
    return orderAdapter;
  }

  @Override
  public void initContent(@Nullable Bundle savedInstanceState, View view) {
    // Registered here and unregistered in onDestroyView, so events only arrive while the view
    // exists.
    EventBus.getDefault().register(this);

    recyclerView = view.findViewById(R.id.rv_list);
    emptyLayout = view.findViewById(R.id.ll_empty);
    emptyText = view.findViewById(R.id.tv_empty);
    emptyLayout.setVisibility(View.GONE);
    popupHelper = new ChooserHelper(_mActivity);

    view.findViewById(R.id.tv_sort).setOnClickListener(
      v -> popupHelper.getOrCreateSortPopup((TextView) v, 1048584, orderSort)
        .toggle());

    view.findViewById(R.id.tv_status).setOnClickListener(
      v -> popupHelper.getOrCreateSortPopup((TextView) v, 1048585, orderStage)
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
    companyCode = bundle.getString(PARAM1);
    designerCode = bundle.getString(PARAM2);
    // Defaults to 1 when no type argument was stored.
    sourceType = bundle.getInt(PARAM3, 1);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    orderAdapter = new InteriorDetailOrderAdapter(new ArrayList<>());
    orderAdapter.setType(sourceType);
    // Needs recyclerView, which initContent binds first.
    recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    recyclerView.setAdapter(orderAdapter);

    //item 事件
    recyclerView.addOnItemTouchListener(new DetailOrderItemClickListener(this));

    // 30 rows per page and type 1 are fixed for every request.
    queryParams.put("size", String.valueOf(30));
    queryParams.put("type", "1");
    // E.g. newInstance("A", "B", 3) sends decorateCompanyCode=B, decorateCompanyType=3 and
    // designerCode=A.
    queryParams.put("decorateCompanyCode", designerCode);
    queryParams.put("decorateCompanyType", String.valueOf(sourceType));

    if (sourceType == 3) {
      queryParams.put("designerCode", companyCode);
    }
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_interior_detail_order;
  }

  public int nextPage() {
    // Returns the current page, then advances it.
    return page++;
  }

  @Override
  public String getPageName() {
    return "引流渠道详情-订单列表";
  }

  @Override
  public void refresh() {
    // A refresh always restarts at page 1.
    page = 1;
    queryParams.put("page", String.valueOf(page));

    DetailOrderCountObserver orderSubscriber = new DetailOrderCountObserver(this);
    CloudApi.instance().fetchDecOrderPage(orderSubscriber, queryParams);
    addDisposable(orderSubscriber);
  }

  @Override
  public void loadMore() {
    // Sends the current page unchanged; only nextPage moves it.
    queryParams.put("page", String.valueOf(page));

    DetailOrderAppendObserver orderAppend = new DetailOrderAppendObserver(this);
    CloudApi.instance().fetchDecOrderPage(orderAppend, queryParams);
    addDisposable(orderAppend);
  }

  /**
   * Static accessors let code with a fragment reference reach its private adapter and empty views.
   */
  public static InteriorDetailOrderAdapter getOrderAdapter(InteriorDetailOrderFragment fragment) {
    return fragment.orderAdapter;
  }

  public static int nextPage(InteriorDetailOrderFragment fragment) {
    return fragment.nextPage();
  }

  public static LinearLayout getEmptyLayout(InteriorDetailOrderFragment fragment) {
    return fragment.emptyLayout;
  }

  public static TextView getEmptyText(InteriorDetailOrderFragment fragment) {
    return fragment.emptyText;
  }
}
