/*
 * Searches salespeople by the text typed into a search box and lists the matches. Pressing the
 * keyboard's search action calls search, which sends the text to fetchMailSalesmen and passes the
 * reply to SalesmanListObserver, wrapped in an ApiObserver. The clear button empties both the box
 * and the list. A text watcher and an item click listener are given the fragment itself, and
 * static accessors expose its adapter, clear button and hosting activity.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.ui.mine.adapter.AddressDepartmentsPeopleAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.mine.callback.CommonSearchItemClickListener;
import app.mine.callback.CommonSearchTextWatcher;
import app.mine.callback.SalesmanListObserver;
import app.model.DividerItemDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;

import java.util.ArrayList;
import android.app.Activity;

/**
 * 通讯录-搜索
 */

public class CommonSearchFragment extends BaseBarFragment {

    public RecyclerView recyclerView;
    public EditText searchEdit;
    public ImageView clearButton;
    public String firstParam;
    public String secondParam;
    public AddressDepartmentsPeopleAdapter adapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CommonSearchFragment.
     */
    public static CommonSearchFragment newInstance(String param1, String param2) {
        // Arguments are stored under "param1" and "param2", the keys initArguments reads back.
        CommonSearchFragment fragment = new CommonSearchFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_search;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("通讯录");
        recyclerView = view.findViewById(R.id.recycler_view);
        // The search box id comes from a library's R class, not the app's own.
        searchEdit = view.findViewById(com.tencent.wwapi.R.id.content);
        clearButton = view.findViewById(R.id.clear_btn);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returns true for every action, so the event is consumed even when it is not the
            // search action.
            return true;
        });
        searchEdit.addTextChangedListener(new CommonSearchTextWatcher(this));
        clearButton.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            searchEdit.setText("");
            // Clears the list by giving the adapter an empty list, without running a search on the
            // empty text.
            adapter.setNewData(new ArrayList<>());
        });
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        firstParam = bundle.getString("param1");
        secondParam = bundle.getString("param2");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new AddressDepartmentsPeopleAdapter(new ArrayList<>());
        // Draws divider_shape_decoration between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, R.drawable.divider_shape_decoration, 1));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new CommonSearchItemClickListener(this));
    }

    public final void search() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new SalesmanListObserver(this));
        // Sends the current box text as-is, including empty text. The adapter built in initData
        // must already exist by the time the reply is handled.
        CloudApi.instance().fetchMailSalesmen(observer, searchEdit.getText().toString());
        addDisposable(observer);
    }

    public static AddressDepartmentsPeopleAdapter getAdapter(CommonSearchFragment fragment) {
        return fragment.adapter;
    }

    public static ImageView getClearButton(CommonSearchFragment fragment) {
        return fragment.clearButton;
    }

    public static Activity getHostContext(CommonSearchFragment fragment) {
        return fragment._mActivity;
    }
}
