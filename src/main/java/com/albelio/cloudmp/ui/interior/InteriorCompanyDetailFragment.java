/*
 * Shows one decorating company's detail page, keyed by the company id passed to newInstance, and
 * lets the user audit it, delete it, add follow records and clues, and add or invite designers.
 * initContent binds the views and click handlers and registers for the edit-company event.
 * onLazyInitView then starts the first detail request, whose result goes to a CompanyDetailBinder
 * built around this fragment. setupTabs loads one or four child list fragments into a shared
 * container, and updateAuditStatus recolors the status badge and toggles buttons from the audit
 * state and the user's menu permissions. The public static methods expose fields and instance
 * methods to any code holding a reference to the fragment.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AddCompanyEvent;
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;
import com.albelio.cloudmp.ui.interior.adapter.HorizontalAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.image.TextViewUtils;
import app.interior.callback.CompanyAddSuccessObserver;
import app.interior.callback.CompanyDetailBinder;
import app.interior.callback.CompanyDetailPageListener;
import app.interior.callback.CompanyDetailPhotoClickListener;
import app.interior.callback.CompanyDetailTab;
import app.interior.callback.CompanyEditSuccessObserver;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.SupportActivity;

import java.util.ArrayList;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InteriorCompanyDetailFragment extends BaseBarFragment {
    /**
     * Bundle key under which newInstance stores the company id and initArguments reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    public CommonTabLayout tabLayout;
    /**
     * Child pages behind the tabs. setupTabs fills all four slots only in its "2" branch and only
     * slot 0 otherwise. It fills none when the follow-record fragment already exists.
     */
    public SupportFragment[] fragments = new SupportFragment[4];
    /**
     * Set by initArguments and passed to every request and child fragment; it stays null if the
     * argument is absent.
     */
    public String companyId;
    public TextView remarkView;
    public TextView areaStoresNumView;
    public TextView topCustomerView;
    public TextView coContentLabel;
    public TextView auditStatusText;
    public TextView nameView;
    public LinearLayout designerButton;
    public TextView expandButton;
    public RelativeLayout expandLayout;
    public TextView chargeUserView;
    public TextView signAgreementView;
    public TextView addressView;
    public TextView fullNameView;
    public TextView categoryView;
    public TextView coContentView;
    public TextView createdDateView;
    public ConstraintLayout auditLayout;
    public ConstraintLayout deleteLayout;
    public EditText descriptionEdit;
    public RecyclerView recyclerView;
    public HorizontalAdapter horizontalAdapter;
    public TextView auditMsgView;
    public View dividerLine;
    public TextView deleteButton;
    public TextView changeRecordButton;
    public TextView clueButton;
    public TextView followStatusView;
    public TextView contactNameView;
    public TextView kitchenBrandView;
    /**
     * Written through setCurrentStatus and setCurrentTab and read through getCurrentTab; no
     * instance method of this class reads it directly.
     */
    public int currentStatus;
    public TextView customerClassifyView;
    public TextView cooperationModeView;
    public TextView yearOrderNumView;
    public TextView storeView;
    public TextView exhibitionHallView;
    public TextView exhibitionHallNameLabel;
    public TextView exhibitionHallNameView;
    public TextView contactPhoneView;
    public TextView coValidTimeLabel;
    public TextView exhibitionHallAcreageLabel;
    public TextView coValidTimeView;
    public TextView exhibitionHallAcreageView;
    public TextView licenseCodeView;
    public TextView wechatView;

    public InteriorCompanyDetailFragment() {
    }

    /**
     * Keeps the id in the arguments bundle so it survives fragment recreation; initArguments reads
     * it back under ARG_PARAM1.
     */
    public static InteriorCompanyDetailFragment newInstance(String param1) {
        InteriorCompanyDetailFragment fragment = new InteriorCompanyDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View self) {
        // Paired with the unregister in onDestroyView, so updateListWhenEdit receives events only
        // while the view exists.
        EventBus.getDefault().register(this);
        setTitle("公司详情");

        // The ids are looked up in the layout returned by getLayoutId; an id missing from that
        // layout yields null here, and the first use of that field then throws.
        tabLayout = self.findViewById(2131297494);
        designerButton = self.findViewById(2131297011);
        expandButton = self.findViewById(2131296731);
        expandLayout = self.findViewById(2131297295);
        auditStatusText = self.findViewById(2131297481);
        nameView = self.findViewById(2131297798);
        chargeUserView = self.findViewById(2131297614);
        signAgreementView = self.findViewById(2131297566);
        customerClassifyView = self.findViewById(2131297799);
        kitchenBrandView = self.findViewById(2131297625);
        addressView = self.findViewById(2131297643);
        fullNameView = self.findViewById(2131297645);
        coContentLabel = self.findViewById(com.yalantis.ucrop.R.id.start);
        coContentView = self.findViewById(2131297923);
        createdDateView = self.findViewById(2131297658);
        auditLayout = self.findViewById(2131297131);
        deleteLayout = self.findViewById(2131297241);
        descriptionEdit = self.findViewById(com.tencent.wwapi.R.id.content);
        recyclerView = self.findViewById(2131297363);
        auditMsgView = self.findViewById(2131297862);
        dividerLine = self.findViewById(com.tencent.wwapi.R.id.line1);
        deleteButton = self.findViewById(2131296593);
        changeRecordButton = self.findViewById(2131297562);
        clueButton = self.findViewById(2131297560);
        categoryView = self.findViewById(2131296553);
        followStatusView = self.findViewById(2131296809);
        remarkView = self.findViewById(2131297680);
        areaStoresNumView = self.findViewById(2131297909);
        topCustomerView = self.findViewById(2131297874);
        contactNameView = self.findViewById(2131297354);
        cooperationModeView = self.findViewById(2131297579);
        yearOrderNumView = self.findViewById(2131297927);
        exhibitionHallView = self.findViewById(2131297983);
        exhibitionHallNameLabel = self.findViewById(2131297751);
        exhibitionHallNameView = self.findViewById(2131297654);
        storeView = self.findViewById(2131297726);
        contactPhoneView = self.findViewById(2131296729);
        coValidTimeLabel = self.findViewById(2131297700);
        exhibitionHallAcreageLabel = self.findViewById(2131296728);
        coValidTimeView = self.findViewById(2131297699);
        exhibitionHallAcreageView = self.findViewById(2131297758);
        licenseCodeView = self.findViewById(2131297690);
        wechatView = self.findViewById(2131297650);

        // Submits a rejection: audit type "3" is sent at once, with no confirmation popup, but
        // only once the description box has text, because that text travels as the audit message.
        self.findViewById(2131296449).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (StringUtils.isEmpty(descriptionEdit.getText().toString())) {
                ToastUtils.showShort("请输入说明");
                return;
            }
            auditCompany("3");
        });
        // Approval goes through showPassConfirm, so auditCompany("2") runs only after the user
        // confirms; the description is optional here.
        self.findViewById(2131297491).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showPassConfirm("2");
        });
        // This id is the same one bound to deleteButton, so this is the delete button's listener;
        // deletion also waits for a confirmation popup.
        self.findViewById(2131296593).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showDeleteConfirm();
        });

        // Opens the follow-record add page for this company; the 3 is passed unchanged to
        // MemberFollowAddFragment.
        changeRecordButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(MemberFollowAddFragment.newInstance(companyId, 3));
        });
        // Opens the clue add page through newInstanceWithOrder with "1" and this company id.
        clueButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(ClueAddFragment.newInstanceWithOrder("1", companyId));
        });

        // Both designer actions are gated by menu permissions. updateAuditStatus checks the same
        // two flags to decide whether designerButton may be shown.
        self.findViewById(2131296748).setVisibility(SpHelper.getMenu().isDesigner_detail_insert() ? View.VISIBLE : View.GONE);
        self.findViewById(2131296789).setVisibility(SpHelper.getMenu().isDesigner_invitation() ? View.VISIBLE : View.GONE);

        // The company name is read from nameView at click time, so it reflects the latest detail
        // load.
        self.findViewById(2131296748).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(InteriorAddDesignFragment.newInstance(companyId, nameView.getText().toString(), null));
        });

        self.findViewById(2131296789).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Nothing in this class sets the tag, so the invite click does nothing until other
            // code sets it; the tag's string form becomes the first argument.
            if (nameView.getTag() != null) {
                start(InteriorInviteDesignFragment.newInstance(nameView.getTag().toString(), companyId, nameView.getText().toString()));
            }
        });

        // Must run after expandButton and expandLayout are bound above, since the listener uses
        // both.
        setupExpandToggle();
    }

    /**
     * Builds a centered confirm/cancel popup in which only the confirm action calls auditCompany
     * with the given type; cancel has no action.
     */
    public final void showPassConfirm(String type) {
        XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
        BasePopupView popupContainer = new CenterHintPopupView(_mActivity,
                "确认通过？", "确认", () -> auditCompany(type),
                "取消", null);
        // asCustom applies the builder's settings to the popup before show displays it.
        popupBuilder.asCustom(popupContainer);
        popupContainer.show();
    }

    /**
     * The button's tag holds the toggle state. "down" means collapsed, so a click expands the
     * section, swaps the icon and sets the tag to "up". Any other tag, including none, collapses
     * the section and sets "down".
     */
    public final void setupExpandToggle() {
        expandButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Drawable upIcon;
            if ("down".equals(expandButton.getTag())) {
                expandLayout.setVisibility(View.VISIBLE);
                // setCompoundDrawables uses the drawable's bounds as given, so each icon is sized
                // to its minimum width and height first; requireNonNull throws if _mActivity is
                // null.
                Drawable topIcon = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230873);
                topIcon.setBounds(0, 0, topIcon.getMinimumWidth(), topIcon.getMinimumHeight());
                expandButton.setCompoundDrawables(null, null, topIcon, null);
                expandButton.setText("收起");
                expandButton.setTag("up");
            } else {
                // Collapse path: the mirror of the branch above, with the other icon and label.
                expandLayout.setVisibility(View.GONE);
                upIcon = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230868);
                upIcon.setBounds(0, 0, upIcon.getMinimumWidth(), upIcon.getMinimumHeight());
                expandButton.setCompoundDrawables(null, null, upIcon, null);
                expandButton.setText("展开");
                expandButton.setTag("down");
            }
        });
    }

    @Override
    public void afterViewCreated(View rootView) {
        // Applies fixed text sizes by view id: the long list gets 14, two views get 16 (one of
        // them the description box), and three get 18, including nameView.
        TextViewUtils.setTextSizeByIds(rootView, 14,
                new int[]{2131297481, 2131296553, 2131296809, 2131296514, 2131297614, 2131296310, 2131297566,
                2131297087, 2131297799, 2131296537, 2131297625, 2131296558, 2131297643, 2131296559, 2131297645,
                com.yalantis.ucrop.R.id.start, 2131297923, 2131296575, 2131297658, 2131296610, 2131297680, 2131297119,
                2131296731, 2131297242, 2131297862, 2131296593, 2131296449, 2131297491, 2131297441, 2131297909,
                2131297354, 2131297874, 2131296330, 2131297579, 2131297482, 2131297927, 2131296617, 2131297690,
                2131298059, 2131297983, 2131296891, 2131297751, 2131296570, 2131297654, 2131296830, 2131297726,
                2131296729, 2131297700, 2131296728, 2131297699, 2131296954, 2131297758, 2131296560, 2131297650});
        TextViewUtils.setTextSizeByIds(rootView, 16, new int[]{com.bumptech.glide.R.id.title, com.tencent.wwapi.R.id.content});
        TextViewUtils.setTextSizeByIds(rootView, 18, new int[]{2131297798, 2131297748, 2131297561});
    }

    /**
     * Chooses the tab set from hasOrder. "2" gives four tabs (follow records, designers, orders,
     * clues), and typeId feeds the order and clue lists. Any other value, including null, gives
     * only the follow-record tab.
     */
    public final void setupTabs(String hasOrder, String typeId) {
        SupportFragment existingFragment;
        if ("2".equals(hasOrder)) {
            existingFragment = findFragment(InteriorDetailLogFragment.class);
            setTabTitles(new String[]{"跟进记录", "设计师", "带单", "线索"});
            // If the follow-record fragment is already attached, as on a later detail reload or
            // after a state restore, the children are not loaded again, so a repeat call only
            // resets the tab titles.
            if (existingFragment == null) {
                fragments[0] = InteriorDetailLogFragment.newInstance(1, companyId);
                fragments[1] = InteriorDetailDesignFragment.newInstance(companyId);
                fragments[2] = InteriorDetailOrderFragment.newInstance("", typeId, 1);
                fragments[3] = InteriorDetailClueFragment.newInstance(typeId, "", 1);
                // All four children go into one container with index 0 shown first, which matches
                // tab 0.
                loadMultipleRootFragment(2131296760, 0, fragments[0], fragments[1], fragments[2], fragments[3]);
            }
        } else {
            existingFragment = findFragment(InteriorDetailLogFragment.class);
            setTabTitles(new String[]{"跟进记录"});
            if (existingFragment == null) {
                fragments[0] = InteriorDetailLogFragment.newInstance(1, companyId);
                // The single-child case uses loadRootFragment, so only slot 0 of fragments is
                // filled.
                loadRootFragment(2131296760, fragments[0]);
            }
        }
    }

    /**
     * Rebuilds the tab strip from titles, wrapping each one in a CompanyDetailTab bound to this
     * fragment, and attaches a fresh CompanyDetailPageListener. The order of titles sets the tab
     * indexes that updateAuditStatus checks against getCurrentTab.
     */
    public final void setTabTitles(String[] titles) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : titles) {
            tabEntities.add(new CompanyDetailTab(this,title));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new CompanyDetailPageListener(this));
    }

    /**
     * Runs when an AddCompanyEvent is posted with this tag. It reloads the detail without a
     * loading indicator and, if the follow-record child exists, refreshes its list.
     */
    @Subscriber(tag = "tag_edit_company")
    private void updateListWhenEdit(AddCompanyEvent event) {
        loadDetail(false);
        // The child exists only once setupTabs has loaded it, so this null check skips the refresh
        // before then.
        if (findFragment(InteriorDetailLogFragment.class) != null) {
            findFragment(InteriorDetailLogFragment.class).refreshList();
        }
    }

    /**
     * First detail load, made lazily by the fragment library. This is the only loadDetail call in
     * the class that passes true to show loading.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadDetail(true);
    }

    /**
     * Requests the company info for companyId. The response goes to a CompanyDetailBinder holding
     * this fragment and showLoading, and the observer is handed to addDisposable so the fragment
     * tracks it.
     */
    public final void loadDetail(boolean showLoading) {
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new CompanyDetailBinder(this,showLoading), false);
        CloudApi.instance().fetchCompanyInfo(apiObserver, companyId);
        addDisposable(apiObserver);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // getString returns null when the key is missing, which would leave companyId null for
        // every later request.
        companyId = arguments.getString(ARG_PARAM1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets up a horizontal list with an initially empty adapter; other code fills the adapter
        // through getHorizontalAdapter or getPicAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        horizontalAdapter = new HorizontalAdapter(new ArrayList<>());
        recyclerView.setAdapter(horizontalAdapter);

        // Item touches in the list are routed to a CompanyDetailPhotoClickListener that holds this
        // fragment.
        recyclerView.addOnItemTouchListener(new CompanyDetailPhotoClickListener(this));
    }

    /**
     * Builds an audit request for this one company with the given status and the from-app flag
     * "1". The description is attached as the audit message only when it is non-empty, so an
     * approval with an empty box sends no message. A CompanyEditSuccessObserver receives the
     * result.
     */
    public final void auditCompany(String auditType) {
        AuditCompanyReq auditRequest = new AuditCompanyReq();
        auditRequest.getIdList().add(companyId);
        auditRequest.setAuditStatus(auditType);
        auditRequest.setIsFromApp("1");
        if (!StringUtils.isEmpty(descriptionEdit.getText().toString())) {
            auditRequest.setAuditMsg(descriptionEdit.getText().toString());
        }
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new CompanyEditSuccessObserver(this));
        CloudApi.instance().auditDecorate(apiObserver, auditRequest);
        addDisposable(apiObserver);
    }

    @Override
    public int getLayoutId() {
        return 2131493071;
    }

    /**
     * Same popup pattern as showPassConfirm, but confirm calls deleteCompany.
     */
    public final void showDeleteConfirm() {
        XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
        BasePopupView confirmDialog = new CenterHintPopupView(_mActivity,
                "确认删除？", "确认", this::deleteCompany,
                "取消", null);
        popupBuilder.asCustom(confirmDialog);
        confirmDialog.show();
    }

    /**
     * Sends a delete request carrying only the company id, with no status or message; a
     * CompanyAddSuccessObserver receives the result.
     */
    public final void deleteCompany() {
        AuditCompanyReq request = new AuditCompanyReq();
        request.getIdList().add(companyId);
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new CompanyAddSuccessObserver(this));
        CloudApi.instance().delDecorate(apiObserver, request);
        addDisposable(apiObserver);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView, mirroring the register in initContent, so edit
        // events stop reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Maps the audit state to the badge and to which actions are visible. "1" is styled as
     * pending, "2" as approved, and any other value, including null, as not approved. Example: "1"
     * with showDelete "1" and the audit permission shows the audit actions and keeps the detail
     * section open. It hides the expand toggle and the change-record and delete controls.
     */
    public final void updateAuditStatus(String auditType, String showDelete, String remark) {
        if ("1".equals(auditType)) {
            auditStatusText.setText("待审核");
            auditStatusText.setTextColor(ContextCompat.getColor(_mActivity, 2131099893));
            auditStatusText.setBackgroundResource(2131231142);
        } else if ("2".equals(auditType)) {
            auditStatusText.setText("审核通过");
            auditStatusText.setTextColor(ContextCompat.getColor(_mActivity, 2131099722));
            auditStatusText.setBackgroundResource(2131231138);
        } else {
            auditStatusText.setText("审核未通过");
            auditStatusText.setTextColor(ContextCompat.getColor(_mActivity, 2131099840));
            auditStatusText.setBackgroundResource(2131231141);
        }
        // The delete button and its divider appear only for state "3" and only with the delete
        // permission. Other non-approved values still get the not-approved badge but no delete.
        dividerLine.setVisibility("3".equals(auditType) && SpHelper.getMenu().isDecorate_company_delete() ?
                View.VISIBLE : View.GONE);
        deleteButton.setVisibility("3".equals(auditType) && SpHelper.getMenu().isDecorate_company_delete() ?
                View.VISIBLE : View.GONE);
        // Once a company is approved ("2"), the extra section starts collapsed behind the expand
        // toggle and the change-record button appears. In every other state the section stays open
        // and the toggle is hidden.
        changeRecordButton.setVisibility("2".equals(auditType) ? View.VISIBLE : View.GONE);
        expandLayout.setVisibility("2".equals(auditType) ? View.GONE : View.VISIBLE);
        expandButton.setVisibility("2".equals(auditType) ? View.VISIBLE : View.GONE);
        // The audit actions need all three conditions: pending state "1", showDelete "1", and the
        // audit permission.
        auditLayout.setVisibility("1".equals(auditType) && "1".equals(showDelete) && SpHelper.getMenu().isDecorate_company_audit()
                ? View.VISIBLE : View.GONE);

        // deleteLayout depends on the state alone, while deleteButton above also needs the
        // permission.
        deleteLayout.setVisibility("3".equals(auditType) ? View.VISIBLE : View.GONE);
        // Tabs are spaced equally only in the approved state.
        tabLayout.setTabSpaceEqual("2".equals(auditType));
        boolean fabVisible = SpHelper.getMenu().isDesigner_detail_insert() || SpHelper.getMenu().isDesigner_invitation();
        // designerButton shows only when the company is approved, at least one designer permission
        // is held, and tab index 1 is current. Every other combination hides it.
        if ("2".equals(auditType) && fabVisible) {
            designerButton.setVisibility(tabLayout.getCurrentTab() == 1 ? View.VISIBLE : View.GONE);
        } else {
            designerButton.setVisibility(View.GONE);
        }
    }

    /**
     * Static bridge that runs handleBack on the given fragment; the methods below likewise forward
     * to a field or method of the fragment passed in.
     */
    public static void callHandleBack(InteriorCompanyDetailFragment fragment) {
        fragment.handleBack();
    }

    public static SupportFragment[] getFragments(InteriorCompanyDetailFragment fragment) {
        return fragment.fragments;
    }










    /**
     * Stores the value and returns it, so the call can be used as an expression.
     */
    public static int setCurrentStatus(InteriorCompanyDetailFragment fragment, int currentStatus) {
        fragment.currentStatus = currentStatus;
        return currentStatus;
    }

    /**
     * Returns the fragment's host activity, _mActivity.
     */
    public static SupportActivity getPresenter(InteriorCompanyDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static void callSetTitleAction(InteriorCompanyDetailFragment fragment, String title, View.OnClickListener listener, int[] ids) {
        fragment.setTitleAction(title, listener, ids);
    }

    /**
     * Does the same as showAuditCode below.
     */
    public static void callSetupTabs(InteriorCompanyDetailFragment fragment, String hasOrder, String typeId) {
        fragment.setupTabs(hasOrder, typeId);
    }

    /**
     * Does the same as showAuditActions below.
     */
    public static void callUpdateAuditStatus(InteriorCompanyDetailFragment fragment, String auditType, String showDelete, String remark) {
        fragment.updateAuditStatus(auditType, showDelete, remark);
    }

    public static HorizontalAdapter getHorizontalAdapter(InteriorCompanyDetailFragment fragment) {
        return fragment.horizontalAdapter;
    }

























    /**
     * Does the same as callSetTitleAction above.
     */
    public static void addTitleAction(InteriorCompanyDetailFragment fragment, String title, View.OnClickListener listener, int[] ids) {
        fragment.setTitleAction(title, listener, ids);
    }

    public static void showAuditCode(InteriorCompanyDetailFragment fragment, String hasOrder, String typeId) {
        fragment.setupTabs(hasOrder, typeId);
    }

    public static void showAuditActions(InteriorCompanyDetailFragment fragment, String auditType, String showDelete, String remark) {
        fragment.updateAuditStatus(auditType, showDelete, remark);
    }

    /**
     * Reloads without a loading indicator, the same as refreshDetail.
     */
    public static void reloadDetail(InteriorCompanyDetailFragment fragment) {
        fragment.loadDetail(false);
    }

    public void refreshDetail() {
        loadDetail(false);
    }

    /**
     * Returns currentStatus, the value written by setCurrentStatus and setCurrentTab; it does not
     * ask tabLayout.
     */
    public static int getCurrentTab(InteriorCompanyDetailFragment fragment) {
        return fragment.currentStatus;
    }

    /**
     * Delegates to setCurrentStatus, so both setters write the same field.
     */
    public static int setCurrentTab(InteriorCompanyDetailFragment fragment, int currentTab) {
        return setCurrentStatus(fragment, currentTab);
    }

    /**
     * This and the remaining accessors return views bound in initContent, which are null until
     * initContent has run.
     */
    public static LinearLayout getDesignerButton(InteriorCompanyDetailFragment fragment) {
        return fragment.designerButton;
    }

    public static TextView getChangeRecordButton(InteriorCompanyDetailFragment fragment) {
        return fragment.changeRecordButton;
    }

    public static TextView getClueButton(InteriorCompanyDetailFragment fragment) {
        return fragment.clueButton;
    }

    public static HorizontalAdapter getPicAdapter(InteriorCompanyDetailFragment fragment) {
        return fragment.horizontalAdapter;
    }

    public static TextView getNameView(InteriorCompanyDetailFragment fragment) {
        return fragment.nameView;
    }

    public static TextView getCategoryView(InteriorCompanyDetailFragment fragment) {
        return fragment.categoryView;
    }

    public static TextView getFollowStatusView(InteriorCompanyDetailFragment fragment) {
        return fragment.followStatusView;
    }

    public static TextView getChargeUserView(InteriorCompanyDetailFragment fragment) {
        return fragment.chargeUserView;
    }

    public static TextView getAddressView(InteriorCompanyDetailFragment fragment) {
        return fragment.addressView;
    }

    public static TextView getFullNameView(InteriorCompanyDetailFragment fragment) {
        return fragment.fullNameView;
    }

    public static TextView getLicenseCodeView(InteriorCompanyDetailFragment fragment) {
        return fragment.licenseCodeView;
    }

    public static TextView getContactNameView(InteriorCompanyDetailFragment fragment) {
        return fragment.contactNameView;
    }

    public static TextView getContactPhoneView(InteriorCompanyDetailFragment fragment) {
        return fragment.contactPhoneView;
    }

    public static TextView getWechatView(InteriorCompanyDetailFragment fragment) {
        return fragment.wechatView;
    }

    public static TextView getSignAgreementView(InteriorCompanyDetailFragment fragment) {
        return fragment.signAgreementView;
    }

    public static TextView getCoContentLabel(InteriorCompanyDetailFragment fragment) {
        return fragment.coContentLabel;
    }

    public static TextView getCoContentView(InteriorCompanyDetailFragment fragment) {
        return fragment.coContentView;
    }

    public static TextView getCoValidTimeLabel(InteriorCompanyDetailFragment fragment) {
        return fragment.coValidTimeLabel;
    }

    public static TextView getCoValidTimeView(InteriorCompanyDetailFragment fragment) {
        return fragment.coValidTimeView;
    }

    public static TextView getRemarkView(InteriorCompanyDetailFragment fragment) {
        return fragment.remarkView;
    }

    public static TextView getCreatedDateView(InteriorCompanyDetailFragment fragment) {
        return fragment.createdDateView;
    }

    public static TextView getAuditMsgView(InteriorCompanyDetailFragment fragment) {
        return fragment.auditMsgView;
    }

    public static TextView getCustomerClassifyView(InteriorCompanyDetailFragment fragment) {
        return fragment.customerClassifyView;
    }

    public static TextView getAreaStoresNumView(InteriorCompanyDetailFragment fragment) {
        return fragment.areaStoresNumView;
    }

    public static TextView getStoreView(InteriorCompanyDetailFragment fragment) {
        return fragment.storeView;
    }

    public static TextView getYearOrderNumView(InteriorCompanyDetailFragment fragment) {
        return fragment.yearOrderNumView;
    }

    public static TextView getTopCustomerView(InteriorCompanyDetailFragment fragment) {
        return fragment.topCustomerView;
    }

    public static TextView getCooperationModeView(InteriorCompanyDetailFragment fragment) {
        return fragment.cooperationModeView;
    }

    public static TextView getExhibitionHallView(InteriorCompanyDetailFragment fragment) {
        return fragment.exhibitionHallView;
    }

    public static TextView getExhibitionHallNameLabel(InteriorCompanyDetailFragment fragment) {
        return fragment.exhibitionHallNameLabel;
    }

    public static TextView getExhibitionHallNameView(InteriorCompanyDetailFragment fragment) {
        return fragment.exhibitionHallNameView;
    }

    public static TextView getExhibitionHallAcreageLabel(InteriorCompanyDetailFragment fragment) {
        return fragment.exhibitionHallAcreageLabel;
    }

    public static TextView getExhibitionHallAcreageView(InteriorCompanyDetailFragment fragment) {
        return fragment.exhibitionHallAcreageView;
    }

    public static TextView getKitchenBrandView(InteriorCompanyDetailFragment fragment) {
        return fragment.kitchenBrandView;
    }
}
