/*
 * Shows one member's service orders as a paged list with two header controls. A time header flips
 * the creation-date order between ascending and descending, and a filter header opens a status
 * popup. Both controls write into the shared string parameter map, as orderByRule or status, and
 * then call refresh. refresh restarts at page 1 and calls queryTServiceOrderInfo with a load
 * listener, while loadMore sends the same map with the current page and an add listener. The
 * static accessors expose the adapter, page counter, filter header and activity.
 */
package com.albelio.cloudmp.ui.community;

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
import com.albelio.cloudmp.ui.community.adapter.CommunityWorksAdapter;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.community.callback.MemberWorkAddListener;
import app.community.callback.MemberWorkDialogCallback;
import app.community.callback.MemberWorkLoadListener;
import app.community.callback.MemberWorkRecordClickListener;
import app.contract.DataListener;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import me.yokeyword.fragmentation.SupportActivity;

public class MemberWorkRecordFragment
        extends AbstractLoadMoreFragment
        implements DataListener,
        SortPopupView.OnSortItemClickedListener {
    /**
     * Keys for the store id, company id and member id, in that order, matching newInstance and
     * initArguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    public RecyclerView recyclerView;
    public TextView sortTimeView;
    public TextView sortFilterView;
    public Map<String, String> requestParams;
    public int pageNum;
    public String storeId;
    public String companyId;
    public CommunityWorksAdapter adapter;
    public SortPopupView sortPopup;
    public String memberId;
    /**
     * The last status chosen in the popup. It starts empty and is passed to each new SortPopupView
     * so the popup opens with that choice.
     */
    public String sortStatus = "";

    public static MemberWorkRecordFragment newInstance(String param1, String param2, String param3) {
        MemberWorkRecordFragment fragment = new MemberWorkRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    /*  生命周期
     * ------ &生命周期
     */

    @Override
    public void initContent(@Nullable Bundle savedInstance, View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        sortTimeView = rootView.findViewById(R.id.header_time);
        sortTimeView.setTag("down");
        sortFilterView = rootView.findViewById(R.id.header_sort);

        // Each tap inverts the direction, swaps the arrow drawable, stores the matching
        // orderByRule and refreshes from page 1, so the new order applies to the whole list.
        sortTimeView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            String tag = null;
            TextView targetView = null;
            // The header tag holds the current direction; it starts as "down" to match the default
            // descending order, so the first tap switches to ascending.
            if ("down".equals(sortTimeView.getTag())) {
                TextViewUtils.setRightDrawable(sortTimeView, R.drawable.img_up);
                requestParams.put("orderByRule", "t.created_date asc");
                targetView = sortTimeView;
                tag = "up";
            } else {
                TextViewUtils.setRightDrawable(sortTimeView, R.drawable.img_down);
                requestParams.put("orderByRule", "t.created_date desc");
                targetView = sortTimeView;
                tag = "down";
            }
            // The tag is written after the branch so that the next tap reads the new direction.
            targetView.setTag(tag);
            refresh();
        });

        sortFilterView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showSortPopup();
        });
    }

    @Override
    public void setEmptyViewContent(ImageView logo, TextView message, Button button) {

    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        storeId = arguments.getString(ARG_PARAM1);
        companyId = arguments.getString(ARG_PARAM2);
        memberId = arguments.getString(ARG_PARAM3);
    }

    @Override
    public void initData(Bundle bundle) {
        adapter = new CommunityWorksAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(4));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new MemberWorkRecordClickListener(this));
        // Capacity 7 covers the five keys set here plus pageNum and status. status is absent until
        // a popup item is chosen. orderByRule starts as descending to match the time header's
        // initial "down" tag.
        requestParams = new HashMap<>(7);
        requestParams.put("pageSize", String.valueOf(30));
        requestParams.put("orderByRule", "t.created_date desc");
        requestParams.put("communityStoreId", storeId);
        requestParams.put("companyId", companyId);
        requestParams.put("communityMemberId", memberId);
    }

    // Toggles the status sort popup anchored to the sort header
    public final void showSortPopup() {
        // A popup that is already showing is toggled instead of rebuilt, and the method returns
        // early.
        if (null != sortPopup && sortPopup.isShow()) {
            sortPopup.toggle();
            return;
        }
        // Otherwise a new popup is built each time, anchored to the filter header and offset by 1
        // vertically, with MemberWorkDialogCallback as its popup callback.
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        builder.atView(sortFilterView);
        builder.offsetY(1);
        builder.setPopupCallback(new MemberWorkDialogCallback(this));
        SortPopupView popupView = new SortPopupView(_mActivity, 35, sortStatus);
        builder.asCustom(popupView);
        sortPopup = popupView;
        sortPopup.setListener(this);
        if (!sortPopup.isShow()) {
            sortPopup.show();
        }
    }

    @Override
    public void onSortItemClicked(String status, int position) {
        // The status is kept both for the next popup and in the request map. refresh restarts
        // paging so results under the old status are replaced.
        sortStatus = status;
        requestParams.put("status", status);
        refresh();
    }

    @Override
    public String getPageName() {
        return "社区服务-会员详情-服务订单列表";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_member_work_record_content;
    }

    /*  数据加载
     * ------ &加载更多
     */

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void loadMore() {
        // Only the page key changes. Sort order and status stay as the header and the popup last
        // set them.
        requestParams.put("pageNum", String.valueOf(pageNum));
        MemberWorkAddListener observer = new MemberWorkAddListener(this);
        CloudApi.instance().queryTServiceOrderInfo(observer, requestParams);
        addDisposable(observer);
    }

    @Override
    public void refresh() {
        pageNum = 1;
        requestParams.put("pageNum", String.valueOf(pageNum));
        MemberWorkLoadListener observer = new MemberWorkLoadListener(this);
        CloudApi.instance().queryTServiceOrderInfo(observer, requestParams);
        addDisposable(observer);
    }

    // 供回调类访问
    public static CommunityWorksAdapter getAdapterOf(MemberWorkRecordFragment fragment) {
        return fragment.adapter;
    }

    public static int nextPageNum(MemberWorkRecordFragment fragment) {
        // Returns the current page and then advances it: with 3 it returns 3 and leaves 4.
        return fragment.pageNum++;
    }

    public static TextView getSortFilterView(MemberWorkRecordFragment fragment) {
        return fragment.sortFilterView;
    }

    /**
     * The six context accessors that follow all return the same host activity.
     */
    public static SupportActivity getLinkBuilderContext(MemberWorkRecordFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getLinkPopupContext(MemberWorkRecordFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getLinkCallContext(MemberWorkRecordFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getStaffBuilderContext(MemberWorkRecordFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getStaffPopupContext(MemberWorkRecordFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getStaffCallContext(MemberWorkRecordFragment fragment) {
        return fragment._mActivity;
    }
}
