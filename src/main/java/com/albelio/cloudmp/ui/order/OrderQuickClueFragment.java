/*
 * Searches the user's own clues by text and by follow-up status and shows them in a list with
 * pull-to-refresh and load-more. onLazyInitView fills a ClueReq with fixed defaults and starts a
 * refresh. Pull, load-more, the search key and each status checkbox all end in requestList, which
 * writes the page and the current search text into that one shared request. The load callback
 * hands results to onDataLoaded, which replaces or appends rows and advances the page. Views are
 * looked up in initBar and wired in initData, and callback classes reach fields through the static
 * accessors.
 */
package com.albelio.cloudmp.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.model.req.ClueReq;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.order.adapter.OrderQuickCommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.network.ApiObserver;
import app.network.CloudApi;
import app.order.callback.OrderQuickClueItemClickListener;
import app.order.callback.OrderQuickClueLoadCallback;
import app.order.callback.OrderQuickClueTextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderQuickClueFragment extends BaseFragment {

    public EditText searchEdit;
    public SmartRefreshLayout refreshLayout;
    public CheckBox statusCheckBox1, statusCheckBox2, statusCheckBox3, statusCheckBox4, statusCheckBox5;
    public RecyclerView recyclerView;
    public OrderQuickCommonAdapter adapter;
    public ImageView clearButton;
    /**
     * Next page to request: requestList(true) sets it to 1, and onDataLoaded raises it only when
     * content is not null.
     */
    public int page;
    public String sourceId;
    public ClueReq request;
    /**
     * Flag for callback classes, which read and set it through isLoading and setLoading.
     */
    public boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_quick_clue;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void initBar(View view, @Nullable Bundle savedInstanceState) {
        // The filter button leaves this screen through handleBack.
        view.findViewById(R.id.filterButton).setOnClickListener(v -> handleBack());
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        searchEdit = view.findViewById(R.id.searchEditText);
        clearButton = view.findViewById(R.id.clearButton);
        recyclerView = view.findViewById(R.id.recyclerView);
        statusCheckBox1 = view.findViewById(R.id.statusCheckBox1);
        statusCheckBox2 = view.findViewById(R.id.statusCheckBox2);
        statusCheckBox3 = view.findViewById(R.id.statusCheckBox3);
        statusCheckBox4 = view.findViewById(R.id.statusCheckBox4);
        statusCheckBox5 = view.findViewById(R.id.statusCheckBox5);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Defaults applied before the first refresh: 20 per page, newest created first, and status
        // filter "1,2,3", which updateFollowUpStatus later edits.
        request = new ClueReq();
        request.setSize(20);
        request.setAuditStatus("2");
        request.setOrderName("muc.created_date desc");
        request.setIsPersonage("1");
        request.setFollowUpStatus("1,2,3");
        refreshLayout.autoRefresh();
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        sourceId = arguments.getString("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-down passes true to start again at page 1; pull-up passes false to keep the current
        // page.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> requestList(true));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> requestList(false));

        // Setting the text to empty fires the attached text watcher like any other edit; it does
        // not reload by itself.
        clearButton.setOnClickListener(v -> searchEdit.setText(""));
        searchEdit.addTextChangedListener(new OrderQuickClueTextWatcher(this));
        // Only the search action starts a refresh, but returning true consumes every editor
        // action.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshLayout.autoRefresh();
            }
            return true;
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new OrderQuickCommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OrderQuickClueItemClickListener(this));

        statusCheckBox1.setOnCheckedChangeListener((button, isChecked) -> updateFollowUpStatus("1", isChecked));
        statusCheckBox2.setOnCheckedChangeListener((button, isChecked) -> updateFollowUpStatus("2", isChecked));
        statusCheckBox3.setOnCheckedChangeListener((button, isChecked) -> updateFollowUpStatus("3", isChecked));
        statusCheckBox4.setOnCheckedChangeListener((button, isChecked) -> updateFollowUpStatus("4", isChecked));
        statusCheckBox5.setOnCheckedChangeListener((button, isChecked) -> updateFollowUpStatus("5", isChecked));
    }

    // Adds or removes one status in the comma separated follow-up filter and reloads the list
    public final void updateFollowUpStatus(String status, boolean isChecked) {
        String oldText = request.getFollowUpStatus();
        String updatedText;
        // Branch taken for StringUtils.isEmpty on the current filter text. The new status is joined to the old
        // text with no separator.
        if (StringUtils.isEmpty(oldText)) {
            updatedText = oldText + status;
        } else {
            if (!isChecked) {
                StringBuilder sb = new StringBuilder();
                // Worked example: "1,2,3" with "2" unchecked splits into 1, 2, 3, keeps 1 and 3 as
                // "1,3,", and the trim gives "1,3".
                String[] items = oldText.split(",");
                for (String item : items) {
                    if (!item.equals(status)) {
                        sb.append(item).append(",");
                    }
                }
                // Unchecking the only status, e.g. "1", leaves sb empty, so the filter becomes "".
                updatedText = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
            } else {
                // Checking "4" on "1,2,3" gives "1,2,3,4"; a status already in the list is
                // appended again.
                updatedText = oldText + "," + status;
            }
        }
        request.setFollowUpStatus(updatedText);
        // Closes any open refresh header or load footer, then reloads from page 1 directly instead
        // of through autoRefresh.
        refreshLayout.closeHeaderOrFooter();
        requestList(true);
    }

    public final void requestList(boolean canRefresh) {
        // A load-more keeps the page left by the last onDataLoaded.
        if (canRefresh) {
            page = 1;
        }
        request.setPage(page);
        // The search text is read on every request, so typed text also applies to load-more pages.
        request.setSearch(searchEdit.getText().toString());
        // The refresh flag travels with the callback, so the result comes back with the same flag.
        ApiObserver<List<ClueEntity>> observer = new ApiObserver<>(_mActivity, new OrderQuickClueLoadCallback(this, canRefresh));
        CloudApi.instance().selectSearchByOwn(observer, request);
        addDisposable(observer);
    }

    public final void onDataLoaded(boolean canRefresh, List<OrderQuickCommonBean> content) {
        // The keyword is set before rows are added, so they bind with the current search text.
        adapter.setKeyword(searchEdit.getText().toString());
        if (canRefresh) {
            refreshLayout.finishRefresh();
            // On null content the spinner stops but the list and page stay the same, so the next
            // load-more asks for the same page.
            if (content == null) return;
            adapter.setNewData(content);
        } else {
            refreshLayout.finishLoadMore();
            if (content == null) return;
            adapter.addData(content);
        }
        // Advances after either replace or append, so after a refresh the page becomes 2.
        page++;
    }

    public static OrderQuickCommonAdapter getAdapter(OrderQuickClueFragment fragment) {
        return fragment.adapter;
    }

    public static Context getHostContext(OrderQuickClueFragment fragment) {
        return fragment._mActivity;
    }

    public static EditText getSearchEdit(OrderQuickClueFragment fragment) {
        return fragment.searchEdit;
    }

    public static ImageView getClearButton(OrderQuickClueFragment fragment) {
        return fragment.clearButton;
    }

    public static ClueReq getRequest(OrderQuickClueFragment fragment) {
        return fragment.request;
    }

    public static boolean isLoading(OrderQuickClueFragment fragment) {
        return fragment.loading;
    }

    public static void setLoading(OrderQuickClueFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    public static CheckBox getStatusCheckBox1(OrderQuickClueFragment fragment) {
        return fragment.statusCheckBox1;
    }

    public static CheckBox getStatusCheckBox2(OrderQuickClueFragment fragment) {
        return fragment.statusCheckBox2;
    }

    public static CheckBox getStatusCheckBox3(OrderQuickClueFragment fragment) {
        return fragment.statusCheckBox3;
    }

    public static CheckBox getStatusCheckBox4(OrderQuickClueFragment fragment) {
        return fragment.statusCheckBox4;
    }

    public static CheckBox getStatusCheckBox5(OrderQuickClueFragment fragment) {
        return fragment.statusCheckBox5;
    }

    public static void callUpdateFollowUpStatus(OrderQuickClueFragment fragment, String status, boolean isChecked) {
        fragment.updateFollowUpStatus(status, isChecked);
    }

    public static void callOnDataLoaded(OrderQuickClueFragment fragment, boolean canRefresh, List<OrderQuickCommonBean> content) {
        fragment.onDataLoaded(canRefresh, content);
    }

    public static void finishPage(OrderQuickClueFragment fragment) {
        // Closes this screen; callback classes call it through this accessor.
        fragment.pop();
    }
}
