/*
 * Shows one level of a store organization tree as a pull-to-refresh list that can be filtered by
 * keyword. The bundle arguments set the parent id, subtitle and level. The level picks the bar
 * title and is sent as the request "type" when searching. On lazy init, autoRefresh fires the
 * refresh listener, which calls search with the current search text, and StoreTreeCallback handles
 * the results. loadTree sends a caller-chosen type to StoreTreeAppendCallback instead. The static
 * accessors let the callback and click-listener classes read the fragment's fields and start a
 * reload.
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

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.ui.mine.adapter.StoreTreeTopAdapter;
import com.albelio.cloudmp.widget.popup.StorageRulePopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.wwapi.R;

import app.cloud.core.model.DividerDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.StoreTreeClickListener;
import app.mine.callback.StoreTreeCallback;
import app.mine.callback.StoreTreeAppendCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import android.app.Activity;

/**
 * 门店组织树图
 * param1：parentId
 * param3：层级
 */
public class StoreTreeFragment extends BaseBarFragment {

    /**
     * Sent as "parentId" in every tree request; it stays null when the fragment comes from
     * newInstanceByLevel, which never sets param1.
     */
    public String parentId;
    public String subtitle;
    /**
     * Read from param3 with a default of 1; values 1 to 4 choose specific titles and any other
     * value gets the salesperson title.
     */
    public int level;

    public EditText searchEdit;

    public RecyclerView recyclerView;
    public StoreTreeTopAdapter adapter;
    public SmartRefreshLayout refreshLayout;

    public static StoreTreeFragment newInstance(String param1, String param2, int param3) {
        StoreTreeFragment fragment = new StoreTreeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putInt("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The level string goes through Integer.parseInt, so non-numeric text throws
     * NumberFormatException; only "1" gets the subtitle 全国, and no parent id is stored.
     */
    public static StoreTreeFragment newInstanceByLevel(String level) {
        StoreTreeFragment fragment = new StoreTreeFragment();
        Bundle args = new Bundle();
        if ("1".equals(level)) {
            args.putString("param2", "全国");
        }
        args.putInt("param3", Integer.parseInt(level));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        parentId = bundle.getString("param1");
        subtitle = bundle.getString("param2");
        level = bundle.getInt("param3", 1);
    }

    @Override
    public int getLayoutId() {
        return 2131493172;
    }

    @Override
    public void initContent(@Nullable Bundle bundle, View rootView) {
        setBarBackground(2131099890);
        setTitle(getTitleForLevel());
        setTitleAction("数据说明", v -> showRulePopup());
        initSearch("搜索");
        searchEdit = rootView.findViewById(R.id.content);
        recyclerView = rootView.findViewById(2131297357);
        refreshLayout = rootView.findViewById(2131297239);
        // Returning true consumes every editor action, but only the IME search action starts a
        // search.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEdit.getText().toString());
            }
            return true;
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        // Pull-to-refresh re-runs search with whatever is in the search box, so a refresh keeps
        // the current filter.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout1 -> search(searchEdit.getText().toString()));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new StoreTreeTopAdapter(new ArrayList<>());
        recyclerView.addItemDecoration(new DividerDecoration(_mActivity, 2131231012, 1));
        recyclerView.setAdapter(adapter);
        // Row clicks go to StoreTreeClickListener, which gets this fragment so it can use the
        // static accessors below.
        recyclerView.addOnItemTouchListener(new StoreTreeClickListener(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load happens here and not in initData: autoRefresh triggers the refresh
        // listener, which calls search.
        refreshLayout.autoRefresh();
    }

    public final String getTitleForLevel() {
        // Example: level 2 gives the branch-company title, while level 0 or 5 falls through to the
        // final salesperson title.
        if (1 == level) {
            return "门店组织树图-大区";
        } else if (2 == level) {
            return "门店组织树图-分公司";
        } else if (3 == level) {
            return "门店组织树图-门店业务主管";
        } else if (4 == level) {
            return "门店组织树图-门店";
        }
        return "门店组织树图-业务员";
    }

    /**
     * 加载门店树
     */
    public final void loadTree(int type, String keyword) {
        Map<String, Object> pageRule = new HashMap<>(4);
        // Always asks for page 1 with size 1000, so one request fetches the whole level and
        // load-more stays disabled.
        pageRule.put("page", 1);
        pageRule.put("size", 1000);
        pageRule.put("type", type);
        pageRule.put("parentId", parentId);
        pageRule.put("keyWord", keyword);
        // Unlike search, this uses the caller's type instead of the fragment level and hands
        // results to StoreTreeAppendCallback; addDisposable registers the observer with the base
        // fragment.
        ApiObserver observer = new ApiObserver<>(_mActivity, new StoreTreeAppendCallback(this));
        CloudApi.instance().fetchStoreTree(observer, pageRule);
        addDisposable(observer);
    }

    /**
     * 搜索
     */
    public final void search(String keyword) {
        Map<String, Object> pageRule = new HashMap<>(4);
        pageRule.put("page", 1);
        pageRule.put("size", 1000);
        pageRule.put("type", level);
        pageRule.put("parentId", parentId);
        pageRule.put("keyWord", keyword);
        // The keyword is passed to the callback too, along with this fragment.
        ApiObserver observer = new ApiObserver<>(_mActivity, new StoreTreeCallback(this, keyword), false);
        CloudApi.instance().fetchStoreTree(observer, pageRule);
        addDisposable(observer);
    }

    public final void showRulePopup() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Opened from the "数据说明" title action; the popup is built with the argument 3.
        BasePopupView popupView = new StorageRulePopupView(_mActivity, 3);
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Static accessors let other classes read the fragment's state, or call loadTree through
     * reloadTree, without touching its fields directly.
     */
    public static int getLevel(StoreTreeFragment fragment) {
        return fragment.level;
    }

    public static String getParentId(StoreTreeFragment fragment) {
        return fragment.parentId;
    }

    public static Activity getHostActivity(StoreTreeFragment fragment) {
        return fragment._mActivity;
    }

    public static SmartRefreshLayout getRefreshLayout(StoreTreeFragment fragment) {
        return fragment.refreshLayout;
    }

    public static String getSubtitle(StoreTreeFragment fragment) {
        return fragment.subtitle;
    }

    public static StoreTreeTopAdapter getTopAdapter(StoreTreeFragment fragment) {
        return fragment.adapter;
    }

    public static void reloadTree(StoreTreeFragment fragment, int type, String keyword) {
        fragment.loadTree(type, keyword);
    }
}
