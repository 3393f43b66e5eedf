/*
 * Shows follow-up records for either a designer or a decorate company as a paged list, picking the
 * query key from the source type given to newInstance. Three EventBus tags for newly added
 * follow-ups all call refreshList, which asks the inherited refresh layout to reload. refresh and
 * loadMore send the same queryParams map and differ in page handling and in which subscriber gets
 * the result. Static helpers at the end expose the adapter, page counter and record-count banner
 * to callers holding a fragment reference.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.AddMemberBean;
import com.albelio.cloudmp.ui.interior.adapter.InteriorDetailLogAdapter;

import app.contract.DataListener;
import app.image.TextViewUtils;
import app.interior.callback.LogLoadMoreSubscriber;
import app.interior.callback.LogRefreshSubscriber;
import app.network.CloudApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InteriorDetailLogFragment extends AbstractLoadMoreFragment implements DataListener {
    private static final String PARAM1 = "param1";
    private static final String PARAM2 = "param2";
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private InteriorDetailLogAdapter logAdapter;
    private int page;
    /**
     * Source type from the arguments; 3 selects the designer query key and any other value the
     * company key, and the adapter receives it too.
     */
    private int sourceType;
    /**
     * Holds a company id as well when sourceType is not 3.
     */
    private String designerId;
    private Map<String, String> queryParams = new HashMap<>(3);

    public static InteriorDetailLogFragment newInstance(int type, String designerId) {
        InteriorDetailLogFragment fragment = new InteriorDetailLogFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM1, type);
        args.putString(PARAM2, designerId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All three follow-up tags lead to the same reload.
     */
    @Subscriber(tag = "tag_add_company_follow")
    private void updateWhenAddCompanyFollow(AddMemberBean event) {
        refreshList();
    }

    @Subscriber(tag = "tag_diff_follow_add")
    private void updateWhenAddDiffFollow(AddMemberBean event) {
        refreshList();
    }

    @Subscriber(tag = "tag_add_design_follow")
    private void updateWhenAddDesignFollow(AddMemberBean event) {
        refreshList();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return logAdapter;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        EventBus.getDefault().register(this);

        recyclerView = view.findViewById(R.id.rv_list);
        emptyLayout = view.findViewById(R.id.ll_empty);
        emptyText = view.findViewById(R.id.tv_empty);
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 14, R.id.tv_empty);
    }

    @Override
    public void setEmptyViewContent(ImageView emptyImage, TextView emptyText,
        Button emptyBottomBtn) {
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        // getInt gives 0 when no type was stored, which takes the company branch in initData.
        sourceType = bundle.getInt(PARAM1);
        designerId = bundle.getString(PARAM2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Built here, after initContent has bound recyclerView.
        logAdapter = new InteriorDetailLogAdapter(new ArrayList<>());
        logAdapter.setType(sourceType);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(logAdapter);

        queryParams.put("size", String.valueOf(30));

        // The same id goes under a different key: type 3 sends designerId, e.g. type 1 sends
        // decorateCompanyId.
        if (sourceType == 3) {
            queryParams.put("designerId", designerId);
        } else {
            queryParams.put("decorateCompanyId", designerId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_detail_log;
    }

    public int nextPage() {
        // Returns the current page, then advances it, e.g. returns 1 and leaves 2.
        return page++;
    }

    @Override
    public String getPageName() {
        return "引流渠道详情-跟进记录列表";
    }

    @Override
    public void refresh() {
        // A refresh always starts again at page 1.
        page = 1;
        queryParams.put("page", String.valueOf(page));

        LogRefreshSubscriber refreshSubscriber = new LogRefreshSubscriber(this);
        CloudApi.instance().fetchLogPage(refreshSubscriber, queryParams);
        addDisposable(refreshSubscriber);
    }

    @Override
    public void loadMore() {
        // Sends the current page unchanged; only nextPage advances it.
        queryParams.put("page", String.valueOf(page));

        LogLoadMoreSubscriber loadSub = new LogLoadMoreSubscriber(this);
        CloudApi.instance().fetchLogPage(loadSub, queryParams);
        addDisposable(loadSub);
    }

    private void showRecordCountText(String total) {
        // Reuses the empty layout as a count banner: it is made visible and the total string is
        // inserted into the count message.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(String.format(Locale.CHINA, "共%s条写跟进记录", total));
    }

    public void refreshList() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initContent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public static InteriorDetailLogAdapter getLogAdapter(InteriorDetailLogFragment fragment) {
        return fragment.logAdapter;
    }

    public static int nextPage(InteriorDetailLogFragment fragment) {
        return fragment.nextPage();
    }

    public static void showRecordCount(InteriorDetailLogFragment fragment, String total) {
        fragment.showRecordCountText(total);
    }
}
