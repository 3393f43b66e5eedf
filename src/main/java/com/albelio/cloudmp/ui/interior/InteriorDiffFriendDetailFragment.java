/*
 * Shows one partner record, whose id arrives as the "param1" argument, with its audit status,
 * details, photo strip and child tabs. initContent binds the views and the click actions.
 * onLazyInitView then sends the first detail request, and later requests go through
 * fetchDetail(false). Approve, reject and delete each send a request whose result object is given
 * this fragment. The static helpers at the end let code that holds the fragment reach its views,
 * photo adapter and tab state, and forward to showAuditStatus and loadTabs. An EventBus
 * subscription, live from initContent until onDestroyView, refetches the detail when a
 * "tag_add_diff" event arrives.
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
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;
import com.albelio.cloudmp.ui.interior.adapter.HorizontalAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.XPopup;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.image.TextViewUtils;
import app.interior.callback.DiffFriendPhotoClickListener;
import app.interior.callback.DiffFriendDetailObserver;
import app.interior.callback.DiffFriendAddObserver;
import app.interior.callback.DiffFriendSaveObserver;
import app.interior.callback.DiffFriendTabEntry;
import app.interior.callback.DiffFriendTabSelectListener;

import java.util.ArrayList;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InteriorDiffFriendDetailFragment extends BaseBarFragment {
    public TextView statusView;
    public TextView categoryView;
    public TextView wechatView;

    public TextView createdDateView;
    public TextView coContentLabel;
    public TextView signAgreementView;

    public ConstraintLayout auditLayout;
    public TextView remarkView;
    public ConstraintLayout rejectLayout;

    public View deleteDivider;
    public TextView deleteButton;

    public RelativeLayout expandLayout;

    public CommonTabLayout tabLayout;

    public TextView expandButton;

    /**
     * Id of the record shown, set only by initArguments. fetchDetail, submitAudit and deleteDiff
     * send it, and it is passed to the follow, clue and log screens.
     */
    public String diffId;

    /**
     * The id is stored under "param1", the key initArguments reads back, so the two must change
     * together.
     */
    public static InteriorDiffFriendDetailFragment newInstance(String diffId) {
        Bundle args = new Bundle();
        InteriorDiffFriendDetailFragment fragment = new InteriorDiffFriendDetailFragment();
        args.putString("param1", diffId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interior_diff_friend_detail;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // Pairs with the unregister in onDestroyView, so the subscriber below only runs while this
        // view exists.
        EventBus.getDefault().register(this);
        setTitle("异业小伙伴详情");
        tabLayout = view.findViewById(R.id.tablayout);
        expandButton = view.findViewById(R.id.tv_expand);
        expandLayout = view.findViewById(R.id.expandLayout);
        statusView = view.findViewById(R.id.tv_status);
        // Field names and layout ids do not line up here and below, for example nameView comes
        // from tv_company and phoneView from tv_remark. Each static getter returns the field, so
        // it returns whatever view is bound on these lines.
        nameView = view.findViewById(R.id.tv_company);
        chargeUserView = view.findViewById(R.id.tv_phone);
        categoryView = view.findViewById(R.id.contact);
        recyclerView = view.findViewById(R.id.recyclerview);
        remarkInput = view.findViewById(R.id.content);
        auditLayout = view.findViewById(R.id.auditLayout);
        rejectLayout = view.findViewById(R.id.rejectLayout);
        deleteDivider = view.findViewById(R.id.line1);
        deleteButton = view.findViewById(R.id.btn_delete);
        addFollowButton = view.findViewById(R.id.tv_add_follow);

        addClueButton = view.findViewById(R.id.tv_add_clue);

        phoneView = view.findViewById(R.id.tv_remark);
        wechatView = view.findViewById(R.id.tv_date);

        storeView = view.findViewById(R.id.constant1);
        workStoreView = view.findViewById(R.id.constant2);
        workStoreBrandView = view.findViewById(R.id.constant3);
        brandCategoryView = view.findViewById(R.id.constant4);
        sexView = view.findViewById(R.id.constant5);
        stationTypeView = view.findViewById(R.id.constant9);
        birthdayView = view.findViewById(2131297834);
        personalTagsView = view.findViewById(R.id.constant6);
        validTimeView = view.findViewById(R.id.tv_source);
        agreementGradeLabel = view.findViewById(R.id.constant7);
        agreementGradeView = view.findViewById(R.id.constant8);

        createdDateView = view.findViewById(R.id.constant11);
        coContentLabel = view.findViewById(R.id.constant12);
        validTimeLabel = view.findViewById(R.id.time);
        signAgreementView = view.findViewById(R.id.constant14);

        remarkView = view.findViewById(R.id.constant17);
        auditMsgView = view.findViewById(R.id.constant17_);
        coContentView = view.findViewById(R.id.hint);

        // Reject needs typed text: with an empty input only a toast is shown and no request is
        // sent. Otherwise it submits status "3" with no confirmation dialog.
        view.findViewById(R.id.btn_reject).setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            if (StringUtils.isEmpty(remarkInput.getText().toString())) {
                ToastUtils.showShort("请输入说明");
            } else {
                submitAudit("3");
            }
        });
        // Approve always goes through a confirmation dialog first, then submits status "2". Any
        // typed text is sent as well.
        view.findViewById(R.id.btn_agree).setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            confirmAudit("2");
        });
        view.findViewById(R.id.btn_delete).setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            confirmDelete();
        });

        // Starts hidden, and showAuditStatus shows it only for status "2".
        addFollowButton.setVisibility(View.GONE);
        addFollowButton.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            start(MemberFollowAddFragment.newInstance(diffId, 8));
        });

        addClueButton.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            start(ClueAddFragment.newInstanceWithOrder("2", diffId));
        });
        // Only attaches the click handler. Whether the extra section starts expanded is decided
        // later by showAuditStatus.
        setupExpandToggle();
    }

    /**
     * Status "1" gets the pending style and "2" the approved style. Any other value, null
     * included, gets the rejected style. Example: status "3" with the delete menu flag on shows
     * the delete button, its divider, the reject panel and the expanded section, and hides the
     * toggle and the audit panel.
     */
    public final void showAuditStatus(String verifyStatus, String verifyState, int industrialPartnerPermission) {
        if ("1".equals(verifyStatus)) {
            statusView.setText("待审核");
            statusView.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_orange));
            statusView.setBackgroundResource(R.drawable.status_bg_check_pending);
        } else if ("2".equals(verifyStatus)) {
            statusView.setText("审核通过");
            statusView.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_blue));
            statusView.setBackgroundResource(R.drawable.status_bg_check_pass);
        } else {
            statusView.setText("审核未通过");
            statusView.setTextColor(ContextCompat.getColor(_mActivity, R.color.colorPrimary));
            statusView.setBackgroundResource(R.drawable.status_bg_check_reject);
        }

        // Follow-ups can only be added to approved records.
        addFollowButton.setVisibility("2".equals(verifyStatus) ? View.VISIBLE : View.GONE);

        // Deleting needs both a rejected record and the delete flag from the stored menu; the
        // divider and button always share one visibility.
        deleteDivider.setVisibility("3".equals(verifyStatus) && SpHelper.getMenu().isDiff_industries_delete() ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility("3".equals(verifyStatus) && SpHelper.getMenu().isDiff_industries_delete() ? View.VISIBLE : View.GONE);

        // Approved records start with the extra section collapsed and show the toggle. Other
        // statuses show the section with no toggle, so it cannot be collapsed.
        expandLayout.setVisibility("2".equals(verifyStatus) ? View.GONE : View.VISIBLE);
        expandButton.setVisibility("2".equals(verifyStatus) ? View.VISIBLE : View.GONE);

        rejectLayout.setVisibility("3".equals(verifyStatus) ? View.VISIBLE : View.GONE);

        // The approve/reject panel needs three things at once: status "1", state "1" and the audit
        // flag from the stored menu.
        auditLayout.setVisibility("1".equals(verifyStatus) && "1".equals(verifyState) && SpHelper.getMenu().isDiff_industries_audit() ? View.VISIBLE : View.GONE);

        // Only approved records get three tabs (see loadTabs), which are then spaced evenly.
        tabLayout.setTabSpaceEqual("2".equals(verifyStatus));
    }

    @Override
    public void afterViewCreated(View view) {
        // tv_status is listed both here and in the size-16 call below. That call runs after this
        // one, so it is applied last.
        TextViewUtils.setTextSizeByIds(view, 14, new int[]{R.id.tv_status, R.id.contact, 2131296514, R.id.tv_phone, 2131297142, R.id.tv_remark, 2131297482, R.id.tv_date, 2131296999, R.id.constant1, 2131296387, R.id.constant2, 2131296388, R.id.constant3, 2131297428, R.id.constant4, 2131296560, 2131296953, R.id.constant5, 2131296381, R.id.constant9, 2131297141, 2131297834, 2131297441, R.id.constant6, R.id.time, R.id.tv_source, R.id.constant14, R.id.constant7, 2131296578, R.id.constant8, 2131296610, R.id.constant12, 2131297119, R.id.hint, 2131297242, R.id.constant11, R.id.btn_delete, R.id.tv_expand, R.id.btn_agree, R.id.btn_reject, R.id.constant17, R.id.constant17_});
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.tv_status, R.id.title, R.id.content});
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{R.id.tv_company});
    }

    /**
     * Builds one tab entry per title and replaces the tab data. The current index is then set
     * again so the tab bar re-applies its selection to the new entries.
     */
    public final void initTabs(String[] tabs) {
        ArrayList<CustomTabEntity> arrayList = new ArrayList<>();

        for (String tab : tabs) {
            arrayList.add(new DiffFriendTabEntry(this, tab));
        }

        tabLayout.setTabData(arrayList);
        tabLayout.setOnTabSelectListener(new DiffFriendTabSelectListener(this));
        tabLayout.setCurrentTab(tabLayout.getCurrentTab());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The only call with isFirst true; each later refetch passes false.
        fetchDetail(true);
    }

    /**
     * The request is registered with addDisposable, so the base fragment can track the
     * subscription.
     */
    public final void fetchDetail(boolean isFirst) {
        ApiObserver observer = new ApiObserver(_mActivity, new DiffFriendDetailObserver(this, isFirst), false);
        CloudApi.instance().fetchDiffDetail(observer, diffId);
        addDisposable(observer);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        diffId = arguments.getString("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The horizontal photo strip starts with an empty list. Code holding the fragment reaches
        // the adapter through getPhotoAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this._mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new HorizontalAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new DiffFriendPhotoClickListener(this));
    }

    /**
     * The Integer payload is ignored. The detail is fetched again, and the log tab refreshes its
     * list only if it has already been loaded.
     */
    @Subscriber(tag = "tag_add_diff")
    private void updateListWhenAddThreeMaster(Integer position) {
        fetchDetail(false);
        if (findFragment(InteriorDetailLogFragment.class) != null) {
            findFragment(InteriorDetailLogFragment.class).refreshList();
        }
    }

    /**
     * Sends a one-element id list with the given status and isFromApp "1". The audit message is
     * set only when the input is non-empty, so approving with blank text leaves it unset.
     */
    public final void submitAudit(String status) {
        AuditCompanyReq reqBean = new AuditCompanyReq();
        reqBean.getIdList().add(diffId);
        reqBean.setAuditStatus(status);
        reqBean.setIsFromApp("1");
        if (!StringUtils.isEmpty(remarkInput.getText().toString())) {
            reqBean.setAuditMsg(remarkInput.getText().toString());
        }

        // Both approve and reject end up in the same result object, which receives this fragment.
        ApiObserver ob = new ApiObserver(_mActivity, new DiffFriendAddObserver(this));
        CloudApi.instance().submitAuditCompany(ob, reqBean);
        addDisposable(ob);
    }

    /**
     * Only the confirm button runs submitAudit. Cancel passes null, so it just closes the dialog.
     */
    public final void confirmAudit(String status) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        CenterHintPopupView hintView = new CenterHintPopupView(_mActivity, "确认通过？", "确认", () -> submitAudit(status), "取消", null);
        builder.asCustom(hintView);
        hintView.show();
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes before super so no event handler can reach this fragment during view
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delete reuses the audit request type and sends only the one-element id list, with no status
     * or message.
     */
    public final void deleteDiff() {
        AuditCompanyReq reqBean = new AuditCompanyReq();
        reqBean.getIdList().add(diffId);
        ApiObserver ob = new ApiObserver(_mActivity, new DiffFriendSaveObserver(this));
        CloudApi.instance().delDecorate(ob, reqBean);
        addDisposable(ob);
    }

    /**
     * The button's tag holds the toggle state. "down" means collapsed, so a click expands and
     * stores "up". Any other tag, including none, collapses and stores "down".
     */
    public final void setupExpandToggle() {
        expandButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if ("down".equals(expandButton.getTag())) {
                expandLayout.setVisibility(View.VISIBLE);
                Drawable img_top = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), R.drawable.ic_package_up_3);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first, or the arrow would not show.
                img_top.setBounds(0, 0, img_top.getMinimumWidth(), img_top.getMinimumHeight());
                expandButton.setCompoundDrawables(null, null, img_top, null);
                expandButton.setText("收起");

                expandButton.setTag("up");
            } else {
                expandLayout.setVisibility(View.GONE);
                Drawable img_top = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), R.drawable.ic_package_down_3);
                img_top.setBounds(0, 0, img_top.getMinimumWidth(), img_top.getMinimumHeight());
                expandButton.setCompoundDrawables(null, null, img_top, null);
                expandButton.setText("展开");

                expandButton.setTag("down");
            }
        });

    }

    /**
     * Same dialog pattern as confirmAudit: only confirm runs deleteDiff.
     */
    public final void confirmDelete() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        CenterHintPopupView hintPopupView = new CenterHintPopupView(_mActivity, "确认删除？", "确认", this::deleteDiff, "取消", null);
        builder.asCustom(hintPopupView);
        hintPopupView.show();
    }

    /**
     * Approved records get three tabs and other records get one. The tab titles are reset on every
     * call, but child fragments are created only when no log fragment is found, so a refetch after
     * the first load does not add them again.
     */
    public final void loadTabs(String verifyStatus, String companyId, String partnerId) {
        if ("2".equals(verifyStatus)) {
            SupportFragment fragment = findFragment(InteriorDetailLogFragment.class);
            initTabs(new String[]{"跟进记录", "带单", "线索"});
            if (fragment == null) {
                // The three fragments fill supportFragments in tab order, and position 0, the log,
                // is shown first.
                supportFragments[0] = InteriorDetailLogFragment.newInstance(2, diffId);
                supportFragments[1] = InteriorDetailOrderFragment.newInstance(companyId, partnerId, 2);
                supportFragments[2] = InteriorDetailClueFragment.newInstance(partnerId, companyId, 2);
                loadMultipleRootFragment(R.id.fl_tab_container, 0, supportFragments[0], supportFragments[1], supportFragments[2]);
            }

        } else {
            SupportFragment fragment = findFragment(InteriorDetailLogFragment.class);
            initTabs(new String[]{"跟进记录"});
            if (fragment == null) {
                supportFragments[0] = InteriorDetailLogFragment.newInstance(2, diffId);
                // Non-approved records fill only slot 0 of supportFragments.
                loadRootFragment(R.id.fl_tab_container, supportFragments[0]);
            }
        }
    }

    public RecyclerView recyclerView;
    public HorizontalAdapter adapter;

    public TextView nameView;
    public TextView storeView;
    public TextView workStoreView;
    public TextView workStoreBrandView;
    public TextView brandCategoryView;
    public TextView sexView;
    public TextView personalTagsView;
    public TextView agreementGradeLabel;
    public TextView agreementGradeView;
    public TextView stationTypeView;
    public TextView birthdayView;

    public EditText remarkInput;

    public TextView phoneView;
    public TextView validTimeView;
    public TextView validTimeLabel;
    public TextView addFollowButton;
    public TextView addClueButton;
    public TextView auditMsgView;
    public TextView coContentView;

    /**
     * Selected tab index. Within this class it is written only by setCurrentTab.
     */
    public int currentIndex;
    /**
     * Sized for the largest case, the three tabs built in loadTabs.
     */
    public SupportFragment[] supportFragments = new SupportFragment[3];
    public TextView chargeUserView;

    /**
     * Refetches with isFirst false, just like the event subscriber does.
     */
    public static void onOperationSuccess(InteriorDiffFriendDetailFragment fragment) {
        fragment.fetchDetail(false);
    }

    /**
     * Forwards to the base fragment's setTitleAction.
     */
    public static void setTitleRightText(InteriorDiffFriendDetailFragment fragment, String action, View.OnClickListener listener, int[] ids) {
        fragment.setTitleAction(action, listener, ids);
    }

    /**
     * This overload takes a String as its last argument and loads the tabs. The one below takes an
     * int and updates the status views, so argument types decide which runs.
     */
    public static void bindAuditInfo(InteriorDiffFriendDetailFragment fragment, String verifyStatus, String companyId, String partnerId) {
        fragment.loadTabs(verifyStatus, companyId, partnerId);
    }

    /**
     * The int is passed on to showAuditStatus, where it does not affect any visibility.
     */
    public static void bindAuditInfo(InteriorDiffFriendDetailFragment fragment, String verifyStatus, String verifyState, int industrialPartnerPermission) {
        fragment.showAuditStatus(verifyStatus, verifyState, industrialPartnerPermission);
    }

    /**
     * Returns the live array, so changes made by the caller affect this fragment.
     */
    public static SupportFragment[] getTabFragments(InteriorDiffFriendDetailFragment fragment) {
        return fragment.supportFragments;
    }

    public static int getCurrentTab(InteriorDiffFriendDetailFragment fragment) {
        return fragment.currentIndex;
    }

    /**
     * Stores the index and returns the value just stored.
     */
    public static int setCurrentTab(InteriorDiffFriendDetailFragment fragment, int currentTab) {
        return fragment.currentIndex = currentTab;
    }

    /**
     * Returns the add-follow button, which showAuditStatus shows only for status "2".
     */
    public static TextView getFirstTabActionView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.addFollowButton;
    }

    public static TextView getAddClueView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.addClueButton;
    }

    /**
     * Exposes the host activity, the same context used for colors, dialogs and requests here.
     */
    public static me.yokeyword.fragmentation.SupportActivity getHostActivity(InteriorDiffFriendDetailFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Returns the adapter created in initData; it is null before initData runs.
     */
    public static HorizontalAdapter getPhotoAdapter(InteriorDiffFriendDetailFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the view bound from tv_company in initContent.
     */
    public static TextView getNameView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.nameView;
    }

    public static TextView getCategoryView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.categoryView;
    }

    /**
     * Returns the view bound from tv_phone.
     */
    public static TextView getChargeUserView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.chargeUserView;
    }

    /**
     * Returns the view bound from tv_remark.
     */
    public static TextView getPhoneView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.phoneView;
    }

    /**
     * Returns the view bound from tv_date.
     */
    public static TextView getWechatView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.wechatView;
    }

    public static TextView getStoreView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.storeView;
    }

    public static TextView getWorkStoreView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.workStoreView;
    }

    public static TextView getWorkStoreBrandView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.workStoreBrandView;
    }

    public static TextView getBrandCategoryView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.brandCategoryView;
    }

    public static TextView getSexView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.sexView;
    }

    public static TextView getStationTypeView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.stationTypeView;
    }

    public static TextView getBirthdayView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.birthdayView;
    }

    public static TextView getPersonalTagsView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.personalTagsView;
    }

    public static TextView getSignAgreementView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.signAgreementView;
    }

    public static TextView getAgreementGradeLabel(InteriorDiffFriendDetailFragment fragment) {
        return fragment.agreementGradeLabel;
    }

    public static TextView getAgreementGradeView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.agreementGradeView;
    }

    /**
     * Returns the view bound from the time id.
     */
    public static TextView getValidTimeLabel(InteriorDiffFriendDetailFragment fragment) {
        return fragment.validTimeLabel;
    }

    /**
     * Returns the view bound from tv_source.
     */
    public static TextView getValidTimeView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.validTimeView;
    }

    public static TextView getCoContentLabel(InteriorDiffFriendDetailFragment fragment) {
        return fragment.coContentLabel;
    }

    /**
     * Returns the view bound from the hint id.
     */
    public static TextView getCoContentView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.coContentView;
    }

    public static TextView getCreatedDateView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.createdDateView;
    }

    public static TextView getRemarkView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.remarkView;
    }

    /**
     * Returns the view bound from constant17_, shown inside the reject panel area.
     */
    public static TextView getAuditMsgView(InteriorDiffFriendDetailFragment fragment) {
        return fragment.auditMsgView;
    }
}
