/*
 * Shows a read-only kitchen-check detail page for one clue. It uses the same
 * KitchenCheckDetailResp request as the hood-cleaning page but fills a wider set of examination
 * fields. The clue id comes from the arguments and views are bound in initContent. onLazyInitView
 * starts the fetch, whose result goes to a KitchenCheckDetailSubscriber holding this fragment.
 * bindDetail turns numeric flags into yes or no text, decodes a JSON list of out-of-period items
 * into one comma-separated line, and shows or hides rows by house type and by a water-equipment
 * flag.
 */
package com.albelio.cloudmp.ui.clue;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.OutPeriodEntity;
import com.albelio.cloudmp.model.resp.KitchenCheckDetailResp;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.clue.listener.KitchenCheckDetailSubscriber;
import app.clue.listener.OutPeriodSubscriber;

import java.util.List;

public class KitchenCheckShowFragment extends BaseBarFragment {

    /**
     * The clue id goes in under ARG_PARAM1 and is read back by initArguments.
     */
    public static KitchenCheckShowFragment newInstance(int cluesId) {
        KitchenCheckShowFragment fragment = new KitchenCheckShowFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, cluesId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kitchen_check_show;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // The value is -1 when the argument is absent, and loadDetail then requests id "-1".
        mCluesId = arguments.getInt(ARG_PARAM1, -1);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("厨房体检明细");
        // This must run before bindDetail, which uses every view field without a null check.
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

        mTvCheckCountView = rootView.findViewById(R.id.tv_check_count);
        mTvGoodsTypeNameView = rootView.findViewById(R.id.tv_goods_type_name);
        mTvOutPeriodView = rootView.findViewById(R.id.tv_out_period);
        mTvAbnormalGoodsNameView = rootView.findViewById(R.id.tv_abnormal_goods_name);
        mTvUseEquipmentDurationView = rootView.findViewById(R.id.tv_use_equipment_duration);
        mTvEquipmentTypeNameView = rootView.findViewById(R.id.tv_equipment_type_name);
        mTvTdsValueView = rootView.findViewById(R.id.tv_tds_value);
        mTvFormaldehydeValueView = rootView.findViewById(R.id.tv_formaldehyde_value);
        mTvTvocValueView = rootView.findViewById(R.id.tv_tvoc_value);
        mTvCookersBlowPointNameView = rootView.findViewById(R.id.tv_cookers_blow_point_name);
        mTvHeaterBlowPointNameView = rootView.findViewById(R.id.tv_heater_blow_point_name);
        mTvSuggestView = rootView.findViewById(R.id.tv_suggest);

        // These three layouts are whole rows that bindDetail shows or hides rather than gives
        // text.
        mRlVillageLayoutView = rootView.findViewById(R.id.rl_village_layout);
        mRlWaterLayoutView = rootView.findViewById(R.id.rl_water_layout);
        mRlWaterLayoutExtraView = rootView.findViewById(R.id.rl_water_layout_extra);
        mTvRecheckFlagView = rootView.findViewById(R.id.tv_recheck_flag);
        mTvRecheckResultView = rootView.findViewById(R.id.tv_recheck_result);
        mTvMeterBlowFlagView = rootView.findViewById(R.id.tv_meter_blow_flag);
        mTvCookersBlowFlagView = rootView.findViewById(R.id.tv_cookers_blow_flag);
        mTvHeaterBlowFlagView = rootView.findViewById(R.id.tv_heater_blow_flag);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The fetch starts on lazy init, since initData does nothing.
        loadDetail();
    }

    // 加载数据
    public final void loadDetail() {
        // This is the same request as on the hood-cleaning page, but a
        // KitchenCheckDetailSubscriber handles the result. The observer goes to addDisposable so
        // the base class holds it along with this fragment's other requests.
        ApiObserver<KitchenCheckDetailResp> observer = new ApiObserver<>(_mActivity, new KitchenCheckDetailSubscriber(this));
        CloudApi.instance().fetchKitchenCheckDetail(observer, String.valueOf(mCluesId));
        addDisposable(observer);
    }

    // 绑定数据
    public static void bindDetailTo(KitchenCheckShowFragment fragment, KitchenCheckDetailResp response) {
        // Static form that takes the fragment explicitly and forwards to its bindDetail.
        fragment.bindDetail(response);
    }

    public final void bindDetail(KitchenCheckDetailResp response) {
        // A null customer part or a null examination part simply skips its block of views.
        KitchenCheckDetailResp.QueryUserCluesByCluesIdOutDTOBean outBeen = response.getQueryUserCluesByCluesIdOutDTO();
        if (outBeen != null) {
            mTvCustomerNameView.setText(outBeen.getCustomerName());
            mTvGenderView.setText(outBeen.getGender());
            mTvCustomerPhoneView.setText(outBeen.getCustomerPhone());
            mTvHouseTypeView.setText(outBeen.getHouseType());
            // A null house type also lands in the else branch. The village row is hidden for any
            // other value, and nothing here shows it again.
            if ("小区".equals(outBeen.getHouseType())) {
                mTvVillageNameView.setText(outBeen.getVillageName());
            } else {
                mRlVillageLayoutView.setVisibility(View.GONE);
            }

            // Parts are joined with no separator, and a null part is left out.
            mTvRegionView.setText(StringUtils.null2Length0(outBeen.getProvinceName())
                    + StringUtils.null2Length0(outBeen.getCityName())
                    + StringUtils.null2Length0(outBeen.getCountyName()));
            mTvAddressView.setText(outBeen.getAddress());
            mTvCluesSourceView.setText(outBeen.getCluesSource());
        }

        KitchenCheckDetailResp.CluesExaminationDetailDTOBean detailOutBean = response.getCluesExaminationDetailDTO();
        if (detailOutBean != null) {
            // Flag fields map 1 to 是 (yes) and every other value, including 0, to 否 (no).
            mTvRecheckFlagView.setText(detailOutBean.getRecheckFlag() == 1 ? "是" : "否");
            // Concatenating with an empty string hands setText a String. Passing an int directly
            // would pick the setText(int) overload, which treats the number as a string resource
            // id.
            mTvCheckCountView.setText(detailOutBean.getCheckCount() + "");
            mTvGoodsTypeNameView.setText(detailOutBean.getGoodsTypeName());

            // outPeriod holds JSON text, which is decoded into a list of OutPeriodEntity using the
            // generic type supplied by OutPeriodSubscriber. A null result leaves the line empty.
            List<OutPeriodEntity> outPeriodEntities = GsonUtils.fromJson(detailOutBean.getOutPeriod(),
                    new OutPeriodSubscriber(this).getType());
            StringBuilder outPeriods = new StringBuilder();
            if (outPeriodEntities != null) {
                for (OutPeriodEntity periodEntity : outPeriodEntities) {
                    // Goods name and period name are joined with no space, then a comma is added.
                    // For example, entries (A, X) and (B, Y) build "AX,BY,", and the trailing
                    // comma is then cut to give "AX,BY".
                    outPeriods.append(periodEntity.getKitchenGoodsName());
                    outPeriods.append(periodEntity.getOutPeriodName());
                    outPeriods.append(",");
                }
            }
            // drop the trailing comma; an empty list leaves nothing to drop
            mTvOutPeriodView.setText(outPeriods.length() > 0 ? outPeriods.substring(0, outPeriods.length() - 1) : "");
            mTvAbnormalGoodsNameView.setText(detailOutBean.getAbnormalGoodsName());
            mTvRecheckResultView.setText(detailOutBean.getRecheckFlag() == 1 ? "是" : "否");

            // Both water rows follow the same flag: 1 shows them and anything else hides them.
            // Unlike the village row, they are set both ways, so a later bind can show them again.
            mRlWaterLayoutView.setVisibility(detailOutBean.getWaterEquipmentFlag() == 1 ? View.VISIBLE : View.GONE);
            mRlWaterLayoutExtraView.setVisibility(detailOutBean.getWaterEquipmentFlag() == 1 ? View.VISIBLE : View.GONE);

            mTvUseEquipmentDurationView.setText(detailOutBean.getUseEquipmentDuration());
            mTvEquipmentTypeNameView.setText(detailOutBean.getEquipmentTypeName());
            mTvTdsValueView.setText(detailOutBean.getTdsValue());
            mTvFormaldehydeValueView.setText(detailOutBean.getFormaldehydeValue());
            mTvTvocValueView.setText(detailOutBean.getTvocValue());
            mTvMeterBlowFlagView.setText(detailOutBean.getMeterBlowFlag() == 1 ? "是" : "否");
            mTvCookersBlowFlagView.setText(detailOutBean.getCookersBlowFlag() == 1 ? "是" : "否");
            mTvCookersBlowPointNameView.setText(detailOutBean.getCookersBlowPointName());
            mTvHeaterBlowFlagView.setText(detailOutBean.getHeaterBlowFlag() == 1 ? "是" : "否");
            mTvHeaterBlowPointNameView.setText(detailOutBean.getHeaterBlowPointName());
            mTvSuggestView.setText(detailOutBean.getSuggest());

        }
    }

    /**
     * Public view fields, null until bindViews fills them.
     */
    public TextView mTvCustomerNameView;
    public TextView mTvGenderView;
    public TextView mTvCustomerPhoneView;
    public TextView mTvHouseTypeView;
    public TextView mTvVillageNameView;
    public TextView mTvRegionView;
    public TextView mTvAddressView;
    public TextView mTvCluesSourceView;

    public TextView mTvCheckCountView;
    public TextView mTvGoodsTypeNameView;
    public TextView mTvOutPeriodView;
    public TextView mTvAbnormalGoodsNameView;
    public TextView mTvUseEquipmentDurationView;
    public TextView mTvEquipmentTypeNameView;
    public TextView mTvTdsValueView;
    public TextView mTvFormaldehydeValueView;
    public TextView mTvTvocValueView;
    public TextView mTvCookersBlowPointNameView;
    public TextView mTvHeaterBlowPointNameView;
    public TextView mTvSuggestView;
    public RelativeLayout mRlVillageLayoutView;
    public RelativeLayout mRlWaterLayoutView;
    public RelativeLayout mRlWaterLayoutExtraView;
    public TextView mTvRecheckFlagView;
    public TextView mTvRecheckResultView;
    public TextView mTvMeterBlowFlagView;
    public TextView mTvCookersBlowFlagView;
    public TextView mTvHeaterBlowFlagView;

    /**
     * Clue id from the arguments, or -1 when absent, sent as text in the detail request.
     */
    public int mCluesId;

    /**
     * Bundle key shared by newInstance and initArguments.
     */
    private static final String ARG_PARAM1 = "param1";
}
