/*
 * Shows a paged list of records for one village and lets the user narrow it with a sort popup and
 * a right-side filter popup. All query state lives in queryParams: initData seeds the page size,
 * the default order and villageId, the popups rewrite orderBy and the filter keys, and refresh and
 * loadMore send that same map with a page number. Each change ends in refreshLayout.autoRefresh(),
 * so the list is requested again with the updated map. The filter popup is created only after the
 * building-number list has been requested, and an event posted under tag_edit_village also reloads
 * the list. The EventBus registration made in initContent is removed in onDestroyView.
 */
package com.albelio.cloudmp.ui.mine;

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
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.mine.adapter.VillageInfoDetailAdapter;
import com.albelio.cloudmp.widget.popup.FilterPopupView2;
import com.albelio.cloudmp.widget.popup.SortPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import app.config.OptionLists;
import app.model.BottomSpaceDecoration;
import app.mine.callback.VillageDetailItemClickListener;
import app.mine.callback.VillageDetailPopupListener;
import app.mine.callback.VillageInfoDetailLoadSubscriber;
import app.mine.callback.VillageInfoDetailMoreSubscriber;
import app.mine.callback.VillageInfoDetailObserver;
import app.network.ApiObserver;
import app.network.CloudApi;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import android.app.Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VillageInfoDetailFragment extends AbstractLoadMoreFragment implements SortPopupView.OnSortItemClickedListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public String villageId;
    public String extraParam;
    public TextView sortText;
    public TextView filterText;
    public RecyclerView recyclerView;
    /**
     * The one request map shared by refresh, loadMore and both popups. A key written here stays
     * until it is overwritten or removed, so a sort or filter stays applied while the user pages
     * through results.
     */
    public Map<String, Object> queryParams = new HashMap<>( 4 );
    public VillageInfoDetailAdapter adapter;
    public SortPopupView sortPopup;
    public FilterPopupView2 filterPopup;
    /**
     * The page to request. refresh resets it to 1, and nextPageNo hands out the current value
     * before advancing it.
     */
    public int pageNo;

    /**
     * Packs the village id and the title text into the arguments bundle. initArguments reads them
     * back under the same keys into villageId and extraParam.
     */
    public static VillageInfoDetailFragment newInstance(String param1, String param2) {
        VillageInfoDetailFragment fragment = new VillageInfoDetailFragment();
        Bundle args = new Bundle();
        args.putString( ARG_PARAM1, param1 );
        args.putString( ARG_PARAM2, param2 );
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setEmptyViewContent(ImageView viewIcon, TextView viewText, Button viewButton) {

    }

    /**
     * Runs when an event is posted under tag_edit_village, as VillageInfoShowFragment does after a
     * successful edit, and reloads the list with the current query.
     */
    @Subscriber(tag = "tag_edit_village")
    private void refreshByEdit(CommonEvent event) {
        refreshLayout.autoRefresh();
    }

    /**
     * Requests the building numbers of this village. The observer is registered with
     * addDisposable, which ties the request to this fragment's disposables.
     */
    public final void loadVillageDetail() {
        ApiObserver apiObserver = new ApiObserver<>( _mActivity, new VillageInfoDetailObserver( this ) );
        CloudApi.instance().getBuildNoList( apiObserver, villageId );
        addDisposable( apiObserver );
    }


    /**
     * The filter popup needs the building numbers, so the first click only starts that request.
     * The popup itself is created in showFilterPopup, which stores it in filterPopup, so later
     * clicks just toggle the stored instance.
     */
    public final void toggleFilterPopup() {
        if (filterPopup == null) {
            loadVillageDetail();
        }else {
            filterPopup.toggle();
        }
    }

    /**
     * Builds the sort popup once, anchored at sortText with a vertical offset of one and with this
     * fragment as its item listener. Later calls reuse the same popup.
     */
    public final void toggleSortPopup() {
        if (sortPopup == null) {
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder( _mActivity );
            builder.atView( sortText )
                    .offsetY( 1 )
                    .setPopupCallback( new VillageDetailPopupListener( this ) );

            // This local shadows the field. It is copied into this.sortPopup so that the toggle
            // after the if block, which reads the field, also works on the first call.
            SortPopupView sortPopup = new SortPopupView( _mActivity, 83 );
            builder.asCustom(sortPopup);
            this.sortPopup = sortPopup;
            sortPopup.setListener( this );
        }
        sortPopup.toggle();
    }

    /**
     * orderBy is stored even when id is empty, so an empty choice replaces the build_no asc
     * default. The label takes the name of the matching building sort option; if no option
     * matches, the previous label stays.
     */
    @Override
    public void onSortItemClicked(String id, int position) {
        queryParams.put("orderBy", id);
        if (!StringUtils.isEmpty( (CharSequence) id )) {
            for (SortBean item : OptionLists.getBuildingSortOptions()) {
                if (id.equals(item.getId())) {
                    sortText.setText(item.getName());
                    break;
                }
            }
        }else {
            // A null or empty id falls back to the default sort label.
            sortText.setText("排序");
        }
        // Asks the refresh layout to refresh so the list is fetched again with the new orderBy.
        refreshLayout.autoRefresh();
    }

    /**
     * Each call builds a new right-side popup from the given building numbers and replaces
     * filterPopup. Touching outside the popup does not dismiss it.
     */
    public final void showFilterPopup(List<Long> buildNoList) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder( _mActivity );
        builder.popupPosition( PopupPosition.Right )
                .dismissOnTouchOutside( false );

        FilterPopupView2 filterPopup = new FilterPopupView2( _mActivity, buildFilterFields(buildNoList), map -> {
            // Every filter key is removed first. A filter cleared in the popup therefore drops out
            // of the query instead of keeping its old value.
            queryParams.remove( "notModifyDayStart");
            queryParams.remove( "notModifyDayEnd");
            queryParams.remove( "serviceProgressSet");
            queryParams.remove( "followLabel");
            queryParams.remove( "buildNoList");

            // The popup's result keys are the field ids set in buildFilterFields. serviceProgress
            // is sent as serviceProgressSet, and notUpdateDay is split into a day range.
            String v = map.get( "buildNoList" );
            if (v != null) {
                queryParams.put( "buildNoList", v );
            }
            v = map.get( "serviceProgress" );
            if (v != null) {
                queryParams.put( "serviceProgressSet", v );
            }
            v = map.get( "followLabel" );
            if (v != null) {
                queryParams.put( "followLabel", v );
            }
            v = map.get( "notUpdateDay" );
            if (v != null) {
                // either "start-end" or a single lower bound
                String[] arr = v.split( "-" );
                // For example, "1-3" sends start 1 and end 3, "0-0" sends start 0 and end 0, and
                // "30" has no dash, so only start 30 is sent. Any other split length adds neither
                // key.
                if (arr.length == 1) {
                    queryParams.put( "notModifyDayStart", arr[0] );
                }else if (arr.length == 2) {
                    queryParams.put( "notModifyDayStart", arr[0] );
                    queryParams.put( "notModifyDayEnd", arr[1] );
                }
            }
            // Refreshes even when nothing was selected, because the removals above may already
            // have changed the query.
            refreshLayout.autoRefresh();
        });
        builder.asCustom(filterPopup);
        this.filterPopup = filterPopup;
        filterPopup.show();
    }

    /**
     * Describes the four filter groups the popup shows. Each field id is the key the popup hands
     * back in its result map, so renaming one here needs the matching change in the
     * showFilterPopup callback.
     */
    public final List<FieldResp<FieldNameEntity>> buildFilterFields(List<Long> buildNoList) {
        List<FieldResp<FieldNameEntity>> list = new ArrayList<>(  );
        FieldResp<FieldNameEntity> buildNo = new FieldResp<>();
        buildNo.setFieldNickname( "楼栋" );
        buildNo.setFieldId( "buildNoList" );
        buildNo.setFieldType( String.valueOf( 5 ) );
        List<FieldNameEntity> stringList = new ArrayList<>(  );
        // Each building number serves as both the value and the shown label. An empty list yields
        // a building group with no options.
        for (Long no : buildNoList) {
            FieldNameEntity entity = new FieldNameEntity(String.valueOf(no), String.valueOf(no));
            stringList.add( entity );
        }
        buildNo.setAttributeDtoList( stringList );
        list.add( buildNo );

        FieldResp<FieldNameEntity> notModifyDay = new FieldResp<>();
        notModifyDay.setFieldNickname( "未更新天数" );
        notModifyDay.setFieldId( "notUpdateDay" );
        notModifyDay.setFieldType( String.valueOf( 4 ) );
        // The values use the start-end form that the popup callback splits on the dash.
        List<FieldNameEntity> data2 = new ArrayList<>(  );
        data2.add( new FieldNameEntity( "0-0", "今日已更新" ) );
        data2.add( new FieldNameEntity( "1-3", "1-3天" ) );
        data2.add( new FieldNameEntity( "4-7", "4-7天" ) );
        data2.add( new FieldNameEntity( "8-15", "8-15天" ) );
        data2.add( new FieldNameEntity( "15-30", "15-30天" ) );
        data2.add( new FieldNameEntity( "30", "30天以上" ) );
        notModifyDay.setAttributeDtoList( data2 );
        list.add( notModifyDay );

        FieldResp<FieldNameEntity> serviceProgress = new FieldResp<>();
        serviceProgress.setFieldNickname( "服务进度" );
        serviceProgress.setFieldId( "serviceProgress" );
        serviceProgress.setFieldType( String.valueOf( 5 ) );
        List<FieldNameEntity> data3 = new ArrayList<>(  );
        data3.add( new FieldNameEntity( "1", "不在家" ) );
        data3.add( new FieldNameEntity( "2", "已进店" ) );
        data3.add( new FieldNameEntity( "4", "已丢单" ) );
        data3.add( new FieldNameEntity( "5", "上门设计" ) );
        data3.add( new FieldNameEntity( "6", "预埋烟管" ) );
        serviceProgress.setAttributeDtoList( data3 );
        list.add( serviceProgress );

        FieldResp<FieldNameEntity> followLabel = new FieldResp<>();
        followLabel.setFieldNickname( "跟进标签" );
        followLabel.setFieldId( "followLabel" );
        followLabel.setFieldType( String.valueOf( 5 ) );
        List<FieldNameEntity> data4 = new ArrayList<>(  );
        data4.add( new FieldNameEntity( "1", "有意向" ) );
        data4.add( new FieldNameEntity( "2", "没机会" ) );
        data4.add( new FieldNameEntity( "3", "已成交" ) );
        followLabel.setAttributeDtoList( data4 );
        list.add( followLabel );

        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_village_info;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        villageId = arguments.getString( ARG_PARAM1 );
        extraParam = arguments.getString( ARG_PARAM2 );
    }

    @Override
    public void initData(Bundle saveState) {
        // Uses recyclerView, so initContent must already have looked it up. The seeded size, order
        // and villageId go with every later request; only the sort popup replaces orderBy.
        adapter = new VillageInfoDetailAdapter( new ArrayList<>() );
        recyclerView.setLayoutManager( new LinearLayoutManager( _mActivity ) );
        recyclerView.addItemDecoration(new BottomSpaceDecoration( 10 ));
        recyclerView.setAdapter( adapter );
        recyclerView.addOnItemTouchListener( new VillageDetailItemClickListener( this ) );

        queryParams.put( "size", 30 );
        queryParams.put("orderBy","build_no asc");
        queryParams.put( "villageId", villageId );
    }

    @Override
    public void initContent(@Nullable Bundle savedState, View parent) {
        // Registers for tag_edit_village events. This is paired with the unregister call in
        // onDestroyView.
        EventBus.getDefault().register( this );

        setTitle( extraParam );
        sortText = parent.findViewById( R.id.sort_text );
        filterText = parent.findViewById( R.id.filter_text );
        recyclerView = parent.findViewById( R.id.recycler_view );

        sortText.setOnClickListener( v -> toggleSortPopup() );
        filterText.setOnClickListener( v -> toggleFilterPopup() );
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister( this );
        super.onDestroyView();
    }

    /**
     * Sends the current pageNo without resetting it; advancing the page is left to nextPageNo.
     */
    @Override
    public void loadMore() {
        queryParams.put("page", pageNo);
        VillageInfoDetailMoreSubscriber apiObserver = new VillageInfoDetailMoreSubscriber(this);
        CloudApi.instance().fetchVillageDetails(apiObserver, queryParams);
        addDisposable(apiObserver);
    }

    /**
     * Starts over at page 1 with a different subscriber than loadMore. It sends the same
     * queryParams, so sort and filters carry over.
     */
    @Override
    public void refresh() {
        pageNo = 1;
        queryParams.put("page", pageNo);
        VillageInfoDetailLoadSubscriber loadSubscriber = new VillageInfoDetailLoadSubscriber(this);
        CloudApi.instance().fetchVillageDetails(loadSubscriber, queryParams);
        addDisposable(loadSubscriber);
    }

    /**
     * Static accessors and hooks like this one give code outside the class access to the
     * fragment's fields and to showFilterPopup.
     */
    public static VillageInfoDetailAdapter getAdapter(VillageInfoDetailFragment fragment) {
        return fragment.adapter;
    }

    public static Activity getBaseContext(VillageInfoDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static Map<String, Object> getParams(VillageInfoDetailFragment fragment) {
        return fragment.queryParams;
    }

    public static SmartRefreshLayout getRefreshLayout(VillageInfoDetailFragment fragment) {
        return fragment.refreshLayout;
    }

    public static TextView getSortText(VillageInfoDetailFragment fragment) {
        return fragment.sortText;
    }

    /**
     * Post-increment: with pageNo at 2 this returns 2 and leaves pageNo at 3.
     */
    public static int nextPageNo(VillageInfoDetailFragment fragment) {
        return fragment.pageNo++;
    }

    public static void showFilterPopupOf(VillageInfoDetailFragment fragment, List<Long> buildNoList) {
        fragment.showFilterPopup(buildNoList);
    }
}
