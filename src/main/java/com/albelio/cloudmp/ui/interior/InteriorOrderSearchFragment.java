/*
 * Searches the same order-select list as the child tabs for one decorateType, driven by a keyword
 * field. params holds size, decorateCompanyType and page. getQueryParams hands the same map to
 * other classes, such as the text watcher, so anything they put there is sent on the next request.
 * The keyboard search action calls refresh, which resets to page 1. loadMore sends the current
 * pageNumber, which incrementPage advances.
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
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.ui.interior.adapter.InteriorOrderChildAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.interior.callback.OrderSearchTextWatcher;
import app.interior.callback.OrderSearchItemClickListener;
import app.interior.callback.OrderSearchRefreshSubscriber;
import app.interior.callback.OrderSearchResultObserver;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InteriorOrderSearchFragment extends AbstractLoadMoreFragment {

    public RecyclerView rvSearchResult;
    public InteriorOrderChildAdapter adapter;

    public int decorateType;
    public int pageNumber;

    public EditText etKeyword;
    public ImageView imgDeleteKeyword;

    public Map<String, String> params = new HashMap<>(3);

    public static InteriorOrderSearchFragment newInstance(int type) {
        InteriorOrderSearchFragment fragment = new InteriorOrderSearchFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_order_search;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setEmptyViewContent(ImageView imgEmpty, TextView tvEmpty, Button btnEmpty) {
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        String title;
        // Type 3 and type 1 have their own titles; any other value, including 2, falls back to the
        // cross-industry title.
        if (decorateType == 3) {
            title = "家装设计师搜索";
        } else if (decorateType == 1) {
            title = "家装公司搜索";
        } else {
            title = "异业三工搜索";
        }
        setTitle(title);

        rvSearchResult = (RecyclerView) view.findViewById(R.id.recycler_view);
        etKeyword = (EditText) view.findViewById(R.id.content);
        imgDeleteKeyword = (ImageView) view.findViewById(R.id.img_delete_keyword);

        // Only the search action starts a query, but returning true consumes every editor action,
        // not just search.
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh();
            }
            return true;
        });

        // The watcher receives this fragment and can reach the clear button and query map through
        // the static accessors below.
        etKeyword.addTextChangedListener(new OrderSearchTextWatcher(this));

        imgDeleteKeyword.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Setting the text to empty also fires the text watcher added above.
            etKeyword.setText("");
        });
    }

    @Override
    public void afterViewCreated(View viewRoot) {
        TextViewUtils.setTextSizeByIds(viewRoot, 16, R.id.content);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        decorateType = arguments.getInt("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        adapter = new InteriorOrderChildAdapter(new ArrayList<>());
        adapter.setType(decorateType);

        rvSearchResult.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvSearchResult.addItemDecoration(new BottomSpaceDecoration(1));
        rvSearchResult.setAdapter(adapter);
        rvSearchResult.addOnItemTouchListener(new OrderSearchItemClickListener(this));

        // Unlike the child tabs, no isFromApp flag is added here; any keyword must be put into
        // this map by other code before refresh.
        params.put("size", String.valueOf(30));
        params.put("decorateCompanyType", String.valueOf(decorateType));
    }


    @Override
    public void loadMore() {
        // Uses the page counter as it stands. A refresh leaves it at 1; it grows only when
        // something calls incrementPage.
        params.put("page", String.valueOf(pageNumber));

        OrderSearchResultObserver observer = new OrderSearchResultObserver(this);
        CloudApi.instance().fetchInteriorOrderSelects(observer, params);
        addDisposable(observer);
    }

    @Override
    public void refresh() {
        // Each new search restarts at page 1 with whatever keys params holds at that moment.
        this.pageNumber = 1;
        params.put("page", String.valueOf(pageNumber));

        OrderSearchRefreshSubscriber observer = new OrderSearchRefreshSubscriber(this);
        CloudApi.instance().fetchInteriorOrderSelects(observer, params);
        addDisposable(observer);
    }

    public void close() {
        pop();
    }

    public static InteriorOrderChildAdapter getAdapter(InteriorOrderSearchFragment fragment) {
        return fragment.adapter;
    }

    public static int incrementPage(InteriorOrderSearchFragment fragment) {
        // Returns the page before incrementing, so a caller that receives 1 leaves the counter at
        // 2.
        return fragment.pageNumber++;
    }

    public static int getDecorateType(InteriorOrderSearchFragment fragment) {
        return fragment.decorateType;
    }

    public static ImageView getClearButton(InteriorOrderSearchFragment fragment) {
        return fragment.imgDeleteKeyword;
    }

    /**
     * Returns the live map, not a copy, so changes made by callers affect later requests.
     */
    public static Map<String, String> getQueryParams(InteriorOrderSearchFragment fragment) {
        return fragment.params;
    }
}
