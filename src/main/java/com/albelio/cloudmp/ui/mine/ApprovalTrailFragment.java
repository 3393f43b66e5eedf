/*
 * Drives a paged clue list that the user can multi-select and then approve or reject in one batch
 * request. Every query setting lives in the shared queryParams map. initData seeds the page size,
 * order and audit status, and the search box, the time-order toggle and the popups add or drop
 * keys before triggering the refresh layout. refresh() and loadMore() send the whole map to
 * fetchClueList. Selected clue ids are kept in selectedIds, apart from each row's own select flag,
 * and submitAudit turns them into longs for the update call. Helper observer and listener classes
 * get this fragment and reach its fields through the static accessors.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.UpdateChargeReq;
import com.albelio.cloudmp.ui.mine.adapter.ApprovalTrailAdapter;
import com.albelio.cloudmp.widget.popup.ApprovalTrailPeoplePopupView;
import com.albelio.cloudmp.widget.popup.InStorePopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.ApprovalTrailPopupCallback;
import app.mine.callback.ApprovalTrailAuditTypePopupCallback;
import app.mine.callback.ApprovalTrailPopupListener;
import app.mine.callback.ApprovalTrailItemClickListener;
import app.mine.callback.ApprovalTrailLoadObserver;
import app.mine.callback.ApprovalTrailRefreshObserver;
import app.mine.callback.ApprovalTrailResultObserver;
import app.mine.callback.ApprovalTrailTextWatcher;
import app.image.TextViewUtils;
import app.image.EmojiUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * List screen for clues awaiting audit, with multi-select approve and reject, sort, type and owner
 * filters and keyword search. Every filter change goes through refreshLayout.autoRefresh(), so the list is
 * always refetched from page 1.
 */
public class ApprovalTrailFragment extends AbstractLoadMoreFragment implements InStorePopupView.onConfirmListener,
        SortPopupView.OnSortItemClickedListener, ApprovalTrailPeoplePopupView.OnDepartItemClickedListener {
    /************************************* UI *************************************/
    public RecyclerView recyclerView;

    public ImageView selectAllButton;
    public ImageView clearButton;
    public TextView selectedCountText;

    public TextView auditTypeText;
    public TextView filterText;
    public TextView timeOrderText;
    public TextView chargeUserText;

    public EditText searchInput;

    public SortPopupView auditTypePopup;
    public SortPopupView filterPopup;
    public ApprovalTrailPeoplePopupView peoplePopup;

    /************************************* data *************************************/
    public ApprovalTrailAdapter adapter;

    /**
     * Page written into the map on the next fetch. refresh() resets it to 1, and nextPageNum
     * returns the current value before adding one, e.g. a call at 1 returns 1 and leaves 2.
     */
    public int pageNum = 1;
    /**
     * Every value is a string and the whole map goes out with each fetchClueList call, so a key
     * set by one filter stays in later queries until it is overwritten or removed.
     */
    public Map<String, String> queryParams = new HashMap<>();

    // id set for selected clue
    public Set<String> selectedIds = new HashSet<>();

    // static accessors
    public static ImageView getClearButton(ApprovalTrailFragment fragment) {
        return fragment.clearButton;
    }

    public static ApprovalTrailAdapter getAdapter(ApprovalTrailFragment fragment) {
        return fragment.adapter;
    }

    public static TextView getChargeUserText(ApprovalTrailFragment fragment) {
        return fragment.chargeUserText;
    }

    /**
     * Returns the live set itself, so a caller that adds or removes ids changes this fragment's
     * selection directly.
     */
    public static Set getSelectedIds(ApprovalTrailFragment fragment) {
        return fragment.selectedIds;
    }

    public static ImageView getSelectAllButton(ApprovalTrailFragment fragment) {
        return fragment.selectAllButton;
    }

    public static TextView getSelectedCountText(ApprovalTrailFragment fragment) {
        return fragment.selectedCountText;
    }

    public static void resetSelection(ApprovalTrailFragment fragment) {
        fragment.resetSelection();
    }

    /**
     * Post-increment: returns pageNum as it is now and advances the field by one for the following
     * request.
     */
    public static int nextPageNum(ApprovalTrailFragment fragment) {
        return fragment.pageNum++;
    }

    public static SmartRefreshLayout getRefreshLayout(ApprovalTrailFragment fragment) {
        return fragment.refreshLayout;
    }

    public static TextView getAuditTypeText(ApprovalTrailFragment fragment) {
        return fragment.auditTypeText;
    }

    public static TextView getFilterText(ApprovalTrailFragment fragment) {
        return fragment.filterText;
    }

    @Override
    public int getLayoutId() {
        return 2131492977;
    }

    @Override
    public void initContent(@NonNull Bundle bundle, View view) {
        setTitle("审核线索");

        recyclerView = view.findViewById(2131297357);

        selectAllButton = view.findViewById(2131296904);
        selectedCountText = view.findViewById(2131297882);

        auditTypeText = view.findViewById(2131297965);
        filterText = view.findViewById(2131297926);
        timeOrderText = view.findViewById(2131297949);
        chargeUserText = view.findViewById(2131297833);

        searchInput = view.findViewById(R.id.content);
        clearButton = view.findViewById(2131296849);

        /************************************* click listener *************************************/
        view.findViewById(2131297261).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // change selection state to all clue(non-checked)
            if ("false".equals(selectAllButton.getTag())) {
                for (ClueEntity item : adapter.getData()) {
                    item.setSelect(true);
                }
                selectAllButton.setTag("true");
                selectAllButton.setImageResource(2131230972);
                // record all selected clue id
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Only rows loaded in the adapter right now are added. Because this is a set,
                    // rows already picked one by one are not counted twice.
                    selectedIds.add(adapter.getItem(i).getId());
                }
            } else {
                for (ClueEntity item : adapter.getData()) {
                    item.setSelect(false);
                }
                selectAllButton.setTag("false");
                selectAllButton.setImageResource(2131231362);
                // Clearing drops every id, including any that were collected from rows no longer
                // in the adapter's data.
                selectedIds.clear();
            }
            // The count shown is the set size, not the number of visible rows, e.g. selecting all
            // with 30 rows loaded shows 30.
            selectedCountText.setText(String.format(Locale.CHINA, "已选择%d名", selectedIds.size()));
            // Rows redraw from each item's select flag, so the flags and selectedIds have to be
            // changed together to stay in step.
            adapter.notifyDataSetChanged();
        });
        view.findViewById(2131297861).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showRejectDialog();
        });
        view.findViewById(2131297827).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showApproveDialog();
        });

        timeOrderText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The tag switches between "up" and "down". Any tag other than "up" counts as down, so
            // that tap sets ascending ("1") and the down arrow state is set otherwise.
            if ("up".equals(timeOrderText.getTag())) {
                timeOrderText.setTag("down");
                TextViewUtils.setRightDrawable(timeOrderText, 2131231343);
                queryParams.put("createdTimeOrderBy", "2"); // 降序
            } else {
                timeOrderText.setTag("up");
                TextViewUtils.setRightDrawable(timeOrderText, 2131231344);
                queryParams.put("createdTimeOrderBy", "1"); // 升序
            }
            // The reload keeps the keyword and filter keys already in the map, because only the
            // order key changed.
            refreshLayout.autoRefresh();
        });

        // 显示选择跟进人选择器
        chargeUserText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleChargeUserPopup();
        });
        // 显示选择审核类型选择器
        auditTypeText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleAuditTypePopup();
        });
        // 显示筛选
        filterText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleFilterPopup();
        });

        /************************************* search for clue by keywords *************************************/
        searchInput.setHint("请输入线索姓名/手机号");
        // listen IME's action to search in the input content
        searchInput.setOnEditorActionListener((textView, actionId, event) -> {
            // This listener acts only on the search action, and it puts whatever text is in the
            // box at that moment, including an empty string.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                queryParams.put("keyword", searchInput.getText().toString());
                refreshLayout.autoRefresh();
            }
            // Returning true consumes every editor action, not just search.
            return true;
        });
        searchInput.addTextChangedListener(new ApprovalTrailTextWatcher(this));
        // clear input
        clearButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            searchInput.setText("");
            // The keyword is set to an empty string rather than removed, so the key is still sent
            // with each later query.
            queryParams.put("keyword", "");
            refreshLayout.autoRefresh();
        });
    }

    @Override
    public void setEmptyViewContent(ImageView emptyViewImage, TextView emptyViewText, Button toolBtn) {

    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{
                R.id.content,
                2131297882, //已选择xxx名
                2131297827,
                2131297861});
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{
                2131297949,
                2131297833,
                2131298010});
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));

        adapter = new ApprovalTrailAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ApprovalTrailItemClickListener(this));

        // prepare data for fetching clue list
        queryParams.put("pageSize", String.valueOf(30));
        queryParams.put("createdTimeOrderBy", "2"); // set default order sequence.
        // The list query always asks for auditStatus "10". Audit results are sent through
        // submitAudit's request object instead, so this key stays the same.
        queryParams.put("auditStatus", "10");
    }

    @Override
    public void loadMore() {
        // pageNum is read here but not advanced. Moving to the next page is left to callers of
        // nextPageNum.
        queryParams.put("pageNum", String.valueOf(pageNum));

        ApprovalTrailLoadObserver loadObserver = new ApprovalTrailLoadObserver(this);
        CloudApi.instance().fetchClueList(loadObserver, queryParams);

        addDisposable(loadObserver);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void refresh() {
        // Setting page 1 before writing the map makes a refresh start from the first page,
        // whatever page loadMore had reached.
        pageNum = 1;
        queryParams.put("pageNum", String.valueOf(pageNum));

        ApprovalTrailRefreshObserver refreshObserver = new ApprovalTrailRefreshObserver(this);
        CloudApi.instance().fetchClueList(refreshObserver, queryParams);
        addDisposable(refreshObserver);
    }

    /**
     * Resets only the header controls and the id set. The adapter items keep their select flags,
     * so rows can still look checked until they are redrawn from new data.
     */
    public final void resetSelection() {
        selectAllButton.setTag("false");
        selectAllButton.setImageResource(2131231362);
        selectedIds.clear();
        selectedCountText.setText(String.format(Locale.CHINA, "已选择%d名", 0));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only request code 2 with RESULT_OK reloads the list. Any other result leaves it as it
        // is.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    public final void toggleChargeUserPopup() {
        // The popup is built on the first tap and reused, so later taps only toggle it and any
        // choice made inside it is kept between openings.
        if (peoplePopup == null) {
            peoplePopup = (ApprovalTrailPeoplePopupView) new XPopup.Builder(_mActivity)
                    .atView(chargeUserText)
                    .offsetY(1)
                    .setPopupCallback(new ApprovalTrailPopupCallback(this))
                    .asCustom(new ApprovalTrailPeoplePopupView(_mActivity));
            peoplePopup.setListener(this);
        }
        peoplePopup.toggle();
    }

    /**
     * approve for chosen approval clue items.
     */
    public final void showApproveDialog() {
        // An empty selection shows a toast and opens no dialog.
        if (selectedIds.size() == 0) {
            ToastUtils.showShort("请选择线索");
            return;
        }

        // The mode 1 given here comes back as which == 1 in onConfirmClicked, which maps to
        // approval.
        InStorePopupView dialog = (InStorePopupView) new XPopup.Builder(_mActivity)
                .asCustom(new InStorePopupView(_mActivity, 1, "审核通过",
                        "请输入指导意见，如下一次跟进建议，此次跟进动作改善点等", true));
        dialog.setListener(this);
        dialog.show();
    }

    /**
     * reject for chosen approval clue items.
     */
    public final void showRejectDialog() {
        if (selectedIds.size() == 0) {
            ToastUtils.showShort("请选择线索");
            return;
        }

        // Mode 0 comes back as which == 0 and leads to submitAudit(false, ...).
        InStorePopupView dialog = (InStorePopupView) new XPopup.Builder(_mActivity)
                .asCustom(new InStorePopupView(_mActivity, 0, "审核不通过",
                        "请输入审核不通过的原因(必填)"));
        dialog.setListener(this);
        dialog.show();
    }

    public final void toggleFilterPopup() {
        if (filterPopup == null) {
            filterPopup = (SortPopupView) new XPopup.Builder(_mActivity)
                    .atView(filterText)
                    .offsetY(1)
                    .setPopupCallback(new ApprovalTrailPopupListener(this))
                    .asCustom(new SortPopupView(_mActivity, 73));
            filterPopup.setListener(this);
        }
        filterPopup.toggle();
    }


    public final void toggleAuditTypePopup() {
        if (auditTypePopup == null) {
            // Type 72 built here is the only type that onSortItemClicked writes into the query
            // map.
            auditTypePopup = (SortPopupView) new XPopup.Builder(_mActivity)
                    .atView(auditTypeText)
                    .offsetY(1)
                    .setPopupCallback(new ApprovalTrailAuditTypePopupCallback(this))
                    .asCustom(new SortPopupView(_mActivity, 72));
            auditTypePopup.setListener(this);
        }
        auditTypePopup.toggle();
    }

    /**
     * Both sort popups report here. A type 72 pick sets auditType, while a pick from the type 73
     * filter popup reloads with the map unchanged.
     */
    @Override
    public void onSortItemClicked(String value, int type) {
        if (type == 72) {
            queryParams.put("auditType", value);
        }

        refreshLayout.autoRefresh();
    }

    @Override
    public void onConfirmClicked(int which, String content) {
        // Any which value other than 0 or 1 is ignored.
        if (which == 0) {
            submitAudit(false, content);
        } else if (which == 1) {
            submitAudit(true, content);
        }
    }

    public final void submitAudit(boolean isApprove, String reason) {
        // An empty set returns before any request is built.
        if (selectedIds.size() == 0) {
            ToastUtils.showShort("请选择线索");
            return;
        }
        // A null or empty reason skips the emoji check and is sent as is. A non-empty reason
        // containing an emoji stops with a toast and nothing is sent.
        if (!StringUtils.isEmpty(reason) && EmojiUtils.containsEmoji(reason)) {
            ToastUtils.showShort("审核原因:不支持表情符号，请去除后再输入");
            return;
        }
        UpdateChargeReq req = new UpdateChargeReq();
        // Ids are stored as strings and parsed here. A non-numeric id makes Long.parseLong throw
        // NumberFormatException, and the array follows the set's order, which HashSet does not
        // define.
        String[] keys = selectedIds.toArray(new String[0]);
        long[] ids = new long[keys.length];
        for (int i = 0; i < keys.length; i++) {
            ids[i] = Long.parseLong(keys[i]);
        }
        // The status sent is "20" for approve and "30" for reject.
        req.setIds(ids);
        // 3. 设置审核标记
        req.setAuditStatus(isApprove ? "20" : "30");
        // 4. 设置备注内容
        req.setMsg(reason);
        // ApiObserver gets the activity, and ApprovalTrailResultObserver gets this fragment to act
        // on the outcome.
        ApiObserver observer = new ApiObserver<>(_mActivity, new ApprovalTrailResultObserver(this));
        CloudApi.instance().updateCluesAuditStatus(observer, req);
        addDisposable(observer);
    }

    @Override
    public void onSureClicked(String id) {
        // A non-empty id filters by that owner. A null or empty id removes the key, so the list
        // shows every owner again.
        if (!StringUtils.isEmpty(id)) {
            queryParams.put("chargeUserId", id);
        } else {
            queryParams.remove("chargeUserId");
        }
        // 刷新页面
        refreshLayout.autoRefresh();
    }
}
