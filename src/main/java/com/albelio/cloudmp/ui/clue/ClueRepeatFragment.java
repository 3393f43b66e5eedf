/*
 * Lists, page by page, the clues that share one customer phone. newInstance stores the phone in
 * the arguments, and initArguments reads it back. initData builds the adapter and a ClueReq fixed
 * to that phone. refresh and loadMore send that request with the current page, which only
 * getAndIncrementPage moves forward.
 */
package com.albelio.cloudmp.ui.clue;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.albelio.cloudmp.ui.clue.adapter.ClueMineAdapter;

import app.clue.listener.ClueRepeatItemClickListener;
import app.clue.listener.ClueRepeatLoadMoreObserver;
import app.clue.listener.ClueRepeatRefreshObserver;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;

import java.util.ArrayList;

public class ClueRepeatFragment extends AbstractLoadMoreFragment {
    /**
     * Argument key for the customer phone, shared by newInstance and initArguments.
     */
    private static final String PARAM = "param1";

    public RecyclerView recyclerView;
    public ClueMineAdapter adapter;
    public String customerPhone;
    public int page = 1;
    public ClueReq clueReq;

    public static ClueRepeatFragment newInstance(String customerPhone) {
        ClueRepeatFragment fragment = new ClueRepeatFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, customerPhone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cloudmp_fragment_clue_repeat;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View rootView) {
        setTitle("重复线索列表");
        initSearch(new String[0]);
        recyclerView = rootView.findViewById(R.id.rl_clue);
    }

    @Override
    public void setEmptyViewContent(ImageView emptyIcon, TextView emptyTv, Button emptyBtn) {

    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // Must have run before initData, which copies customerPhone into the request. A missing
        // argument leaves it null.
        customerPhone = arguments.getString(PARAM);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        adapter = new ClueMineAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ClueRepeatItemClickListener(this));

        clueReq = new ClueReq();
        // Audit status, phone and personage stay fixed for the life of the fragment; only the page
        // changes between requests.
        clueReq.setAuditStatus("2");
        clueReq.setCustomerPhone(customerPhone);
        clueReq.setIsPersonage("3");
    }

    @Override
    public ClueMineAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void loadMore() {
        // Sends the current page as it is, without advancing it.
        clueReq.setPage(page);
        ClueRepeatLoadMoreObserver observer = new ClueRepeatLoadMoreObserver(this);
        CloudApi.instance().fetchClues(observer, clueReq);
        addDisposable(observer);
    }

    @Override
    public void refresh() {
        // Resets to page 1 so a refresh always starts over from the first page.
        page = 1;
        clueReq.setPage(page);
        ClueRepeatRefreshObserver observer = new ClueRepeatRefreshObserver(this);
        CloudApi.instance().fetchClues(observer, clueReq);
        addDisposable(observer);
    }

    public int getAndIncrementPage() {
        // Returns the current page, then adds one; for example, 1 is returned and page becomes 2.
        return page++;
    }
}
