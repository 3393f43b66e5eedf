/*
 * Shows one cross-industry store record, fetched by the id passed in the arguments, and lets the
 * user review, delete, follow up or add a clue to it. onLazyInitView starts loadDetail, which
 * calls fetchDiffDetail and hands the reply to a DiffStoreDetailObserver built with this fragment.
 * The status-driven methods updateStatusView and showTabFragments, and the static accessors at the
 * end, expose this fragment's views, child pages and tab index to such outside callbacks. Audit
 * and delete actions go through confirmation popups before submitAudit or submitDelete send
 * requests. An EventBus subscription is registered in initContent and released in onDestroyView.
 */
package com.albelio.cloudmp.ui.interior;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;
import com.albelio.cloudmp.ui.interior.adapter.HorizontalAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.model.SpHelper;
import app.network.CloudApi;
import app.network.LoadingObserver;
import app.interior.callback.DiffStoreAddObserver;
import app.interior.callback.DiffStoreSaveObserver;
import app.interior.callback.DiffStoreTabEntity;
import app.interior.callback.DiffStoreTabSelectListener;
import app.interior.callback.DiffStoreItemClickListener;
import app.interior.callback.DiffStoreDetailObserver;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Keeps its state in public fields shared with the callback classes it builds, so these fields are
 * written both here and through the static helpers below.
 */
public class InteriorDiffStoreDetailFragment extends BaseBarFragment {

    /**
     * Tab index that this class only reads and writes through getCurrentIndex and setCurrentIndex.
     */
    public int currentIndex;
    /**
     * Record id read from the "param1" argument; every request and every opened screen below uses
     * it, and it stays null if the argument was never set.
     */
    public String paramId;
    public RecyclerView recyclerView;
    public HorizontalAdapter adapter;

    public TextView validTimeLabel;
    public TextView tvStatus;
    public EditText etContent;
    public RelativeLayout rlDetail;
    public ConstraintLayout clDelete;
    public ConstraintLayout clAudit;
    public TextView nameView;
    public TextView chargeUserView;
    public TextView categoryView;
    public TextView storeBrandView;
    public TextView storeCodeView;
    public TextView brandCategoryView;
    public TextView addressView;
    public TextView contactNameView;
    public TextView contactPhoneView;
    public TextView signAgreementView;
    public TextView agreementGradeView;
    public TextView validTimeView;
    public TextView remarkView;
    public TextView auditMsgView;
    public TextView agreementGradeLabel;
    public TextView coContentLabel;
    public TextView coContentView;
    public TextView wechatView;
    public TextView btnFollow;
    public TextView btnAddClue;
    public TextView btnDelete;
    public View lineView;
    public TextView tvExpand;
    public CommonTabLayout tabLayout;

    /**
     * Slots for the log, order and clue pages in tab order; when the status is not "2" only slot 0
     * is filled.
     */
    public SupportFragment[] fragments = new SupportFragment[3];

    public static InteriorDiffStoreDetailFragment newInstance(String param1) {
        InteriorDiffStoreDetailFragment fragment = new InteriorDiffStoreDetailFragment();
        Bundle args = new Bundle();
        // The key must match the one initArguments reads back.
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The Integer payload is ignored: any post with this tag reloads the detail without audit info
     * and, if the log page is already attached, refreshes its list.
     */
    @Subscriber(tag = "tag_add_diff")
    private void updateListWhenAddThreeMaster(Integer number) {
        loadDetail(false);
        if (findChildFragment(InteriorDetailLogFragment.class) != null) {
            findChildFragment(InteriorDetailLogFragment.class).refreshList();
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {

        // Registering here pairs with the unregister in onDestroyView, so the subscriber lives
        // only while the view exists.
        EventBus.getDefault().register(this);
        setTitle("异业门店详情");
        // Views are bound by resource id; later methods use these fields directly, so each id must
        // exist in the layout from getLayoutId.
        tabLayout = view.findViewById(2131297494);
        tvExpand = view.findViewById(2131296731);
        rlDetail = view.findViewById(2131297295);

        tvStatus = view.findViewById(2131297481);

        nameView = view.findViewById(2131297798);

        chargeUserView = view.findViewById(2131297614);

        categoryView = view.findViewById(2131296607);

        recyclerView = view.findViewById(2131297363);
        etContent = view.findViewById(R.id.content);
        clAudit = view.findViewById(2131297131);
        clDelete = view.findViewById(2131297241);
        lineView = view.findViewById(R.id.line1);
        btnDelete = view.findViewById(2131296593);
        btnFollow = view.findViewById(2131297562);
        btnAddClue = view.findViewById(2131297560);

        storeBrandView = view.findViewById(2131297927);
        storeCodeView = view.findViewById(2131297589);
        brandCategoryView = view.findViewById(2131297591);
        addressView = view.findViewById(2131297566);
        contactNameView = view.findViewById(2131297643);
        contactPhoneView = view.findViewById(2131297645);
        signAgreementView = view.findViewById(2131297909);
        agreementGradeView = view.findViewById(2131297949);
        validTimeLabel = view.findViewById(R.id.time);
        validTimeView = view.findViewById(2131297874);
        remarkView = view.findViewById(2131297680);
        auditMsgView = view.findViewById(2131297862);
        agreementGradeLabel = view.findViewById(2131297354);
        coContentLabel = view.findViewById(2131297442);
        coContentView = view.findViewById(2131297910);
        wechatView = view.findViewById(2131297650);

        // Rejecting requires an explanation
        view.findViewById(2131296449).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (StringUtils.isEmpty(etContent.getText().toString())) {
                ToastUtils.showShort("请输入说明");
                return;
            }
            // "3" is the rejection status; the typed explanation is attached as the audit message
            // by submitAudit.
            submitAudit("3");
        });
        // Approval needs no explanation but goes through a confirmation popup before sending "2".
        view.findViewById(2131297491).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showAuditConfirm("2");
        });
        // This is the same view bound to btnDelete, whose visibility updateStatusView limits to
        // status "3" with the delete permission.
        view.findViewById(2131296593).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showDeleteConfirm();
        });
        // Hidden until updateStatusView sees status "2".
        btnFollow.setVisibility(View.GONE);
        btnFollow.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(MemberFollowAddFragment.newInstance(paramId, 4));
        });
        btnAddClue.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(ClueAddFragment.newInstanceWithOrder("2", paramId));
        });
        initExpandToggle();
    }

    @Override
    public void afterViewCreated(View view) {
        // Sizes are applied in three passes and later passes win; for example, the status view's
        // id is in both the 14 list and the 16 list, so it ends at 16.
        TextViewUtils.setTextSizeByIds(view, 14,
                new int[]{2131297481, 2131296607, 2131296514, 2131297614, 2131296386, 2131297589, 2131297482,
                2131297927, 2131296388, 2131297591, 2131296310, 2131297566, 2131296558, 2131297643, 2131296559,
                2131297645, 2131297441, 2131297909, R.id.time, 2131297949, 2131297354, 2131297874, 2131296610,
                2131297680, 2131297119, 2131297442, 2131297910, 2131297242, 2131297862, 2131296593, 2131296731,
                2131297491, 2131296449, 2131296560, 2131297650});
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{2131297481, com.bumptech.glide.R.id.title, R.id.content});
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{2131297798});
    }

    // status "1": pending review, "2": approved, anything else: rejected
    public final void updateStatusView(String status, String auditStatus, int mAttentionStatus) {
        if ("1".equals(status)) {
            tvStatus.setText("待审核");
            tvStatus.setTextColor(ContextCompat.getColor(_mActivity, 2131099893));
            tvStatus.setBackgroundResource(2131231142);
        } else if ("2".equals(status)) {
            tvStatus.setText("审核通过");
            tvStatus.setTextColor(ContextCompat.getColor(_mActivity, 2131099722));
            tvStatus.setBackgroundResource(2131231138);
        } else {
            tvStatus.setText("审核未通过");
            tvStatus.setTextColor(ContextCompat.getColor(_mActivity, 2131099840));
            tvStatus.setBackgroundResource(2131231141);
        }
        // Worked case: status "3" with the delete permission shows the divider, delete button,
        // delete panel and detail block, and hides follow and expand; status "2" shows follow and
        // expand and collapses the detail block.
        btnFollow.setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        lineView.setVisibility("3".equals(status) && SpHelper.getMenu().isDiff_industries_delete() ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility("3".equals(status) && SpHelper.getMenu().isDiff_industries_delete() ? View.VISIBLE : View.GONE);
        rlDetail.setVisibility("2".equals(status) == true ? View.GONE : View.VISIBLE);
        tvExpand.setVisibility("2".equals(status) == true ? View.VISIBLE : View.GONE);
        clDelete.setVisibility("3".equals(status) ? View.VISIBLE : View.GONE);
        // The review panel needs all three conditions: pending status, an audit status of "1", and
        // the audit permission in the stored menu.
        clAudit.setVisibility("1".equals(status)
                && "1".equals(auditStatus)
                && SpHelper.getMenu().isDiff_industries_audit() ? View.VISIBLE : View.GONE);


        // Equal tab widths are used only for status "2", the case that builds three tabs.
        tabLayout.setTabSpaceEqual("2".equals(status));

    }

    /**
     * mStatus picks one tab or three; status is passed unchanged to the order and clue pages.
     */
    public final void showTabFragments(String mStatus, String status) {
        if ("2".equals(mStatus)) {
            // Child fragments are created and loaded only once, the first time the log fragment is
            // absent. Later calls, such as a reload after an event, only replace the tab titles. A
            // status that becomes "2" after a one-tab load adds the order and clue pages beside the log.
            SupportFragment fragment = findChildFragment(InteriorDetailLogFragment.class);
            // Titles are set before the existence check so that every reload refreshes the tab
            // headers even when no page is created.
            setTabTitles(new String[]{"跟进记录", "带单", "线索"});
            if (fragment == null) {
                fragments[0] = InteriorDetailLogFragment.newInstance(2, paramId);
                fragments[1] = InteriorDetailOrderFragment.newInstance("", status, 2);
                fragments[2] = InteriorDetailClueFragment.newInstance(status, "", 2);
                // Show position 0 makes the log page visible and leaves the order and clue pages
                // loaded but hidden.
                loadMultipleRootFragment(2131296767, 0, fragments[0], fragments[1], fragments[2]);
            } else if (findChildFragment(InteriorDetailOrderFragment.class) == null) {
                fragments[0] = fragment;
                fragments[1] = InteriorDetailOrderFragment.newInstance("", status, 2);
                fragments[2] = InteriorDetailClueFragment.newInstance(status, "", 2);
                // Here position 0 is the order page among the two passed, so the next line swaps
                // back to the log page and hides the order page; the clue page was loaded hidden.
                loadMultipleRootFragment(2131296767, 0, fragments[1], fragments[2]);
                showHideFragment(fragments[0], fragments[1]);
            }
        } else {
            SupportFragment fragment = findChildFragment(InteriorDetailLogFragment.class);
            // Pages left from an earlier three-tab load are not removed; only the header drops to
            // one title.
            setTabTitles(new String[]{"跟进记录"});
            if (fragment == null) {
                fragments[0] = InteriorDetailLogFragment.newInstance(2, paramId);
                loadRootFragment(2131296767, fragments[0]);
            }
        }
    }

    /**
     * Rebuilds the header from the titles and attaches a new select listener each time.
     */
    public final void setTabTitles(String[] titles) {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String title : titles) {
            mTabEntities.add(new DiffStoreTabEntity(this, title));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new DiffStoreTabSelectListener(this));
        // Re-applies the current index to the new tab data, so a selection of 2 stays on the third
        // tab after a three-tab reload.
        tabLayout.setCurrentTab(tabLayout.getCurrentTab());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load passes true; every reload from events or the static helpers passes false.
        loadDetail(true);
    }

    public final void loadDetail(boolean showAuditInfo) {
        // The flag only travels to DiffStoreDetailObserver, which receives the fetched detail.
        LoadingObserver observer = new LoadingObserver<>(_mActivity, new DiffStoreDetailObserver(this, showAuditInfo), false);
        CloudApi.instance().fetchDiffDetail(observer, paramId);
        addDisposable(observer);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // Bundle.getString returns null when the key is absent.
        paramId = arguments.getString("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The horizontal list starts with an empty adapter; taps are routed to
        // DiffStoreItemClickListener, which receives this fragment.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new HorizontalAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new DiffStoreItemClickListener(this));
    }

    public final void submitAudit(String mAuditStatus) {
        AuditCompanyReq req = new AuditCompanyReq();
        // One request carries a list of ids; this screen always sends exactly one.
        req.getIdList().add(paramId);
        req.setAuditStatus(mAuditStatus);
        req.setIsFromApp("1");
        // The message is sent only when the box has text, so an approval with an empty box carries
        // no message.
        if (!StringUtils.isEmpty(etContent.getText().toString())) {
            req.setAuditMsg(etContent.getText().toString());
        }
        // The reply is handled by DiffStoreAddObserver built with this fragment.
        LoadingObserver mLoadingObserver = new LoadingObserver<>(_mActivity, new DiffStoreAddObserver(this));
        CloudApi.instance().submitAuditCompany(mLoadingObserver, req);
        addDisposable(mLoadingObserver);
    }

    public final void showAuditConfirm(String auditStatus) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Only the confirm button sends the request; cancel has no action.
        BasePopupView basePopupView = new CenterHintPopupView(_mActivity, "确认通过？", "确认",
                () -> submitAudit(auditStatus),
                "取消", null);
        builder.asCustom(basePopupView);
        basePopupView.show();
    }

    public final void submitDelete() {
        // Delete reuses the audit request type and fills only the id list.
        AuditCompanyReq req = new AuditCompanyReq();
        req.getIdList().add(paramId);
        LoadingObserver observer = new LoadingObserver<>(_mActivity, new DiffStoreSaveObserver(this));
        CloudApi.instance().delDecorate(observer, req);
        addDisposable(observer);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the parent teardown keeps events from reaching a fragment whose
        // views are being released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return 2131493084;
    }

    public final void initExpandToggle() {

        // The view tag holds the toggle state: "down" means collapsed, so a click expands; any
        // other tag, including none, takes the collapse branch.
        tvExpand.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Object tag = tvExpand.getTag();
            if ("down".equals(tag)) {
                rlDetail.setVisibility(View.VISIBLE);
                Drawable dr = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230873);
                // setCompoundDrawables does not size a drawable itself, so bounds are set to the
                // drawable's minimum size first.
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                tvExpand.setCompoundDrawables(null, null, dr, null);
                tvExpand.setText("收起");
                // The tag is flipped last so the next click takes the other branch.
                tvExpand.setTag("up");
            } else {
                rlDetail.setVisibility(View.GONE);
                Drawable dr = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230868);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                tvExpand.setCompoundDrawables(null, null, dr, null);
                tvExpand.setText("展开");
                tvExpand.setTag("down");
            }
        });
    }
    public final void showDeleteConfirm() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Only confirming runs submitDelete.
        BasePopupView basePopupView = new CenterHintPopupView(_mActivity, "确认删除？", "确认",
                () -> submitDelete(),
                "取消", null);
        builder.asCustom(basePopupView);
        basePopupView.show();
    }

    public void showTabFragments(SupportFragment showFragment, SupportFragment hideFragment) {
        // Overload that swaps visible child pages, unlike the status overload that builds them.
        showHideFragment(showFragment, hideFragment);
    }

    public void reloadDetail() {
        loadDetail(false);
    }

    /**
     * The static helpers from here down forward to or expose members of the given fragment for
     * callbacks built with it.
     */
    public static void refreshDetail(InteriorDiffStoreDetailFragment fragment) {
        fragment.loadDetail(false);
    }

    /**
     * Forwards to setTitleAction with the same arguments.
     */
    public static void bindTitleClick(InteriorDiffStoreDetailFragment fragment, String action, View.OnClickListener listener, int[] ids) {
        fragment.setTitleAction(action, listener, ids);
    }

    public static void callShowTabFragments(InteriorDiffStoreDetailFragment fragment, String mStatus, String status) {
        fragment.showTabFragments(mStatus, status);
    }

    public static void callUpdateStatusView(InteriorDiffStoreDetailFragment fragment, String status, String auditStatus, int mAttentionStatus) {
        fragment.updateStatusView(status, auditStatus, mAttentionStatus);
    }

    public static SupportFragment[] getFragments(InteriorDiffStoreDetailFragment fragment) {
        // Returns the array itself, so a caller writing a slot changes this fragment's pages.
        return fragment.fragments;
    }

    public static int getCurrentIndex(InteriorDiffStoreDetailFragment fragment) {
        return fragment.currentIndex;
    }

    public static int setCurrentIndex(InteriorDiffStoreDetailFragment fragment, int currentIndex) {
        // Returns the value just stored.
        return fragment.currentIndex = currentIndex;
    }

    public static TextView getBtnFollow(InteriorDiffStoreDetailFragment fragment) {
        return fragment.btnFollow;
    }

    public static TextView getBtnAddClue(InteriorDiffStoreDetailFragment fragment) {
        return fragment.btnAddClue;
    }

    public static me.yokeyword.fragmentation.SupportActivity getHelper(InteriorDiffStoreDetailFragment fragment) {
        // Returns the host activity held by the fragment.
        return fragment._mActivity;
    }

    public static HorizontalAdapter getAdapter(InteriorDiffStoreDetailFragment fragment) {
        // Null until initData has run.
        return fragment.adapter;
    }

    /**
     * Each view accessor below returns a field bound in initContent and yields null if called
     * before that.
     */
    public static TextView getNameView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.nameView;
    }

    public static TextView getCategoryView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.categoryView;
    }

    public static TextView getChargeUserView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.chargeUserView;
    }

    public static TextView getStoreCodeView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.storeCodeView;
    }

    public static TextView getStoreBrandView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.storeBrandView;
    }

    public static TextView getBrandCategoryView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.brandCategoryView;
    }

    public static TextView getAddressView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.addressView;
    }

    public static TextView getContactNameView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.contactNameView;
    }

    public static TextView getContactPhoneView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.contactPhoneView;
    }

    public static TextView getWechatView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.wechatView;
    }

    public static TextView getSignAgreementView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.signAgreementView;
    }

    public static TextView getAgreementGradeLabel(InteriorDiffStoreDetailFragment fragment) {
        return fragment.agreementGradeLabel;
    }

    public static TextView getAgreementGradeView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.agreementGradeView;
    }

    public static TextView getValidTimeLabel(InteriorDiffStoreDetailFragment fragment) {
        return fragment.validTimeLabel;
    }

    public static TextView getValidTimeView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.validTimeView;
    }

    public static TextView getCoContentLabel(InteriorDiffStoreDetailFragment fragment) {
        return fragment.coContentLabel;
    }

    public static TextView getCoContentView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.coContentView;
    }

    public static TextView getRemarkView(InteriorDiffStoreDetailFragment fragment) {
        return fragment.remarkView;
    }

    public static TextView getAuditMsgView(InteriorDiffStoreDetailFragment fragment) {
        // Returns the same view the detail callback may fill.
        return fragment.auditMsgView;
    }
}
