/*
 * Shows one tab of the order-select list: a paged list of companies, designers or cross-industry
 * trades, chosen by decorateType 1, 3 or 2. The params map holds the query and is sent unchanged
 * on every request, so filters and sort order carry over from page to page. Selectors bound in
 * initData post tagged EventBus messages. The matching subscriber updates category or orderBy in
 * params, then starts a refresh. refresh resets to page 1 and loadMore sends the current
 * pageNumber. The fragment registers with EventBus in initContent and unregisters in
 * onDestroyView.
 */
package com.albelio.cloudmp.ui.interior;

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
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.ui.interior.adapter.InteriorOrderChildAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.StringUtils;
import app.model.BottomSpaceDecoration;
import app.model.ChooserHelper;
import app.network.CloudApi;
import app.interior.callback.OrderChildItemClickListener;
import app.interior.callback.OrderChildRefreshSubscriber;
import app.interior.callback.OrderChildLoadMoreSubscriber;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InteriorOrderChildFragment extends AbstractLoadMoreFragment {

    public RecyclerView rvOrderSelect;
    public InteriorOrderChildAdapter adapter;

    public TextView btnFilterByType;
    public TextView btnFilterBySort;
    public int decorateType;
    public int pageNumber;
    /**
     * Keys: size, decorateCompanyType and isFromApp are set once in initData, page is set on every
     * request, and category and orderBy are set by the selector events.
     */
    public Map<String, String> params = new HashMap<>(3);

    public static InteriorOrderChildFragment newInstance(int type) {
        InteriorOrderChildFragment fragment = new InteriorOrderChildFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_order_child;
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
        EventBus.getDefault().register(this);

        rvOrderSelect = (RecyclerView) view.findViewById(R.id.recycler_view);
        btnFilterByType = (TextView) view.findViewById(R.id.btn_filter_by_type);
        btnFilterBySort = (TextView) view.findViewById(R.id.btn_filter_by_sort);


        // The search page opens on the parent's stack. If the parent is not a SupportFragment, the
        // click does nothing.
        view.findViewById(R.id.btn_search).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (getParentFragment() instanceof SupportFragment)
                ((SupportFragment) getParentFragment()).start(InteriorOrderSearchFragment.newInstance(decorateType));
        });
    }

    @Override
    public void afterViewCreated(View viewRoot) {
        TextViewUtils.setTextSizeByIds(viewRoot, 16, R.id.btn_filter_by_type, R.id.btn_filter_by_sort);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        decorateType = arguments.getInt("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ChooserHelper chooserHelper = new ChooserHelper(_mActivity);
        // Each type gets its own pair of selectors and its own sort category key. A decorateType
        // other than 1, 2 or 3 binds no selectors, so its filter buttons stay inert.
        if (decorateType == 1)  {
            chooserHelper.bindSortSelector(btnFilterByType, 0x00100021, null);
            chooserHelper.bindSortSelector(btnFilterBySort, 0x00100014, "decoration_company_class");
        } else if (decorateType == 3){
            chooserHelper.bindSortSelector(btnFilterByType, 0x00100023, null);
            chooserHelper.bindSortSelector(btnFilterBySort, 0x00100015, "designer_class");
        } else if (decorateType == 2){
            chooserHelper.bindSortSelector(btnFilterByType, 0x00100022, null);
            chooserHelper.bindSortSelector(btnFilterBySort, 0x00100018, "diffIndustry_company_class");
        }

        adapter = new InteriorOrderChildAdapter(new ArrayList<>());
        adapter.setType(decorateType);
        rvOrderSelect.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvOrderSelect.addItemDecoration(new BottomSpaceDecoration(1));
        rvOrderSelect.setAdapter(adapter);
        rvOrderSelect.addOnItemTouchListener(new OrderChildItemClickListener(this));

        // Pages hold 30 rows. decorateCompanyType keeps the query on this tab's type.
        params.put("size", String.valueOf(30));
        params.put("decorateCompanyType", String.valueOf(decorateType));
        params.put("isFromApp", "1");
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscriber(tag = "tag_pop_company_type")
    private void refreshByType(String msg) {
        // All three tab instances are registered under the same tags, so this check lets only the
        // visible tab react to a selector message.
        if (!isSupportVisible())
            return;
        // An empty message means no filter: category is removed so the next request is not
        // filtered by it.
        if (!StringUtils.isEmpty(msg))
            params.put("category", msg);
        else
            params.remove("category");

        refreshLayout.autoRefresh();
    }

    /**
     * The company, designer and cross-industry sort tags all write the same orderBy key. The tag
     * decides which tab's selector the message came from.
     */
    @Subscriber(tag = "tag_pop_order_company_sort")
    private void refreshCompanyBySort(String msg) {
        if (!isSupportVisible())
            return;
        params.put("orderBy", msg);
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_pop_order_design_sort")
    private void refreshDEsignBySort(String msg) {
        if (!isSupportVisible())
            return;
        params.put("orderBy", msg);
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_pop_design_type")
    private void refreshDesignByType(String msg) {
        if (!isSupportVisible())
            return;
        if (!StringUtils.isEmpty(msg))
            params.put("category", msg);
        else
            params.remove("category");
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_pop_order_diff_sort")
    private void refreshDiffBySort(String msg) {
        if (!isSupportVisible())
            return;
        params.put("orderBy", msg);
        refreshLayout.autoRefresh();
    }

    @Subscriber(tag = "tag_pop_diff_type")
    private void refreshDiffByType(String msg) {
        if (!isSupportVisible())
            return;
        if (!StringUtils.isEmpty(msg))
            params.put("category", msg);
        else
            params.remove("category");
        refreshLayout.autoRefresh();
    }


    @Override
    public void loadMore() {
        // Sends the current pageNumber. incrementPage returns the old value and then adds one. So
        // if the result subscriber calls it after a refresh, it returns 1 and leaves 2, and the
        // next loadMore asks for page 2.
        params.put("page", String.valueOf(pageNumber));

        OrderChildLoadMoreSubscriber observer = new OrderChildLoadMoreSubscriber(this);

        CloudApi.instance().fetchInteriorOrderSelects(observer, params);

        addDisposable(observer);
    }

    @Override
    public void refresh() {
        // A refresh always starts again from page 1, keeping the current filters and sort order.
        this.pageNumber = 1;
        params.put("page", String.valueOf(pageNumber));
        OrderChildRefreshSubscriber observer = new OrderChildRefreshSubscriber(this);

        CloudApi.instance().fetchInteriorOrderSelects(observer, params);

        addDisposable(observer);
    }

    /**
     * Static accessors give the callback classes in the other package the adapter, page counter
     * and type.
     */
    public static InteriorOrderChildAdapter getAdapter(InteriorOrderChildFragment fragment) {
        return fragment.adapter;
    }

    public static int incrementPage(InteriorOrderChildFragment fragment) {
        // Post-increment: the value returned is the page number before it is advanced.
        return fragment.pageNumber++;
    }

    public static int getDecorateType(InteriorOrderChildFragment fragment) {
        return fragment.decorateType;
    }
}
