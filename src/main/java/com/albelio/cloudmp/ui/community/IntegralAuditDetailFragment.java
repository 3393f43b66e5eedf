/*
 * Shows one points-adjustment application for audit and lets the user approve or reject it. The
 * application id arrives in the arguments under "param1" and is kept in applyId. When the fragment
 * is first lazily initialised, loadDetail fetches the record and passes this fragment to
 * IntegralAuditDetailBinder along with the request. Agree starts a point-customer lookup handled
 * by IntegralAuditCheckObserver, and showAuditHintPopup, reachable through the static
 * showAuditHint, submits the audit with a given status once confirmed. Reject asks for a reason
 * and submits status "2". Every request ends in submitAudit or a fetch whose subscriber is added
 * with addDisposable.
 */
package com.albelio.cloudmp.ui.community;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.InStorePopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.community.callback.IntegralAuditCheckObserver;
import app.community.callback.IntegralAuditDetailBinder;
import app.community.callback.IntegralAuditSuccessObserver;
import app.image.TextViewUtils;
import app.model.PopupHelper;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分审核详情
 */
public class IntegralAuditDetailFragment extends BaseBarFragment implements BGANinePhotoLayout.Delegate, InStorePopupView.onConfirmListener {
    /**
     * These views are assigned only in initContent, so the static accessors below return null if
     * called before the view is built.
     */
    public TextView nicknameView;
    public TextView noteNameView;
    public TextView phoneView;
    public TextView pointView;
    public TextView typeView;
    public TextView orderCodeView;
    public TextView remarkView;
    public TextView statusView;
    public TextView timeView;
    public BGANinePhotoLayout photoLayout;
    public LinearLayout container;


    /**
     * Id of the application on screen, read from "param1"; both the detail request and every audit
     * submission send it.
     */
    public String applyId;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param apply_id 申请id
     * @return A new instance of fragment IntegralAuditDetailFragment.
     */
    public static IntegralAuditDetailFragment newInstance(String apply_id) {
        IntegralAuditDetailFragment fragment = new IntegralAuditDetailFragment();
        Bundle args = new Bundle();
        // The key "param1" must match the one initArguments reads back, or applyId stays null.
        args.putString("param1", apply_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493059;
    }

    @Override
    public String getPageName() {
        return "社区服务-积分申请详情";
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        applyId = bundle.getString("param1");
    }


    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("申请详情");
        nicknameView = view.findViewById(R.id.tv_mobile_name);
        noteNameView = view.findViewById(R.id.tv_name);
        phoneView = view.findViewById(R.id.tv_tel);
        pointView = view.findViewById(R.id.tv_integral);
        typeView = view.findViewById(R.id.tv_type_value);
        orderCodeView = view.findViewById(R.id.tv_order_num);
        remarkView = view.findViewById(R.id.tv_integral_type);
        statusView = view.findViewById(R.id.tv_status);
        timeView = view.findViewById(R.id.tv_time);
        photoLayout = view.findViewById(R.id.photos_ngrid_view);
        container = view.findViewById(R.id.ll_bottom_btn);
        // Taps on a photo cell are routed to onClickNinePhotoItem below.
        photoLayout.setDelegate(this);

        // Agree does not submit directly; it first sends the lookup request in approveApply.
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            approveApply();
        });

        // Reject only opens the reason popup; nothing is sent until that popup is confirmed.
        view.findViewById(R.id.tv_reject).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showRejectPopup();
        });
    }

    @Override
    public void afterViewCreated(View view) {
        // Section labels get size 18 and the value views filled from the detail get size 16, by
        // view id.
        TextViewUtils.setTextSizeByIds(
                view, 18, new int[]{
                        R.id.tv_involved,
                        R.id.tv_number,
                        R.id.tv_integral_info,
                        R.id.tv_audit_history,
                        R.id.tv_type,
                        R.id.tv_order,
                        R.id.tv_appliance_identification,
                        R.id.tv_appliance_number,
                        R.id.tv_image
                }
        );
        TextViewUtils.setTextSizeByIds(
                view, 16, new int[]{
                        R.id.tv_mobile_name,
                        R.id.tv_name,
                        R.id.tv_tel,
                        R.id.tv_integral,
                        R.id.tv_type_value,
                        R.id.tv_order_num,
                        R.id.tv_integral_type,
                        R.id.tv_status,
                        R.id.tv_time
                }
        );
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The detail is fetched on lazy init rather than in initContent, after the base class has
        // done its own lazy setup.
        loadDetail();
    }

    public final void loadDetail() {
        // Registering the subscriber with addDisposable ties the request to the fragment's
        // disposables.
        ApiObserver subscriber = new ApiObserver<>(_mActivity, new IntegralAuditDetailBinder(this));
        CloudApi.instance().fetchIntegralAuditDetail(subscriber, applyId);
        addDisposable(subscriber);
    }

    public final void approveApply() {
        ApiObserver subscriber =
                new ApiObserver<>(_mActivity, new IntegralAuditCheckObserver(this));
        // The lookup is keyed by the phone in the stored user info, that is, the signed-in user,
        // not a value taken from the application.
        CloudApi.instance().getPointCustomer(
                subscriber, SpHelper.getUserInfo().getPhone()
        );
        addDisposable(subscriber);
    }


    public final void showAuditHintPopup(String status, String hint) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Confirming calls submitAudit with the given status and a null remark, so no "reason" key
        // is sent on this path.
        CenterHintPopupView popup = new CenterHintPopupView(
                _mActivity, "审核提示",
                hint, 2131099735, () -> submitAudit(status, null)
        );
        builder.asCustom(popup).show();
    }

    public final void showRejectPopup() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        InStorePopupView popup = new InStorePopupView(
                _mActivity, "拒绝原因",
                "请输入拒绝原因", new boolean[]{true}
        );
        // This fragment receives the confirmation in onConfirmClicked.
        popup.setListener(this);
        builder.asCustom(popup).show();
    }

    @Override
    public void onConfirmClicked(int which, String text) {
        // The which index is ignored; every confirmation is a rejection with status "2" and the
        // typed text as remark. If that text is empty, the request carries no reason.
        submitAudit("2", text);
    }

    /**
     * 提交审核
     *
     * @param status 2-拒绝
     * @param remark 拒绝理由
     */
    public final void submitAudit(String status, String remark) {
        // An empty or null status sends nothing, so no request leaves without a status.
        if (StringUtils.isEmpty(status)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", applyId);
        map.put("status", status);
        // The type is fixed at 2, and the auditor fields come from the stored user info, so they
        // name the signed-in user.
        map.put("type", 2);
        // Reason is only added for non-empty text; for example, approval through the hint popup
        // sends applyId, status, type, auditBy and auditName only.
        if (!StringUtils.isEmpty(remark)) map.put("reason", remark);
        map.put("auditBy", SpHelper.getUserInfo().getPhone());
        map.put("auditName", SpHelper.getUserInfo().getName());
        ApiObserver subscriber = new ApiObserver<>(_mActivity, new IntegralAuditSuccessObserver(this));
        CloudApi.instance().auditApplyRecord(
                subscriber, map
        );
        addDisposable(subscriber);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int i, String s, List<String> list) {
        // Opens the gallery at index i over the whole list, using the tapped cell's image view as
        // the source view.
        PopupHelper.showImageGallery(_mActivity, view.findViewById(R.id.iv_item_photo_gallery_photo), i, list);
    }

    // 供回调类访问
    public static TextView getTypeView(IntegralAuditDetailFragment fragment) {
        return fragment.typeView;
    }

    /**
     * Lets callback code open the confirmation popup with its own status and hint text.
     */
    public static void showAuditHint(IntegralAuditDetailFragment fragment, String status, String hint) {
        fragment.showAuditHintPopup(status, hint);
    }

    public static LinearLayout getContainer(IntegralAuditDetailFragment fragment) {
        return fragment.container;
    }

    public static TextView getNicknameView(IntegralAuditDetailFragment fragment) {
        return fragment.nicknameView;
    }

    public static TextView getNoteNameView(IntegralAuditDetailFragment fragment) {
        return fragment.noteNameView;
    }

    public static TextView getPhoneView(IntegralAuditDetailFragment fragment) {
        return fragment.phoneView;
    }

    public static TextView getPointView(IntegralAuditDetailFragment fragment) {
        return fragment.pointView;
    }

    public static TextView getOrderCodeView(IntegralAuditDetailFragment fragment) {
        return fragment.orderCodeView;
    }

    public static TextView getRemarkView(IntegralAuditDetailFragment fragment) {
        return fragment.remarkView;
    }

    public static TextView getStatusView(IntegralAuditDetailFragment fragment) {
        return fragment.statusView;
    }

    public static TextView getTimeView(IntegralAuditDetailFragment fragment) {
        return fragment.timeView;
    }

    public static BGANinePhotoLayout getPhotoLayout(IntegralAuditDetailFragment fragment) {
        return fragment.photoLayout;
    }
}
