/*
 * Lets the user pick several executors (执行人) and returns their names and ids as comma-joined
 * strings in a fragment result. Searches run on lazy init and on each IME search through one
 * NormalReq holding the typed name, with replies going to DoPeopleListSubscriber.
 * DoPeopleItemClickListener receives the fragment and keeps selectedPositions, read through
 * getSelectedPositions, which submitSelectedPeople then maps back to adapter rows.
 */
package com.albelio.cloudmp.ui.clue;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.ui.clue.adapter.ClueDoPeopleAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.ToastUtils;
import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.clue.listener.DoPeopleItemClickListener;
import app.clue.listener.DoPeopleListSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：执行人列表
 */
public class ClueDoPeopleFragment extends BaseBarFragment {
    public String clueId;
    public EditText searchEdit;
    public String clueTag;
    public ClueDoPeopleAdapter adapter;
    /**
     * Adapter positions of the chosen rows; their order sets the order of the returned names and
     * ids, and a position listed twice would appear twice.
     */
    public List<Integer> selectedPositions = new ArrayList<>();
    public NormalReq searchRequest;
    public RecyclerView recyclerView;

    public static ClueDoPeopleFragment newInstance(String param1, String param2) {
        ClueDoPeopleFragment fragment = new ClueDoPeopleFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    // Accessors used by the list listeners
    public static ClueDoPeopleAdapter getAdapter(ClueDoPeopleFragment fragment) {
        return fragment.adapter;
    }

    public static String getClueId(ClueDoPeopleFragment fragment) {
        return fragment.clueId;
    }

    /**
     * Returns the list itself, so listeners change the fragment's selection in place.
     */
    public static List<Integer> getSelectedPositions(ClueDoPeopleFragment fragment) {
        return fragment.selectedPositions;
    }

    public static String getClueTag(ClueDoPeopleFragment fragment) {
        return fragment.clueTag;
    }

    @Override
    public int getLayoutId() {
        return 2131492991;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View contentView) {
        setTitle("选择执行人");
        recyclerView = contentView.findViewById(2131297357);
        searchEdit = contentView.findViewById(R.id.content);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchRequest.setSalesmanName(searchEdit.getText().toString());
                searchPeople();
            }
            return true;
        });
        contentView.findViewById(2131296412).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submitSelectedPeople();
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        searchPeople();
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        clueId = args.getString("param1");
        clueTag = args.getString("param2");
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, LinearLayoutManager.VERTICAL));
        adapter = new ClueDoPeopleAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new DoPeopleItemClickListener(this));
        searchRequest = new NormalReq();
    }

    public final void searchPeople() {
        // Selections are cleared before each fetch because the stored positions index rows of the
        // previous list.
        selectedPositions.clear();
        ApiObserver observer = new ApiObserver<>(_mActivity, new DoPeopleListSubscriber(this));
        CloudApi.instance().fetchSalesmenByReq(observer, searchRequest);
        addDisposable(observer);
    }

    /**
     * Toasts and stops when nothing is chosen. Example: positions [2, 0] pointing at rows id 7 "A"
     * and id 3 "B" build "7,3," and "A,B,", and the last comma is cut, giving param1 "A,B" (names)
     * and param2 "7,3" (ids), the reverse of the id-first order the dispatch pickers use.
     */
    public final void submitSelectedPeople() {
        if (selectedPositions.size() == 0) {
            ToastUtils.showShort("请选择执行人");
            return;
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < selectedPositions.size(); i++) {
            ids.append(adapter.getItem(selectedPositions.get(i)).getId());
            ids.append(",");
            names.append(adapter.getItem(selectedPositions.get(i)).getName());
            names.append(",");
        }
        Bundle bundle = new Bundle();
        if (ids.length() > 0) {
            bundle.putString("param1", names.substring(0, names.length() - 1));
            bundle.putString("param2", ids.substring(0, ids.length() - 1));
        } else {
            bundle.putString("param1", "");
            bundle.putString("param2", "");
        }
        // The result is set with RESULT_OK before handleBack so the caller receives it on return.
        setFragmentResult(Activity.RESULT_OK, bundle);
        handleBack();
    }
}
