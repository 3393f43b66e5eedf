/*
 * Lists the demo units of one store or warehouse as entries that each hold goods, and lets the
 * user search, filter, multi-select and take selected units down. All queries share one
 * queryParams map: storeId and protoType are set once on first load, keyword is refreshed from the
 * search box on every query, and the side filter popup sets groupValueName and protoTags.
 * Selection is kept on each goods item, and the select-all icon and count text are recomputed on a
 * select-all click and on each EventBus event tagged tag_change_select, which is why registration
 * in initContent is paired with removal in onDestroyView. The floating check icon opens the count
 * screen with this list as JSON, and an OK result reloads the list.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.model.resp.ChannelEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.ProductCategoryGroupEntity;
import com.albelio.cloudmp.model.resp.RetailSampleQueryDetailEntity;
import com.albelio.cloudmp.ui.mine.adapter.RetailSampleQueryDetailAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.StoreChannelPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.model.DraggableTouchListener;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.RetailSampleListObserver;
import app.mine.callback.SampleToggleObserver;
import app.mine.callback.ProductCategoryObserver;
import app.mine.callback.FieldNameObserver;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import android.app.Activity;

public class RetailSampleQueryDetailFragment extends BaseBarFragment implements StoreChannelPopupView.onFilterFinishListener {
    /**
     * ARG_PARAM1 holds the store id, ARG_PARAM2 the int store type and ARG_PARAM3 the title text.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private String title;
    private TextView titleText;
    private TextView selectedCountText;
    private ImageView selectAllIcon,checkIcon;
    private EditText searchInput;
    private RecyclerView recyclerView;
    private String storeOrgId;
    /**
     * 1 gives the store title; 2 adds the tag group to the filter popup; the value is also passed
     * as a string sample type to the count screen.
     */
    private int storeType;
    private RetailSampleQueryDetailAdapter detailAdapter;
    /**
     * Built on the first filter open and then only toggled, so later opens reuse the categories
     * and tags it was built with.
     */
    private StoreChannelPopupView channelPopup;
    /**
     * Reused for every query, so filter, keyword and store keys carry over between searches.
     */
    private Map<String, Object> queryParams = new HashMap<>(4);

    public static RetailSampleQueryDetailFragment newInstance(String storeId, int storeType, String title) {
        RetailSampleQueryDetailFragment fragment = new RetailSampleQueryDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, storeId);
        args.putInt(ARG_PARAM2, storeType);
        args.putString(ARG_PARAM3, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs for EventBus events tagged tag_change_select. Select-all shows checked only when every
     * goods item is selected: 3 of 3 gives checked, 2 of 3 unchecked. An empty list gives 0 == 0
     * and so also shows checked. The tag string mirrors the icon for the select-all click handler.
     */
    @Subscriber(tag = "tag_change_select")
    private void updateSelect(CommonEvent event) {
        int[] counts = countSelected();
        if (counts[0] == counts[1]) {
            selectAllIcon.setImageResource(R.drawable.img_select_checked);
            selectAllIcon.setTag("true");
        } else {
            selectAllIcon.setImageResource(R.drawable.ic_select_uncheck);
            selectAllIcon.setTag("false");
        }
        selectedCountText.setText("已选" + counts[1] + "个");
    }

    /**
     * Walks every goods item of every entry; index 0 of the result is the total and index 1 the
     * number selected.
     */
    private int[] countSelected() {
        int all = 0;
        int select = 0;
        for (RetailSampleQueryDetailEntity item : detailAdapter.getData()) {
            for (RetailSampleQueryDetailEntity.GoodsBean goodsBean : item.getGoods()) {
                all++;
                if (goodsBean.isSelect()) {
                    select++;
                }
            }
        }
        return new int[]{all, select};
    }

    private void startCheck() {
        // Request code 1 is matched in onFragmentResult, where RESULT_OK reloads the list with the
        // current filters and keyword.
        startForResult(RetailSampleQueryCheckFragment.newInstance(String.valueOf(storeType), storeOrgId, GsonUtils.toJson(detailAdapter.getData())), 1);
    }

    private void submitSelected() {
        // Only the ids of selected goods are sent; confirmSampleDown stops earlier when none are
        // selected.
        List<RetailSampleQueryDetailEntity.GoodsBean> selectList = new ArrayList<>();
        for (RetailSampleQueryDetailEntity item : detailAdapter.getData()) {
            for (RetailSampleQueryDetailEntity.GoodsBean goods : item.getGoods()) {
                if (goods.isSelect()) {
                    selectList.add(goods);
                }
            }
        }

        List<String> spIds = new ArrayList<>();
        for (RetailSampleQueryDetailEntity.GoodsBean info : selectList) {
            spIds.add(info.getId());
        }

        Map<String, Object> param = new HashMap<>();
        param.put("spIds", spIds);
        param.put("storeOrgId", storeOrgId);
        // The reply goes to the toggle callback, which receives this fragment.
        ApiObserver observer = new ApiObserver<>(_mActivity, new SampleToggleObserver(this));
        CloudApi.instance().batchDelStoreProto(observer, param);
        addDisposable(observer);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            queryDetails(false);
        }
    }

    private void confirmSampleDown() {
        int[] counts = countSelected();
        // Zero selected stops with a toast; otherwise the take-down runs only after the user
        // confirms.
        if (counts[1] == 0) {
            ToastUtils.showShort("请选择样机");
            return;
        }
        BasePopupView basePopupView = new XPopup.Builder(_mActivity).asCustom(new CenterHintPopupView(_mActivity, "确认下样？", "确定", this::submitSelected, null, null));
        basePopupView.show();
    }

    private void togglePopup() {
        // The first click only starts the category request; channelPopup is assigned later, in
        // showChannelPopup.
        if (channelPopup == null) {
            loadStores();
        } else {
            channelPopup.toggle();
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View v) {
        // Registered here and unregistered in onDestroyView, so the subscriber gets events only
        // while the view exists.
        EventBus.getDefault().register(this);
        // storeType must already be read by initArguments; any value other than 1 gives the
        // warehouse title.
        setTitle(storeType == 1 ? "门店样机明细管理" : "库房样机明细管理");
        initSearch(new String[]{"支持产品型号,条码,编码的查询"});
        titleText = v.findViewById(R.id.store_house_name);
        selectedCountText = v.findViewById(R.id.selectCount_text);
        selectAllIcon = v.findViewById(R.id.selectAll_image);
        checkIcon = v.findViewById(R.id.checkIcon);
        searchInput = v.findViewById(R.id.content);
        recyclerView = v.findViewById(R.id.recyclerView);

        // 18dp converted to pixels and truncated to int; a quarter goes to the drag listener, e.g.
        // at density 3.0 that is 54px and 54 / 4 = 13.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, _mActivity.getResources().getDisplayMetrics());
        checkIcon.setOnTouchListener(new DraggableTouchListener(checkIcon, margin / 4));
        checkIcon.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            startCheck();
        });

        v.findViewById(R.id.flag_text).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            togglePopup();
        });

        v.findViewById(R.id.tv_sample_down).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            confirmSampleDown();
        });

        v.findViewById(R.id.selectAll_layout).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // A tag equal to the string false selects everything; a true tag, any other tag or no
            // tag clears everything.
            boolean selectAll = "false".equals(selectAllIcon.getTag());
            // Counted after the flags are set, so count ends as either the total or zero.
            int count = 0;
            for (RetailSampleQueryDetailEntity item : detailAdapter.getData()) {
                for (RetailSampleQueryDetailEntity.GoodsBean goodsBean : item.getGoods()) {
                    goodsBean.setSelect(selectAll);
                    if(goodsBean.isSelect()){
                        count++;
                    }
                }
            }
            selectAllIcon.setImageResource(selectAll ? R.drawable.img_select_checked : R.drawable.ic_select_uncheck);
            selectAllIcon.setTag(selectAll ? "true" : "false");
            selectedCountText.setText("已选" + count + "个");
            // Every goods item may have changed, so all rows are redrawn.
            detailAdapter.notifyDataSetChanged();
        });
    }


    private void loadProtoTagGroups(List<ProductCategoryGroupEntity> entityList) {
        //获取样机标签
        Map<String, String> param = new HashMap<>(3);
        // Asks for the first page of up to 100 proto_tags entries; entityList is handed to the
        // callback unchanged.
        param.put("typeCode", "proto_tags");
        param.put("pageNum", "1");
        param.put("pageSize", "100");
        ApiObserver<List<FieldNameEntity>> observer = new ApiObserver<>(_mActivity, new FieldNameObserver(this, entityList));
        CloudApi.instance().fetchFieldNamesByMap(observer, param);
        addDisposable(observer);
    }

    private void showChannelPopup(List<ProductCategoryGroupEntity> entityList, List<FieldNameEntity> protoTags) {
        List<ChannelEntity> channelList = new ArrayList<>();
        ChannelEntity channel = new ChannelEntity();
        // The first filter group always lists product categories, each child using the group name
        // as both code and label.
        channel.setName("产品品类");
        List<ChannelEntity> countries = new ArrayList<>();
        List<ProductCategoryGroupEntity> groups = entityList;
        for (ProductCategoryGroupEntity group : groups) {
            ChannelEntity country = new ChannelEntity();
            country.setCode(group.getGroupName());
            country.setName(group.getGroupName());
            countries.add(country);
        }
        channel.setChildren(countries);
        channelList.add(channel);
        // Only warehouse mode (2) adds a tag group; each tag code gets the proto_tag_ prefix that
        // onFilterFinish looks for.
        if (2 == storeType) {
            //添加标签
            ChannelEntity tags = new ChannelEntity();
            tags.setName("产品标签");
            List<ChannelEntity> tagList = new ArrayList<>();
            for (FieldNameEntity temp : protoTags) {
                tagList.add(new ChannelEntity("proto_tag_" + temp.getAttributeId(), temp.getAttributeValue()));
            }
            tags.setChildren(tagList);
            channelList.add(tags);
        }
        // Opens from the right and stays open on outside touches; the reference is kept so
        // togglePopup reuses it.
        BasePopupView basePopupView = new XPopup.Builder(_mActivity).popupPosition(PopupPosition.Right).dismissOnTouchOutside(false).asCustom(new StoreChannelPopupView(_mActivity, channelList));
        channelPopup = (StoreChannelPopupView) basePopupView;
        channelPopup.setListener(this);
        basePopupView.show();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // storeId and protoType are written once here; later queries change only keyword and the
        // filter keys.
        queryParams.put("storeId", storeOrgId);
        queryParams.put("protoType", storeType);
        queryDetails(true);
    }

    private void queryDetails(boolean init) {
        // The keyword is re-read each time, so a filter change or a return from the count screen
        // also applies the current search text.
        queryParams.put("keyword", searchInput.getText().toString());
        ApiObserver<List<RetailSampleQueryDetailEntity>> observer = new ApiObserver<>(_mActivity, new RetailSampleListObserver(this, init));
        CloudApi.instance().fetchRetailSampleQueryDetails(observer, queryParams);
        addDisposable(observer);
    }

    private void loadStores() {
        ApiObserver<List<ProductCategoryGroupEntity>> observer = new ApiObserver<>(_mActivity, new ProductCategoryObserver(this));
        CloudApi.instance().fetchProductCategoryGroups(observer);
        addDisposable(observer);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        storeOrgId = arguments.getString(ARG_PARAM1);
        storeType = arguments.getInt(ARG_PARAM2);
        title = arguments.getString(ARG_PARAM3);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the search action runs a query, but returning true consumes every editor action.
        searchInput.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                queryDetails(false);
            }
            return true;
        });
        titleText.setText(title);
        detailAdapter = new RetailSampleQueryDetailAdapter(new ArrayList<>());
        detailAdapter.setMode(storeType);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(detailAdapter);
    }

    @Override
    public void onDestroyView() {
        // Ends the EventBus registration made in initContent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment_retail_sample_query_detail;
    }

    @Override
    public void onFilterFinish(String endId) {
        // Splits the chosen id into category and tag filters. Empty clears both. An id without
        // proto_tag_ is taken whole as the category, e.g. Phones. When proto_tag_ follows other
        // text, the one character before it is dropped as a separator, so Phones,proto_tag_7 gives
        // category Phones and tag 7. When proto_tag_ starts the id, the category is cleared.
        if (!StringUtils.isEmpty(endId)) {
            if (endId.contains("proto_tag_")) {
                int index = endId.indexOf("proto_tag_");
                if (index == 0) {
                    queryParams.put("groupValueName", "");
                } else {
                    queryParams.put("groupValueName", endId.substring(0, index - 1));
                    endId = endId.substring(index);
                }
                // replaceAll removes every prefix, so proto_tag_3,proto_tag_5 becomes 3,5.
                queryParams.put("protoTags", endId.replaceAll("proto_tag_", ""));
            } else {
                queryParams.put("groupValueName", endId);
                queryParams.put("protoTags", "");
            }
        } else {
            queryParams.put("groupValueName", "");
            queryParams.put("protoTags", "");
        }
        // Every filter result reloads the list with the current keyword.
        queryDetails(false);
    }

    /**
     * These static methods let code holding a fragment reference reach its private fields and
     * steps; they add no checks of their own.
     */
    public static RetailSampleQueryDetailAdapter getAdapter(RetailSampleQueryDetailFragment fragment) {
        return fragment.detailAdapter;
    }

    public static void queryDetails(RetailSampleQueryDetailFragment fragment, boolean init) {
        fragment.queryDetails(init);
    }

    public static void showChannelPopup(RetailSampleQueryDetailFragment fragment, List<ProductCategoryGroupEntity> entityList, List<FieldNameEntity> protoTags) {
        fragment.showChannelPopup(entityList, protoTags);
    }

    public static void loadProtoTagGroups(RetailSampleQueryDetailFragment fragment, List<ProductCategoryGroupEntity> entityList) {
        fragment.loadProtoTagGroups(entityList);
    }

    public static Activity getHostActivity(RetailSampleQueryDetailFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Opens the count screen for the current list, the same as tapping the check icon.
     */
    public static void startCheck(RetailSampleQueryDetailFragment fragment) {
        fragment.startCheck();
    }

    public static ImageView getSelectAllIcon(RetailSampleQueryDetailFragment fragment) {
        return fragment.selectAllIcon;
    }

    public static TextView getSelectedCountText(RetailSampleQueryDetailFragment fragment) {
        return fragment.selectedCountText;
    }
}
