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

import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.interior.callback.DiffSalesmanAddSubscriber;
import app.interior.callback.DiffSalesmanDetailBinder;
import app.interior.callback.DiffSalesmanOption;
import app.interior.callback.DiffSalesmanPhotoClickListener;
import app.interior.callback.DiffSalesmanRefreshSubscriber;
import app.interior.callback.DiffSalesmanTabListener;
import app.image.TextViewUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;
import com.albelio.cloudmp.ui.interior.adapter.HorizontalAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.wwapi.R;

import java.util.ArrayList;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 类描述：异业门店员工登记详情
 */
public class InteriorDiffSalesmanDetailFragment extends BaseBarFragment {

    //基础信息参数
    public TextView nameText, phoneText, storeText, createTimeText;
    public TextView remarkText, positionText, industryText;
    public TextView statusText, groupText, dateText, countText;
    public TextView statusValueText, sourceText, contactText, auditRemarkText, ownerText;

    public RecyclerView recyclerView;
    public TextView expandToggle, deleteButton, followButton, addClueButton;
    public View dividerView;
    public EditText contentInput;
    public ConstraintLayout statusLayout, auditButtonLayout;
    public CommonTabLayout tabLayout;

    public String memberId;
    public RelativeLayout expandPanel;
    public HorizontalAdapter horizontalAdapter;

    /**
     * Holds up to three tab roots in tab order; only index 0 is filled when the member is not in
     * status "2".
     */
    public SupportFragment[] tabFragments = new SupportFragment[3];
    public int tabIndex;

    @Override
    public int getLayoutId() {
        return 2131493083;
    }

    /**
     * 三列表插入新项时，详情也将刷新
     */
    @Subscriber(tag = "tag_add_diff")
    private void updateListWhenAddThreeMaster(Integer type) {
        loadDetail(false);
        InteriorDetailLogFragment f = findChildFragment(InteriorDetailLogFragment.class);
        if (f != null) f.refreshList();
    }

    public static InteriorDiffSalesmanDetailFragment newInstance(String param1) {
        InteriorDiffSalesmanDetailFragment fragment = new InteriorDiffSalesmanDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // Registration is paired with the unregister in onDestroyView, so events tagged
        // "tag_add_diff" reach only a live view.
        EventBus.getDefault().register(this);
        setTitle("异业门店员工详情");
        tabLayout = view.findViewById(R.id.tabLayout);
        expandToggle = view.findViewById(R.id.expandToggle);
        expandPanel = view.findViewById(R.id.expandPanel);
        statusText = view.findViewById(R.id.statusText);
        groupText = view.findViewById(R.id.groupText);
        dateText = view.findViewById(R.id.dateText);
        countText = view.findViewById(R.id.countText);
        recyclerView = view.findViewById(R.id.recyclerView);
        contentInput = view.findViewById(R.id.content);
        auditButtonLayout = view.findViewById(R.id.auditButtonLayout);
        statusLayout = view.findViewById(R.id.statusLayout);
        dividerView = view.findViewById(R.id.line1);
        deleteButton = view.findViewById(R.id.deleteButton);
        followButton = view.findViewById(R.id.followButton);
        addClueButton = view.findViewById(R.id.addClueButton);
        contactText = view.findViewById(R.id.contactText);
        auditRemarkText = view.findViewById(R.id.auditRemarkText);
        ownerText = view.findViewById(R.id.ownerText);

        nameText = view.findViewById(R.id.nameText);
        phoneText = view.findViewById(R.id.phoneText);
        storeText = view.findViewById(R.id.storeText);
        positionText = view.findViewById(R.id.positionText);
        createTimeText = view.findViewById(R.id.createTimeText);
        remarkText = view.findViewById(R.id.remarkText);
        industryText = view.findViewById(R.id.industryText);
        statusValueText = view.findViewById(R.id.statusValueText);
        sourceText = view.findViewById(R.id.sourceText);

        view.findViewById(R.id.passButton).setOnClickListener(v -> {
            // The pass action requires a non-empty remark; submitAudit sends it as the audit
            // message.
            if (StringUtils.isEmpty(contentInput.getText().toString())) ToastUtils.showShort("请输入说明");
            else submitAudit("3");
        });
        view.findViewById(R.id.refuseButton).setOnClickListener(v -> showAuditConfirm("2"));
        view.findViewById(R.id.deleteButton).setOnClickListener(v -> showDeleteConfirm());
        followButton.setVisibility(View.GONE);
        followButton.setOnClickListener(v -> {
            start(MemberFollowAddFragment.newInstance(memberId, 7));
        });
        addClueButton.setOnClickListener(v ->
                start(ClueAddFragment.newInstanceWithOrder("2", memberId)));
        bindExpandToggle();
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 14, new int[]{R.id.statusText, R.id.countText, 2131296514,
                R.id.dateText, 2131297142, R.id.contactText, 2131297482, R.id.auditRemarkText, 2131296999,
                R.id.ownerText, 2131297428, R.id.nameText, 2131296953, R.id.phoneText, 2131296381,
                R.id.storeText, 2131297141, R.id.positionText, 2131296578, R.id.createTimeText, 2131296610,
                R.id.industryText, 2131297119, 2131296560, R.id.sourceText, 2131297242, R.id.remarkText,
                R.id.deleteButton, R.id.expandToggle, R.id.refuseButton, R.id.passButton});
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.statusText, com.bumptech.glide.R.id.title, R.id.content});
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{R.id.groupText});
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load passes true so the binder can build the tabs and child fragments;
        // event-driven reloads pass false.
        loadDetail(true);
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        // memberId comes from the "param1" argument set by newInstance and identifies every
        // request and child fragment.
        memberId = args.getString("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        horizontalAdapter = new HorizontalAdapter(new ArrayList<>());
        recyclerView.setAdapter(horizontalAdapter);
        // Taps on photo items are handled by a touch listener on the RecyclerView, not inside the
        // adapter.
        recyclerView.addOnItemTouchListener(new DiffSalesmanPhotoClickListener(this));
    }

    //查看详情
    public final void loadDetail(boolean refreshList) {
        // The trailing false is passed to ApiObserver for this background refresh only; the audit
        // and delete calls use the two-argument form.
        ApiObserver obs = new ApiObserver<>(_mActivity, new DiffSalesmanDetailBinder(this, refreshList), false);
        CloudApi.instance().fetchDiffDetail(obs, memberId);
        // The observer is tracked so it can be disposed together with the fragment.
        addDisposable(obs);
    }

    //通过、不通过
    public final void submitAudit(String status) {
        AuditCompanyReq audit = new AuditCompanyReq();
        // Both audit and delete send a single-element id list holding only this member.
        audit.getIdList().add(memberId);
        audit.setAuditStatus(status);
        audit.setIsFromApp("1");
        // An empty remark is left out of the request rather than sent as an empty string.
        if (!StringUtils.isEmpty(contentInput.getText().toString())) {
            audit.setAuditMsg(contentInput.getText().toString());
        }
        ApiObserver obs = new ApiObserver<>(_mActivity, new DiffSalesmanAddSubscriber(this));
        CloudApi.instance().submitAuditCompany(obs, audit);
        addDisposable(obs);
    }

    //通过确认弹框
    public final void showAuditConfirm(String status) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView popupView = new CenterHintPopupView(_mActivity, "确认通过？", "确认", () -> submitAudit(status), "取消", null);
        builder.asCustom(popupView);
        popupView.show();
    }

    //展开、收起
    public final void bindExpandToggle() {
        expandToggle.setOnClickListener(v -> {
            Object tag = expandToggle.getTag();
            String newTag;
            // The tag holds the current state. Any tag other than "down", including the initial
            // null, is handled as expanded, so the first tap collapses the panel.
            if ("down".equals(tag)) {
                expandPanel.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230873);
                // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic
                // minimum size is applied first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                expandToggle.setCompoundDrawables(null, null, drawable, null);
                expandToggle.setText("收起");
                newTag = "up";
            } else {
                expandPanel.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230868);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                expandToggle.setCompoundDrawables(null, null, drawable, null);
                expandToggle.setText("展开");
                newTag = "down";
            }
            expandToggle.setTag(newTag);
        });
    }

    //设置tab
    public final void setupTabs(String[] titles) {
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        for (String t : titles) entities.add(new DiffSalesmanOption(this,t));
        tabLayout.setTabData(entities);
        tabLayout.setOnTabSelectListener(new DiffSalesmanTabListener(this));
        // Re-selecting the current index keeps the selected tab across repeated calls, for example
        // after an event-driven refresh rebuilds the tab data.
        tabLayout.setCurrentTab(tabLayout.getCurrentTab());
    }

    //根据状态加载跟进记录等fragment
    public final void loadTabFragments(String auditStatus, String companyId, String companyName) {
        InteriorDetailLogFragment logFragment = findChildFragment(InteriorDetailLogFragment.class);
        //审核通过的员工，展示更多tab
        if ("2".equals(auditStatus)) {
            setupTabs(new String[]{"跟进记录", "带单", "线索"});
            // A log child that already exists means the tab fragments were attached earlier, for
            // example by an earlier detail load. Attaching them again would stack duplicate
            // fragments in frame_layout, so only the tab bar is rebuilt.
            if(logFragment==null){
                tabFragments[0] = InteriorDetailLogFragment.newInstance(2, memberId);
                tabFragments[1] = InteriorDetailOrderFragment.newInstance(companyId, companyName, 2);
                tabFragments[2] = InteriorDetailClueFragment.newInstance(companyName, companyId, 2);
                // Index 0 is shown first; the other two are added hidden and are switched to
                // through the tab listener using tabFragments.
                loadMultipleRootFragment(R.id.frame_layout, 0, tabFragments[0], tabFragments[1], tabFragments[2]);
            } else if (findChildFragment(InteriorDetailOrderFragment.class) == null) {
                tabFragments[0] = logFragment;
                tabFragments[1] = InteriorDetailOrderFragment.newInstance(companyId, companyName, 2);
                tabFragments[2] = InteriorDetailClueFragment.newInstance(companyName, companyId, 2);
                loadMultipleRootFragment(R.id.frame_layout, 0, tabFragments[1], tabFragments[2]);
                showHideFragment(tabFragments[0], tabFragments[1]);
            }
        } else {
            setupTabs(new String[]{"跟进记录"});
            if(logFragment==null){
                tabFragments[0] = InteriorDetailLogFragment.newInstance(2, memberId);
                loadRootFragment(R.id.frame_layout, tabFragments[0]);
            }
        }
    }

    //设置状态
    public final void applyAuditStatus(String auditStatus, String type, int industries) {
        // Any status other than "1" or "2" is shown as not passed.
        if ("1".equals(auditStatus)) {
            statusText.setText("待审核");
            statusText.setTextColor(ContextCompat.getColor(_mActivity, 2131099893));
            statusText.setBackgroundResource(2131231142);
        } else if ("2".equals(auditStatus)) {
            statusText.setText("审核通过");
            statusText.setTextColor(ContextCompat.getColor(_mActivity, 2131099722));
            statusText.setBackgroundResource(2131231138);
        } else {
            statusText.setText("审核未通过");
            statusText.setTextColor(ContextCompat.getColor(_mActivity, 2131099840));
            statusText.setBackgroundResource(2131231141);
        }
        followButton.setVisibility("2".equals(auditStatus) ? View.VISIBLE : View.GONE);
        // The divider and the delete button follow the same rule: status "3" and the delete menu
        // permission.
        dividerView.setVisibility("3".equals(auditStatus) && SpHelper.getMenu().isDiff_industries_delete() ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility("3".equals(auditStatus) && SpHelper.getMenu().isDiff_industries_delete() ? View.VISIBLE : View.GONE);
        // For status "2" the panel starts collapsed and the toggle is shown. For other statuses
        // the panel stays open and the toggle is hidden, so the toggle's tag is never read there.
        expandPanel.setVisibility("2".equals(auditStatus) ? View.GONE : View.VISIBLE);
        expandToggle.setVisibility("2".equals(auditStatus) ? View.VISIBLE : View.GONE);
        statusLayout.setVisibility("3".equals(auditStatus) ? View.VISIBLE : View.GONE);
        // The audit buttons appear only for status "1" with type "1" and the audit permission, so
        // submitAudit is reachable only in that state.
        auditButtonLayout.setVisibility("1".equals(auditStatus) && "1".equals(type)&& SpHelper.getMenu().isDiff_industries_audit() ? View.VISIBLE : View.GONE);

        //审核通过，Tab平分
        tabLayout.setTabSpaceEqual("2".equals(auditStatus));
    }

    //删除登记信息
    public final void deleteMember() {
        AuditCompanyReq audit = new AuditCompanyReq();
        audit.getIdList().add(memberId);
        ApiObserver obs = new ApiObserver<>(_mActivity, new DiffSalesmanRefreshSubscriber(this));
        CloudApi.instance().delDecorate(obs, audit);
        addDisposable(obs);
    }

    //删除
    public final void showDeleteConfirm() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView popupView = new CenterHintPopupView(_mActivity, "确认删除？", "确认", this::deleteMember, "取消", null);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super tears down the view keeps a late event from touching released
        // widgets.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void switchTab(SupportFragment showFragment, SupportFragment hideFragment) {
        showHideFragment(showFragment, hideFragment);
    }

    public void reloadData() {
        loadDetail(false);
    }

    public static void refreshFromHost(InteriorDiffSalesmanDetailFragment fragment) {
        fragment.loadDetail(false);
    }

    public static void bindClickIds(InteriorDiffSalesmanDetailFragment fragment, String action, View.OnClickListener listener) {
        fragment.setTitleAction(action, listener);
    }

    public static void loadTabFragmentsFor(InteriorDiffSalesmanDetailFragment fragment, String auditStatus, String companyId, String companyName) {
        fragment.loadTabFragments(auditStatus, companyId, companyName);
    }

    public static void applyAuditStatusFor(InteriorDiffSalesmanDetailFragment fragment, String auditStatus, String type, int industries) {
        fragment.applyAuditStatus(auditStatus, type, industries);
    }

    public static SupportFragment[] getTabFragments(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.tabFragments;
    }

    public static int getTabIndex(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.tabIndex;
    }

    public static int setTabIndex(InteriorDiffSalesmanDetailFragment fragment, int tabIndex) {
        return fragment.tabIndex = tabIndex;
    }

    public static TextView getFollowButton(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.followButton;
    }

    public static TextView getAddClueButton(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.addClueButton;
    }

    public static me.yokeyword.fragmentation.SupportActivity getContextHolder(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static HorizontalAdapter getHorizontalAdapter(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.horizontalAdapter;
    }

    public static TextView getGroupText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.groupText;
    }

    public static TextView getCountText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.countText;
    }

    public static TextView getDateText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.dateText;
    }

    public static TextView getContactText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.contactText;
    }

    public static TextView getAuditRemarkText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.auditRemarkText;
    }

    public static TextView getStatusValueText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.statusValueText;
    }

    public static TextView getOwnerText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.ownerText;
    }

    public static TextView getNameText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.nameText;
    }

    public static TextView getPhoneText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.phoneText;
    }

    public static TextView getStoreText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.storeText;
    }

    public static TextView getPositionText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.positionText;
    }

    public static TextView getCreateTimeText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.createTimeText;
    }

    public static TextView getIndustryText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.industryText;
    }

    public static TextView getRemarkText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.remarkText;
    }

    public static TextView getSourceText(InteriorDiffSalesmanDetailFragment fragment) {
        return fragment.sourceText;
    }
}
