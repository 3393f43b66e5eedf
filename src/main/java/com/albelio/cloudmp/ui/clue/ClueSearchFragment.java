/*
 * Shows a paged, keyword-searched list of clues. The search field's search action copies its text
 * into one shared ClueReq and into the adapter's highlight keyword, then calls refresh, which
 * restarts at page 1. loadMore asks for whatever page is current. The request, the page counter
 * and the searched flag live on the fragment, and the static accessors at the bottom expose them
 * to the listener and observer classes. The clear button resets all three pieces of state locally
 * without a network call.
 */
package com.albelio.cloudmp.ui.clue;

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
import com.albelio.cloudmp.model.req.ClueReq;
import com.albelio.cloudmp.ui.clue.adapter.ClueSearchAdapter;
import com.tencent.wwapi.R;

import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.clue.listener.ClueSearchItemListener;
import app.clue.listener.ClueSearchRefreshObserver;
import app.clue.listener.ClueSearchLoadMoreObserver;

import java.util.ArrayList;

public class ClueSearchFragment extends AbstractLoadMoreFragment {
    public EditText searchInput;
    public RecyclerView recyclerView;
    public ImageView clearButton;

    public ClueSearchAdapter adapter;
    /**
     * Next page to request. refresh sets it to 1 and only onDataLoaded increments it, so loadMore
     * sends the same page again until that accessor runs.
     */
    public int page = 1;
    public ClueReq request;

    public String personage;
    /**
     * Chooses which empty-view message setEmptyViewContent shows. A search action sets it and the
     * clear button clears it.
     */
    public boolean searched;

    public static ClueSearchFragment newInstance(String param1) {
        ClueSearchFragment fragment = new ClueSearchFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // Later copied into the request as its personage value in initData.
        personage = arguments.getString("param1");
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131493002;
    }

    @Override
    public void initContent(@NonNull Bundle savedState, View view) {
        setTitle("线索列表");
        initSearch(new String[0]);

        recyclerView = view.findViewById(R.id.rv_list);
        searchInput = view.findViewById(R.id.content);
        clearButton = view.findViewById(R.id.clear_button);
        // Clearing resets the input, highlight keyword, request search text and searched flag
        // together, then swaps in an empty list; it uses the adapter and request built in initData
        // and issues no request.
        clearButton.setOnClickListener(v -> {
            searchInput.setText("");
            adapter.setKeyword("");
            request.setSearch("");
            searched = false;
            adapter.setNewData(new ArrayList<>());
        });
    }

    @Override
    public void setEmptyViewContent(ImageView iv, TextView tv, Button btn) {
        if (searched) {
            iv.setImageResource(2131231210);
            tv.setText("很抱歉，没有找到你要的线索");
        } else {
            iv.setImageResource(2131231209);
            tv.setText("你可通过线索ID，电话，名称，地址来查找你要的线索");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Returning true consumes every editor action, not only search. On search, the same text
        // goes to both the request and the adapter, so the results and the highlighting match.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                request.setSearch(searchInput.getText().toString());
                // Has the same effect as always setting searched to true.
                if (!searched) {
                    searched = true;
                }
                adapter.setKeyword(searchInput.getText().toString());
                refresh();
            }
            return true;
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, LinearLayoutManager.VERTICAL));
        adapter = new ClueSearchAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ClueSearchItemListener(this));

        request = new ClueReq();
        // isSearch is fixed to "1" for every request this screen sends; only the search text and
        // the page change afterwards.
        request.setIsPersonage(personage);
        request.setIsSearch("1");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void loadMore() {
        // Sends the current page unchanged; for example, after one refresh and one onDataLoaded
        // call, page is 2.
        request.setPage(page);
        ClueSearchLoadMoreObserver observer = new ClueSearchLoadMoreObserver(this);
        CloudApi.instance().fetchClues(observer, request);
        addDisposable(observer);
    }


    @Override
    public void refresh() {
        // Reset before the request is sent so a new keyword always starts from the first page.
        page = 1;
        request.setPage(page);
        ClueSearchRefreshObserver observer = new ClueSearchRefreshObserver(this);
        CloudApi.instance().fetchClues(observer, request);
        addDisposable(observer);
    }

    // Accessors used by the list listeners
    public static ClueSearchAdapter getAdapter(ClueSearchFragment fragment) {
        return fragment.adapter;
    }

    /**
     * The only place in this class where page advances.
     */
    public static void onDataLoaded(ClueSearchFragment fragment) {
        fragment.page++;
    }

    public static boolean hasKeyword(ClueSearchFragment fragment) {
        return fragment.searched;
    }

    public static RecyclerView getRecyclerView(ClueSearchFragment fragment) {
        return fragment.recyclerView;
    }

    public static String getSearchType(ClueSearchFragment fragment) {
        return fragment.personage;
    }

    /**
     * These three accessors all return the same hosting activity.
     */
    public static android.app.Activity getBuilderContext(ClueSearchFragment fragment) {
        return fragment._mActivity;
    }

    public static android.app.Activity getPopupContext(ClueSearchFragment fragment) {
        return fragment._mActivity;
    }

    public static android.app.Activity getCallContext(ClueSearchFragment fragment) {
        return fragment._mActivity;
    }
}
