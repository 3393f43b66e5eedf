/*
 * Lets the user reorder home page sections by dragging and saves the new arrangement when the
 * screen closes. The current layout is fetched the first time the fragment is lazily shown, and
 * HomeLayoutObserver, built with this fragment, receives it. setSavedLayout stores the baseline
 * JSON that onDestroyView compares against. On destroy, the adapter's items in their dragged order
 * become PageLayoutEntity pairs of id and selected flag, and saveLayout sends them only when their
 * JSON differs from a non-empty baseline.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.HomeLayoutBean;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.resp.PageLayoutEntity;
import com.albelio.cloudmp.ui.mine.adapter.HomeLayoutAdapter;

import app.config.OptionLists;
import app.mine.callback.HomeLayoutObserver;
import app.mine.callback.HomeLayoutSaveObserver;
import app.model.BottomSpaceDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeLayoutFragment extends BaseBarFragment {

    public RecyclerView layoutList;

    public HomeLayoutAdapter layoutAdapter;

    /**
     * JSON baseline of the layout as last set through setSavedLayout. While it is empty,
     * onDestroyView never saves.
     */
    public String savedLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View root) {
        setTitle("首页布局");
        layoutList = (RecyclerView) root.findViewById(R.id.recycler_view);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadLayout();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        layoutList.setLayoutManager(new LinearLayoutManager(_mActivity));
        layoutList.addItemDecoration(new BottomSpaceDecoration(1));
        layoutAdapter = new HomeLayoutAdapter(new ArrayList<>());

        // The drag callback is built on the adapter, the helper is attached to the list, and the
        // adapter is given the helper. Dragging items depends on all three steps.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(layoutAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(layoutList);
        layoutAdapter.enableDragItem(mItemTouchHelper);

        layoutList.setAdapter(layoutAdapter);

    }

    @Override
    public void onDestroyView() {
        List<HomeLayoutBean> data = layoutAdapter.getData();

        // With fewer than nine items, the store-rank layouts from OptionLists are appended to the
        // list that getData returns. They are then part of the JSON that is compared and saved.
        if (data.size() < 9) {
            data.addAll(OptionLists.getStoreRankLayouts());
        }

        List<PageLayoutEntity> result = new ArrayList<>();
        for (HomeLayoutBean bean : data) {
            // Selected items become "1" and others "0", in on-screen order, so a drag alone
            // changes the JSON. For example, [A selected, B not] gives [(A,"1"),(B,"0")], and
            // swapping them produces a different string that triggers a save.
            result.add(new PageLayoutEntity(bean.getId(), bean.isSelected() ? "1" : "0"));
        }
        String layout = GsonUtils.toJson(result);
        // A save needs a non-empty baseline, a non-empty result and a difference between them.
        if (!StringUtils.isEmpty(savedLayout) && !StringUtils.isEmpty(layout) && !savedLayout.equals(layout)) {
            saveLayout(result);
        }

        super.onDestroyView();
    }

    //获取首页布局配置
    public final void loadLayout() {

        ApiObserver ovserver = new ApiObserver<>(_mActivity, new HomeLayoutObserver(this));
        CloudApi.instance().fetchTools(ovserver);
        addDisposable(ovserver);
    }

    //提交首页布局
    public final void saveLayout(List<PageLayoutEntity> layout) {
        // The list is serialized again into the request's pageLayout field, and
        // HomeLayoutSaveObserver receives the response.
        NormalReq req = new NormalReq();

        req.setPageLayout(GsonUtils.toJson(layout));
        ApiObserver saveObserver = new ApiObserver<>(_mActivity, new HomeLayoutSaveObserver(this), false);
        CloudApi.instance().setPageLayout(saveObserver, req);
    }

    public static HomeLayoutAdapter getLayoutAdapter(HomeLayoutFragment fragment) {
        return fragment.layoutAdapter;
    }

    public static void setSavedLayout(HomeLayoutFragment fragment, String savedLayout) {
        fragment.savedLayout = savedLayout;
    }
}
