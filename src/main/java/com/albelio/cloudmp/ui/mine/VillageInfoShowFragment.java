/*
 * Shows one village's details, two grids, a nine-photo layout and a list, and offers an edit
 * action. The views and adapters are set up in initContent and initData, and loadVillageInfo and
 * loadVillageNodes fetch the village data and its logs. Both loads first run in onLazyInitView.
 * The edit action opens VillageInfoAddFragment with request code 1. A successful result repeats
 * both loads and posts a tag_edit_village event so the village list and detail screens refresh
 * too.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.widget.adapter.FilterItemAdapter2;

import app.model.BottomSpaceDecoration;
import app.model.GridSpacingDecoration;
import app.model.PopupHelper;
import app.mine.callback.VillageInfoHouseObserver;
import app.mine.callback.VillageInfoLogObserver;
import app.network.ApiObserver;
import app.network.CloudApi;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import android.app.Activity;

public class VillageInfoShowFragment extends BaseBarFragment implements BGANinePhotoLayout.Delegate {
    private static final String ARG_PARAM1 = "param1";

    /**
     * The village id from the arguments bundle. It is used by both loads and passed to the edit
     * screen.
     */
    public String villageId;
    public TextView nameView;
    public TextView phoneView;
    public TextView addressView;
    public TextView areaView;
    public TextView typeView;
    public TextView developerView;
    public RecyclerView firstGridView;
    public RecyclerView secondGridView;
    public TextView statusView;
    public BGANinePhotoLayout photoLayout;
    public ImageView imageView;
    public RecyclerView recyclerView;
    public FilterItemAdapter2 firstGridAdapter;
    public FilterItemAdapter2 secondGridAdapter;

    /**
     * initArguments reads the id back under the same key.
     */
    public static VillageInfoShowFragment newInstance(String param1) {
        VillageInfoShowFragment fragment = new VillageInfoShowFragment();
        Bundle args = new Bundle();
        args.putString( ARG_PARAM1, param1 );
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_village_info_show;
    }

    /**
     * Request code 1 is the one the edit action uses. Only a RESULT_OK result reloads; anything
     * else goes to the base handling.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (1 == requestCode && resultCode == Activity.RESULT_OK) {
            loadVillageInfo();
            loadVillageNodes();
            // Subscribers to this tag in the list and detail fragments refresh their own lists.
            EventBus.getDefault().post(new CommonEvent(), "tag_edit_village");
        }else {
            super.onFragmentResult( requestCode, resultCode, data );
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedState, View parent) {
        // Opens the edit screen for this village and waits for its result in onFragmentResult.
        setTitleAction( "编辑", v -> startForResult(VillageInfoAddFragment.newInstance(villageId), 1) );
        nameView = parent.findViewById( R.id.name );
        phoneView = parent.findViewById( R.id.phone );
        addressView = parent.findViewById( R.id.address );
        areaView = parent.findViewById( R.id.area );
        typeView = parent.findViewById( R.id.type );
        developerView = parent.findViewById( R.id.developer );
        firstGridView = parent.findViewById( R.id.first_grid_view );
        secondGridView = parent.findViewById( R.id.second_grid_view );
        statusView = parent.findViewById( R.id.status );
        photoLayout = parent.findViewById( R.id.photo_layout );
        // Taps on photos arrive in onClickNinePhotoItem.
        photoLayout.setDelegate( this );
        imageView = parent.findViewById( R.id.image_view );
        recyclerView = parent.findViewById( 2131297367 );
    }

    /**
     * Uses the tapped cell's image view as the gallery's starting view and opens the full photo
     * list at the tapped index.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout bgaNinePhotoLayout, View view, int index, String model, List<String> models) {
        ImageView imageView = view.findViewById( R.id.iv_item_nine_photo_photo );
        PopupHelper.showImageGallery(_mActivity, imageView, index, models);
    }

    /**
     * Both requests start here, on lazy init, and run independently, so either may finish first.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedState) {
        super.onLazyInitView( savedState );
        loadVillageInfo();
        loadVillageNodes();
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        villageId = arguments.getString( ARG_PARAM1 );
    }

    @Override
    public void initData(Bundle saveState) {
        recyclerView.setLayoutManager( new LinearLayoutManager( _mActivity ) );
        recyclerView.addItemDecoration(new BottomSpaceDecoration( 1 ));

        // Both grids use three columns and the same spacing decoration.
        firstGridView.setLayoutManager( new GridLayoutManager( _mActivity, 3 ) );
        firstGridView.addItemDecoration( new GridSpacingDecoration( 3, 30, false ) );

        secondGridView.setLayoutManager( new GridLayoutManager( _mActivity, 3 ) );
        secondGridView.addItemDecoration( new GridSpacingDecoration( 3, 30, false ) );

        // The adapters start empty and are exposed through getFirstGridAdapter and
        // getSecondGridAdapter.
        firstGridAdapter = new FilterItemAdapter2( "0", new ArrayList<>() );
        firstGridView.setAdapter( firstGridAdapter );

        secondGridAdapter = new FilterItemAdapter2( "0", new ArrayList<>() );
        secondGridView.setAdapter( secondGridAdapter );
    }

    /**
     * Each load wraps its observer in an ApiObserver bound to the host activity and registers it
     * with addDisposable.
     */
    public final void loadVillageInfo() {
        ApiObserver apiObserver = new ApiObserver<>( _mActivity, new VillageInfoHouseObserver( this ) );
        CloudApi.instance().fetchVillageHouse(apiObserver, villageId );
        addDisposable( apiObserver );
    }

    public final void loadVillageNodes() {
        ApiObserver apiObserver = new ApiObserver<>( _mActivity, new VillageInfoLogObserver( this ) );
        CloudApi.instance().fetchVillageInfoLogs(apiObserver, villageId );
        addDisposable( apiObserver );
    }

    /**
     * These static getters expose the views and adapters to code outside the class.
     */
    public static TextView getAddressView(VillageInfoShowFragment fragment) {
        return fragment.addressView;
    }

    public static TextView getAreaView(VillageInfoShowFragment fragment) {
        return fragment.areaView;
    }

    public static TextView getDeveloperView(VillageInfoShowFragment fragment) {
        return fragment.developerView;
    }

    public static FilterItemAdapter2 getFirstGridAdapter(VillageInfoShowFragment fragment) {
        return fragment.firstGridAdapter;
    }

    public static Activity getHostContext(VillageInfoShowFragment fragment) {
        return fragment._mActivity;
    }

    public static ImageView getImageView(VillageInfoShowFragment fragment) {
        return fragment.imageView;
    }

    public static TextView getNameView(VillageInfoShowFragment fragment) {
        return fragment.nameView;
    }

    public static TextView getPhoneView(VillageInfoShowFragment fragment) {
        return fragment.phoneView;
    }

    public static BGANinePhotoLayout getPhotoLayout(VillageInfoShowFragment fragment) {
        return fragment.photoLayout;
    }

    public static RecyclerView getRecyclerView(VillageInfoShowFragment fragment) {
        return fragment.recyclerView;
    }

    public static FilterItemAdapter2 getSecondGridAdapter(VillageInfoShowFragment fragment) {
        return fragment.secondGridAdapter;
    }

    public static TextView getStatusView(VillageInfoShowFragment fragment) {
        return fragment.statusView;
    }

    public static TextView getTypeView(VillageInfoShowFragment fragment) {
        return fragment.typeView;
    }

    public static void setSubtitleOf(VillageInfoShowFragment fragment, String subtitle) {
        fragment.setTitle(subtitle);
    }

    public static void setTitleOf(VillageInfoShowFragment fragment, String title) {
        fragment.setTitle(title);
    }
}
