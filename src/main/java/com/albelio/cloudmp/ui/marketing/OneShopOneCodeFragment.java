/*
 * A fragment that shows a paged list of shop-code records under three tabs and fetches them with
 * CloudApi.fetchShopCodes. newInstance stores three strings, and initArguments copies them into
 * channelCode, radioCode and type. initContent finds the views and builds the tabs. initData then
 * builds the adapter and the shared params map, so it must run after both of those. refresh
 * requests page 1 and loadMore requests the current pageIndex, each through a subscriber given
 * this fragment. The static accessors at the end expose the adapter, tab layout, type, params,
 * page counter and host activity to code that holds a fragment reference.
 */
package com.albelio.cloudmp.ui.marketing;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.ui.marketing.adapter.OneShopOneCodeAdapter;

import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.marketing.callback.OneShopOneCodeClickListener;
import app.marketing.callback.OneShopOneCodeListSubscriber;
import app.marketing.callback.OneShopOneCodeLoadMoreSubscriber;
import app.marketing.callback.OneShopOneCodeTabEntity;
import app.marketing.callback.OneShopOneCodeTabListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import android.content.Context;
import me.yokeyword.fragmentation.SupportActivity;

public class OneShopOneCodeFragment extends AbstractLoadMoreFragment {

    public CommonTabLayout tabLayout;
    public RecyclerView recyclerView;

    public String type;
    public String channelCode;
    public String radioCode;
    /**
     * One-based page counter. refresh resets it to 1 and loadMore sends it unchanged; only
     * nextPageIndex moves it forward. If it is not advanced after a page arrives, the next
     * loadMore requests the same page again.
     */
    public int pageIndex = 1;

    public OneShopOneCodeAdapter adapter;

    /**
     * A single map shared by every request and changed in place. refresh and loadMore overwrite
     * only "page", so "status" and the other keys keep their last values, and getParams hands out
     * this same instance.
     */
    public Map<String, String> params = new HashMap<>(5);

    /**
     * The keys "param1", "param2" and "param3" must match the ones initArguments reads, which map
     * to channelCode, radioCode and type in that order.
     */
    public static OneShopOneCodeFragment newInstance(String param1, String param2,String param3) {

        OneShopOneCodeFragment fragment = new OneShopOneCodeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * The tabs keep the fixed order of this array, so tab positions 0 to 2 stand for these three
     * titles. Each entity and the select listener is given this fragment.
     */
    public final void initTabs() {

        String[] titles = {"进行中", "即将开始", "已结束"};

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : titles) {
            tabEntities.add(new OneShopOneCodeTabEntity(this, title));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OneShopOneCodeTabListener(this));
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {

        // Comparing against the literal handles a null type; "1" gives the head-office title and
        // any other value gives the branch title.
        setTitle("1".equals(type) ? "总部活动" : "分公司活动");

        tabLayout = view.findViewById(R.id.tab_layout);
        recyclerView = view.findViewById(R.id.recycler_view);

        // initTabs uses tabLayout, so it has to be called after the lookup above.
        this.initTabs();
    }

    @Override
    public void setEmptyViewContent(ImageView img, TextView txt, Button btn) {

    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        this.channelCode = args.getString("param1");
        this.radioCode = args.getString("param2");
        this.type = args.getString("param3");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts empty, and getAdapter returns null until this line has run.
        adapter = new OneShopOneCodeAdapter(new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(10));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OneShopOneCodeClickListener(this));

        // The defaults are page 1, page size 30 and status "1". Arguments that were missing from
        // the bundle come back from getString as null and are stored as null values.
        this.params.put("page", "1");
        this.params.put("size", String.valueOf(30));
        this.params.put("status", "1");
        this.params.put("channelCode", this.channelCode);
        this.params.put("radioCode", this.radioCode);
        this.params.put("type", this.type);//1：总部活动，其它：分公司活动
    }

    @Override
    public int getLayoutId() {
        return 2131493116;
    }

    @Override
    public void loadMore() {
        // The counter is not incremented here. For example, after refresh and one nextPageIndex
        // call, this sends page=2.
        this.params.put("page", String.valueOf(pageIndex));
        OneShopOneCodeLoadMoreSubscriber loadMoreSubscriber = new OneShopOneCodeLoadMoreSubscriber(this);
        CloudApi.instance().fetchShopCodes(loadMoreSubscriber, this.params);
        // Registering the subscriber puts this request under the base class's disposable handling.
        addDisposable(loadMoreSubscriber);
    }

    @Override
    public void refresh() {
        // Both the counter and the "page" entry are reset, so the next loadMore continues from
        // page 1 until the counter is advanced.
        pageIndex = 1;
        this.params.put("page", String.valueOf(pageIndex));
        OneShopOneCodeListSubscriber listSubscriber = new OneShopOneCodeListSubscriber(this);
        CloudApi.instance().fetchShopCodes(listSubscriber, this.params);
        addDisposable(listSubscriber);
    }

    public static OneShopOneCodeAdapter getAdapter(OneShopOneCodeFragment fragment) {
        return fragment.adapter;
    }

    public static CommonTabLayout getTabLayout(OneShopOneCodeFragment fragment) {
        return fragment.tabLayout;
    }

    public static String getType(OneShopOneCodeFragment fragment) {
        return fragment.type;
    }

    public static Map<String, String> getParams(OneShopOneCodeFragment fragment) {
        return fragment.params;
    }

    /**
     * This is the only place that advances pageIndex.
     */
    public static void nextPageIndex(OneShopOneCodeFragment fragment) {
        fragment.pageIndex++;
    }

    /**
     * This and the next two accessors return the same host activity, typed as Context or as
     * SupportActivity.
     */
    public static Context getBaseContext(OneShopOneCodeFragment fragment) {
        return fragment._mActivity;
    }

    public static Context getContext(OneShopOneCodeFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getHostContext(OneShopOneCodeFragment fragment) {
        return fragment._mActivity;
    }
}
