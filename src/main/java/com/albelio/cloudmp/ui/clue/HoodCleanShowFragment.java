/*
 * Shows a read-only hood-cleaning detail page for one clue: a clue id from the fragment arguments
 * is used to fetch a KitchenCheckDetailResp, and its customer part and examination part are
 * written into views. Views are looked up once in bindViews during initContent. The request is
 * sent from onLazyInitView, and its result goes to a HoodCleanDetailSubscriber built around this
 * fragment. bindDetail writes straight into the view fields, so they must be bound first. Before
 * and after photos appear in two nine-photo grids, and tapping either grid opens an image gallery.
 */
package com.albelio.cloudmp.ui.clue;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.KitchenCheckDetailResp;

import com.blankj.utilcode.util.StringUtils;
import app.model.PopupHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.clue.listener.HoodCleanDetailSubscriber;

import java.util.ArrayList;
import java.util.List;

public class HoodCleanShowFragment extends BaseBarFragment implements BGANinePhotoLayout.Delegate {
    /**
     * Stores the clue id under ARG_PARAM1 so initArguments can read it back from the fragment's
     * arguments.
     */
    public static HoodCleanShowFragment newInstance(int cluesId) {
        HoodCleanShowFragment fragment = new HoodCleanShowFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, cluesId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hood_clean_show;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // A missing argument yields -1, which loadDetail then sends to the server as the string
        // "-1".
        mCluesId = arguments.getInt(ARG_PARAM1, -1);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("健康厨房体检");
        // Binding must happen here, before any response is bound, because bindDetail writes into
        // the view fields and they stay null until bindViews runs.
        bindViews(rootView);
    }

    public final void bindViews(View rootView) {
        mTvCustomerNameView = rootView.findViewById(R.id.tv_customer_name);
        mTvGenderView = rootView.findViewById(R.id.tv_gender);
        mTvCustomerPhoneView = rootView.findViewById(R.id.tv_customer_phone);
        mTvHouseTypeView = rootView.findViewById(R.id.tv_house_type);
        mTvVillageNameView = rootView.findViewById(R.id.tv_village_name);
        mTvRegionView = rootView.findViewById(R.id.tv_region);
        mTvAddressView = rootView.findViewById(R.id.tv_address);
        mTvCluesSourceView = rootView.findViewById(R.id.tv_clues_source);

        mTvCleanHoodBeforeSpeedView = rootView.findViewById(R.id.tv_clean_hood_before_speed);
        mTvCleanHoodAfterSpeedView = rootView.findViewById(R.id.tv_clean_hood_after_speed);
        mTvHoodUsedAgeView = rootView.findViewById(R.id.tv_hood_used_age);
        mTvHoodOutPeriodFlagView = rootView.findViewById(R.id.tv_out_period);
        mRlVillageLayoutView = rootView.findViewById(R.id.rl_village_layout);

        mBeforePhotosBganinePhotoLayout = rootView.findViewById(R.id.before_photos_bganine_photo_layout);
        mAfterPhotosBganinePhotoLayout = rootView.findViewById(R.id.after_photos_bganine_photo_layout);

        // Both grids report taps to this fragment, so one onClickNinePhotoItem serves before and
        // after photos alike.
        mBeforePhotosBganinePhotoLayout.setDelegate(this);
        mAfterPhotosBganinePhotoLayout.setDelegate(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The detail request starts from the lazy-init hook, since initData is left empty.
        loadDetail();
    }

    public final void loadDetail() {
        // The observer wraps a subscriber that holds this fragment, and it is also passed to
        // addDisposable so the base class keeps track of the request.
        ApiObserver<KitchenCheckDetailResp> observer = new ApiObserver<>(_mActivity, new HoodCleanDetailSubscriber(this));
        CloudApi.instance().fetchKitchenCheckDetail(observer, String.valueOf(mCluesId));
        addDisposable(observer);
    }

    /**
     * Static entry point that takes the fragment explicitly and forwards the response to its
     * bindDetail.
     */
    public static void bindDetailTo(HoodCleanShowFragment fragment, KitchenCheckDetailResp response) {
        fragment.bindDetail(response);
    }
    public final void bindDetail(KitchenCheckDetailResp response) {
        // Each of the two parts of the response is optional: a null part skips its whole block,
        // leaving those views with whatever text the layout gave them.
        KitchenCheckDetailResp.QueryUserCluesByCluesIdOutDTOBean outBeen = response.getQueryUserCluesByCluesIdOutDTO();
        if (outBeen != null) {
            mTvCustomerNameView.setText(outBeen.getCustomerName());
            mTvGenderView.setText(outBeen.getGender());
            mTvCustomerPhoneView.setText(outBeen.getCustomerPhone());
            mTvHouseTypeView.setText(outBeen.getHouseType());
            // The literal is the receiver of equals, so a null house type falls to the else
            // branch. Any value other than that exact house type hides the village row, and
            // nothing here makes it visible again.
            if ("小区".equals(outBeen.getHouseType())) {
                mTvVillageNameView.setText(outBeen.getVillageName());
            } else {
                mRlVillageLayoutView.setVisibility(View.GONE);
            }

            // Plain concatenation: a null part is rendered as empty text, e.g. a null county
            // gives "ProvinceCity".
            mTvRegionView.setText(StringUtils.null2Length0(outBeen.getProvinceName())
                    + StringUtils.null2Length0(outBeen.getCityName())
                    + StringUtils.null2Length0(outBeen.getCountyName()));
            mTvAddressView.setText(outBeen.getAddress());
            mTvCluesSourceView.setText(outBeen.getCluesSource());
        }

        KitchenCheckDetailResp.CluesExaminationDetailDTOBean detailOutBean = response.getCluesExaminationDetailDTO();
        if (detailOutBean != null) {

            mTvCleanHoodBeforeSpeedView.setText(detailOutBean.getCleanHoodBeforeSpeed());
            mTvCleanHoodAfterSpeedView.setText(detailOutBean.getCleanHoodAfterSpeed());
            mTvHoodUsedAgeView.setText(detailOutBean.getHoodUsedAge());
            mTvHoodOutPeriodFlagView.setText(detailOutBean.getHoodOutPeriodFlag());

            // A grid is filled only when its URL is neither null nor empty; otherwise setData is
            // skipped and the grid keeps its earlier contents. When it is filled, it holds just
            // this one photo.
            if (!StringUtils.isEmpty(detailOutBean.getCleanHoodBeforePic())) {
                ArrayList<String> photos = new ArrayList<>();
                photos.add(detailOutBean.getCleanHoodBeforePic());
                mBeforePhotosBganinePhotoLayout.setData(photos);
            }
            if(!StringUtils.isEmpty(detailOutBean.getCleanHoodAfterPic())) {
                ArrayList<String> photos = new ArrayList<>();
                photos.add(detailOutBean.getCleanHoodAfterPic());
                mAfterPhotosBganinePhotoLayout.setData(photos);
            }
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> data) {
        // data is the list of the grid that was tapped, so the gallery pages only through that
        // grid's photos, starting at position. The tapped cell's ImageView is looked up by id and
        // passed along with them.
        PopupHelper.showImageGallery(_mActivity, (ImageView) view.findViewById(R.id.iv_item_nine_photo_flag), position, data);
    }


    /**
     * View fields are public and are filled only by bindViews; they are null before it runs.
     */
    public TextView mTvCustomerNameView;
    public TextView mTvGenderView;
    public TextView mTvCustomerPhoneView;
    public TextView mTvHouseTypeView;
    public TextView mTvVillageNameView;
    public TextView mTvRegionView;
    public TextView mTvAddressView;
    public TextView mTvCluesSourceView;

    public TextView mTvCleanHoodBeforeSpeedView;
    public TextView mTvCleanHoodAfterSpeedView;
    public TextView mTvHoodUsedAgeView;
    public TextView mTvHoodOutPeriodFlagView;
    public BGANinePhotoLayout mBeforePhotosBganinePhotoLayout;
    public BGANinePhotoLayout mAfterPhotosBganinePhotoLayout;
    public RelativeLayout mRlVillageLayoutView;


    /**
     * Set from the arguments, -1 when absent, and sent as text in the detail request.
     */
    public int mCluesId;

    /**
     * Bundle key shared by newInstance and initArguments.
     */
    private static final String ARG_PARAM1 = "param1";
}
