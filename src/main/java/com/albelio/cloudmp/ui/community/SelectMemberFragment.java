/*
 * Shows a paged, searchable list of community members and, in select mode, returns the chosen
 * member to the fragment that opened it. Searching and clearing both write keyName into the shared
 * params map and call refresh, which restarts at page 1, while loadMore requests whatever page the
 * counter holds. Request observers and list listeners are given this fragment, and the accessors
 * expose its adapter, page counter, selection, mode and clear button to them. initData uses the
 * RecyclerView that initContent looks up, so initContent has to run first.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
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
import com.albelio.cloudmp.ui.community.adapter.SelectMemberAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.community.callback.SelectMemberLoadMoreCallback;
import app.community.callback.SelectMemberRefreshCallback;
import app.community.callback.SearchTextWatcher;
import app.community.callback.MemberItemClickListener;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 社区会员
 */
public class SelectMemberFragment extends AbstractLoadMoreFragment {
    /**
     * Argument keys: param1 holds the select-mode flag and param2 the store id. param1 is also the
     * key under which submit returns the selected member.
     */
    private final static String ARG_PARAM1 = "param1";
    private final static String ARG_PARAM2 = "param2";

    private SelectMemberAdapter adapter;
    private Map<String, String> params;
    /**
     * Next page to request. It starts at 1, refresh sets it back to 1, and getAndIncrementPage
     * hands out the current value before advancing it.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    /**
     * Select mode sets the title, shows the submit button and makes the adapter editable;
     * otherwise the screen only searches.
     */
    private boolean isSelectMode;
    private String storeId;

    private EditText searchEdit;
    private ImageView clearButton;
    /**
     * -1 means no member is selected, and submit then returns an empty string.
     */
    private int selectedPosition = -1;

    // 供列表回调类访问的辅助方法
    public static int setSelectedPosition(SelectMemberFragment fragment, int position) {
        fragment.selectedPosition = position;
        return position;
    }

    public static ImageView getClearButton(SelectMemberFragment fragment) {
        return fragment.clearButton;
    }

    public static boolean isSelectMode(SelectMemberFragment fragment) {
        return fragment.isSelectMode;
    }

    public static int getSelectedPosition(SelectMemberFragment fragment) {
        return fragment.selectedPosition;
    }

    public static SelectMemberAdapter getMemberAdapter(SelectMemberFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Post-increment: with page at 2 this returns 2 and leaves page at 3.
     */
    public static int getAndIncrementPage(SelectMemberFragment fragment) {
        return fragment.page++;
    }

    /**
     * param1 is the select-mode flag and param2 the store id; initArguments reads them back under
     * the same keys.
     */
    public static SelectMemberFragment newInstance(boolean param1, String param2) {
        SelectMemberFragment fragment = new SelectMemberFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        isSelectMode = arguments.getBoolean(ARG_PARAM1);
        storeId = arguments.getString(ARG_PARAM2);
    }

    @Override
    public SelectMemberAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initContent(@Nullable Bundle arguments, View contentView) {
        setTitle(isSelectMode ? "选择社区会员" : "搜索会员");
        recyclerView = contentView.findViewById(R.id.recycler_view);
        searchEdit = contentView.findViewById(R.id.content);
        clearButton = contentView.findViewById(R.id.clear_button);
        searchEdit.setHint("你可通过会员昵称, 备注名. 手机号进行搜索");
        // Only the keyboard search action reloads; the typed text replaces any earlier keyName and
        // refresh starts from page 1. Returning true consumes every editor action, search or not.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                params.put("keyName", searchEdit.getText().toString());
                refresh();
            }
            return true;
        });
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        // Clearing empties both the field and the keyName filter, then reloads the unfiltered list
        // from page 1.
        clearButton.setOnClickListener(v -> {
            searchEdit.setText("");
            params.put("keyName", "");
            refresh();
        });
        contentView.findViewById(R.id.submit).setVisibility(isSelectMode ?
                View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.submit).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            int position = selectedPosition;
            // The selected item is passed through GsonUtils.toJson before it goes into the result; with no
            // selection an empty string is returned.
            bundle.putString(ARG_PARAM1, position < 0 ? "" : GsonUtils.toJson(
                    adapter.getItem(position)));
            // RESULT_OK is the result code sent back to the fragment that opened this one.
            setFragmentResult(Activity.RESULT_OK, bundle);
            pop();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_member;
    }

    @Override
    public void initData(Bundle arguments) {
        // The adapter starts with an empty list, and its rows are editable only in select mode.
        adapter = new SelectMemberAdapter(new ArrayList<>());
        adapter.setEditable(isSelectMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(1));
        recyclerView.setAdapter(adapter);
        // Row taps go to MemberItemClickListener, which receives this fragment and can record the
        // tapped row through setSelectedPosition.
        recyclerView.addOnItemTouchListener(new MemberItemClickListener(this));
        // Shared query map for every fetch: size fixes 30 rows per page, and page, keyName and the
        // optional store id are added or overwritten later.
        params = new HashMap<>(3);
        params.put("size", String.valueOf(30));
        // The store filter is sent only when a non-empty store id was passed in.
        if (!StringUtils.isEmpty(storeId)) {
            params.put("stroeId", storeId);
        }
    }

    @Override
    public void afterViewCreated(View contentView) {
        TextViewUtils.setTextSizeByIds(contentView, 16,
                new int[]{R.id.content});
    }

    @Override
    public void setEmptyViewContent(ImageView emptyImg, TextView emptyTV,
                                      Button emptyBtn) {

    }

    @Override
    public void loadMore() {
        // Sends the current page without resetting it; addDisposable tracks the observer alongside
        // the fragment's other requests.
        params.put("page", String.valueOf(page));
        SelectMemberLoadMoreCallback
                observer = new SelectMemberLoadMoreCallback(this);
        CloudApi.instance().fetchSelectMembers(observer, params);
        addDisposable(observer);
    }

    @Override
    public void refresh() {
        // Resetting to 1 before the request makes a new search or clear start from the first page
        // instead of continuing the old paging.
        page = 1;
        params.put("page", String.valueOf(page));
        SelectMemberRefreshCallback
                observer = new SelectMemberRefreshCallback(this);
        CloudApi.instance().fetchSelectMembers(observer, params);
        addDisposable(observer);
    }

    @Override
    public String getPageName() {
        return "社区服务-搜索会员";
    }

    // 供回调类访问
    public boolean isSelectMode() {
        return isSelectMode;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public ImageView getClearButton() {
        return clearButton;
    }

    public int getAndIncrementPage() {
        return page++;
    }
}
