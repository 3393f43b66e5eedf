/*
 * Shows the paged public clue list and lets the user pick clues and hand the picked ones to
 * another owner. initContent binds the views and click handlers, and initData builds the adapter
 * and the shared ClueReq. refresh and loadMore then send that request with the current page. Sort
 * and filter choices write into the same ClueReq and then ask the refresh layout to reload. Picked
 * clue ids live in selectedIds, which the select-all toggle, dispatchSelectedClues,
 * onActivityResult and resetSelection all read or change. Static accessors expose fields and the
 * host activity to the listener classes that handle results and item touches.
 */
package com.albelio.cloudmp.ui.clue;

import android.content.Intent;
import android.os.Bundle;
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
import com.albelio.cloudmp.model.req.ClueReq;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.UpdateChargeReq;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.clue.adapter.CluePublicAdapter;
import com.albelio.cloudmp.widget.popup.FilterPopupView;
import com.albelio.cloudmp.widget.popup.SortPopupView;

import app.clue.listener.CluePublicAppendSubscriber;
import app.clue.listener.CluePublicItemClickListener;
import app.clue.listener.CluePublicRefreshSubscriber;
import app.clue.listener.ClueCountObserver;
import app.clue.listener.ClueFilterObserver;
import app.clue.listener.ClueResultObserver;
import app.clue.listener.FilterPopupCallback;
import app.contract.DataListener;
import app.image.TextViewUtils;
import app.model.BottomSpaceDecoration;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as its own sort and filter popup listener, so choices made in those popups come back
 * through onSortItemClicked and onFilterFinish.
 */
public class CluePublicFragment extends AbstractLoadMoreFragment
        implements DataListener, SortPopupView.OnSortItemClickedListener,
        FilterPopupView.onFilterFinishListener {

    public RecyclerView recyclerView;
    public ImageView selectAllIcon;
    public TextView selectedCountText;
    public TextView sortButton;
    public TextView filterButton;
    public TextView searchLabel;
    public TextView dispatchButton;
    public TextView shareText;

    public CluePublicAdapter adapter;
    public ClueReq clueReq;
    /**
     * Next page to request. refresh resets it to 1 and loadMore sends it unchanged, so moving it
     * forward is left to getAndIncrementPage.
     */
    public int page = 1;

    public FilterPopupView filterPopup;
    public SortPopupView sortPopup;
    /**
     * Ids of the picked clues. Because this is a Set, picking the same clue twice keeps one entry,
     * and its size is the number the selected-count text shows.
     */
    public Set<String> selectedIds = new HashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.cloudmp_fragment_clue_public;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // Registered here and unregistered in onDestroyView, so updatePublicClueList only receives
        // events while the view exists.
        EventBus.getDefault().register(this);
        // Each of the four areas is shown only when its SpHelper menu flag is set; otherwise it is
        // set to GONE and takes no space.
        rootView.findViewById(R.id.search_bg).setVisibility(SpHelper.getMenu().isOpensea_search() ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.share_view).setVisibility(SpHelper.getMenu().isOpensea_sort() ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.select_bottom).setVisibility(SpHelper.getMenu().isOpensea_choose() ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.bottom_view).setVisibility(SpHelper.getMenu().isOpensea_change_distribute() ? View.VISIBLE : View.GONE);
        recyclerView = rootView.findViewById(R.id.rl_clue);
        sortButton = rootView.findViewById(R.id.tv_sort);
        filterButton = rootView.findViewById(R.id.tv_clue_filter);
        selectAllIcon = rootView.findViewById(R.id.iv_select_all);
        selectedCountText = rootView.findViewById(R.id.tv_select_count);
        searchLabel = rootView.findViewById(R.id.tv_total);
        shareText = rootView.findViewById(R.id.share_select);
        dispatchButton = rootView.findViewById(R.id.tv_dispatch);

        // Opens the search screen through RouterActivity with fixed arguments.
        rootView.findViewById(R.id.search_bg).setOnClickListener(v -> RouterActivity.startFragmentWithParams(_mActivity, "ClueSearchFragment",
                "0",
                false, "", true));

        sortButton.setOnClickListener(this::showSortPopup);

        filterButton.setOnClickListener(v -> searchFilter());

        rootView.findViewById(R.id.ll_select_all).setOnClickListener(v -> {
            // The icon's tag holds the select-all state as the string "false" or "true". Any other
            // tag, null included, takes the else branch, so such a tap clears the selection.
            if ("false".equals(selectAllIcon.getTag())) {
                for (ClueEntity entity : adapter.getData()) {
                    entity.setSelect(true);
                }
                selectAllIcon.setTag("true");
                selectAllIcon.setImageResource(R.mipmap.icon_selected_all);
                // Only rows loaded so far are added, so clues on pages not yet fetched stay
                // unpicked.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    selectedIds.add(adapter.getItem(i).getId());
                }
            } else {
                for (ClueEntity datum : adapter.getData()) {
                    datum.setSelect(false);
                }
                selectAllIcon.setTag("false");
                selectAllIcon.setImageResource(R.mipmap.icon_select_off);
                selectedIds.clear();
            }
            // With 3 ids in the set, the count in this text is 3. Locale.CHINA fixes how the
            // number is formatted.
            selectedCountText.setText(String.format(Locale.CHINA, "已选择%d名", selectedIds.size()));
            // Full redraw so every row picks up its changed select flag.
            adapter.notifyDataSetChanged();
        });

        dispatchButton.setOnClickListener(v -> dispatchSelectedClues());
    }

    public final void dispatchSelectedClues() {
        // With nothing picked, it shows a short toast and returns without opening the dispatch
        // screen.
        if (selectedIds.size() == 0) {
            ToastUtils.showShort("请选择线索");
            return;
        }

        // Joins the ids with commas, then drops the last comma: ids 7 and 9 give "7,9," and then
        // "7,9". The order follows HashSet iteration, so it is not fixed.
        StringBuilder idBuilder = new StringBuilder();
        for (String selectedId : selectedIds) {
            idBuilder.append(selectedId).append(",");
        }

        Intent intent = new Intent();
        intent.putExtra("param1", "ClueDispatchListFragment");
        String idExtra = idBuilder.length() > 0 ?
                idBuilder.substring(0, idBuilder.length() - 1) : idBuilder.toString();
        intent.putExtra("param2", idExtra);
        intent.putExtra("param3", false);
        intent.putExtra("param5", true);
        // Request code 1 is the one onActivityResult checks before it submits the change of owner.
        RouterActivity.startForResult(this, _mActivity, intent, 1);
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 14, R.id.tv_total);
        TextViewUtils.setTextSizeByIds(view, 16, R.id.tv_select_count, R.id.tv_dispatch);
        TextViewUtils.setTextSizeByIds(view, 18, R.id.tv_sort,
                R.id.tv_clue_filter, R.id.share_select);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts empty; rows arrive later through the refresh and append subscribers.
        adapter = new CluePublicAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(1));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new CluePublicItemClickListener(this));
        // This single request object is shared by refresh, loadMore, the count query, sorting and
        // filtering, so every setting on it applies to all later fetches. The default order is
        // newest created first.
        clueReq = new ClueReq();
        clueReq.setIsPersonage("0");
        clueReq.setOrderName("muc.created_date desc");
    }

    @Override
    public void setEmptyViewContent(ImageView emptyIcon, TextView emptyTv, Button emptyBtn) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Any event posted with this tag reloads the list; the entity itself is not used.
     */
    @Subscriber(tag = "mine_clue_list")
    private void updatePublicClueList(ClueEntity entity) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void loadMore() {
        // Sends the current page without changing it.
        clueReq.setPage(page);
        CluePublicAppendSubscriber subscriber = new CluePublicAppendSubscriber(this);
        CloudApi.instance().fetchClues(subscriber, clueReq);
        addDisposable(subscriber);
    }

    @Override
    public void refresh() {
        // Resets to page 1 before fetching. It then requests the count with the same ClueReq, so
        // the list and the count share one sort and filter.
        page = 1;
        clueReq.setPage(page);
        CluePublicRefreshSubscriber subscriber = new CluePublicRefreshSubscriber(this);
        CloudApi.instance().fetchClues(subscriber, clueReq);
        addDisposable(subscriber);
        requestClueCount();
    }

    public final void requestClueCount() {
        // The reply goes to ClueCountObserver; false is passed to ApiObserver as given.
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueCountObserver(this), false);
        CloudApi.instance().fetchClueItem(observer, clueReq);
        addDisposable(observer);
    }

    public final void requestPublicClues() {
        // Fetches the field list for the fixed key "6", and ClueFilterObserver handles the reply.
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueFilterObserver(this));
        CloudApi.instance().fetchFieldsByString(observer, "6");
        addDisposable(observer);
    }

    public final void showSortPopup(View v) {
        // The popup is built once, anchored at the tapped view with a Y offset of 1, and then
        // reused. Later taps only toggle it.
        if (sortPopup == null) {
            com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
            popupBuilder.atView(v);
            popupBuilder.offsetY(1);
            popupBuilder.setPopupCallback(new FilterPopupCallback(this));
            SortPopupView sortView = new SortPopupView(_mActivity, 1);
            popupBuilder.asCustom(sortView);
            sortPopup = sortView;
            sortPopup.setListener(this);
        }
        sortPopup.toggle();
    }

    @Override
    public void onSortItemClicked(String sort, int sortType) {
        // Only sortType 1 changes the order field. Any other type leaves clueReq as it was but
        // still reloads.
        if (sortType == 1) {
            clueReq.setOrderName(sort);
        }
        refreshLayout.autoRefresh();
    }

    // The filter popup is created by the field request on first use
    public final void searchFilter() {
        if (filterPopup == null) {
            requestPublicClues();
        } else {
            filterPopup.toggle();
        }
    }

    @Override
    public void onFilterFinish(String result) {
        // The result is stored even when empty, so clearing the filter also removes it from the
        // next request.
        clueReq.setAttributeValueOutDtos(result);
        // Empty or "{}" counts as no filter and restores the white arrow and the default colour.
        // Anything else switches the button to the orange arrow and the other colour.
        if (StringUtils.isEmpty(result) || "{}".equals(result)){
            TextViewUtils.setTextColorAndRightIcon(filterButton,
                    R.mipmap.icon_arrow_down_white, R.color.color_477fe3);
        } else {
            TextViewUtils.setTextColorAndRightIcon(filterButton,
                    R.mipmap.icon_arrow_down_orange, R.color.color_e4915b);
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only for the dispatch request (code 1) when it returns RESULT_OK.
        if (requestCode == 1 && resultCode == RouterActivity.RESULT_OK) {
            UpdateChargeReq req = new UpdateChargeReq();
            // Each id goes through Long.parseLong, so an id that is not a number throws
            // NumberFormatException here.
            String[] ids = selectedIds.toArray(new String[0]);
            long[] array = new long[ids.length];
            for (int i = 0; i < ids.length; i++) {
                array[i] = Long.parseLong(ids[i]);
            }
            req.setIds(array);
            // The chosen owner's id, name and phone come back in the extras param1, param2 and
            // param3.
            req.setChargeUserId(data.getStringExtra("param1"));
            req.setChargeUserName(data.getStringExtra("param2"));
            req.setChargePhone(data.getStringExtra("param3"));

            ApiObserver observer = new ApiObserver<>(_mActivity, new ClueResultObserver(this));
            CloudApi.instance().submitUpdateCharge(observer, req);
            addDisposable(observer);
        }
    }

    @Override
    public String getPageName() {
        return "公海线索";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initContent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the select-all icon, its tag and the count text to the empty state and clears
     * selectedIds. It does not change the select flag on the items themselves.
     */
    public final void resetSelection() {
        selectAllIcon.setTag("false");
        selectAllIcon.setImageResource(R.mipmap.icon_select_off);
        selectedIds.clear();
        selectedCountText.setText(String.format(Locale.CHINA, "已选择%d名", 0));
    }

    // Accessors used by the list listeners
    public static CluePublicAdapter getAdapter(CluePublicFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the page to use and then advances it; for example, 2 is returned and page becomes 3.
     */
    public static int getAndIncrementPage(CluePublicFragment fragment) {
        return fragment.page++;
    }

    public static void refreshSelection(CluePublicFragment fragment) {
        fragment.resetSelection();
    }

    public static ImageView getSelectAllIcon(CluePublicFragment fragment) {
        return fragment.selectAllIcon;
    }

    public static ImageView getSelectAllView(CluePublicFragment fragment) {
        return fragment.selectAllIcon;
    }

    public static TextView getSelectedCountView(CluePublicFragment fragment) {
        return fragment.selectedCountText;
    }

    public static Set<String> getSelectedIds(CluePublicFragment fragment) {
        return fragment.selectedIds;
    }

    public static android.app.Activity getDetailRouteContext(CluePublicFragment fragment) {
        return fragment._mActivity;
    }

    public static android.app.Activity getCallBuilderContext(CluePublicFragment fragment) {
        return fragment._mActivity;
    }

    public static android.app.Activity getCallPopupContext(CluePublicFragment fragment) {
        return fragment._mActivity;
    }

    public static android.app.Activity getDialContext(CluePublicFragment fragment) {
        return fragment._mActivity;
    }

    public android.app.Activity getHostActivity() {
        return _mActivity;
    }

    public android.app.Activity getHostContext() {
        return _mActivity;
    }

    public FilterPopupView getFilterPopup() {
        return filterPopup;
    }

    /**
     * Keeps the filter popup once it exists, so later taps in searchFilter toggle it instead of
     * fetching fields again.
     */
    public void setFilterPopup(FilterPopupView popup) {
        filterPopup = popup;
    }

    public TextView getSearchLabel() {
        return searchLabel;
    }

    public TextView getSortButton() {
        return sortButton;
    }

    public ImageView getSelectAllIcon() {
        return selectAllIcon;
    }

    public Set<String> getSelectedIds() {
        return selectedIds;
    }
}
