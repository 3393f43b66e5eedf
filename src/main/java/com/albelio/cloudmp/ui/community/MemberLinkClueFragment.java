/*
 * Shows the clues linked to one community member as a paged list, and splits the rows into own and
 * developed groups with a label row before each group. The phone and member id from the arguments
 * become fixed request parameters. refresh and loadMore change only pageNum and pass the request
 * to a callback object that is given this fragment. The static accessors expose the adapter, the
 * activity, the page counter and buildClueList to code outside the class. The two group flags
 * carry over from page to page until refresh clears them.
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
import com.albelio.cloudmp.model.resp.MemberLinkClueEntity;
import com.albelio.cloudmp.ui.community.adapter.MemberLinkClueAdapter;

import app.community.callback.MemberLinkClueClickListener;
import app.community.callback.MemberLinkClueLoadMoreCallback;
import app.community.callback.MemberLinkClueRefreshCallback;
import app.contract.DataListener;
import app.network.CloudApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import me.yokeyword.fragmentation.SupportActivity;

public class MemberLinkClueFragment extends AbstractLoadMoreFragment
        implements DataListener {
    /**
     * Argument keys: param1 carries the member id and param2 the phone, as newInstance writes them
     * and initArguments reads them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public Map<String, Object> requestParams;
    /**
     * Starts at 1 and refresh resets it to 1. nextPageNum returns the current value and then
     * advances it.
     */
    public int pageNum = 1;
    public RecyclerView recyclerView;
    public MemberLinkClueAdapter adapter;
    public String memberId;
    public String phone;
    /**
     * Record whether each group's label row has been emitted. They are fields rather than locals,
     * so a group that continues onto the next page does not get a second label.
     */
    public boolean hasSelfClue, hasPromoClue;

    public static MemberLinkClueFragment newInstance(String param1, String param2) {
        MemberLinkClueFragment fragment = new MemberLinkClueFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstance, View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public void setEmptyViewContent(ImageView logo,
                                    TextView message,
                                    Button button) {

    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        memberId = arguments.getString(ARG_PARAM1);
        phone = arguments.getString(ARG_PARAM2);
    }

    /**
     * Reads recyclerView from initContent and memberId and phone from initArguments, so both must
     * have run first. pageNum is added per request, not here.
     */
    @Override
    public void initData(Bundle bundle) {
        adapter = new MemberLinkClueAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new MemberLinkClueClickListener(this));
        requestParams = new HashMap<>(4);
        requestParams.put("phone", phone);
        requestParams.put("communityMemberId", memberId);
        requestParams.put("pageSize", 30);
    }

    @Override
    public String getPageName() {
        return "社区服务-会员详情-关联线索列表";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_member_link_clue_content;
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
        // Overwrites pageNum in the shared map, so the same parameter map serves every page.
        requestParams.put("pageNum", pageNum);
        MemberLinkClueLoadMoreCallback callback = new MemberLinkClueLoadMoreCallback(this);
        CloudApi.instance().fetchMemberLinkClues(callback, requestParams);
        addDisposable(callback);
    }

    @Override
    public void refresh() {
        // Clears the flags before loading page 1 so the group labels appear again on the fresh
        // list.
        hasSelfClue = false;
        hasPromoClue = false;
        pageNum = 1;
        requestParams.put("pageNum", pageNum);
        MemberLinkClueRefreshCallback callback = new MemberLinkClueRefreshCallback(this);
        CloudApi.instance().fetchMemberLinkClues(callback, requestParams);
        addDisposable(callback);
    }

    // Inserts a header entry before the first own clue and before the first developed clue
    public final List<MemberLinkClueEntity> buildClueList(List<MemberLinkClueEntity> data) {
        // Worked example with the flags cleared: isSelf values 1, 1, 0 give own label, clue, clue,
        // developed label, clue, which is five rows. Any isSelf value other than 1 counts as
        // developed. Empty input returns an empty list and leaves the flags unchanged. Label rows
        // carry only a label name and type 1.
        List<MemberLinkClueEntity> clues = new ArrayList<>();
        for (MemberLinkClueEntity clue : data) {
            if (1 == clue.getIsSelf()) {
                if (!hasSelfClue) {
                    MemberLinkClueEntity entity = new MemberLinkClueEntity();
                    entity.setLabelName("本人线索");
                    entity.setType(1);
                    clues.add(entity);
                    hasSelfClue = true;
                }
            } else {
                if (!hasPromoClue) {
                    MemberLinkClueEntity entity = new MemberLinkClueEntity();
                    entity.setLabelName("发展线索");
                    entity.setType(1);
                    clues.add(entity);
                    hasPromoClue = true;
                }
            }
            clues.add(clue);
        }
        return clues;
    }

    // 供回调类访问
    public static MemberLinkClueAdapter getAdapterOf(MemberLinkClueFragment fragment) {
        return fragment.adapter;
    }

    public static SupportActivity getOwnerContext(MemberLinkClueFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getHostContext(MemberLinkClueFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getViewContext(MemberLinkClueFragment fragment) {
        return fragment._mActivity;
    }

    public static List<MemberLinkClueEntity> filterClues(MemberLinkClueFragment fragment, List<MemberLinkClueEntity> data) {
        return fragment.buildClueList(data);
    }

    public static int nextPageNum(MemberLinkClueFragment fragment) {
        // Post-increment: with pageNum 2 this returns 2 and leaves pageNum at 3.
        return fragment.pageNum++;
    }
}
