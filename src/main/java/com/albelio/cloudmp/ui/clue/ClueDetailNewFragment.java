/*
 * Shows one clue's detail screen. It reads a clue id, a type code and an optional charge id from
 * its arguments, then fetches the clue on lazy init with ClueDetailLoadObserver as the callback.
 * bindClueData, also reachable through the static bindClue accessor, fills the header views and
 * derives permission flags and a menu type from the audit status, assist flag, clue type and menu
 * settings. It then builds two to four tab child fragments. The two bottom buttons are shared by
 * every tab: setTabButtonState relabels them, and their click handlers act on whichever child
 * fragment is visible. The followButton and phoneView tags carry the bound entity and phone
 * between methods, and EventBus registration in initContent is paired with unregistration in
 * onDestroyView.
 */
package com.albelio.cloudmp.ui.clue;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.UpdateChargeReq;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailFragment;
import com.albelio.cloudmp.ui.interior.InteriorAddDiffOldUserFragment;
import com.albelio.cloudmp.ui.mine.AddReportFragment;
import com.albelio.cloudmp.ui.mine.AddScheduleFragment;
import com.albelio.cloudmp.ui.mine.OutStoreMsgFragment;
import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;
import com.albelio.cloudmp.ui.order.ClueOrderRecordFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.InStorePopupView;
import com.albelio.cloudmp.widget.popup.MoreActionPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.FragmentUtils;
import app.model.SpHelper;
import app.model.DraggableTouchListener;
import app.model.PopupHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.clue.listener.ClueDetailTagObserver;
import app.clue.listener.ClueDetailLoadObserver;
import app.clue.listener.CustomerPortraitObserver;
import app.clue.listener.ClueFollowAddObserver;
import app.clue.listener.ClueTabEntry;
import app.clue.listener.ClueDetailTabSelectListener;
import app.clue.listener.ClueInteriorCompanyObserver;
import app.clue.listener.ClueDetailSaveObserver;
import app.clue.listener.ClueDetailPostObserver;
import app.clue.listener.ClueDetailResultObserver;
import app.popup.action.ClueActionDispatcher;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;
import me.yokeyword.fragmentation.ISupportFragment;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the listener for both the more-actions popup menu and the audit confirm dialog, so menu
 * picks and audit confirmations arrive as callbacks on this fragment.
 */
public class ClueDetailNewFragment extends BaseBarFragment implements MoreActionPopupView.onAttachAddListener, InStorePopupView.onConfirmListener {
    /**
     * clueId comes from argument "param1" and chargeId from "param3"; chargeId stays null when the
     * fragment is built with newInstance.
     */
    public String clueId, chargeId;
    public ImageView moreAnchorView, customerButton;
    public CommonTabLayout tabLayout;
    /**
     * Tab child fragments in tab order, sized for the largest four-tab layout; setupTabs fills
     * only the first two to four slots.
     */
    public SupportFragment[] fragments = new SupportFragment[4];
    /**
     * Besides its text, phoneView carries the customer phone as its tag and dateView carries the
     * score as its tag, both set in bindClueData.
     */
    public TextView nameView, phoneView, addressView, dateView, chargeView, actionView;
    public RelativeLayout rootLayout;
    public Button followButton, smsButton;
    public MoreActionPopupView morePopup;
    /**
     * currentTab of -1 means no tab chosen yet, and bindClueData treats any negative value as tab
     * 0. clueType from "param2" changes behavior: 1 enables SMS and menu type "11", 3 and 4 clear
     * all permission flags, and 5 opens on the fourth tab.
     */
    public int currentTab = -1, clueType = 0;
    /**
     * Default false and written only in bindClueData, which only turns them on, except for clue
     * types 3 and 4, which clear all five; the show*Button methods read them to decide visibility.
     */
    public boolean canFollow, canEdit, canInsertOrder, canSendSms, canTransferOld;

    public ClueDetailNewFragment() {

    }

    /**
     * Stores no "param3", so chargeId stays null for fragments made here.
     */
    public static ClueDetailNewFragment newInstance(String param1, int param2) {
        ClueDetailNewFragment fragment = new ClueDetailNewFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putInt("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance but also stores the charge id that submitAudit parses into the audit
     * request.
     */
    public static ClueDetailNewFragment newInstanceWithChargeId(String param1, int param2, String param3) {
        ClueDetailNewFragment fragment = new ClueDetailNewFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putInt("param2", param2);
        args.putString("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the "clue_update" EventBus tag; the string payload is ignored and the clue is simply
     * refetched with ClueDetailTagObserver as the callback.
     */
    @Subscriber(tag = "clue_update")
    private void updateClue(String json) {
        ApiObserver observer;
        observer = new ApiObserver<>(_mActivity, new ClueDetailTagObserver(this), false);
        CloudApi.instance().fetchClue(observer, clueId);
        // Registering the observer with addDisposable ties the request to this fragment's
        // disposables.
        addDisposable(observer);
    }

    /**
     * Handles "clue_detail"; the entity payload is ignored and the clue is reloaded with refresh
     * true, so setupTabs discards and rebuilds every child fragment.
     */
    @Subscriber(tag = "clue_detail")
    private void updateClueDetail(ClueEntity entity) {
        loadClueDetail(true);
    }

    /**
     * Handles "tag_add_diff"; the position payload is ignored and only the bound entity's single
     * flag is set and the buttons refreshed.
     */
    @Subscriber(tag = "tag_add_diff")
    private void updateClueDetail(Integer position) {
        markWithSingleAndRefresh();
    }

    /**
     * Runs when the follow button is tapped on the follow-record tab; the result goes to
     * ClueFollowAddObserver.
     */
    public final void queryCompany() {
        String companyId = String.valueOf(SpHelper.getUserInfo().getCompanyId());
        // A company id of "0" counts as no company, so no request is sent.
        if (StringUtils.isEmpty(companyId) || "0".equals(companyId)) {
            return;
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueFollowAddObserver(this));
        CloudApi.instance().fetchCompany(observer, companyId);
        addDisposable(observer);
    }

    /**
     * Runs from the SMS button on the order-record tab; it sends the customer phone with a fixed
     * category "9" and hands the result to ClueInteriorCompanyObserver.
     */
    public final void sendOutStoreMessage() {
        Map<String, String> params = new HashMap<>(2);
        params.put("phone", getPhoneNumber());
        params.put("category", "9");
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueInteriorCompanyObserver(this));
        CloudApi.instance().fetchInteriorCompany(observer, params);
        addDisposable(observer);
    }

    /**
     * Reads the phone that bindClueData stored as phoneView's tag; a missing or non-String tag
     * yields an empty string, so callers never receive null.
     */
    public final String getPhoneNumber() {
        if (phoneView.getTag() == null || !(phoneView.getTag() instanceof String)) {
            return "";
        }
        return phoneView.getTag().toString();
    }

    /**
     * Passes the score stored in dateView's tag to the label child, or null when bindClueData
     * stored none (any audit status other than "2" with assist "0"); nothing happens if the label
     * tab does not exist.
     */
    public final void updateLabelFromTag() {
        ClueLabelFragment fragment = findChildFragment(ClueLabelFragment.class);
        if (fragment != null) {
            fragment.submitScore((String) dateView.getTag());
        }
    }

    /**
     * Button layout for the follow-record tab (position 0): the follow button shows when canFollow
     * is set, and the SMS button when canSendSms is set.
     */
    public final void showFollowUpButtons() {
        followButton.setText("写跟进");
        followButton.setVisibility(canFollow ? View.VISIBLE : View.GONE);
        smsButton.setText("离店短信");
        smsButton.setVisibility(canSendSms ? View.VISIBLE : View.GONE);
    }

    /**
     * Button layout for the label tab: a save button gated by canEdit, with the second button
     * always hidden.
     */
    public final void showSaveButton() {
        followButton.setText("保存");
        followButton.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        smsButton.setVisibility(View.GONE);
    }

    /**
     * Button layout for the order tab: a new-order button gated by canInsertOrder, plus an
     * optional transfer-to-old-user button.
     */
    public final void showNewOrderButton() {
        followButton.setText("新增订单");
        followButton.setVisibility(canInsertOrder ? View.VISIBLE : View.GONE);
        // The transfer button appears only when the bound entity has order status "1" and
        // whetherWithSingle "0" and the menu allows cross-industry inserts; canTransferOld then
        // decides visibility. For example, after markWithSingleAndRefresh sets whetherWithSingle
        // to "1", this check fails and the button hides.
        if (followButton.getTag() instanceof ClueEntity
                && "1".equals(((ClueEntity) followButton.getTag()).getOrderStatus())
                && "0".equals(((ClueEntity) followButton.getTag()).getWhetherWithSingle())
                && SpHelper.getMenu().isDiff_industries_insert()) {
            smsButton.setText("转带单老用户");
            smsButton.setVisibility(canTransferOld ? View.VISIBLE : View.GONE);
        } else {
            smsButton.setVisibility(View.GONE);
        }
    }

    public final void showAuditPassDialog() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // The code 1 here matches the tag that onConfirmClicked turns into a passing audit.
        BasePopupView popupView = new InStorePopupView(_mActivity, 1, "审核通过", "请输入指导意见，如下一次跟进建议，此次跟进动作改善点等", new boolean[] {true});
        builder.asCustom(popupView);
        ((InStorePopupView) popupView).setListener(this);
        popupView.show();
    }

    public final void showAuditRejectDialog() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Code 0 is the tag onConfirmClicked turns into a rejected audit, which carries the
        // entered reason.
        BasePopupView popupView = new InStorePopupView(_mActivity, 0, "审核不通过", "请输入审核不通过的原因(必填)", new boolean[] {});
        builder.asCustom(popupView);
        ((InStorePopupView) popupView).setListener(this);
        popupView.show();
    }

    /**
     * Changes the bound entity in place, so every later showNewOrderButton call sees
     * whetherWithSingle "1" and hides the transfer button; does nothing before a clue is bound.
     */
    public final void markWithSingleAndRefresh() {
        if (followButton.getTag() instanceof ClueEntity) {
            ((ClueEntity) followButton.getTag()).setWhetherWithSingle("1");
            showNewOrderButton();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only successful results are forwarded, and they go to the label child, keyed by request
        // code; super runs in every case.
        if (resultCode == Activity.RESULT_OK) {
            ClueLabelFragment fragment = findChildFragment(ClueLabelFragment.class);
            if (fragment != null) {
                fragment.updateFieldItem(requestCode, data);
            }
        }
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // Registration here is undone in onDestroyView, so the subscriber methods above only
        // receive events while the view exists.
        EventBus.getDefault().register(this);
        setTitle("线索详情");
        tabLayout = rootView.findViewById(R.id.tab_layout);
        nameView = rootView.findViewById(R.id.name_view);
        phoneView = rootView.findViewById(R.id.phone_view);
        addressView = rootView.findViewById(R.id.address_view);
        dateView = rootView.findViewById(R.id.date_view);
        chargeView = rootView.findViewById(R.id.charge_view);
        rootLayout = rootView.findViewById(R.id.root_layout);
        actionView = rootView.findViewById(R.id.action_view);
        moreAnchorView = rootView.findViewById(R.id.more_anchor_view);
        followButton = rootView.findViewById(R.id.follow_button);
        smsButton = rootView.findViewById(R.id.sms_button);
        followButton.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // The follow button's action follows the visible child, matching the labels set by
            // setTabButtonState: follow records fetch the company, order records open order entry,
            // and labels submit the score. If none is visible, a tap does nothing.
            if (findChildFragment(ClueFollowRecordFragment.class) != null
                    && findChildFragment(ClueFollowRecordFragment.class).isSupportVisible()) {
                queryCompany();
            } else if (findChildFragment(ClueOrderRecordFragment.class) != null
                    && findChildFragment(ClueOrderRecordFragment.class).isSupportVisible()) {
                // Opens order entry prefilled with the clue id, the displayed name and the phone
                // from the tag.
                start(ClueOrderEntryFragment.newInstance(clueId, nameView.getText().toString(), getPhoneNumber(), null, false));
            } else if (findChildFragment(ClueLabelFragment.class) != null
                    && findChildFragment(ClueLabelFragment.class).isSupportVisible()) {
                updateLabelFromTag();
            }
        });
        rootView.findViewById(R.id.refuse_view).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            showAuditRejectDialog();
        });
        rootView.findViewById(R.id.pass_view).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            showAuditPassDialog();
        });
        phoneView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            String target = getPhoneNumber();
            // With no stored phone, tapping the number shows no call dialog.
            if (!StringUtils.isEmpty(target)) {
                XPopup.Builder builder = new XPopup.Builder(_mActivity);
                BasePopupView popupView = new CenterHintPopupView(_mActivity, target, "拨打", () -> {
                    PopupHelper.callPhone(_mActivity, target);
                }, null, null);
                builder.asCustom(popupView);
                popupView.show();
            }
        });
        smsButton.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // On the follow tab the SMS button opens the out-store message page; on the order tab
            // it sends the out-store request directly. On any other tab it does nothing.
            if (findChildFragment(ClueFollowRecordFragment.class) != null
                    && findChildFragment(ClueFollowRecordFragment.class).isSupportVisible()) {
                start(OutStoreMsgFragment.newInstance("2", clueId));
            } else if (findChildFragment(ClueOrderRecordFragment.class) != null
                    && findChildFragment(ClueOrderRecordFragment.class).isSupportVisible()) {
                sendOutStoreMessage();
            }
        });
        customerButton = rootView.findViewById(R.id.customer_view);
        // Converts 18dp to pixels and passes a quarter of it as the drag threshold; at density 2.0
        // that is 36px, then 9px.
        int slop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, _mActivity.getResources().getDisplayMetrics());
        customerButton.setOnTouchListener(new DraggableTouchListener(customerButton, slop / 4));
        customerButton.setOnClickListener((view) -> {
            VdsAgent.lambdaOnClick(view);
            // Acts as a toggle: if the customer detail page is already on top it is popped,
            // otherwise it is opened for this clue.
            if (getTopFragment() instanceof CommunityCustomerDetailFragment) {
                pop();
            } else {
                start(CommunityCustomerDetailFragment.newInstanceById(clueId));
            }
        });
    }

    /**
     * Chooses one of four tab layouts from two switches: the menu's isCule_lable flag adds the
     * label tab, and detailTypeValue "1" adds the user-interaction tab. If children already exist
     * and this is not a refresh, the array is repointed at them and the method returns without
     * touching currentTab. Otherwise fresh children are created and loaded, with currentTab set to
     * 0, or to 3 for clue type 5.
     */
    public final void setupTabs(ClueEntity entity, boolean refresh) {
        SupportFragment followRecordFragment = findChildFragment(ClueFollowRecordFragment.class);
        if (SpHelper.getMenu().isCule_lable()) {
            if ("1".equals(entity.getDetailTypeValue())) {
                setTabTitles(new String[] {"跟进记录", "线索标签", "订单记录", "用户交互"});
                if (followRecordFragment != null && !refresh) {
                    // Reuse the child fragments that are already attached
                    fragments[0] = followRecordFragment;
                    fragments[1] = findChildFragment(ClueLabelFragment.class);
                    fragments[2] = findChildFragment(ClueOrderRecordFragment.class);
                    fragments[3] = findChildFragment(ClueUserInteractionFragment.class);
                    return;
                } else {
                    if (refresh) {
                        // On refresh, old children are removed first so the newly loaded roots do
                        // not sit alongside the previous set.
                        FragmentUtils.removeAll(getChildFragmentManager());
                    }
                    fragments[0] = ClueFollowRecordFragment.newInstance(clueId);
                    fragments[1] = ClueLabelFragment.newInstance(clueId, canEdit, entity.getChannelName(), entity.getRadioName(), entity.getActivityId(), entity.getActivityName());
                    fragments[2] = ClueOrderRecordFragment.newInstance(clueId, getPhoneNumber());
                    fragments[3] = ClueUserInteractionFragment.newInstance(clueId, entity.getIsAssist());
                    // Clue type 5 opens on the user-interaction tab. The tab strip, the loaded
                    // fragment and currentTab must all be set to index 3, and the method returns
                    // early so the reset to 0 below is skipped.
                    if (5 == clueType) {
                        tabLayout.setCurrentTab(3);
                        loadMultipleRootFragment(R.id.container_layout, 3, new ISupportFragment[] {fragments[0], fragments[1], fragments[2], fragments[3]});
                        currentTab = 3;
                        return;
                    } else {
                        loadMultipleRootFragment(R.id.container_layout, 0, new ISupportFragment[] {fragments[0], fragments[1], fragments[2], fragments[3]});
                    }
                }
            } else {
                setTabTitles(new String[] {"跟进记录", "线索标签", "订单记录"});
                if (followRecordFragment != null && !refresh) {
                    fragments[0] = followRecordFragment;
                    fragments[1] = findChildFragment(ClueLabelFragment.class);
                    fragments[2] = findChildFragment(ClueOrderRecordFragment.class);
                    return;
                } else {
                    if (refresh) {
                        FragmentUtils.removeAll(getChildFragmentManager());
                    }
                    fragments[0] = ClueFollowRecordFragment.newInstance(clueId);
                    fragments[1] = ClueLabelFragment.newInstance(clueId, canEdit, entity.getChannelName(), entity.getRadioName(), entity.getActivityId(), entity.getActivityName());
                    fragments[2] = ClueOrderRecordFragment.newInstance(clueId, getPhoneNumber());
                    loadMultipleRootFragment(R.id.container_layout, 0, new ISupportFragment[] {fragments[0], fragments[1], fragments[2]});
                }
            }
        } else {
            if ("1".equals(entity.getDetailTypeValue())) {
                setTabTitles(new String[] {"跟进记录", "订单记录", "用户交互"});
                if (followRecordFragment != null && !refresh) {
                    fragments[0] = followRecordFragment;
                    fragments[1] = findChildFragment(ClueOrderRecordFragment.class);
                    fragments[2] = findChildFragment(ClueUserInteractionFragment.class);
                    return;
                } else {
                    if (refresh) {
                        FragmentUtils.removeAll(getChildFragmentManager());
                    }
                    fragments[0] = ClueFollowRecordFragment.newInstance(clueId);
                    fragments[1] = ClueOrderRecordFragment.newInstance(clueId, getPhoneNumber());
                    fragments[2] = ClueUserInteractionFragment.newInstance(clueId, entity.getIsAssist());
                    loadMultipleRootFragment(R.id.container_layout, 0, new ISupportFragment[] {fragments[0], fragments[1], fragments[2]});
                }
            } else {
                setTabTitles(new String[] {"跟进记录", "订单记录"});
                if (followRecordFragment != null && !refresh) {
                    fragments[0] = followRecordFragment;
                    fragments[1] = findChildFragment(ClueOrderRecordFragment.class);
                    return;
                } else {
                    if (refresh) {
                        FragmentUtils.removeAll(getChildFragmentManager());
                    }
                    fragments[0] = ClueFollowRecordFragment.newInstance(clueId);
                    fragments[1] = ClueOrderRecordFragment.newInstance(clueId, getPhoneNumber());
                    loadMultipleRootFragment(R.id.container_layout, 0, new ISupportFragment[] {fragments[0], fragments[1]});
                }
            }
        }
        // Reached only when new children were loaded on tab 0; the reuse branches return earlier
        // and keep the previous currentTab.
        currentTab = 0;
    }

    /**
     * Requires chargeId to hold a decimal long, which only newInstanceWithChargeId supplies. The
     * result goes to ClueDetailResultObserver.
     */
    public final void submitAudit(boolean pass, String msg) {
        UpdateChargeReq req = new UpdateChargeReq();
        req.setIds(2 == clueType ? new long[] { Long.parseLong(chargeId) } : new long[] { Long.parseLong(chargeId) });
        // A passed audit sends status "20" and a rejected one sends "30", along with the text
        // entered in the dialog.
        req.setAuditStatus(pass ? "20" : "30");
        req.setMsg(msg);
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueDetailResultObserver(this));
        CloudApi.instance().updateCluesAuditStatus(observer, req);
        addDisposable(observer);
    }

    @Override
    public void afterViewCreated(View root) {
        // Sets three size tiers: the name and follow button largest, then phone and address, then
        // date and charge.
        TextViewUtils.setTextSizeByIds(root, 18, new int[] {R.id.name_view, R.id.follow_button});
        TextViewUtils.setTextSizeByIds(root, 16, new int[] {R.id.phone_view, R.id.address_view});
        TextViewUtils.setTextSizeByIds(root, 14, new int[] {R.id.date_view, R.id.charge_view});
    }

    /**
     * Binding steps run in a fixed order: header text and tags first, then flags and actions by
     * audit status, then clue-type overrides, then the fallback action, the menu and finally the
     * tabs. Later steps override earlier ones.
     */
    public final void bindClueData(ClueEntity entity, boolean refresh) {
        // The entity is kept as the follow button's tag for showNewOrderButton and
        // markWithSingleAndRefresh.
        followButton.setTag(entity);
        nameView.setText(entity.getCustomerName());
        phoneView.setTag(entity.getCustomerPhone());
        // Without a village name the region names are joined, with null parts treated as empty;
        // with one, village plus address replaces the region parts.
        if (StringUtils.isEmpty(entity.getVillageName())) {
            addressView.setText(StringUtils.null2Length0(entity.getProvinceName()) + StringUtils.null2Length0(entity.getCityName())
                    + StringUtils.null2Length0(entity.getCountyName()) + entity.getAddress());
        } else {
            addressView.setText(entity.getVillageName() + entity.getAddress());
        }
        // With no charge user name, the charge view shows the assign label instead.
        chargeView.setText(StringUtils.isEmpty(entity.getChargeUserName()) ? "分配" : entity.getChargeUserName());
        dateView.setText(String.format("创建时间：%s", entity.getCreatedDate()));
        // Menu type for the more-actions popup. It stays null, and no title action is added,
        // unless a branch below sets it; for example, status "2", assist "0" and the shop-insert
        // permission give "3".
        String showP = null;
        // Audit status "2" is the only branch that enables editing, ordering, SMS and transfer,
        // and only for assist "0"; assist "1" gets follow permission alone.
        if ("2".equals(entity.getAuditStartus())) {
            if ("0".equals(entity.getIsAssist())) {
                actionView.setVisibility(SpHelper.getMenu().isCule_edit() ? View.VISIBLE : View.GONE);
                actionView.setOnClickListener((v) -> {
                    VdsAgent.lambdaOnClick(v);
                    start(ClueAddFragment.newInstance(clueId, 2, entity));
                });
                canEdit = true;
                dateView.setTag(entity.getScore());
                canInsertOrder = SpHelper.getMenu().isOrder_insert();
                showP = SpHelper.getMenu().isAccess_shop_insert() ? "3" : "1";
                canSendSms = true;
                canTransferOld = SpHelper.getMenu().isDiff_industries_insert();
            }
            if ("0".equals(entity.getIsAssist()) || "1".equals(entity.getIsAssist())) {
                canFollow = SpHelper.getMenu().isCule_follow();
            }
            boolean assift = "0".equals(entity.getIsAssist());
            // Clue type 1 checks the opensea distribute permission and every other type the cule
            // one. Either assist "0" or that permission makes the charge view open the dispatch
            // page; otherwise a tap shows a no-permission toast.
            boolean permission = (1 == clueType ? SpHelper.getMenu().isOpensea_change_distribute() : SpHelper.getMenu().isCule_change_distribute());
            if (assift || permission) {
                chargeView.setOnClickListener((v) -> {
                    VdsAgent.lambdaOnClick(v);
                    start(ClueDispatchFragment.newInstance(entity, clueId));
                });
                TextViewUtils.showDefaultRightIcon(chargeView);
            } else {
                chargeView.setOnClickListener((v) -> {
                    VdsAgent.lambdaOnClick(v);
                    ToastUtils.showShort("您还没有分配权限");
                });
            }
        } else if ("3".equals(entity.getAuditStartus())) {
            if ("0".equals(entity.getIsAssist())) {
                actionView.setVisibility(SpHelper.getMenu().isCule_edit() ? View.VISIBLE : View.GONE);
                actionView.setOnClickListener((v) -> {
                    VdsAgent.lambdaOnClick(v);
                    start(ClueAddFragment.newInstance(clueId, 5, entity));
                });
                showP = "8";
            }
        } else if ("1".equals(entity.getAuditStartus())) {
            if (2 == clueType) {
                rootLayout.setVisibility(View.VISIBLE);
            } else {
                actionView.setVisibility(View.GONE);
            }
        } else {
            actionView.setVisibility(View.GONE);
        }
        // Runs after the status branches, so for clue type 1 menu type "11" replaces any value set
        // above.
        if (1 == clueType) {
            canSendSms = true;
            showP = "11";
        }
        // Types 3 and 4 clear every permission flag after the status branches, so these values win
        // over anything set above.
        if (3 == clueType || 4 == clueType) {
            rootLayout.setVisibility(View.VISIBLE);
            canFollow = false;
            canEdit = false;
            canInsertOrder = false;
            canSendSms = false;
            canTransferOld = false;
        }
        // Whenever a branch hid the action view, for example status "2" with assist "0" but no
        // edit permission, it is turned into a view-only entry that opens the read-only clue page.
        if (actionView.getVisibility() == View.GONE || actionView.getVisibility() == View.INVISIBLE) {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("查看线索");
            actionView.setOnClickListener((v) -> {
                VdsAgent.lambdaOnClick(v);
                start(ClueShowFragment.newInstance(clueId));
            });
        }
        if (!StringUtils.isEmpty(showP)) {
            showMoreActionPopup(showP);
        }
        // setupTabs runs before the button update because it may set currentTab, which the next
        // line reads.
        setupTabs(entity, refresh);
        setTabButtonState(currentTab < 0 ? 0 : currentTab);
    }

    /**
     * Links the clue to the chosen old user; ClueDetailSaveObserver handles the reply, and
     * onSaveSuccess marks the clue and refreshes the buttons.
     */
    public final void requestTransferOldUser(String oldId, String oldName) {
        Map<String, String> params = new HashMap<>(3);
        params.put("userCluesId", clueId);
        params.put("withSingleOldUserId", oldId);
        params.put("withSingleOldUserName", oldName);
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueDetailSaveObserver(this));
        CloudApi.instance().addUserCluesExtend(observer, params);
        addDisposable(observer);
    }

    /**
     * Each title is wrapped in a ClueTabEntry. Font-size setting 2 enlarges every title to 18, and
     * the select listener is set again on each call.
     */
    public final void setTabTitles(String[] titles) {
        ArrayList<CustomTabEntity> entries = new ArrayList<>();
        for (String t : titles) {
            entries.add(new ClueTabEntry(this, t));
        }
        tabLayout.setTabData(entries);
        if (2 == SpHelper.getFontSize()) {
            for (int i = 0; i < titles.length; i++) {
                tabLayout.getTitleView(i).setTextSize(18);
            }
        }
        tabLayout.setOnTabSelectListener(new ClueDetailTabSelectListener(this));
    }

    /**
     * The meaning of positions 1 and 2 depends on whether a label tab exists. With it, 1 is save
     * and 2 is new order; without it, 1 is new order and 2 is user interaction, with both buttons
     * hidden. Position 3 always hides both.
     */
    public final void setTabButtonState(int position) {
        switch (position) {
            case 0:
                showFollowUpButtons();
                break;
            case 1:
                if (findChildFragment(ClueLabelFragment.class) != null) {
                    showSaveButton();
                } else {
                    showNewOrderButton();
                }
                break;
            case 2:
                // With the label tab, the third tab holds the orders
                if (findChildFragment(ClueLabelFragment.class) == null) {
                    followButton.setVisibility(View.GONE);
                    smsButton.setVisibility(View.GONE);
                } else {
                    showNewOrderButton();
                }
                break;
            case 3:
                followButton.setVisibility(View.GONE);
                smsButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadClueDetail(false);
        loadUserInfo();
    }

    public final void loadClueDetail(boolean refresh) {
        // Shares the trailing false ApiObserver argument with updateClue, unlike the other
        // requests here.
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueDetailLoadObserver(this, refresh), false);
        CloudApi.instance().fetchClue(observer, clueId);
        addDisposable(observer);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        clueId = arguments.getString("param1");
        // Missing "param2" gives clue type 0, which triggers none of the type-specific branches.
        clueType = arguments.getInt("param2", 0);
        chargeId = arguments.getString("param3");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clue_detail_new;
    }

    /**
     * The popup is built lazily on the first tap of the title action and reused after that, so it
     * keeps the type it was first built with.
     */
    public final void showMoreActionPopup(String type) {
        setTitleAction("操作", view -> {
            VdsAgent.lambdaOnClick(view);
            if (morePopup == null) {
                XPopup.Builder builder = new XPopup.Builder(_mActivity);
                builder.hasShadowBg(false);
                builder.atView(moreAnchorView);
                // Shifts the popup 24dp left and 2dp up from the anchor view.
                builder.offsetX(-SizeUtils.dp2px(24));
                builder.offsetY(-SizeUtils.dp2px(2));
                BasePopupView popupView = new MoreActionPopupView(_mActivity, type);
                builder.asCustom(popupView);
                morePopup = (MoreActionPopupView) popupView;
                morePopup.setListener(this);
            }
            morePopup.toggle();
        }, new int[0]);
    }

    @Override
    public void onClueDelete() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Only the confirm choice runs deleteClue; cancel has no action.
        BasePopupView popupView = new CenterHintPopupView(_mActivity, "确认删除？", "确认", this::deleteClue, "取消", null);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public void onConfirmClicked(int tag, String content) {
        // Tag 0 submits a rejection and tag 1 a pass; any other tag is ignored.
        if (tag == 0) {
            submitAudit(false, content);
        } else if (tag == 1) {
            submitAudit(true, content);
        }
    }

    @Override
    public void onCopyOrder() {
        ClueActionDispatcher.copyOrder(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down so no bus event reaches released views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onMsgSend() {
        start(OutStoreMsgFragment.newInstance("2", clueId));
    }

    @Override
    public void onNewAttach() {
        start(AddReportFragment.newInstance(clueId, nameView.getText().toString()));
    }

    @Override
    public void onNewSchedule() {
        start(AddScheduleFragment.newInstance(clueId, nameView.getText().toString(), "", "", "2"));
    }

    @Override
    public void onOrderDraftDelete() {
        ClueActionDispatcher.orderDraftDelete(this);
    }

    @Override
    public void onOrderServiceCard() {
        ClueActionDispatcher.orderServiceCard(this);
    }

    @Override
    public void onPrintTicket() {
        ClueActionDispatcher.printTicket(this);
    }

    @Override
    public void onSendEmail() {
        ClueActionDispatcher.sendEmail(this);
    }

    @Override
    public void onTargetEdit() {
        ClueActionDispatcher.targetEdit(this);
    }

    public final void openAddDiffOldUserPage() {
        start(InteriorAddDiffOldUserFragment.newInstanceWithClueId(clueId));
    }

    public final void deleteClue() {
        Map<String, String> params = new HashMap<>(1);
        params.put("cluesId", clueId);
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueDetailPostObserver(this));
        // ClueDetailPostObserver handles the reply, and onPostSuccess closes this screen through
        // handleBack.
        CloudApi.instance().deleteUserCluesById(observer, params);
        addDisposable(observer);
    }

    public final void loadUserInfo() {
        // Sends the logged-in user's id as a string and hands the result to
        // CustomerPortraitObserver; getPortraitView exposes the button that result can update.
        String userId = String.valueOf(SpHelper.getUserInfo().getId());
        ApiObserver observer = new ApiObserver<>(_mActivity, new CustomerPortraitObserver(this));
        CloudApi.instance().findAppCompanyPermissionsByChargeUserId(observer, userId);
        addDisposable(observer);
    }

    // Accessors used by the detail listeners
    public static void bindClue(ClueDetailNewFragment fragment, ClueEntity entity, boolean refresh) {
        fragment.bindClueData(entity, refresh);
    }

    /**
     * Returns the follow button, whose tag holds the bound ClueEntity.
     */
    public static Button getClueHolderView(ClueDetailNewFragment fragment) {
        return fragment.followButton;
    }

    /**
     * Returns the clue id, not a follow record.
     */
    public static String getFollowParam(ClueDetailNewFragment fragment) {
        return fragment.clueId;
    }

    public static ImageView getPortraitView(ClueDetailNewFragment fragment) {
        return fragment.customerButton;
    }

    /**
     * Tab index as last set by setupTabs or setCurrentTab; -1 before the first bind.
     */
    public static int getCurrentTab(ClueDetailNewFragment fragment) {
        return fragment.currentTab;
    }

    /**
     * Changing this does not refresh the buttons; onTabChanged does that separately.
     */
    public static void setCurrentTab(ClueDetailNewFragment fragment, int position) {
        fragment.currentTab = position;
    }

    /**
     * Returns the live array, so callers see and can change the slots setupTabs fills.
     */
    public static SupportFragment[] getTabFragments(ClueDetailNewFragment fragment) {
        return fragment.fragments;
    }

    public static void onTabChanged(ClueDetailNewFragment fragment, int position) {
        fragment.setTabButtonState(position);
    }

    /**
     * Runs after a successful post such as a delete, leaving the detail screen.
     */
    public static void onPostSuccess(ClueDetailNewFragment fragment) {
        fragment.handleBack();
    }

    /**
     * Runs after the old-user link is saved, hiding the transfer button.
     */
    public static void onSaveSuccess(ClueDetailNewFragment fragment) {
        fragment.markWithSingleAndRefresh();
    }

    /**
     * Same as getPhoneNumber: the stored phone or an empty string.
     */
    public static String getContactText(ClueDetailNewFragment fragment) {
        return fragment.getPhoneNumber();
    }

    public static void linkOldUser(ClueDetailNewFragment fragment, String oldId, String oldName) {
        fragment.requestTransferOldUser(oldId, oldName);
    }

    /**
     * Opens the add-old-user page for this clue rather than creating a clue itself.
     */
    public static void createClue(ClueDetailNewFragment fragment) {
        fragment.openAddDiffOldUserPage();
    }

    /**
     * Both context accessors return the same host activity.
     */
    public static Activity getBuilderContext(ClueDetailNewFragment fragment) {
        return fragment._mActivity;
    }

    public static Activity getPopupContext(ClueDetailNewFragment fragment) {
        return fragment._mActivity;
    }
}
