/*
 * Searches one of two listings, selected by page type 26 or 60 passed through newInstance, and
 * shows the results in a paged list. initContent wires the input and clear button and sets the
 * title, hint and row layout for each type. initData attaches the list and builds the base query:
 * page, size 30 and type 1 or 2. refresh and loadMore both send queryParams through
 * CloudApi.appFindDecoratePageAll, using observers that are given this fragment and can reach back
 * into it through the static accessors at the end. The first refresh call only shows a hint view
 * and sends no query.
 */
package com.albelio.cloudmp.ui.interior;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.albelio.cloudmp.ui.interior.adapter.InteriorCompanySearchAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import app.interior.callback.CompanyItemClickListener;
import app.interior.callback.SearchCompanyLoadMoreObserver;
import app.interior.callback.SearchCompanyRefreshObserver;
import app.interior.callback.SearchCompanyTextWatcher;
import app.network.CloudApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 家装公司/异业三工搜索页
 * 名称：InteriorSearchCompanyFragment
 */
public class InteriorSearchCompanyFragment extends AbstractLoadMoreFragment {

    public RecyclerView recyclerView;
    public int searchType;//26:家装公司， 60：异业三工
    public EditText searchInput;
    public ImageView clearButton;
    /**
     * The same map instance goes into every request and is also returned by getQueryParams, so an
     * entry set by anyone stays until it is overwritten; only page is rewritten per request here.
     */
    public Map<String, String> queryParams = new HashMap<>(5);
    /**
     * Chooses the empty-view wording: false gives the input hint and true gives the not-found
     * message; it is only set to true, here or through setHasSearched.
     */
    public boolean hasSearched = false;
    /**
     * Makes the first refresh call show the hint view instead of sending a request.
     */
    public boolean firstLoad = true;
    public InteriorCompanySearchAdapter adapter;
    /**
     * Holds the page number that loadMore sends; refresh resets it to 1 and getAndIncrementPage
     * advances it.
     */
    public int page;

    /*Init Fragment And Save User Custom Args 初始化自身的参数*/
    public static InteriorSearchCompanyFragment newInstance(int pageType) {
        InteriorSearchCompanyFragment fragment = new InteriorSearchCompanyFragment();
        Bundle b = new Bundle();
        b.putInt("param1", pageType);
        fragment.setArguments(b);
        return fragment;
    }

    /*Extract Fragment Args 获得参数*/
    @Override
    public void initArguments(@NonNull Bundle args) {
        searchType = args.getInt("param1");
    }

    @Override
    public int getLayoutId() {
        return 2131493090;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        recyclerView = root.findViewById(2131297357);
        searchInput = root.findViewById(R.id.content);
        clearButton = root.findViewById(2131296849);
        // The IME search action marks the page as searched and reloads from page 1; the listener
        // returns true for every action, reporting each one as handled.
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
        searchInput.addTextChangedListener(new SearchCompanyTextWatcher(InteriorSearchCompanyFragment.this));
        // Clearing through setText also fires the text watcher registered above.
        clearButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            searchInput.setText("");
        });
        // The adapter is created only for types 26 and 60; the two cases differ in row layout and
        // wording.
        switch (searchType) {
            case 26:
                setTitle("家装公司搜索");
                searchInput.setHint("你可通过公司名称, 地址进行搜索");
                adapter = new InteriorCompanySearchAdapter(2131493428, new ArrayList<>());
                break;
            case 60:
                setTitle("异业三工搜索");
                searchInput.setHint("你可通过名称, 手机号进行搜索");
                adapter = new InteriorCompanySearchAdapter(2131493430, new ArrayList<>());
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new CompanyItemClickListener(InteriorSearchCompanyFragment.this));
        queryParams.put("page", "1");
        queryParams.put("size", String.valueOf(30));
        // type selects the listing on the server side: 1 for page type 26 and 2 for 60.
        switch (searchType) {
            case 26:
                queryParams.put("type", "1");
                break;
            case 60:
                queryParams.put("type", "2");
                break;
        }
    }


    @Override
    public void setEmptyViewContent(ImageView imageView, TextView textView, Button buttonView) {
        // The image and text switch on whether a search has been issued; the button view is passed
        // in but is not changed here.
        if (hasSearched) {
            imageView.setImageResource(2131231210);
            switch (searchType) {
                case 26:
                    textView.setText("很抱歉，没有找到你要的家装公司");
                    break;
                case 60:
                    textView.setText("很抱歉，没有找到你要的异业三工");
                    break;
            }
        } else {
            imageView.setImageResource(2131231209);
            switch (searchType) {
                case 26:
                    textView.setText("你可通过公司名称, 地址进行搜索");
                    break;
                case 60:
                    textView.setText("你可通过名称, 手机号进行搜索");
                    break;
            }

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
    public void loadMore() {
        // Sends the current counter value, so with page 3 the request carries page "3"; the
        // counter itself is not advanced here.
        queryParams.put("page", String.valueOf(page));
        SearchCompanyLoadMoreObserver observer = new SearchCompanyLoadMoreObserver(InteriorSearchCompanyFragment.this);
        CloudApi.instance().appFindDecoratePageAll(observer, queryParams);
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
            SearchCompanyRefreshObserver observer = new SearchCompanyRefreshObserver(InteriorSearchCompanyFragment.this);
            CloudApi.instance().appFindDecoratePageAll(observer, queryParams);
            addDisposable(observer);
        }
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public static InteriorCompanySearchAdapter getAdapter(InteriorSearchCompanyFragment fragment) {
        return fragment.adapter;
    }

    public static boolean setHasSearched(InteriorSearchCompanyFragment fragment, boolean hasSearched) {
        // Returns the value just assigned, not the previous one.
        return fragment.hasSearched = hasSearched;
    }

    public static ImageView getClearButton(InteriorSearchCompanyFragment fragment) {
        return fragment.clearButton;
    }

    public static Map<String, String> getQueryParams(InteriorSearchCompanyFragment fragment) {
        // Returns the live map, so a caller's changes affect the next request.
        return fragment.queryParams;
    }

    public static int getPage(InteriorSearchCompanyFragment fragment) {
        return fragment.page;
    }

    public static void refreshEmptyView(InteriorSearchCompanyFragment fragment) {
        fragment.showSearchEmptyView();
    }

    public static int getAndIncrementPage(InteriorSearchCompanyFragment fragment) {
        // Post-increment: returns the current page and then raises it, so page 1 yields 1 and
        // leaves the counter at 2.
        return fragment.page++;
    }
}
