/*
 * Searches designers through CloudApi.fetchInteriorDesignPage and shows the results in a paged
 * list. It follows the same pattern as the company search, but takes no page-type argument and
 * sends no type value. initContent wires the input and the clear button, and initData creates the
 * adapter and the base query: page 1 and size 30. refresh and loadMore send queryParams with
 * observers that are given this fragment and can reach back into it through the static accessors
 * at the end. The first refresh call only shows a hint view and sends no query.
 */
package com.albelio.cloudmp.ui.interior;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.albelio.cloudmp.ui.interior.adapter.InteriorDesignSearchAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import app.interior.callback.DesignSearchItemClickListener;
import app.interior.callback.DesignSearchTextWatcher;
import app.interior.callback.SearchDesignLoadMoreObserver;
import app.interior.callback.SearchDesignRefreshObserver;
import app.network.CloudApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 家装设计师搜索页
 */
public class InteriorSearchDesignFragment extends AbstractLoadMoreFragment {

    public RecyclerView recyclerView;
    public EditText searchInput;
    public ImageView clearButton;
    public Map<String, String> queryParams = new HashMap<>(5);
    /**
     * When false, the empty view shows the input hint; when true, it shows the not-found message.
     * It only ever becomes true.
     */
    public boolean hasSearched = false;
    /**
     * Makes the first refresh call show the hint view instead of sending a request.
     */
    public boolean firstLoad = true;
    public InteriorDesignSearchAdapter adapter;
    /**
     * Holds the page number that loadMore sends; refresh resets it to 1 and getAndIncrementPage
     * advances it.
     */
    public int page;

    @Override
    public int getLayoutId() {
        return 2131493090;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        setTitle("家装设计师搜索");
        recyclerView = root.findViewById(2131297357);
        searchInput = root.findViewById(R.id.content);
        clearButton = root.findViewById(2131296849);
        // The IME search action marks the page as searched and reloads from page 1; returning true
        // reports every action as handled.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //设定搜索后的页面
                if (!hasSearched) {
                    hasSearched = true;
                }
                refresh();
            }
            return true;
        });
        searchInput.addTextChangedListener(new DesignSearchTextWatcher(InteriorSearchDesignFragment.this));
        // Clearing through setText also fires the DesignSearchTextWatcher added above.
        clearButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            searchInput.setText("");
        });
        searchInput.setHint("你可通过设计师姓名, 手机号, 所属公司进行搜索");
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView textView, Button buttonView) {
        if (hasSearched) {
            imageView.setImageResource(2131231210);
            textView.setText("很抱歉，没有找到你要的设计师");
        } else {
            imageView.setImageResource(2131231209);
            textView.setText("你可通过设计师姓名, 手机号, 所属公司进行搜索");
        }
    }


    /**
     * Inflates a fresh empty view on each call, fills it through setEmptyViewContent, sets it on
     * the adapter and ends the refresh state of refreshLayout.
     */
    public final void showSearchEmptyView() {
        View emptyView = View.inflate(_mActivity, 2131493503, null);
        ImageView imageView = emptyView.findViewById(R.id.icon);
        TextView textView = emptyView.findViewById(R.id.text);
        Button buttonView = emptyView.findViewById(2131296402);
        setEmptyViewContent(imageView, textView, buttonView);
        adapter.setEmptyView(emptyView);
        refreshLayout.finishRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter is created here rather than in initContent, so it stays null until initData
        // has run.
        adapter = new InteriorDesignSearchAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new DesignSearchItemClickListener(InteriorSearchDesignFragment.this));
        // Only page and size are set, so requests from this page carry no type key.
        queryParams.put("page", "1");
        queryParams.put("size", String.valueOf(30));
    }


    @Override
    public void loadMore() {
        // Sends the current counter value, so with page 4 the request carries page "4"; the
        // counter is not advanced here.
        queryParams.put("page", String.valueOf(page));
        SearchDesignLoadMoreObserver observer = new SearchDesignLoadMoreObserver(InteriorSearchDesignFragment.this);
        CloudApi.instance().fetchInteriorDesignPage(observer, queryParams);
        addDisposable(observer);
    }

    @Override
    public void refresh() {
        if (firstLoad) {
            firstLoad = false;
            showSearchEmptyView();
        } else {
            // A new search or a pull-to-refresh starts over at page 1 with the same query map.
            page = 1;
            queryParams.put("page", String.valueOf(page));
            SearchDesignRefreshObserver observer = new SearchDesignRefreshObserver(InteriorSearchDesignFragment.this);
            CloudApi.instance().fetchInteriorDesignPage(observer, queryParams);
            addDisposable(observer);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public static InteriorDesignSearchAdapter getAdapter(InteriorSearchDesignFragment fragment) {
        return fragment.adapter;
    }

    public static boolean setHasSearched(InteriorSearchDesignFragment fragment, boolean hasSearched) {
        // Returns the value just assigned, not the previous one.
        return fragment.hasSearched = hasSearched;
    }

    public static ImageView getClearButton(InteriorSearchDesignFragment fragment) {
        return fragment.clearButton;
    }

    public static Map<String, String> getQueryParams(InteriorSearchDesignFragment fragment) {
        // Returns the live map, so a caller's changes affect the next request.
        return fragment.queryParams;
    }

    public static int getPage(InteriorSearchDesignFragment fragment) {
        return fragment.page;
    }

    public static void refreshEmptyView(InteriorSearchDesignFragment fragment) {
        fragment.showSearchEmptyView();
    }

    public static int getAndIncrementPage(InteriorSearchDesignFragment fragment) {
        // Post-increment: returns the current page and then raises it, so page 2 yields 2 and
        // leaves the counter at 3.
        return fragment.page++;
    }
}
