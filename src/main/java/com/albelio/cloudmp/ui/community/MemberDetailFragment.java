/*
 * Shows one community member's profile with six tabbed child pages and an action button that
 * changes with the tab. initData requests the member by customer id, and the reply goes to
 * MemberDetailSubscriber. The public static hooks let that subscriber and MemberDetailTabListener,
 * which both receive this fragment, set the user id, member type and selected tab, and trigger tab
 * setup. setupChildFragments reads the header views, so it has to run after they are filled. The
 * edit page is started with request code 1, and a successful edit reloads the member and posts a
 * list refresh event.
 */
package com.albelio.cloudmp.ui.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AddMemberBean;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.PermissionUtils;
import app.model.Permissions;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.callback.MemberDetailSubscriber;
import app.community.callback.MemberDetailTabListener;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;

/**
 * 会员信息
 */
public class MemberDetailFragment extends BaseBarFragment {

    private static final String ARG_PARAM1 = "param1";

    /**
     * One slot per tab, in tab order: follow records, linked leads, labels, service orders, order
     * records, points orders.
     */
    public SupportFragment[] childFragments = new SupportFragment[6];
    public String customerId;
    public String userId;

    public TabLayout tabLayout;
    /**
     * Stays -1 until setupChildFragments freshly creates the pages, which sets it to 0; it can
     * also be changed through setSelectedTabIndex.
     */
    public int selectedTabIndex = -1;
    /**
     * Passed on to the dispatch page and the points-order tab; set from outside through
     * setMemberType.
     */
    public int memberType;

    public TextView memberNameView;
    public TextView memberPhoneView;
    public TextView memberIdView;
    public TextView memberSourceView;
    public TextView memberTagView;
    public TextView dispatchView;
    public Button actionButton;

    public static MemberDetailFragment newInstance(String customerId) {
        MemberDetailFragment fragment = new MemberDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, customerId);
        fragment.setArguments(args);
        return fragment;
    }

    public static int memberTypeOf(MemberDetailFragment fragment) {
        return fragment.memberType;
    }

    public static int setSelectedTabIndex(MemberDetailFragment fragment, int selectedTabIndex) {
        fragment.selectedTabIndex = selectedTabIndex;
        return selectedTabIndex;
    }

    public static String setUserId(MemberDetailFragment fragment, String userId) {
        fragment.userId = userId;
        return userId;
    }

    public static void showRightMenu(MemberDetailFragment fragment, String text,
                                     View.OnClickListener listener, int[] ids) {
        fragment.setTitleAction(text, listener, ids);
    }

    public static int selectedTabIndexOf(MemberDetailFragment fragment) {
        return fragment.selectedTabIndex;
    }

    public static int setMemberType(MemberDetailFragment fragment, int memberType) {
        fragment.memberType = memberType;
        return memberType;
    }

    public static void initChildFragments(MemberDetailFragment fragment, String userId) {
        fragment.setupChildFragments(userId);
    }

    public static void updateActionButton(MemberDetailFragment fragment, int position) {
        fragment.setActionButtonForTab(position);
    }

    public static SupportFragment[] childFragmentsOf(MemberDetailFragment fragment) {
        return fragment.childFragments;
    }

    public static TextView dispatchViewOf(MemberDetailFragment fragment) {
        return fragment.dispatchView;
    }

    public static TextView memberNameViewOf(MemberDetailFragment fragment) {
        return fragment.memberNameView;
    }

    public static TextView memberPhoneViewOf(MemberDetailFragment fragment) {
        return fragment.memberPhoneView;
    }

    public static TextView memberIdViewOf(MemberDetailFragment fragment) {
        return fragment.memberIdView;
    }

    public static TextView memberSourceViewOf(MemberDetailFragment fragment) {
        return fragment.memberSourceView;
    }

    public static TextView memberTagViewOf(MemberDetailFragment fragment) {
        return fragment.memberTagView;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Request code 1 is the edit page opened from tv_edit_info. The reload passes false for
        // needLoadTab, unlike the first load, and the member list is then told to refresh through
        // the tag_update_member event.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadMemberDetail(false);
            //通知会员列表刷新数据
            EventBus.getDefault().post(new AddMemberBean(), "tag_update_member");
        }
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        customerId = arguments.getString(ARG_PARAM1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadMemberDetail(true);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("会员信息");

        tabLayout = rootView.findViewById(R.id.tabLayout);
        memberNameView = rootView.findViewById(R.id.tv_name);
        memberPhoneView = rootView.findViewById(R.id.tv_phone);
        memberIdView = rootView.findViewById(R.id.tv_member_id);
        memberSourceView = rootView.findViewById(R.id.tv_member_source);
        memberTagView = rootView.findViewById(R.id.tv_member_tag);
        dispatchView = rootView.findViewById(R.id.tv_charge_user);
        actionButton = rootView.findViewById(R.id.tv_add_plan);

        rootView.findViewById(R.id.tv_edit_info).setOnClickListener(
                v -> {
                    VdsAgent.lambdaOnClick(v);
                    // userId is whatever has been set through setUserId at click time, and it is
                    // null before that.
                    startForResult(EditMemberFragment.newInstance(customerId, userId),
                            1);
                });
        rootView.findViewById(R.id.tv_edit_info)
                .setVisibility(SpHelper.getMenu().isMember_edit_info() ? View.VISIBLE : View.GONE);

        dispatchView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The tag holds the current charge user's id as an Integer, and the click does nothing
            // without it. The view also starts disabled.
            if (dispatchView.getTag() != null) {
                // Passes the shown name and the tag id as the current charge user, in the
                // (memberId, name, id, type) order of MemberDispatchFragment.newInstance.
                start(MemberDispatchFragment.newInstance(customerId, dispatchView.getText().toString(),
                        String.valueOf(((Integer) dispatchView.getTag())), memberType));
            }
        });
        dispatchView.setEnabled(false);

        actionButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Tab 0 opens a new follow record and tab 2 saves the label selection. Other tabs have
            // no action, matching setActionButtonForTab, which hides the button for them.
            if (tabLayout.getSelectedTabPosition() == 0) {
                openFollowAddPage();
            } else if (tabLayout.getSelectedTabPosition() == 2) {
                // Null-checked because the label page only exists once setupChildFragments has
                // run.
                MemberLabelFragment memberLabelManageFragment = findChildFragment(MemberLabelFragment.class);
                if (memberLabelManageFragment != null) {
                    memberLabelManageFragment.saveLabels();
                }
            }
        });
        actionButton.setVisibility(
                SpHelper.getMenu().isMember_insert_follow() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each tab's tag is its index, which lines up with the childFragments slots. The selection
     * listener is added after all tabs, so the automatic selection of the first added tab does not
     * reach it.
     */
    public final void addTabs(String[] tabTitles) {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setTag(i);
            newTab.setText(tabTitles[i]);
            tabLayout.addTab(newTab);
        }
        tabLayout.addOnTabSelectedListener(new MemberDetailTabListener(this));
    }

    /**
     * 根据tab改变按钮
     */
    public final void setActionButtonForTab(int position) {
        // Positions other than 0 and 2 hide the button, and 0 and 2 also depend on the stored menu
        // flags, so a tab may still show no button.
        switch (position) {
            case 0:
                actionButton.setVisibility(
                        SpHelper.getMenu().isMember_insert_follow() ? View.VISIBLE : View.GONE);
                actionButton.setText("写跟进");
                break;
            case 2:
                actionButton.setVisibility(
                        SpHelper.getMenu().isMember_edit_label() ? View.VISIBLE : View.GONE);
                actionButton.setText("保存标签");
                break;
            default:
                actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * needLoadTab is handed to MemberDetailSubscriber; initData passes true and the reload after
     * an edit passes false.
     */
    public final void loadMemberDetail(boolean needLoadTab) {
        ApiObserver observer =
                new ApiObserver<>(_mActivity, new MemberDetailSubscriber(this, needLoadTab));
        CloudApi.instance().fetchCommunityMember(observer, customerId);
        addDisposable(observer);
    }

    @Override
    public String getPageName() {
        return "社区服务-会员详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_member_detail;
    }

    public final void setupChildFragments(String userId) {
        // A restored fragment manager may already hold the child pages; the follow-record page is
        // the marker for that case.
        SupportFragment existFragment = findChildFragment(MemberFollowRecordFragment.class);
        // Tabs are added on both paths, because the TabLayout belongs to the freshly created view.
        addTabs(new String[]{"跟进记录", "关联线索", "会员标签", "服务订单", "订单记录", "积分订单"});
        if (existFragment == null) {
            childFragments[0] = MemberFollowRecordFragment.newInstance(customerId);
            // Reads the member id from its header view, so the header must already be filled when
            // this runs.
            childFragments[1] =
                    MemberLinkClueFragment.newInstance(customerId, memberIdView.getText().toString());
            childFragments[2] = MemberLabelFragment.newInstance(customerId, this.userId);
            // The name view's tag is cast to String; with no tag the page gets "0".
            childFragments[3] = MemberWorkRecordFragment.newInstance(
                    memberNameView.getTag() == null ? "0" : (String) memberNameView.getTag(),
                    this.userId, customerId);
            childFragments[4] =
                    MemberOrderRecordFragment.newInstance(memberIdView.getText().toString());
            // Uses the userId parameter, while the label and service-order pages use the field set
            // through setUserId.
            childFragments[5] =
                    CommunityIntegralOrderFragment.newInstance(String.valueOf(memberType), userId, true);
            // Adds all six pages as children of mainFm, shows index 0 and hides the rest.
            loadMultipleRootFragment(R.id.mainFm, 0, childFragments[0], childFragments[1], childFragments[2],
                    childFragments[3], childFragments[4], childFragments[5]);
            selectedTabIndex = 0;
        } else {
            // Collects the restored instances by class so the array lines up with the tab indices
            // again; any page not found stays null.
            childFragments[0] = existFragment;
            childFragments[1] = findChildFragment(MemberLinkClueFragment.class);
            childFragments[2] = findChildFragment(MemberLabelFragment.class);
            childFragments[3] = findChildFragment(MemberWorkRecordFragment.class);
            childFragments[4] = findChildFragment(MemberOrderRecordFragment.class);
            childFragments[5] = findChildFragment(CommunityIntegralOrderFragment.class);
        }
    }

    public final void openFollowAddPage() {
        // The follow page needs location access; the same page is started either directly or from
        // the permission callback.
        if (PermissionUtils.isGranted(new String[]{"LOCATION"})) {
            start(MemberFollowAddFragment.newInstance(customerId, 1));
        } else {
            Permissions.requestLocation(() -> start(MemberFollowAddFragment.newInstance(customerId, 1)));
        }
    }

    // 供回调类访问
    public static void bindClickListener(MemberDetailFragment fragment, String text,
                                         View.OnClickListener listener, int[] ids) {
        // Puts a title-bar action with the given text and listener, exactly as showRightMenu does.
        showRightMenu(fragment, text, listener, ids);
    }

    public static int getMemberType(MemberDetailFragment fragment) {
        return fragment.memberType;
    }

    public static TextView getDispatchView(MemberDetailFragment fragment) {
        return fragment.dispatchView;
    }

    public static TextView getNameView(MemberDetailFragment fragment) {
        return fragment.memberNameView;
    }

    public static TextView getPhoneView(MemberDetailFragment fragment) {
        return fragment.memberPhoneView;
    }

    public static TextView getMemberIdView(MemberDetailFragment fragment) {
        return fragment.memberIdView;
    }

    public static TextView getSourceView(MemberDetailFragment fragment) {
        return fragment.memberSourceView;
    }

    public static TextView getTagView(MemberDetailFragment fragment) {
        return fragment.memberTagView;
    }

    public static int getSelectedTabIndex(MemberDetailFragment fragment) {
        return fragment.selectedTabIndex;
    }

    public static SupportFragment[] getChildFragments(MemberDetailFragment fragment) {
        return fragment.childFragments;
    }
}
