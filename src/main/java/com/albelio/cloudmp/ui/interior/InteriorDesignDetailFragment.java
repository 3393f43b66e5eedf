/*
 * Shows one designer's detail screen for the designer and company ids passed as arguments, filling
 * its views from a CloudApi detail request whose result goes to DesignDetailBinder. The audit
 * status from that result decides the tab titles, which child fragments load, which panels and
 * buttons show, and whether the approve and submit actions appear. The approve, submit-with-remark
 * and delete actions post the mapping id kept in mappingText's tag, and their results go to
 * subscriber classes that receive this fragment. Callback classes reach its state through the
 * public fields and static accessors. EventBus registration in initContent is matched by
 * unregistration in onDestroyView, and "tag_add_design" events trigger a reload.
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
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AddDesignEvent;
import com.albelio.cloudmp.bean.AddDesignReq;
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;
import com.albelio.cloudmp.ui.interior.adapter.HorizontalAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.wwapi.R;

import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.image.TextViewUtils;
import app.interior.callback.DesignDetailBinder;
import app.interior.callback.DesignDetailTab;
import app.interior.callback.DesignEditSubscriber;
import app.interior.callback.DesignPhotoClickListener;
import app.interior.callback.DesignDetailDeleteSubscriber;
import app.interior.callback.DesignTabListener;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Fields are public and mirrored by static accessors because the detail binder, tab entities, tab
 * listener and result subscribers all receive this fragment as a parameter.
 */
public class InteriorDesignDetailFragment extends BaseBarFragment {
    /**
     * Every view field is null until initContent looks it up, so nothing may touch them before
     * then.
     */
    public CommonTabLayout tabLayout;
    public TextView statusText;
    public TextView mappingText;
    public TextView designCountText;
    public TextView addressText;
    public TextView styleText;
    public TextView priceText;
    public TextView nameText;
    public TextView companyText;
    public TextView phoneText;
    public TextView expandButton;
    public RelativeLayout expandPanel;

    public RecyclerView horizontalList;
    public EditText remarkInput;
    public ConstraintLayout auditActionLayout;
    public ConstraintLayout extraActionLayout;
    public View deleteDivider;
    public TextView deleteButton;
    public TextView followButton;
    public TextView clueButton;
    public TextView levelText;
    public TextView areaText;
    public TextView scoreText;
    public TextView experienceText;
    public TextView tagText;
    public TextView ratingText;

    /**
     * Both ids come from the arguments set by newInstance and go into every detail request and
     * into the child fragments and screens started from here.
     */
    public String designerId;
    public String decorateCompanyId;
    /**
     * Starts with an empty list in initData and is reachable from other classes only through
     * getTabAdapter.
     */
    public HorizontalAdapter tabAdapter;
    /**
     * Nothing in this class assigns it directly; it changes only through the static setCurrentTab.
     */
    public int currentTab;
    /**
     * Slots hold the log, order and clue children in tab order; in the single-tab case only slot 0
     * is filled by setupTabs.
     */
    public SupportFragment[] fragments = new SupportFragment[3];

    /**
     * The argument keys "param1" and "param2" are also read by initArguments and refreshFromHost,
     * so all three must keep the same keys.
     */
    public static InteriorDesignDetailFragment newInstance(String param1, String param2) {
        InteriorDesignDetailFragment fragment = new InteriorDesignDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // Bundle.getString returns null for an absent key, and a null id would then be sent
        // unchanged in the detail request.
        designerId = arguments.getString("param1");
        decorateCompanyId = arguments.getString("param2");
    }

    @Override
    public int getLayoutId() {
        return 2131493074;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        // Registering here lets updateWhenAddDesign receive events; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        setTitle("设计师详情");
        tabLayout = (CommonTabLayout) rootView.findViewById(2131297494);
        expandButton = (TextView) rootView.findViewById(2131296731);
        expandPanel = (RelativeLayout) rootView.findViewById(2131297295);
        statusText = (TextView) rootView.findViewById(2131297481);
        mappingText = (TextView) rootView.findViewById(2131297798);
        designCountText = (TextView) rootView.findViewById(2131297614);
        addressText = (TextView) rootView.findViewById(2131296607);
        styleText = (TextView) rootView.findViewById(2131297835);
        priceText = (TextView) rootView.findViewById(2131297982);
        nameText = (TextView) rootView.findViewById(2131297630);
        companyText = (TextView) rootView.findViewById(2131297658);
        phoneText = (TextView) rootView.findViewById(2131297862);
        horizontalList = (RecyclerView) rootView.findViewById(2131297363);
        remarkInput = (EditText) rootView.findViewById(R.id.content);
        auditActionLayout = (ConstraintLayout) rootView.findViewById(2131297131);
        extraActionLayout = (ConstraintLayout) rootView.findViewById(2131297241);
        deleteDivider = rootView.findViewById(R.id.line1);
        deleteButton = (TextView) rootView.findViewById(2131296593);
        followButton = (TextView) rootView.findViewById(2131297562);
        clueButton = (TextView) rootView.findViewById(2131297560);
        levelText = (TextView) rootView.findViewById(2131296809);
        areaText = (TextView) rootView.findViewById(2131297685);
        scoreText = (TextView) rootView.findViewById(2131297760);
        experienceText = (TextView) rootView.findViewById(2131297585);
        tagText = (TextView) rootView.findViewById(2131297680);
        ratingText = (TextView) rootView.findViewById(2131297650);
        // Submitting status "3" needs a remark; StringUtils.isEmpty only rejects an empty text, so
        // a remark of two spaces passes this check.
        rootView.findViewById(2131296449).setOnClickListener(v -> {
            if (StringUtils.isEmpty(remarkInput.getText().toString())) {
                ToastUtils.showShort("请输入说明");
                return;
            }
            submitAudit("3");
        });
        // Approval with status "2" goes through a confirmation dialog and needs no remark.
        rootView.findViewById(2131297491).setOnClickListener(v -> showConfirmDialog("2"));
        // This id is the same one deleteButton was found by, so this listener sits on
        // deleteButton.
        rootView.findViewById(2131296593).setOnClickListener(v -> showDeleteDialog());
        // Stays hidden until updateAuditStatus sees status "2".
        followButton.setVisibility(View.GONE);
        followButton.setOnClickListener(v -> start(MemberFollowAddFragment.newInstance(designerId, 2)));
        clueButton.setOnClickListener(v -> start(ClueAddFragment.newInstance("3", designerId)));

        // Must run after expandButton and expandPanel are found above, since the toggle reads and
        // writes both.
        bindExpandToggle();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list scrolls horizontally and shows nothing until items are put into tabAdapter.
        horizontalList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new HorizontalAdapter(new ArrayList<>());
        horizontalList.setAdapter(tabAdapter);
        // Item taps are handled by DesignPhotoClickListener, which gets this fragment to act on.
        horizontalList.addOnItemTouchListener(new DesignPhotoClickListener(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first detail load happens on lazy init, and only this call passes showAudit true;
        // reloads pass false.
        requestDesignDetail(true);
    }

    public final void bindExpandToggle() {
        expandButton.setOnClickListener(v -> {
            // The tag records the state: "down" means collapsed, so the click expands; any other
            // tag, including none at all, collapses and sets "down", so with no initial tag the
            // first click collapses.
            if ("down".equals(expandButton.getTag())) {
                expandPanel.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230873);
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the arrow would have zero size and not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                expandButton.setCompoundDrawables(null, null, drawable, null);
                expandButton.setText("收起");
                expandButton.setTag("up");
            } else {
                expandPanel.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230868);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                expandButton.setCompoundDrawables(null, null, drawable, null);
                expandButton.setText("展开");
                expandButton.setTag("down");
            }
        });
    }


    /**
     * Builds the request from both ids and hands the showAudit flag to DesignDetailBinder, which
     * receives the response; the observer is passed to addDisposable.
     */
    public final void requestDesignDetail(boolean showAudit) {
        AddDesignReq request = new AddDesignReq();
        request.setDecorateCompanyId(decorateCompanyId);
        request.setDesignerId(designerId);
        ApiObserver client =
                new ApiObserver<>(_mActivity, new DesignDetailBinder(this, showAudit), false);
        CloudApi.instance().fetchDesignerDetail(client, request);
        addDisposable(client);
    }


    /**
     * Reloads the detail with showAudit false and, if the log child is already attached, refreshes
     * its list too.
     */
    @Subscriber(tag = "tag_add_design")
    private void updateWhenAddDesign(AddDesignEvent event) {
        requestDesignDetail(false);
        if (findChildFragment(InteriorDetailLogFragment.class) != null) {
            findChildFragment(InteriorDetailLogFragment.class).refreshList();
        }
    }

    /**
     * Each call rebuilds the tab entities from the titles and installs a new DesignTabListener, so
     * a reload resets the tab bar.
     */
    public final void setTabTitles(String[] mTitles) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String mTitle : mTitles) {
            tabEntities.add(new DesignDetailTab(this, mTitle));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new DesignTabListener(this));
    }

    /**
     * Status "2" gets three tabs, any other status one; existing children are reused so a reload
     * does not add duplicates.
     */
    public final void setupTabs(String auditStatus, String id, String departId) {
        if ("2".equals(auditStatus)) {
            SupportFragment logFragment = findChildFragment(InteriorDetailLogFragment.class);
            setTabTitles(new String[]{"跟进记录", "带单", "线索"});
            // No log child yet: all three children are created and loaded, with position 0, the
            // log, shown.
            if (logFragment == null) {
                fragments[0] = InteriorDetailLogFragment.newInstance(3, designerId);
                fragments[1] = InteriorDetailOrderFragment.newInstance(id, departId, 3);
                fragments[2] = InteriorDetailClueFragment.newInstance(departId, id, 3);
                // Loading several roots shows the child at the given position and hides the rest
                // in the container.
                loadMultipleRootFragment(2131296763, 0, fragments[0], fragments[1], fragments[2]);
            } else if (findChildFragment(InteriorDetailOrderFragment.class) == null) {
                fragments[0] = logFragment;
                fragments[1] = InteriorDetailOrderFragment.newInstance(id, departId, 3);
                fragments[2] = InteriorDetailClueFragment.newInstance(departId, id, 3);
                // Loading with position 0 here shows the order child and hides the clue child, so
                // the next line swaps to show the log and hide the order child, leaving the log
                // visible.
                loadMultipleRootFragment(2131296763, 0, fragments[1], fragments[2]);
                showHideFragment(fragments[0], fragments[1]);
            }
        } else {
            SupportFragment logFragment = findChildFragment(InteriorDetailLogFragment.class);
            setTabTitles(new String[]{"跟进记录"});
            // With one tab only the log child is loaded, and only when none exists.
            if (logFragment == null) {
                fragments[0] = InteriorDetailLogFragment.newInstance(3, designerId);
                loadRootFragment(2131296763, fragments[0]);
            }
        }
    }

    /**
     * "1" is shown as pending and "2" as approved; any other value, null included, is shown as not
     * approved and offers delete when the menu permission allows it.
     */
    public final void updateAuditStatus(String auditStatus, String mappingResultCode) {

        if ("1".equals(auditStatus)) {
            statusText.setText("待审核");
            statusText.setTextColor(ContextCompat.getColor(_mActivity, 2131099893));
            statusText.setBackgroundResource(2131231142);

        } else if ("2".equals(auditStatus)) {
            statusText.setText("审核通过");
            statusText.setTextColor(ContextCompat.getColor(_mActivity, 2131099722));
            statusText.setBackgroundResource(2131231138);
            followButton.setVisibility(View.VISIBLE);

        } else {
            statusText.setText("审核未通过");
            statusText.setTextColor(ContextCompat.getColor(_mActivity, 2131099840));
            statusText.setBackgroundResource(2131231141);
            deleteDivider.setVisibility(SpHelper.getMenu().isDesigner_detail_delete() ? View.VISIBLE : View.GONE);
            deleteButton.setVisibility(SpHelper.getMenu().isDesigner_detail_delete() ? View.VISIBLE : View.GONE);
        }

        //展开view的逻辑
        expandPanel.setVisibility("2".equals(auditStatus) ? View.GONE : View.VISIBLE);
        expandButton.setVisibility("2".equals(auditStatus) ? View.VISIBLE : View.GONE);
        // Only status "3" shows these actions, so an unknown status such as "4" gets the
        // not-approved label without them.
        extraActionLayout.setVisibility("3".equals(auditStatus) ? View.VISIBLE : View.GONE);

        //审核按钮处理
        boolean showAudit = "1".equals(auditStatus) && "1".equals(mappingResultCode) && SpHelper.getMenu().isDesigner_detail_audit();
        auditActionLayout.setVisibility(showAudit ? View.VISIBLE : View.GONE);
        // Equal tab spacing applies only in the three-tab layout that status "2" produces.
        tabLayout.setTabSpaceEqual("2".equals(auditStatus));
    }

    /**
     * The mapping id is whatever string the mappingText tag holds; with no tag the request goes
     * without one. The remark is added only when non-empty, and DesignEditSubscriber handles the
     * response.
     */
    public final void submitAudit(String status) {
        AuditCompanyReq req = new AuditCompanyReq();
        if (mappingText.getTag() != null) {
            req.setMappingId(mappingText.getTag().toString());
        }
        req.setAuditStatus(status);
        if (!StringUtils.isEmpty(remarkInput.getText().toString())) {
            req.setRemark(remarkInput.getText().toString());
        }
        ApiObserver client = new ApiObserver<>(_mActivity, new DesignEditSubscriber(this));
        CloudApi.instance().submitAuditDesign(client, req);
        addDisposable(client);
    }

    /**
     * Uses the same mapping tag as submitAudit; DesignDetailDeleteSubscriber handles the response.
     */
    public final void deleteDesign() {
        AuditCompanyReq req = new AuditCompanyReq();
        if (mappingText.getTag() != null) {
            req.setMappingId(mappingText.getTag().toString());
        }
        ApiObserver client = new ApiObserver<>(_mActivity, new DesignDetailDeleteSubscriber(this));
        CloudApi.instance().delDesigner(client, req);
        addDisposable(client);
    }

    /**
     * The confirm button runs submitAudit with the given status; cancel has no action.
     */
    public final void showConfirmDialog(String status) {
        com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        BasePopupView popupView = new CenterHintPopupView(_mActivity, "确认通过？", "确认", () -> submitAudit(status), "取消", null);
        popupBuilder.asCustom(popupView);
        // The popup is shown through the view itself after the builder has been attached with
        // asCustom.
        popupView.show();
    }

    public final void showDeleteDialog() {
        com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        BasePopupView popupView = new CenterHintPopupView(_mActivity, "确认删除？", "确认", this::deleteDesign, "取消", null);
        popupBuilder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public void afterViewCreated(View view) {
        // Text sizes are applied in three groups of view ids: 14, 16 and 18.
        TextViewUtils.setTextSizeByIds(view, 14,
                new int[]{2131297481, 2131296607, 2131296809, 2131296514, 2131297614, 2131297142, 2131297835,
                2131296544, 2131297630, 2131298058, 2131297982, 2131296613, 2131297685, 2131296956, 2131297760,
                2131296575, 2131297658, 2131296610, 2131297680, 2131297119, 2131297242, 2131297862, 2131296731,
                2131296360, 2131297585, 2131296560, 2131297650});
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{com.bumptech.glide.R.id.title, R.id.content});
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{2131297798});
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super.onDestroyView so no event reaches the fragment after its views
        // are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Public refresh that never brings the audit flag back.
     */
    public void reloadData() {
        requestDesignDetail(false);
    }

    /**
     * Reads the same argument keys newInstance writes, so the new instance loads the same designer
     * and company.
     */
    public static void refreshFromHost(InteriorDesignDetailFragment fragment) {
        // after an audit the host shows the designer anew, with the status and tabs it now has
        fragment.startWithPop(newInstance(fragment.getArguments().getString("param1"), fragment.getArguments().getString("param2")));
    }

    /**
     * Static forwarders like this let callback classes act on the fragment without calling its
     * instance methods directly.
     */
    public static void bindClicks(InteriorDesignDetailFragment fragment, String action, View.OnClickListener listener) {
        fragment.setTitleAction(action, listener);
    }

    public static void setupTabsOf(InteriorDesignDetailFragment fragment, String auditStatus, String id, String departId) {
        fragment.setupTabs(auditStatus, id, departId);
    }

    public static void applyAuditStatus(InteriorDesignDetailFragment fragment, String auditStatus, String mappingResultCode) {
        fragment.updateAuditStatus(auditStatus, mappingResultCode);
    }

    /**
     * Callers can also set or read this view's tag, which submitAudit and deleteDesign send as the
     * mapping id.
     */
    public static TextView getMappingText(InteriorDesignDetailFragment fragment) {
        return fragment.mappingText;
    }

    public static TextView getAddressText(InteriorDesignDetailFragment fragment) {
        return fragment.addressText;
    }

    public static TextView getLevelText(InteriorDesignDetailFragment fragment) {
        return fragment.levelText;
    }

    public static TextView getDesignCountText(InteriorDesignDetailFragment fragment) {
        return fragment.designCountText;
    }

    public static TextView getStyleText(InteriorDesignDetailFragment fragment) {
        return fragment.styleText;
    }

    public static TextView getPriceText(InteriorDesignDetailFragment fragment) {
        return fragment.priceText;
    }

    public static TextView getNameText(InteriorDesignDetailFragment fragment) {
        return fragment.nameText;
    }

    public static TextView getAreaText(InteriorDesignDetailFragment fragment) {
        return fragment.areaText;
    }

    public static TextView getExperienceText(InteriorDesignDetailFragment fragment) {
        return fragment.experienceText;
    }

    public static TextView getScoreText(InteriorDesignDetailFragment fragment) {
        return fragment.scoreText;
    }

    public static TextView getCompanyText(InteriorDesignDetailFragment fragment) {
        return fragment.companyText;
    }

    public static TextView getRatingText(InteriorDesignDetailFragment fragment) {
        return fragment.ratingText;
    }

    /**
     * Gives callers the adapter behind the horizontal list so they can put items into it.
     */
    public static HorizontalAdapter getTabAdapter(InteriorDesignDetailFragment fragment) {
        return fragment.tabAdapter;
    }

    public static TextView getPhoneText(InteriorDesignDetailFragment fragment) {
        return fragment.phoneText;
    }

    public static TextView getTagText(InteriorDesignDetailFragment fragment) {
        return fragment.tagText;
    }

    /**
     * Returns the hosting activity held in _mActivity.
     */
    public static me.yokeyword.fragmentation.SupportActivity getPresenter(InteriorDesignDetailFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Returns the live array, so writes through it change the children setupTabs and switchTab
     * work with.
     */
    public static SupportFragment[] getFragments(InteriorDesignDetailFragment fragment) {
        return fragment.fragments;
    }

    public static int getCurrentTab(InteriorDesignDetailFragment fragment) {
        return fragment.currentTab;
    }

    /**
     * Returns the value just assigned.
     */
    public static int setCurrentTab(InteriorDesignDetailFragment fragment, int currentTab) {
        return fragment.currentTab = currentTab;
    }

    public static TextView getFollowButton(InteriorDesignDetailFragment fragment) {
        return fragment.followButton;
    }

    public static TextView getClueButton(InteriorDesignDetailFragment fragment) {
        return fragment.clueButton;
    }

    /**
     * Both children must already be loaded in the container; the first is shown and the second
     * hidden.
     */
    public void switchTab(SupportFragment showFragment, SupportFragment hideFragment) {
        showHideFragment(showFragment, hideFragment);
    }
}
