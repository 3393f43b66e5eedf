/*
 * Shows the detail of one record, identified by the id passed to newInstance, and lets the user
 * approve or reject it, delete it, or start follow and clue entry screens for it. initArguments
 * stores the id, initContent binds the views and click handlers and registers with EventBus,
 * initData prepares the horizontal list, and onLazyInitView starts the first detail fetch. Each
 * network call wraps a callback object built with this fragment in an ApiObserver and passes it to
 * addDisposable. The public static helpers at the end read and write this fragment's fields and
 * call bindAuditStatus and setupFragments on its behalf, so other classes can reach these members
 * through them. An EventBus event tagged "tag_add_diff" reloads the detail and refreshes the log
 * child. EventBus registration happens in initContent and is undone in onDestroyView.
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
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.AuditCompanyReq;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.ui.community.MemberFollowAddFragment;
import com.albelio.cloudmp.ui.interior.adapter.HorizontalAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.image.TextViewUtils;
import app.interior.callback.DiffDetailBinder;
import app.interior.callback.DiffMasterAddObserver;
import app.interior.callback.DiffMasterItemClickListener;
import app.interior.callback.DiffMasterSaveObserver;
import app.interior.callback.DiffMasterTabEntity;
import app.interior.callback.DiffMasterTabSelectListener;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 三工师傅详情
 */
public class InteriorDiffThreeMasterDetailFragment extends BaseBarFragment {
    /**
     * Tab strip above the child pages; setupTabs replaces its titles and listener each time the
     * pages are set up.
     */
    public CommonTabLayout tabLayout;
    public TextView expandButton;
    public RelativeLayout detailContainer;
    public TextView auditStatusText;
    public TextView nameLabel;
    public TextView chargeUserLabel;
    public TextView categoryLabel;
    public RecyclerView recyclerView;
    public EditText remarkEdit;
    public ConstraintLayout topLayout;
    public ConstraintLayout bottomLayout;
    public View line1View;
    public TextView addButtonView;
    public TextView addFollowButton;
    public TextView addClueButton;

    /**
     * Read from the "param1" argument. It is the single id in the delete and audit requests, the
     * key for the detail fetch, and it is passed on to the follow, clue and log screens. It stays
     * null if the argument was not supplied.
     */
    public String paramId;

    public TextView phoneLabel;
    public TextView wechatLabel;
    public TextView storeLabel;
    public TextView sexLabel;
    public TextView stationTypeLabel;
    public TextView introducerNameLabel;
    public TextView introducerPhoneLabel;
    public TextView signCoAgreementLabel;
    public TextView coGradeTitle;
    public TextView coValidTimeLabel;
    public TextView coContentLabel;
    public TextView signAgentAgreementLabel;
    public TextView coGradeLabel;
    public TextView agentContentTitle;
    public TextView agentGradeLabel;
    public TextView agentValidTimeLabel;
    public TextView agentContentLabel;
    public TextView remarkLabel;
    public TextView createdDateLabel;
    public TextView timeLabel;
    public TextView coContentTitle;
    public TextView agentGradeTitle;
    public TextView agentTimeTitle;
    public TextView auditMsgLabel;

    /**
     * Child pages in tab order. setupFragments fills slot 0 for every status and fills slots 1 and
     * 2 only when the status is "2", so for other statuses those slots stay null.
     */
    public SupportFragment[] fragments = new SupportFragment[3];

    /**
     * Read and written only through the static getCurrentIndex and setCurrentIndex helpers below.
     */
    public int currentIndex;
    public HorizontalAdapter adapter;

    /**
     * The id is stored under the key "param1", which is the same key initArguments reads back into
     * paramId.
     */
    public static InteriorDiffThreeMasterDetailFragment newInstance(String param1) {
        InteriorDiffThreeMasterDetailFragment fragment = new InteriorDiffThreeMasterDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493091;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // Registered once per view creation and unregistered in onDestroyView, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this);
        setTitle("三工师傅详情");

        tabLayout = view.findViewById(R.id.tab);
        expandButton = view.findViewById(R.id.label_expand);
        detailContainer = view.findViewById(R.id.container);
        auditStatusText = view.findViewById(R.id.label_status);
        nameLabel = view.findViewById(R.id.label_u);
        chargeUserLabel = view.findViewById(R.id.label_v);
        categoryLabel = view.findViewById(R.id.label_w);
        recyclerView = view.findViewById(R.id.recycler);
        remarkEdit = view.findViewById(R.id.content);
        topLayout = view.findViewById(R.id.container_top);
        bottomLayout = view.findViewById(R.id.container_bottom);
        line1View = view.findViewById(R.id.line1);
        addButtonView = view.findViewById(R.id.delete);
        addFollowButton = view.findViewById(R.id.external_follow);
        addClueButton = view.findViewById(R.id.external_clue);
        phoneLabel = view.findViewById(R.id.label_x);
        wechatLabel = view.findViewById(R.id.label_y);
        storeLabel = view.findViewById(R.id.label_a);
        sexLabel = view.findViewById(R.id.label_b);
        stationTypeLabel = view.findViewById(R.id.label_c);
        introducerNameLabel = view.findViewById(R.id.label_d);
        introducerPhoneLabel = view.findViewById(R.id.label_e);
        signCoAgreementLabel = view.findViewById(R.id.label_f);
        coGradeTitle = view.findViewById(R.id.label_g);
        coValidTimeLabel = view.findViewById(R.id.label_h);
        coContentLabel = view.findViewById(R.id.label_i);
        signAgentAgreementLabel = view.findViewById(R.id.label_j);
        coGradeLabel = view.findViewById(R.id.label_k);
        agentContentTitle = view.findViewById(R.id.label_l);
        agentGradeLabel = view.findViewById(R.id.label_m);
        agentValidTimeLabel = view.findViewById(R.id.label_n);
        agentContentLabel = view.findViewById(R.id.label_o);
        remarkLabel = view.findViewById(R.id.label_p);
        createdDateLabel = view.findViewById(R.id.label_q);
        timeLabel = view.findViewById(R.id.time);
        coContentTitle = view.findViewById(R.id.label_s);
        agentGradeTitle = view.findViewById(R.id.label_t);
        agentTimeTitle = view.findViewById(2131297356);
        auditMsgLabel = view.findViewById(R.id.label_z);

        // Rejects an empty remark with a toast before sending anything, and asks for no
        // confirmation. It submits status "3", the value that bindAuditStatus displays as not
        // approved.
        view.findViewById(R.id.passBtn).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (StringUtils.isEmpty(remarkEdit.getText().toString())) {
                ToastUtils.showShort("请输入说明");
                return;
            }
            submitAudit("3");
        });

        // Asks for confirmation and then submits status "2", the value that bindAuditStatus
        // displays as approved. A remark is optional on this path.
        view.findViewById(R.id.delete_pass).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showConfirmDialog("2");
        });

        // R.id.delete is the same view as addButtonView, which bindAuditStatus shows only for
        // status "3" when the delete permission is set.
        view.findViewById(R.id.delete).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            confirmDelete();
        });

        // Hidden until the first detail is bound; bindAuditStatus makes it visible only for status
        // "2".
        addFollowButton.setVisibility(View.GONE);
        addFollowButton.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            start(MemberFollowAddFragment.newInstance(paramId, 5));
        });

        addClueButton.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            start(ClueAddFragment.newInstance("2", paramId));
        });
        initExpandToggle();
    }

    /**
     * The confirm button runs deleteMaster. The cancel action is null, so cancelling only closes
     * the popup.
     */
    public final void confirmDelete() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView popup = new CenterHintPopupView(_mActivity, "确认删除？", "确认",
                this::deleteMaster, "取消", null);
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * Sends a delete request whose id list holds only paramId. DiffMasterSaveObserver receives the
     * result.
     */
    public final void deleteMaster() {
        AuditCompanyReq req = new AuditCompanyReq();
        req.getIdList().add(paramId);
        ApiObserver mSubscriber = new ApiObserver<>(_mActivity, new DiffMasterSaveObserver(this));
        CloudApi.instance().delDecorate(mSubscriber, req);
        addDisposable(mSubscriber);
    }

    /**
     * The collapsed or expanded state lives in the button's tag rather than in a field. A tag of
     * "down" expands the container on click. Any other tag, including one that was never set,
     * collapses it. For example, with an unset tag the first click hides the container and stores
     * "down", and the second click shows it again and stores "up".
     */
    public final void initExpandToggle() {
        expandButton.setOnClickListener((View v) -> {
            VdsAgent.lambdaOnClick(v);
            if ("down".equals(expandButton.getTag())) {
                detailContainer.setVisibility(View.VISIBLE);
                Drawable top = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230873);
                // setCompoundDrawables draws a drawable at its own bounds, so the bounds must be
                // set first. Without this step the icon would have zero size.
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                expandButton.setCompoundDrawables(null, null, top, null);
                expandButton.setText("收起");
                expandButton.setTag("up");
            } else {
                detailContainer.setVisibility(View.GONE);
                Drawable top = ContextCompat.getDrawable(Objects.requireNonNull(_mActivity), 2131230868);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                expandButton.setCompoundDrawables(null, null, top, null);
                expandButton.setText("展开");
                expandButton.setTag("down");
            }
        });
    }

    @Override
    public void afterViewCreated(View view) {
        // The three calls run in order and a later call overrides an earlier one. label_status is
        // listed for size 14 here and again for 16 below, so it ends at 16. label_u gets 18 in the
        // last call.
        TextViewUtils.setTextSizeByIds(view, 14, new int[]{R.id.label_status, R.id.label_w, 2131296514,
                R.id.label_v, 2131297142, R.id.label_x, 2131297482, R.id.label_y, 2131297428, R.id.label_a,
                2131296953, R.id.label_b, 2131296885, R.id.label_c, 2131296886, R.id.label_d, 2131297441,
                R.id.label_e, R.id.label_f, R.id.label_g, R.id.label_k, R.id.label_l, R.id.time, R.id.label_h,
                R.id.label_s, R.id.label_i, 2131297440, R.id.label_j, R.id.label_t, R.id.label_m, 2131297356,
                R.id.label_n, 2131296560, 2131296578, R.id.label_o, 2131296610, R.id.label_q, 2131297119,
                2131297242, R.id.label_p, R.id.delete, R.id.label_expand, R.id.delete_pass, R.id.passBtn,
                R.id.label_z});
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.label_status, R.id.title, R.id.content});
        TextViewUtils.setTextSizeByIds(view, 18, new int[]{R.id.label_u});
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        paramId = bundle.getString("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list starts empty. Taps on its items are detected by DiffMasterItemClickListener,
        // which receives this fragment.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new HorizontalAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new DiffMasterItemClickListener(this));
    }

    /**
     * Builds one audit request: the single id paramId, the given status, an isFromApp flag of "1",
     * and the remark as the audit message only when the remark is non-empty. DiffMasterAddObserver
     * handles the response. Both audit buttons end here, with "3" from passBtn and "2" from
     * delete_pass.
     */
    public final void submitAudit(String action) {
        AuditCompanyReq req = new AuditCompanyReq();
        req.getIdList().add(paramId);
        req.setAuditStatus(action);
        req.setIsFromApp("1");
        if (!StringUtils.isEmpty(remarkEdit.getText().toString()))
            req.setAuditMsg(remarkEdit.getText().toString());
        ApiObserver mSubscriber =
                new ApiObserver<>(_mActivity, new DiffMasterAddObserver(this));
        CloudApi.instance().submitAuditCompany(mSubscriber, req);
        addDisposable(mSubscriber);
    }

    /**
     * The dialog wording is the same for every action. The submit is deferred until the user
     * confirms, and cancelling sends nothing.
     */
    public final void showConfirmDialog(String action) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView popup = new CenterHintPopupView(_mActivity, "确认通过？", "确认",
                () -> submitAudit(action), "取消", null);
        builder.asCustom(popup);
        popup.show();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only this first fetch passes true; later refreshes through reloadDetail and the event
        // handler pass false.
        loadDetail(true);
    }

    public final void loadDetail(boolean loading) {
        // The loading flag goes to DiffDetailBinder together with this fragment, and the response
        // is handled there.
        ApiObserver mSubscriber = new ApiObserver<>(_mActivity, new DiffDetailBinder(this, loading), false);
        CloudApi.instance().fetchDiffDetail(mSubscriber, paramId);
        addDisposable(mSubscriber);
    }

    /**
     * Maps the status code to a badge: "1" gives the pending style and "2" the approved style,
     * while every other value, including null, gives the not-approved style.
     */
    public final void bindAuditStatus(String auditStatus, String isCreater, int statusValue) {
        if ("1".equals(auditStatus)) {
            auditStatusText.setText("待审核");
            auditStatusText.setTextColor(ContextCompat.getColor(_mActivity, 2131099893));
            auditStatusText.setBackgroundResource(2131231142);
        } else if ("2".equals(auditStatus)) {
            auditStatusText.setText("审核通过");
            auditStatusText.setTextColor(ContextCompat.getColor(_mActivity, 2131099722));
            auditStatusText.setBackgroundResource(2131231138);
        } else {
            auditStatusText.setText("审核未通过");
            auditStatusText.setTextColor(ContextCompat.getColor(_mActivity, 2131099840));
            auditStatusText.setBackgroundResource(2131231141);
        }
        // Worked cases for the visibility rules below. Status "2": follow button and expand toggle
        // are shown, the detail container is collapsed, and tabs are spaced equally. Status "3":
        // the bottom layout is shown, plus the delete button and its divider when the delete
        // permission is set. Status "1": the top layout is shown only when isCreater is "1" and
        // the audit permission is set.
        addFollowButton.setVisibility("2".equals(auditStatus) ? View.VISIBLE : View.GONE);
        line1View.setVisibility("3".equals(auditStatus) && SpHelper.getMenu().isDiff_industries_delete() ? View.VISIBLE : View.GONE);
        addButtonView.setVisibility("3".equals(auditStatus) && SpHelper.getMenu().isDiff_industries_delete() ? View.VISIBLE : View.GONE);
        detailContainer.setVisibility("2".equals(auditStatus) ? View.GONE : View.VISIBLE);
        expandButton.setVisibility("2".equals(auditStatus) ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility("3".equals(auditStatus) ? View.VISIBLE : View.GONE);
        topLayout.setVisibility("1".equals(auditStatus) && "1".equals(isCreater) && SpHelper.getMenu().isDiff_industries_audit() ? View.VISIBLE : View.GONE);
        tabLayout.setTabSpaceEqual("2".equals(auditStatus));
    }

    /**
     * Runs for events posted with this tag. The Integer payload is not read. The detail is
     * reloaded without a loading indicator, and the log child's list is refreshed only if that
     * child exists.
     */
    @Subscriber(tag = "tag_add_diff")
    private void updateListWhenAddThreeMaster(Integer status) {
        loadDetail(false);
        if (findChildFragment(InteriorDetailLogFragment.class) != null)
            findChildFragment(InteriorDetailLogFragment.class).refreshList();
    }

    /**
     * For status "2" there are three pages. If no log child exists, all three are loaded with the
     * log page shown. If a log child exists but no order child, for example because the record was
     * first shown with another status, the existing log page is reused and only the order and clue
     * pages are loaded. That load shows index 0 of its own pair, the order page, so
     * showHideFragment then shows the log page and hides the order page. If both already exist,
     * nothing is loaded. Any other status gets a single log page, loaded only when absent.
     */
    public final void setupFragments(String auditStatus, String creater, String log) {
        if ("2".equals(auditStatus)) {
            SupportFragment f = findChildFragment(InteriorDetailLogFragment.class);
            setupTabs(new String[]{"跟进记录", "带单", "线索"});
            if (f == null) {
                fragments[0] = InteriorDetailLogFragment.newInstance(2, paramId);
                fragments[1] = InteriorDetailOrderFragment.newInstance(creater, log, 2);
                fragments[2] = InteriorDetailClueFragment.newInstance(log, creater, 2);
                loadMultipleRootFragment(2131296780, 0, fragments[0], fragments[1], fragments[2]);
            } else if (findChildFragment(InteriorDetailOrderFragment.class) == null) {
                fragments[0] = f;
                fragments[1] = InteriorDetailOrderFragment.newInstance(creater, log, 2);
                fragments[2] = InteriorDetailClueFragment.newInstance(log, creater, 2);
                loadMultipleRootFragment(2131296780, 0, fragments[1], fragments[2]);
                showHideFragment(fragments[0], fragments[1]);
            }
        } else {
            SupportFragment f = findChildFragment(InteriorDetailLogFragment.class);
            setupTabs(new String[]{"跟进记录"});
            if (f == null) {
                fragments[0] = InteriorDetailLogFragment.newInstance(2, paramId);
                loadRootFragment(2131296780, fragments[0]);
            }
        }
    }

    /**
     * Each call replaces the tab data and the listener, then sets the current tab to the index the
     * layout reports after the new data is applied.
     */
    public final void setupTabs(String[] tabsData) {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String tabsDatum : tabsData) {
            tabs.add(new DiffMasterTabEntity(this, tabsDatum));
        }
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new DiffMasterTabSelectListener(this));
        tabLayout.setCurrentTab(tabLayout.getCurrentTab());
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super runs, undoing the registration made in initContent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void showTabFragments(SupportFragment showFragment, SupportFragment hideFragment) {
        showHideFragment(showFragment, hideFragment);
    }

    public void reloadDetail() {
        loadDetail(false);
    }

    /**
     * The static helpers from here on pass straight through to this instance's members, so a
     * holder of the fragment can call them without direct field access.
     */
    public static void initExpandToggle(InteriorDiffThreeMasterDetailFragment fragment) {
        fragment.initExpandToggle();
    }

    public static void bindButtons(InteriorDiffThreeMasterDetailFragment fragment, String action, View.OnClickListener listener) {
        fragment.setTitleAction(action, listener);
    }

    public static void setupFragmentsFromFragment(InteriorDiffThreeMasterDetailFragment fragment, String auditStatus, String creater, String log) {
        fragment.setupFragments(auditStatus, creater, log);
    }

    public static void updateAuditStatusFromFragment(InteriorDiffThreeMasterDetailFragment fragment, String auditStatus, String isCreater, int statusValue) {
        fragment.bindAuditStatus(auditStatus, isCreater, statusValue);
    }

    public static SupportFragment[] getFragments(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.fragments;
    }

    public static int getCurrentIndex(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.currentIndex;
    }

    /**
     * Returns the value just assigned.
     */
    public static int setCurrentIndex(InteriorDiffThreeMasterDetailFragment fragment, int currentIndex) {
        return fragment.currentIndex = currentIndex;
    }

    public static TextView getBtnFollow(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.addFollowButton;
    }

    public static TextView getBtnAddClue(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.addClueButton;
    }

    /**
     * Returns _mActivity, the host activity.
     */
    public static me.yokeyword.fragmentation.SupportActivity getPresenter(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment._mActivity;
    }

    public static HorizontalAdapter getAdapter(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.adapter;
    }

    public static TextView getNameLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.nameLabel;
    }

    public static TextView getCategoryLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.categoryLabel;
    }

    public static TextView getChargeUserLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.chargeUserLabel;
    }

    public static TextView getPhoneLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.phoneLabel;
    }

    public static TextView getWechatLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.wechatLabel;
    }

    public static TextView getStoreLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.storeLabel;
    }

    public static TextView getSexLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.sexLabel;
    }

    public static TextView getStationTypeLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.stationTypeLabel;
    }

    public static TextView getIntroducerNameLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.introducerNameLabel;
    }

    public static TextView getIntroducerPhoneLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.introducerPhoneLabel;
    }

    public static TextView getSignCoAgreementLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.signCoAgreementLabel;
    }

    public static TextView getCoGradeTitle(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.coGradeTitle;
    }

    public static TextView getCoGradeLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.coGradeLabel;
    }

    public static TextView getTimeLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.timeLabel;
    }

    public static TextView getCoValidTimeLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.coValidTimeLabel;
    }

    public static TextView getCoContentTitle(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.coContentTitle;
    }

    public static TextView getCoContentLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.coContentLabel;
    }

    public static TextView getSignAgentAgreementLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.signAgentAgreementLabel;
    }

    public static TextView getAgentGradeTitle(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.agentGradeTitle;
    }

    public static TextView getAgentGradeLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.agentGradeLabel;
    }

    public static TextView getAgentTimeTitle(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.agentTimeTitle;
    }

    public static TextView getAgentValidTimeLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.agentValidTimeLabel;
    }

    public static TextView getAgentContentTitle(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.agentContentTitle;
    }

    public static TextView getAgentContentLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.agentContentLabel;
    }

    public static TextView getCreatedDateLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.createdDateLabel;
    }

    public static TextView getRemarkLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.remarkLabel;
    }

    public static TextView getAuditMsgLabel(InteriorDiffThreeMasterDetailFragment fragment) {
        return fragment.auditMsgLabel;
    }
}
