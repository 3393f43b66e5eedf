/*
 * Shows one work order's fields as read-only text and lets the user start a clue from it. The
 * order arrives as a parcelable argument, and initContent writes thirteen of its values into
 * matching text views. The button calls callContact, which looks up clues by the order's contact
 * phone, and CEMWorksDetailSubscriber handles the reply. The static helpers give that callback a
 * popup that lists matching clue names and a way to open the clue form with this work order
 * attached.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.CEMWorksListEntity;
import com.albelio.cloudmp.model.resp.CulesResp;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.widget.popup.Cem2ClueHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.network.ApiObserver;
import app.network.CloudApi;
import app.community.callback.CEMWorksDetailSubscriber;

import java.util.List;

/**
 * 工单页面
 */
public class CEMWorksDetailFragment extends BaseBarFragment {
    public CEMWorksDetailFragment() {
    }

    public static CEMWorksDetailFragment newInstance(CEMWorksListEntity param1) {
        CEMWorksDetailFragment fragment = new CEMWorksDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alice_detail;
    }

    /**
     * Work order read from "param1"; the detail views are filled only when it is non-null.
     */
    public CEMWorksListEntity workOrder;

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        workOrder = bundle.getParcelable("param1");
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("工单详情");
        if (workOrder != null) {
            // The id and value arrays are paired by position, so an id and its getter must be
            // added, removed or moved together.
            fillTextViews(rootView,
                    new int[]{R.id.alice_detail_work_state_tv, R.id.alice_detail_come_from_tv, R.id.customerNameText,
                            R.id.alice_detail_phone_tv, R.id.alice_detail_address_tv, R.id.alice_detail_buy_time_tv,
                            R.id.alice_detail_xing_hao_tv, R.id.alice_detail_work_type_tv, R.id.alice_detail_aftersales_tv,
                            R.id.alice_detail_aftersales_phone_tv, R.id.alice_detail_yu_yue_time_tv, R.id.alice_detail_alice_time_tv,
                            R.id.alice_detail_bei_zhu_tv},
                    new String[]{workOrder.getOrderStatus(), workOrder.getFtsrsourcce(), workOrder.getContact(),
                            workOrder.getContactTel(), workOrder.getFtcontactAddressLine(), workOrder.getAssetWarrantyStartDate(),
                            workOrder.getFtproductModel2(), workOrder.getFtserviceCategory(), workOrder.getServiceEngineer(),
                            workOrder.getFtserviceEngineerPhone(), workOrder.getFtappointmentDate(), workOrder.getFtarrivalDate(),
                            workOrder.getComments()});
        }
        rootView.findViewById(R.id.add_clue_btn).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            callContact();
        });

    }

    /**
     * Writes values[i] into the view with ids[i]. Nothing is written when the array lengths
     * differ, and an id that does not resolve to a TextView, including one that is not found, is
     * skipped.
     */
    public final void fillTextViews(View root, int[] ids, String[] values) {
        if (ids.length == values.length) {
            for (int i = 0; i < ids.length; i++) {
                if (root.findViewById(ids[i]) instanceof TextView) {
                    TextView textView = root.findViewById(ids[i]);
                    textView.setText(values[i]);
                }
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Looks up existing clues by the work order's contact phone before any new clue is opened.
     */
    public final void callContact() {
        ApiObserver observer =
                new ApiObserver<>(_mActivity, new CEMWorksDetailSubscriber(this));
        CloudApi.instance().fetchCules(observer, workOrder.getContactTel());
        addDisposable(observer);
    }

    public final void openClueAdd() {
        // Opens the clue form with this work order attached and the other arguments fixed as
        // shown.
        start(ClueAddFragment.newInstanceWithWorks("", 4, "", workOrder));
    }

    /**
     * The list must hold at least one entry, because the phone in the message comes from the first
     * clue.
     */
    public final void showClueHintDialog(List<CulesResp> list) {

        StringBuilder info = new StringBuilder();
        info.append("检查到您的门店3个月内已经创建了");
        info.append(list.get(0).getCustomerPhone());
        info.append("\n");
        info.append("手机号一致的线索名称：");
        // Names are joined with 、 and closed with 。, so two clues named A and B give the line A、B。
        for (int i = 0; i < list.size(); i++) {
            info.append(list.get(i).getCustomerName());
            info.append(i == list.size() - 1 ? "。" : "、");
        }
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        // Confirming the popup runs openClueAdd.
        Cem2ClueHintPopupView centerHintPopupView = new Cem2ClueHintPopupView(_mActivity,
                info.toString(),
                this::openClueAdd);
        builder.asCustom(centerHintPopupView);
        centerHintPopupView.show();
    }

    // 供回调类访问
    public static void openClueAddFor(CEMWorksDetailFragment fragment) {
        fragment.openClueAdd();
    }

    public static void showClueHint(CEMWorksDetailFragment fragment, List<CulesResp> list) {
        fragment.showClueHintDialog(list);
    }
}
