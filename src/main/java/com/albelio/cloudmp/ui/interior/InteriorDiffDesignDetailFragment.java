/*
 * Shows one private designer's record, fetched by the id passed in through arguments, and lets the
 * user audit it, delete it and add follow-ups or clues for it. newInstance stores the id under
 * "param1", initArguments reads it back, initContent binds views and click handlers, initData
 * prepares the empty image strip, and onLazyInitView issues the first detail request. Its
 * observer, and the other listener classes built with this fragment, reach the views, adapter, tab
 * index and child fragments through the static helpers. An EventBus subscription, opened in
 * initContent and closed in onDestroyView, reloads the detail when a "tag_add_diff" event arrives.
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
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;
import com.albelio.cloudmp.ui.interior.adapter.HorizontalAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.interior.callback.DesignDetailPickerListener;
import app.interior.callback.DesignImageClickListener;
import app.interior.callback.DesignPickerOption;
import app.interior.callback.DiffDesignSaveObserver;
import app.interior.callback.DiffDesignDeleteObserver;
import app.interior.callback.DiffDesignDetailObserver;
import app.image.TextViewUtils;

import me.yokeyword.fragmentation.SupportActivity;

import java.util.ArrayList;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 私人设计师详情
 */
public class InteriorDiffDesignDetailFragment extends BaseBarFragment {
    public CommonTabLayout tabLayout;
    /**
     * Bound in initContent; the detail fields among them are filled by other classes through the
     * matching static getters.
     */
    public TextView tvSubmitter, tvExpand, tvAuditStatus, tvCreator, tvSubmitTime, tvReviewer,
        tvDelete, tvAddFollow, tvFollowCount, tvCompanyName, tvCity, tvYears, tvStyle, tvPhone,
        tvCompany, tvPrice, tvArea, tvStatus, tvLevel, tvRemark, tvAddress, tvAddClue;
    /**
     * Read from the "param1" argument; null when the fragment was created without newInstance.
     * Every request and every follow-up or clue screen started here uses it.
     */
    public String designerId;
    public RecyclerView horizontalList;
    public View divider;
    public HorizontalAdapter adapter;
    public RelativeLayout expandLayout;
    public EditText contentInput;
    public ConstraintLayout auditLayout, rejectLayout;
    /**
     * Written and read only through the static helpers setTabIndex and getTabIndex; no instance
     * method here uses it.
     */
    public int tabIndex;
    /**
     * Slot 0 holds the follow-up log, slot 1 the order tab and slot 2 the clue tab; slots 1 and 2
     * stay null unless the status has been "2".
     */
    public SupportFragment[] fragments = new SupportFragment[3];

    // 静态访问方法
    public static int setTabIndex(InteriorDiffDesignDetailFragment fragment, int index) {
        fragment.tabIndex = index;
        return index;
    }

    public static SupportActivity getHostActivity(InteriorDiffDesignDetailFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Passes the int array on to the varargs instance method of the same name.
     */
    public static void setRightButton(InteriorDiffDesignDetailFragment fragment, String text,
        View.OnClickListener listener, int[] values) {
        fragment.setRightButton(text, listener, values);
    }

    public static void showAuditStatus(InteriorDiffDesignDetailFragment fragment, String auditStatus,
        String auditFlag, int extra) {
        fragment.showAuditStatus(auditStatus, auditFlag, extra);
    }

    public static void setupFragments(InteriorDiffDesignDetailFragment fragment, String auditStatus,
        String designerType, String companyCode) {
        fragment.setupFragments(auditStatus, designerType, companyCode);
    }

    public static HorizontalAdapter getAdapter(InteriorDiffDesignDetailFragment fragment) {
        return fragment.adapter;
    }

    public static TextView getTvCompanyName(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvCompanyName;
    }

    public static TextView getTvCity(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvCity;
    }

    public static TextView getTvYears(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvYears;
    }

    public static TextView getTvStyle(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvStyle;
    }

    public static TextView getTvPhone(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvPhone;
    }

    public static TextView getTvCompany(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvCompany;
    }

    public static TextView getTvPrice(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvPrice;
    }

    public static TextView getTvArea(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvArea;
    }

    public static TextView getTvLevel(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvLevel;
    }

    public static TextView getTvStatus(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvStatus;
    }

    public static TextView getTvRemark(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvRemark;
    }

    public static TextView getTvAddress(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvAddress;
    }

    /**
     * Does the same as deleteDesignAction below: both only call handleBack.
     */
    public static void close(InteriorDiffDesignDetailFragment fragment) {
        fragment.handleBack();
    }

    public static SupportFragment[] getFragments(InteriorDiffDesignDetailFragment fragment) {
        return fragment.fragments;
    }

    public static int getTabIndex(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tabIndex;
    }

    public static TextView getTvAddFollow(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvAddFollow;
    }

    public static TextView getTvAddClue(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvAddClue;
    }

    public static TextView getTvSubmitter(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvSubmitter;
    }

    public static TextView getTvCreator(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvCreator;
    }

    public static TextView getTvSubmitTime(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvSubmitTime;
    }

    public static TextView getTvReviewer(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvReviewer;
    }

    public static TextView getTvFollowCount(InteriorDiffDesignDetailFragment fragment) {
        return fragment.tvFollowCount;
    }

    /**
     * The "param1" key must match the one initArguments reads, or designerId ends up null.
     */
    public static InteriorDiffDesignDetailFragment newInstance(String param1) {
        InteriorDiffDesignDetailFragment fragment = new InteriorDiffDesignDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The Integer payload is not used. The log fragment is refreshed only if setupFragments has
     * already loaded it.
     */
    @Subscriber(tag = "tag_add_diff")
    private void updateListWhenAddThreeMaster(Integer ignored) {
        loadDetail(false);
        if (findChildFragment(InteriorDetailLogFragment.class) != null)
            findChildFragment(InteriorDetailLogFragment.class).refreshList();
    }

    @Override
    public int getLayoutId() {
        return 2131493080;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);
        setTitle("私人设计师详情");
        tabLayout = view.findViewById(R.id.tab_layout);
        tvExpand = view.findViewById(R.id.tv_expand);
        expandLayout = view.findViewById(R.id.layout_expand);
        tvAuditStatus = view.findViewById(R.id.tv_audit_status);
        tvSubmitter = view.findViewById(R.id.tv_submitter);
        tvSubmitTime = view.findViewById(R.id.tv_submit_time);
        tvCreator = view.findViewById(R.id.tv_creator);
        horizontalList = view.findViewById(R.id.horizontal_list);
        contentInput = view.findViewById(R.id.content);
        auditLayout = view.findViewById(R.id.layout_audit);
        rejectLayout = view.findViewById(R.id.layout_reject);
        divider = view.findViewById(R.id.line1);
        tvDelete = view.findViewById(R.id.tv_delete);
        tvAddFollow = view.findViewById(R.id.tv_add_follow);
        tvAddClue = view.findViewById(R.id.tv_add_clue);
        tvReviewer = view.findViewById(R.id.tv_reviewer);
        tvFollowCount = view.findViewById(R.id.tv_follow_count);
        tvCompanyName = view.findViewById(R.id.tv_company_name);
        tvCity = view.findViewById(R.id.tv_city);
        tvYears = view.findViewById(R.id.tv_years);
        tvStyle = view.findViewById(R.id.tv_style);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvCompany = view.findViewById(R.id.tv_company);
        tvPrice = view.findViewById(R.id.tv_price);
        tvArea = view.findViewById(R.id.tv_area);
        tvStatus = view.findViewById(R.id.tv_status);
        tvLevel = view.findViewById(R.id.tv_level);
        tvRemark = view.findViewById(R.id.tv_remark);
        tvAddress = view.findViewById(R.id.tv_address);
        // Reject sends audit status "3" straight away but needs a non-empty explanation; pass
        // sends "2" only after a confirm dialog. StringUtils.isEmpty checks length only, so
        // whitespace-only input counts as entered.
        view.findViewById(R.id.tv_reject).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (StringUtils.isEmpty(contentInput.getText().toString()))
                ToastUtils.showShort("请输入说明");
            else
                submitAudit("3");
        });
        view.findViewById(R.id.tv_pass).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showAuditConfirm("2");
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showDeleteConfirm();
        });
        // Hidden until showAuditStatus finds status "2".
        tvAddFollow.setVisibility(View.GONE);
        tvAddFollow.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(MemberFollowAddFragment.newInstance(designerId, 6));
        });
        // Both buttons need designerId, so they only work once arguments have been read.
        tvAddClue.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(ClueAddFragment.newInstanceWithOrder("2", designerId));
        });
        // The toggle decides direction from the view's tag, so it must be attached after tvExpand
        // is bound.
        setupExpandToggle();
    }

    // 按审核状态刷新状态标签和各区域的显示
    public final void showAuditStatus(String auditStatus, String auditFlag, int extra) {
        // "1" and "2" get their own badges; any other value, null included, gets the not-passed
        // badge. Only "3" also shows the reject notes and the delete button.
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
        // Worked case: status "2" shows follow-up and the expand toggle, collapses the extra info
        // and spaces the three tabs evenly. Status "3" with delete permission shows the reject
        // area, divider and delete, keeps the extra info open and hides the toggle.
        tvAddFollow.setVisibility("2".equals(auditStatus) ? View.VISIBLE : View.GONE);
        // Divider and delete button share one condition, so they always appear or hide together.
        divider.setVisibility("3".equals(auditStatus) && SpHelper.getMenu().isDiff_industries_delete()
            ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility("3".equals(auditStatus) && SpHelper.getMenu().isDiff_industries_delete()
            ? View.VISIBLE : View.GONE);
        expandLayout.setVisibility("2".equals(auditStatus) ? View.GONE : View.VISIBLE);
        tvExpand.setVisibility("2".equals(auditStatus) ? View.VISIBLE : View.GONE);
        rejectLayout.setVisibility("3".equals(auditStatus) ? View.VISIBLE : View.GONE);
        // The audit buttons need all three: pending status, an audit flag of "1" and the audit
        // menu permission.
        auditLayout.setVisibility("1".equals(auditStatus) && "1".equals(auditFlag)
            && SpHelper.getMenu().isDiff_industries_audit() ? View.VISIBLE : View.GONE);
        // Even tab spacing goes with status "2", the only status for which setupFragments builds
        // three tabs.
        tabLayout.setTabSpaceEqual("2".equals(auditStatus));
    }

    @Override
    public void afterViewCreated(View view) {
        // tv_audit_status is listed in both this group and the size-16 group; the size-16 call
        // runs after this one.
        TextViewUtils.setTextSizeByIds(view, 14, new int[] {R.id.tv_audit_status, R.id.tv_creator,
            2131296514, R.id.tv_submit_time, 2131297142, R.id.tv_reviewer, 2131297482,
            R.id.tv_follow_count, 2131296999, R.id.tv_company_name, 2131296600, 2131296560,
            R.id.tv_phone, 2131298058, R.id.tv_city, 2131297057, R.id.tv_address, R.id.tv_years,
            2131297428, R.id.tv_style, 2131296381, R.id.tv_company, 2131297141, R.id.tv_price,
            2131296578, R.id.tv_area, 2131296610, R.id.tv_level, 2131297119, 2131297242,
            R.id.tv_status, R.id.tv_delete, R.id.tv_expand, R.id.tv_pass, R.id.tv_reject,
            2131296360, R.id.tv_remark});
        TextViewUtils.setTextSizeByIds(view, 16,
            new int[] {R.id.tv_audit_status, com.bumptech.glide.R.id.title, R.id.content});
        TextViewUtils.setTextSizeByIds(view, 18, new int[] {R.id.tv_submitter});
    }

    /**
     * Tab titles are replaced on every call, but child fragments are created only when missing, so
     * a repeated detail load does not stack duplicates.
     */
    public final void setupFragments(String auditStatus, String designerType, String companyCode) {
        if ("2".equals(auditStatus)) {
            SupportFragment fragment = findChildFragment(InteriorDetailLogFragment.class);
            setupTabs(new String[] {"跟进记录", "带单", "线索"});
            // When the log fragment already exists, the fragments array is left as it was, unless
            // a status that moved from one tab to three on a later reload still lacks the order
            // and clue fragments; they are added beside the log then.
            if (fragment == null) {
                fragments[0] = InteriorDetailLogFragment
                    .newInstance(2, designerId);
                fragments[1] = InteriorDetailOrderFragment.newInstance(designerType, companyCode, 2);
                fragments[2] = InteriorDetailClueFragment
                    .newInstance(companyCode, designerType, 2);
                // The 0 shows the log fragment first and loads the order and clue fragments hidden
                // beside it.
                loadMultipleRootFragment(R.id.fragment_container, 0, fragments[0], fragments[1], fragments[2]);
            } else if (findChildFragment(InteriorDetailOrderFragment.class) == null) {
                fragments[0] = fragment;
                fragments[1] = InteriorDetailOrderFragment.newInstance(designerType, companyCode, 2);
                fragments[2] = InteriorDetailClueFragment
                    .newInstance(companyCode, designerType, 2);
                // Here the 0 refers to the order fragment, the first of the two loaded. The next
                // line shows the existing log again and hides the order fragment, so the log stays
                // on screen.
                loadMultipleRootFragment(R.id.fragment_container, 0, fragments[1], fragments[2]);
                showHideFragment(fragments[0], fragments[1]);
            }
        } else {
            // An existing log fragment is reused as it is; only the tab row shrinks to one title.
            SupportFragment fragment = findChildFragment(InteriorDetailLogFragment.class);
            setupTabs(new String[] {"跟进记录"});
            if (fragment == null) {
                fragments[0] = InteriorDetailLogFragment
                    .newInstance(2, designerId);
                loadRootFragment(R.id.fragment_container, fragments[0]);
            }
        }
    }

    /**
     * Each title is wrapped in a DesignPickerOption because CommonTabLayout takes CustomTabEntity
     * items. Tab selection is passed to DesignDetailPickerListener, which holds this fragment.
     */
    public final void setupTabs(String[] title) {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String s : title) {
            mTabEntities.add(new DesignPickerOption(this, s));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new DesignDetailPickerListener(this));
        // Re-applies the current selected index to the new tab data instead of resetting to the
        // first tab.
        tabLayout.setCurrentTab(tabLayout.getCurrentTab());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only this first load passes true; the event subscriber and refreshDetail pass false.
        // DiffDesignDetailObserver receives the flag.
        loadDetail(true);
    }

    /**
     * The result goes to DiffDesignDetailObserver. addDisposable ties the request to this
     * fragment.
     */
    public final void loadDetail(boolean load) {
        ApiObserver observer =
            new ApiObserver<>(_mActivity, new DiffDesignDetailObserver(this, load), false);
        CloudApi.instance().fetchDiffDetail(observer, designerId);
        addDisposable(observer);
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        // Runs before the request in onLazyInitView and the click handlers that use designerId.
        designerId = args.getString("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts with an empty list; other classes reach it through getAdapter to
        // supply images. Touches on the strip go to DesignImageClickListener.
        horizontalList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new HorizontalAdapter(new ArrayList<>());
        horizontalList.setAdapter(adapter);
        horizontalList.addOnItemTouchListener(new DesignImageClickListener(this));
    }

    /**
     * Sends a one-id list with the given status ("2" from pass, "3" from reject) and "1" for
     * isFromApp. The note is attached only when the input is non-empty, so a pass with an empty
     * box sends no message.
     */
    public final void submitAudit(String type) {
        AuditCompanyReq req = new AuditCompanyReq();
        req.getIdList().add(designerId);
        req.setAuditStatus(type);
        req.setIsFromApp("1");
        if (!StringUtils.isEmpty(contentInput.getText().toString()))
            req.setAuditMsg(contentInput.getText().toString());
        ApiObserver observer =
            new ApiObserver<>(_mActivity, new DiffDesignSaveObserver(this));
        CloudApi.instance().submitAuditCompany(observer, req);
        addDisposable(observer);
    }

    /**
     * Only the confirm button carries an action; cancel passes null, so it only closes the dialog.
     */
    public final void showAuditConfirm(String type) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        BasePopupView popView =
            new CenterHintPopupView(_mActivity, "确认通过？", "确认", () -> submitAudit(type), "取消", null);
        builder.asCustom(popView);
        popView.show();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown so no event reaches a fragment whose views are
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    /**
     * Reuses AuditCompanyReq with only the id list set. It runs only from the confirm button of
     * showDeleteConfirm, and DiffDesignDeleteObserver handles the reply.
     */
    public final void deleteDesign() {
        AuditCompanyReq req = new AuditCompanyReq();
        req.getIdList().add(designerId);
        ApiObserver observer =
            new ApiObserver<>(_mActivity, new DiffDesignDeleteObserver(this));
        CloudApi.instance().delDecorate(observer, req);
        addDisposable(observer);
    }

    /**
     * Worked case: a tag other than "down", null included, hides the extra info, shows "展开" and
     * stores "down". The next click shows it, shows "收起" and stores "up", so each click flips the
     * state.
     */
    public final void setupExpandToggle() {
        tvExpand.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if ("down".equals(tvExpand.getTag())) {
                expandLayout.setVisibility(View.VISIBLE);
                // requireNonNull throws at once if the fragment is detached instead of failing
                // later inside getDrawable.
                Drawable drawable =
                    ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230873);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's own minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
                tvExpand.setCompoundDrawables(null, null, drawable, null);
                tvExpand.setText("收起");
                tvExpand.setTag("up");
            } else {
                expandLayout.setVisibility(View.GONE);
                Drawable drawable =
                    ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230868);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
                tvExpand.setCompoundDrawables(null, null, drawable, null);
                tvExpand.setText("展开");
                tvExpand.setTag("down");
            }
        });
    }

    /**
     * Same popup pattern as showAuditConfirm; the delete request is sent only from its confirm
     * button.
     */
    public final void showDeleteConfirm() {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(_mActivity);
        BasePopupView popView =
            new CenterHintPopupView(_mActivity, "确认删除？", "确认", this::deleteDesign, "取消", null);
        builder.asCustom(popView);
        popView.show();
    }

    /**
     * Varargs form of the base class title action; the static setRightButton above passes its int
     * array here.
     */
    public void setRightButton(String text, View.OnClickListener listener, int... values) {
        setTitleAction(text, listener, values);
    }

    /**
     * Sets the title action with text and listener only, without the extra int values that
     * setRightButton passes.
     */
    public static void showTagPopup(InteriorDiffDesignDetailFragment fragment, String text, View.OnClickListener listener) {
        fragment.setTitleAction(text, listener);
    }

    /**
     * Same call as the static setupFragments above.
     */
    public static void initTabFragments(InteriorDiffDesignDetailFragment fragment, String auditStatus, String designerType, String companyCode) {
        fragment.setupFragments(auditStatus, designerType, companyCode);
    }

    /**
     * Same call as the static showAuditStatus above.
     */
    public static void updateAuditStatus(InteriorDiffDesignDetailFragment fragment, String auditStatus, String auditFlag, int extra) {
        fragment.showAuditStatus(auditStatus, auditFlag, extra);
    }

    /**
     * Only calls handleBack; the delete request itself is sent by deleteDesign.
     */
    public static void deleteDesignAction(InteriorDiffDesignDetailFragment fragment) {
        fragment.handleBack();
    }

    /**
     * Returns the same host activity as getHostActivity.
     */
    public static SupportActivity getBaseHelper(InteriorDiffDesignDetailFragment fragment) {
        return fragment._mActivity;
    }

    /**
     * Uses the same non-first-load flag as the event subscriber, so only onLazyInitView passes
     * true.
     */
    public void refreshDetail() {
        loadDetail(false);
    }
}
