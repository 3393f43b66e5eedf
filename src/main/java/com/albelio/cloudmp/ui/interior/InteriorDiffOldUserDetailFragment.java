/*
 * Shows one diff-old-user record, picked by the id passed to newInstance, and lets the user audit,
 * delete, or add follow-ups and clues for it. The lifecycle stores the id from the arguments,
 * binds the views, then on lazy init calls requestDetail, which fetches the record through
 * CloudApi and hands the reply to DiffOldUserDetailBinder. updateStatusViews and updateTabs switch
 * panels, buttons and child pages by audit status. The audit, delete and EventBus paths all end by
 * calling the API again with the same itemId. Public static accessors and forwarders let code
 * outside the class reach these views, the child-page array, tabIndex and the list adapter.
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

import app.image.TextViewUtils;
import app.interior.callback.DiffOldUserAddSubscriber;
import app.interior.callback.DiffOldUserDetailBinder;
import app.interior.callback.DiffOldUserOption;
import app.interior.callback.DiffOldUserRefreshSubscriber;
import app.interior.callback.DiffOldUserTabListener;
import app.interior.callback.OldUserItemClickListener;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;

import com.flyco.tablayout.CommonTabLayout;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;
import com.albelio.cloudmp.ui.interior.adapter.HorizontalAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.ISupportFragment;

import java.util.ArrayList;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InteriorDiffOldUserDetailFragment extends BaseBarFragment {

    /**
     * Shown only when the status is "1", addType is "1" and the stored menu grants audit
     * permission; see updateStatusViews.
     */
    public ConstraintLayout layoutStatusA;
    public TextView tvOwnerName, tvOwnerPhone, tvRegion, tvCreateTime, tvSource, tvDiffCount, tvDiffIndustry;
    public TextView tvFollowCount, tvLastFollow, tvNextFollow, tvCompany, tvRemark;
    /**
     * Shown only when the status is "3"; it holds the explanation input and the submit button.
     */
    public ConstraintLayout layoutStatusB;
    public TextView tvDiffTag, tvDiffType, tvDiffDetail, tvAuditStatus, tvAddFollow, tvAddClue, tvHint;
    public HorizontalAdapter adapter;
    public EditText contentInput;
    public CommonTabLayout tabLayout;
    /**
     * Child pages in tab order: follow-up log, order, clue. When the status is not "2", only index
     * 0 is filled.
     */
    public SupportFragment[] fragments = new SupportFragment[3];
    /**
     * Starts at 0; it is read and written here only through the static getTabIndex and
     * setTabIndex.
     */
    public int tabIndex;
    public View lineView;
    public RelativeLayout detailContainer;
    public RecyclerView recyclerView;
    public TextView expandToggle;

    /**
     * Filled by initArguments. It is the key for every request and is passed to each child page
     * and follow-up or clue form.
     */
    public String itemId;

    /**
     * The key "param1" must match the one initArguments reads, or itemId stays null.
     */
    public static InteriorDiffOldUserDetailFragment newInstance(String itemId) {
        InteriorDiffOldUserDetailFragment fragment = new InteriorDiffOldUserDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // Paired with the unregister in onDestroyView. Without it, the tag_add_diff subscriber
        // below never fires.
        EventBus.getDefault().register(this);
        setTitle("带单老用户详情");
        tabLayout = view.findViewById(R.id.tabLayout);
        expandToggle = view.findViewById(R.id.expandToggle);
        detailContainer = view.findViewById(R.id.detailContainer);
        tvAuditStatus = view.findViewById(R.id.tvAuditStatus);
        tvDiffCount = view.findViewById(R.id.tvDiffCount);
        tvDiffIndustry = view.findViewById(R.id.tvDiffIndustry);
        tvDiffTag = view.findViewById(R.id.tvDiffTag);
        recyclerView = view.findViewById(R.id.recyclerView);
        contentInput = view.findViewById(R.id.content);
        layoutStatusA = view.findViewById(R.id.layoutStatusA);
        layoutStatusB = view.findViewById(R.id.layoutStatusB);
        lineView = view.findViewById(R.id.line1);
        tvHint = view.findViewById(R.id.tv_hint);
        tvAddFollow = view.findViewById(R.id.tv_add_follow);
        tvAddClue = view.findViewById(R.id.tv_add_clue);
        tvSource = view.findViewById(R.id.tvSource);
        tvDiffDetail = view.findViewById(R.id.tvDiffDetail);
        tvRegion = view.findViewById(R.id.tvRegion);
        tvOwnerName = view.findViewById(R.id.tvOwnerName);
        tvOwnerPhone = view.findViewById(R.id.tvOwnerPhone);
        tvCreateTime = view.findViewById(R.id.tvCreateTime);
        tvFollowCount = view.findViewById(R.id.tvFollowCount);
        tvLastFollow = view.findViewById(R.id.tvLastFollow);
        tvNextFollow = view.findViewById(R.id.tvNextFollow);
        tvDiffType = view.findViewById(2131297680);
        tvCompany = view.findViewById(R.id.tvCompany);
        tvRemark = view.findViewById(R.id.tvRemark);

        // StringUtils.isEmpty rejects null or zero-length text, so an input of spaces still
        // passes. A valid input submits status "3" together with that text.
        view.findViewById(R.id.tv_audit_submit).setOnClickListener(v -> {
            if (StringUtils.isEmpty(contentInput.getText().toString())) {
                ToastUtils.showShort("请输入说明");
                return;
            }
            submitAudit("3");
        });

        // Approval has no text check. It asks for confirmation and then submits status "2".
        view.findViewById(R.id.tv_audit).setOnClickListener(v -> {
            showAuditConfirm("2");
        });

        // tvHint works as the delete link. updateStatusViews shows it only for status "3" when the
        // delete permission is set.
        view.findViewById(R.id.tv_hint).setOnClickListener(v -> {
            showDeleteConfirm();
        });

        // Hidden until a detail reply drives updateStatusViews, which shows it only for status
        // "2".
        tvAddFollow.setVisibility(View.GONE);
        tvAddFollow.setOnClickListener(v -> start(MemberFollowAddFragment.newInstance(itemId, 9)));
        tvAddClue.setOnClickListener(v -> start(ClueAddFragment.newInstance("2", itemId)));
        // Only installs the click handler. Whether the panel is expanded is kept in the toggle's
        // tag, not in a field.
        this.setupExpandToggle();
    }

    @Override
    public void afterViewCreated(View view) {
        // The three calls run in order, so an id in more than one list, such as tvAuditStatus in
        // the 14 and 16 lists, ends with whatever the later call applies.
        TextViewUtils.setTextSizeByIds(view, 14, new int[]{R.id.tvAuditStatus, R.id.tvDiffTag, R.id.label_diff_industry, R.id.tvDiffIndustry,
                R.id.label_isDiff_source, R.id.tvSource, R.id.label_isDiff_instructions, R.id.tvDiffDetail,
                R.id.label_isDiff_district, R.id.tvRegion, R.id.label_isDiff_mover, R.id.tvOwnerName,
                R.id.label_isDiff_mobile, R.id.tvOwnerPhone, R.id.label_isDiff_distributor, R.id.label_isDiff_distributor,
                R.id.tvCompany, R.id.tvFollowCount, R.id.label_isDiff_submitTime, R.id.tvLastFollow,
                2131296610, 2131297680, 2131297119, R.id.tvRemark,
                2131296560, 2131297242, R.id.tvNextFollow, R.id.tv_hint, R.id.expandToggle, R.id.tv_audit, R.id.tv_audit_submit});
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.tvAuditStatus, com.bumptech.glide.R.id.title, R.id.content});
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{R.id.tvDiffCount});
    }

    /**
     * Each call replaces the whole tab set, one DiffOldUserOption per title, and installs a new
     * listener. Calling setCurrentTab with getCurrentTab re-applies the current selection to the
     * new data. updateTabs calls this with one or three titles.
     */
    public final void setupTabs(String[] options) {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String s : options) {
            list.add(new DiffOldUserOption(this, s));
        }
        tabLayout.setTabData(list);
        tabLayout.setOnTabSelectListener(new DiffOldUserTabListener(this));
        tabLayout.setCurrentTab(tabLayout.getCurrentTab());
    }

    /**
     * The first load shows a loading indicator. Refreshes after that, from events or the static
     * forwarders, pass false.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        this.requestDetail(true);
    }

    /**
     * showLoading only reaches the binder. The observer is handed to the base class's
     * addDisposable so it is tracked with the fragment's other requests.
     */
    public final void requestDetail(boolean showLoading) {
        ApiObserver observer = new ApiObserver<>(_mActivity, new DiffOldUserDetailBinder(this, showLoading), false);
        CloudApi.instance().fetchDiffDetail(observer, itemId);
        this.addDisposable(observer);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        itemId = arguments.getString("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The horizontal list starts with an empty adapter. getAdapter exposes the adapter so it
        // can be filled later.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new HorizontalAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OldUserItemClickListener(this));
    }

    /**
     * The request always carries exactly one id, this record's. The submit button passes "3" and
     * the confirmation popup passes "2". The message is attached only when the input is non-empty,
     * so approving with a blank input sends no auditMsg. The reply goes to
     * DiffOldUserAddSubscriber.
     */
    public final void submitAudit(String auditStatus) {
        AuditCompanyReq req = new AuditCompanyReq();
        req.getIdList().add(itemId);
        req.setAuditStatus(auditStatus);
        req.setIsFromApp("1");
        if (!StringUtils.isEmpty(contentInput.getText().toString())) {
            req.setAuditMsg(contentInput.getText().toString());
        }
        ApiObserver observer = new ApiObserver<>(_mActivity,new DiffOldUserAddSubscriber(this));
        CloudApi.instance().submitAuditCompany(observer, req);
        this.addDisposable(observer);
    }

    /**
     * The popup's confirm action runs submitAudit with the given status. Cancel has a null action,
     * so it sends nothing.
     */
    public final void showAuditConfirm(String auditStatus) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView view = new CenterHintPopupView(_mActivity, "确认通过？", "确认", () -> submitAudit(auditStatus), "取消", null);
        builder.asCustom(view);
        view.show();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops tag_add_diff events from reaching a fragment whose view
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * EventBus calls this private method for the tag_add_diff tag and ignores the Integer payload.
     * It refreshes the detail without a loading indicator, then reloads the log page if it exists.
     */
    @Subscriber(tag = "tag_add_diff")
    private void updateListWhenAddThreeMaster(Integer i) {
        this.requestDetail(false);
        // findChildFragment returns null until updateTabs has loaded the log page, for example
        // before the first detail reply.
        if (findChildFragment(InteriorDetailLogFragment.class) != null) {
            findChildFragment(InteriorDetailLogFragment.class).refreshList();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493082;
    }

    /**
     * Sends only the id list, with no audit status. showDeleteConfirm is the only caller here, and
     * the reply goes to DiffOldUserRefreshSubscriber.
     */
    public final void deleteDiff() {
        AuditCompanyReq req = new AuditCompanyReq();
        req.getIdList().add(itemId);
        ApiObserver observer = new ApiObserver<>(_mActivity, new DiffOldUserRefreshSubscriber(this));
        CloudApi.instance().delDecorate(observer, req);
        this.addDisposable(observer);
    }

    /**
     * Only the tag "down" expands the panel. Any other tag, including an unset null tag, takes the
     * collapse branch, shows the down icon and sets the tag to "down". The first tap therefore
     * collapses unless something set the tag beforehand.
     */
    public final void setupExpandToggle() {
        expandToggle.setOnClickListener(v -> {
            Object tag = expandToggle.getTag();
            if ("down".equals(tag)) {
                // 展开
                detailContainer.setVisibility(View.VISIBLE);
                Drawable drawableUp = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230873);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                // minimum size is applied first.
                drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                expandToggle.setCompoundDrawables(null, null, drawableUp, null);
                expandToggle.setText("收起");
                expandToggle.setTag("up");
            } else {
                // 收回
                detailContainer.setVisibility(View.GONE);
                Drawable drawableDown = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230868);
                drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                expandToggle.setCompoundDrawables(null, null, drawableDown, null);
                expandToggle.setText("展开");
                expandToggle.setTag("down");
            }
        });
    }

    /**
     * Confirming runs deleteDiff. Cancel passes a null action, so nothing is sent.
     */
    public final void showDeleteConfirm() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView view = new CenterHintPopupView(_mActivity, "确认删除？", "确认", () -> deleteDiff(), "取消", null);
        builder.asCustom(view);
        view.show();
    }

    /**
     * Status "1" and "2" each get their own label, colour and background. Any other value,
     * including null, gets the third style. The visibility rules use the same codes: "2" shows
     * add-follow and the expand toggle and collapses the details, and "3" shows layoutStatusB. For
     * example, status "1" with addType "2" hides layoutStatusA and leaves detailContainer visible.
     * The menu argument is not read here; permissions come from SpHelper.getMenu() on each call.
     */
    public final void updateStatusViews(String auditStatus, String addType, int menu) {
        if ("1".equals(auditStatus)) {
            tvAuditStatus.setText("待审核");
            tvAuditStatus.setTextColor(ContextCompat.getColor(_mActivity, 2131099893));
            tvAuditStatus.setBackgroundResource(2131231142);
        } else if ("2".equals(auditStatus)) {
            tvAuditStatus.setText("审核通过");
            tvAuditStatus.setTextColor(ContextCompat.getColor(_mActivity, 2131099722));
            tvAuditStatus.setBackgroundResource(2131231138);
        } else {
            tvAuditStatus.setText("审核未通过");
            tvAuditStatus.setTextColor(ContextCompat.getColor(_mActivity, 2131099840));
            tvAuditStatus.setBackgroundResource(2131231141);
        }
        tvAddFollow.setVisibility("2".equals(auditStatus) ? View.VISIBLE : View.GONE);
        // The divider and the delete link use the same condition, so they always show or hide
        // together.
        lineView.setVisibility("3".equals(auditStatus) && SpHelper.getMenu().isDiff_industries_delete() ? View.VISIBLE : View.GONE);
        tvHint.setVisibility("3".equals(auditStatus) && SpHelper.getMenu().isDiff_industries_delete() ? View.VISIBLE : View.GONE);
        // This collapses the details for status "2" but leaves the toggle's tag unchanged.
        detailContainer.setVisibility("2".equals(auditStatus) ? View.GONE : View.VISIBLE);
        expandToggle.setVisibility("2".equals(auditStatus) ? View.VISIBLE : View.GONE);
        layoutStatusB.setVisibility("3".equals(auditStatus) ? View.VISIBLE : View.GONE);
        layoutStatusA.setVisibility("1".equals(auditStatus) && "1".equals(addType) && SpHelper.getMenu().isDiff_industries_audit() ? View.VISIBLE : View.GONE);
        // Equal spacing is used only for status "2", the only status for which updateTabs builds
        // three tabs.
        tabLayout.setTabSpaceEqual("2".equals(auditStatus));
    }

    /**
     * Each detail reply can call this. Child pages are loaded only when they are missing, so
     * repeated calls just reset the tab titles. The order page gets the company id before the
     * belonged id, and the clue page gets them in the reverse order.
     */
    public final void updateTabs(String auditStatus, String belongedCompanyId, String belongedId) {
        if ("2".equals(auditStatus)) {
            SupportFragment fragment = findChildFragment(InteriorDetailLogFragment.class);
            this.setupTabs(new String[]{"跟进记录", "带单", "线索"});
            // If a one-tab layout loaded first and the status later became "2", the extra tabs
            // are added beside the existing log fragment.
            if (fragment == null) {
                fragments[0] = InteriorDetailLogFragment.newInstance(2, itemId);
                fragments[1] = InteriorDetailOrderFragment.newInstance(belongedCompanyId, belongedId, 2);
                fragments[2] = InteriorDetailClueFragment.newInstance(belongedId, belongedCompanyId, 2);
                // Show position 0 makes the log page visible and loads the order and clue pages
                // hidden.
                loadMultipleRootFragment(R.id.container, 0, new ISupportFragment[]{fragments[0], fragments[1], fragments[2]});
            } else if (findChildFragment(InteriorDetailOrderFragment.class) == null) {
                fragments[0] = fragment;
                fragments[1] = InteriorDetailOrderFragment.newInstance(belongedCompanyId, belongedId, 2);
                fragments[2] = InteriorDetailClueFragment.newInstance(belongedId, belongedCompanyId, 2);
                // Only the two new pages are loaded here, so position 0 briefly refers to the
                // order page. The showHideFragment call then shows the existing log page and hides
                // the order page, and the clue page stays hidden.
                loadMultipleRootFragment(R.id.container, 0, new ISupportFragment[]{fragments[1], fragments[2]});
                showHideFragment(fragments[0], fragments[1]);
            }
        } else {
            // A status other than "2" always resets the bar to one title. Child pages that are
            // already loaded, including any order or clue page from an earlier status "2", are not
            // removed.
            SupportFragment fragment = findChildFragment(InteriorDetailLogFragment.class);
            this.setupTabs(new String[]{"跟进记录"});
            if (fragment == null) {
                fragments[0] = InteriorDetailLogFragment.newInstance(2, itemId);
                loadRootFragment(R.id.container, fragments[0]);
            }
        }
    }

    /**
     * Passes straight to showHideFragment; callers supply entries from fragments.
     */
    public void updateTabContent(SupportFragment showFragment, SupportFragment hideFragment) {
        showHideFragment(showFragment, hideFragment);
    }

    /**
     * A refresh without a loading indicator, the same call the event subscriber makes.
     */
    public void reloadData() {
        requestDetail(false);
    }

    /**
     * The static forwarders below pass their arguments unchanged to the matching instance method.
     */
    public static void invokeLoadData(InteriorDiffOldUserDetailFragment fragment) {
        fragment.requestDetail(false);
    }

    public static void invokeSetButtons(InteriorDiffOldUserDetailFragment fragment, String action, View.OnClickListener listener) {
        fragment.setTitleAction(action, listener);
    }

    /**
     * This overload builds the tab pages through updateTabs.
     */
    public static void invokeUpdateTabs(InteriorDiffOldUserDetailFragment fragment, String auditStatus, String belongedCompanyId, String belongedId) {
        fragment.updateTabs(auditStatus, belongedCompanyId, belongedId);
    }

    /**
     * Despite the shared name, this overload is picked by its int last parameter and runs
     * updateStatusViews, not updateTabs.
     */
    public static void invokeUpdateTabs(InteriorDiffOldUserDetailFragment fragment, String auditStatus, String addType, int menu) {
        fragment.updateStatusViews(auditStatus, addType, menu);
    }

    /**
     * Returns the live array, so writes through it change which pages updateTabContent and
     * updateTabs use.
     */
    public static SupportFragment[] getFragments(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.fragments;
    }

    public static int getTabIndex(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tabIndex;
    }

    /**
     * Returns the value just assigned.
     */
    public static int setTabIndex(InteriorDiffOldUserDetailFragment fragment, int tabIndex) {
        return fragment.tabIndex = tabIndex;
    }

    public static TextView getTvAddFollow(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvAddFollow;
    }

    public static TextView getTvAddClue(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvAddClue;
    }

    /**
     * Returns the host activity held by the base class; the same object is used for every request
     * and popup here.
     */
    public static me.yokeyword.fragmentation.SupportActivity getHostContext(InteriorDiffOldUserDetailFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Gives access to the empty adapter created in initData so its items can be replaced.
     */
    public static HorizontalAdapter getAdapter(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.adapter;
    }

    /**
     * The view accessors from here down return fields bound in initContent, so each returns null
     * until initContent has run.
     */
    public static TextView getTvDiffCount(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvDiffCount;
    }

    public static TextView getTvDiffDetail(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvDiffDetail;
    }

    public static TextView getTvDiffTag(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvDiffTag;
    }

    public static TextView getTvDiffIndustry(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvDiffIndustry;
    }

    public static TextView getTvDiffType(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvDiffType;
    }

    public static TextView getTvRegion(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvRegion;
    }

    public static TextView getTvOwnerName(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvOwnerName;
    }

    public static TextView getTvOwnerPhone(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvOwnerPhone;
    }

    public static TextView getTvCreateTime(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvCreateTime;
    }

    public static TextView getTvSource(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvSource;
    }

    public static TextView getTvCompany(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvCompany;
    }

    public static TextView getTvFollowCount(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvFollowCount;
    }

    public static TextView getTvNextFollow(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvNextFollow;
    }

    public static TextView getTvLastFollow(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvLastFollow;
    }

    /**
     * Last of the view accessors; like the others it returns the field itself, not a copy.
     */
    public static TextView getTvRemark(InteriorDiffOldUserDetailFragment fragment) {
        return fragment.tvRemark;
    }
}
