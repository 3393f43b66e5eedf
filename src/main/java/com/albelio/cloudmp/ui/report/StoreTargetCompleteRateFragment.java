/*
 * Shows a paged list of target completion rates for the report level given by reportType, with
 * filter controls for date, columns, store, labels and channel. Each filter popup writes its
 * choice into the shared queryParams map or into a view tag, then triggers
 * refreshLayout.autoRefresh(). refresh() rebuilds the request from those values at page 1, and
 * loadMore() resends the same map with the current pageNum. Network results go to separate
 * callback classes, which reach back into the fragment through the static accessors at the end of
 * the class. The first request, made on lazy init, loads the user's saved query record.
 */
package com.albelio.cloudmp.ui.report;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.OrgEntity;
import com.albelio.cloudmp.model.resp.SelectQueryRecordEntity;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.model.resp.WeekInfoEntity;
import com.albelio.cloudmp.ui.report.adapter.StoreTargetCompleteRateAdapter;
import com.albelio.cloudmp.widget.popup.BottomSharePopupView;
import com.albelio.cloudmp.widget.popup.MoreActionPopupView;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.albelio.cloudmp.widget.popup.SelectStoreLabelPopupView;
import com.albelio.cloudmp.widget.popup.SendEmailPopupView;
import com.albelio.cloudmp.widget.popup.StorageRulePopupView;
import com.albelio.cloudmp.widget.popup.StoreChannelPopupView;
import com.albelio.cloudmp.widget.popup.StoreEditTimePopupView;
import com.albelio.cloudmp.widget.popup.StoreEditWordPopupView;
import com.albelio.cloudmp.widget.popup.StoreSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import app.network.ApiObserver;
import app.network.CloudApi;
import app.report.callback.FieldNameSelectObserver;
import app.report.callback.FilterViewDismissCallback;
import app.report.callback.OrgSelectObserver;
import app.report.callback.SelectStoreLabelObserver;
import app.report.callback.StoreChannelSubscriber;
import app.report.callback.StoreTargetItemClickListener;
import app.report.callback.StoreTargetListAppendObserver;
import app.report.callback.StoreTargetListErrorObserver;
import app.report.callback.StoreTargetQueryObserver;
import app.report.callback.TagViewDismissCallback;
import app.report.callback.TargetFileSubscriber;
import app.report.callback.TargetSubmitSubscriber;
import app.report.callback.TargetTextSubscriber;
import app.model.Permissions;
import app.model.SpHelper;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.popup.action.ClueActionDispatcher;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Create a new instance by using the factory method {@link #newInstance}.
 */
public class StoreTargetCompleteRateFragment extends AbstractLoadMoreFragment implements StoreEditTimePopupView.onStoreTimeEnsureListener,
        StoreEditWordPopupView.onStoreEditWordListener, MoreActionPopupView.onAttachAddListener, StoreSelectPopupView.onStoreSelectedListener,
        StoreChannelPopupView.onFilterFinishListener, SelectStoreLabelPopupView.onStoreLabelListener {

    /**
     * Bundle keys written by newInstance and read back by initArguments, so the two must change
     * together.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * When non-empty, used instead of storeNameView's tag as the preselected codes handed to the
     * store select popup.
     */
    public String paramOne;
    /**
     * Selects the report level. The values "1", "2", "4", "5" and "6" drive the title, section
     * visibility, org query type, filter key and target code, and any other value falls through to
     * each method's default branch.
     */
    public String reportType;
    public String extraParam;

    public TextView wordView;
    public TextView channelView;
    public TextView keywordView;
    public TextView storeNameView;
    public TextView storeSelectView;
    public TextView typeView;
    public TextView dateView;
    public ImageView moreButton;
    public RecyclerView recyclerView;
    public StoreTargetCompleteRateAdapter adapter;

    /**
     * Popups are built on first use and then reused through toggle(), except the word popup, which
     * showWordPopup rebuilds on every call.
     */
    public StoreEditTimePopupView timePopup;
    public StoreEditWordPopupView wordPopup;
    public StoreSelectPopupView storeSelectPopup;

    public StoreChannelPopupView channelPopup;
    public MoreActionPopupView morePopup;
    public SelectStoreLabelPopupView storeLabelPopup;
    /**
     * refresh() resets this to 1, and loadMore() sends it unchanged. Within this class, only
     * nextPageNum advances it, so a result handler must call that before the next page is
     * requested.
     */
    public int pageNum;
    /**
     * Candidate columns. buildQueryWords joins the attribute ids of the entries marked selected.
     */
    public List<FieldNameEntity> fieldNames = new ArrayList<>();
    /**
     * Holds dateType (1 month, 2 week, 3 day, 4 range, as mapped in sendReport) and dateValue.
     * onEnsure replaces the whole object.
     */
    public WeekInfoEntity weekInfo = new WeekInfoEntity();

    /**
     * Request map shared by refresh, loadMore and sendReport. It is created in initData, so the
     * filter callbacks must not run before that. Shown code only puts or overwrites keys and never
     * removes them, so earlier storeTypes or storeLabels choices persist across refreshes.
     */
    public Map<String, Object> queryParams;


    public StoreTargetCompleteRateFragment() {
        // Required empty public constructor
    }


    /**
     * Packs the three strings into the arguments Bundle so they are read back by initArguments
     * when the fragment is recreated.
     */
    public static StoreTargetCompleteRateFragment newInstance(String param1, String param2, String param3) {
        StoreTargetCompleteRateFragment fragment = new StoreTargetCompleteRateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_store_target_complete_rate;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setEmptyViewContent(ImageView emptyImage, TextView emptyText, Button emptyButton) {

    }

    /**
     * Binds views and click handlers. reportType must already be set here, because it decides
     * visibility and initTitle reads it.
     */
    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View mainView) {
        recyclerView = mainView.findViewById(R.id.rcv_store_target);
        dateView = mainView.findViewById(R.id.tv_target_date);
        wordView = mainView.findViewById(R.id.tv_target_words);
        keywordView = mainView.findViewById(R.id.tv_store_keyword);
        channelView = mainView.findViewById(R.id.tv_sales_channel);
        moreButton = mainView.findViewById(R.id.iv_more_button);
        storeNameView = mainView.findViewById(R.id.tv_store_name);
        storeSelectView = mainView.findViewById(R.id.tv_store_select);
        typeView = mainView.findViewById(R.id.tv_target_type);
        // The store select row and the store row are visible only for reportType "4"; every other
        // level hides both.
        mainView.findViewById(R.id.ll_store_select).setVisibility("4".equals(reportType) ? View.VISIBLE : View.GONE);
        mainView.findViewById(R.id.ll_store).setVisibility("4".equals(reportType) ? View.VISIBLE : View.GONE);

        // Called after the views are bound, because it writes into typeView.
        initTitle();

        // Each click handler first reports the click to VdsAgent, then opens the matching filter.
        dateView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleTimePopup();
        });
        wordView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleWordPopup();
        });
        storeSelectView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleStoreSelectPopup();
        });
        keywordView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleLabelPopup();
        });
        channelView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            toggleChannelPopup();
        });
        mainView.findViewById(R.id.rl_storage_bg).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showStorageRule();
        });
    }

    /**
     * Maps reportType to a label for the title and typeView and picks the title action. Only "4"
     * can get actionType "10", and only when the menu flag store_completion_edit is true. For
     * example, "4" with the flag false gives "9", so the title shows the send action instead of
     * the action menu.
     */
    public final void initTitle() {
        String actionType;
        String type;
        if ("1".equals(reportType)) {
            type = "大区";
            actionType = "9";
            typeView.setText("大区");
        } else if ("2".equals(reportType)) {
            type = "分公司";
            actionType = "9";
            typeView.setText("分公司");
        } else if ("6".equals(reportType)) {
            type = "门店业务主管";
            actionType = "9";
            typeView.setText("主管");
        } else if ("4".equals(reportType)) {
            type = "门店";
            actionType = SpHelper.getMenu().isStore_completion_edit() ? "10" : "9";
            typeView.setText("门店");
        } else {
            type = "业务员";
            actionType = "9";
            typeView.setText("业务员");

        }
        setTitle("门店业务目标完成率-" + type);
        if ("10".equals(actionType)) {
            showActionPopup(actionType);
        } else {
            setTitleAction("发送", v -> {
                VdsAgent.lambdaOnClick(v);
                onSendEmail();
            });
        }
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        paramOne = arguments.getString(ARG_PARAM1);
        reportType = arguments.getString(ARG_PARAM2);
        extraParam = arguments.getString(ARG_PARAM3);
    }

    /**
     * Creates the empty adapter and the request map with a fixed page size of 200, used for every
     * page.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new StoreTargetCompleteRateAdapter(new ArrayList<>());
        adapter.setReportType(reportType);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);

        // Row clicks are handled by a touch listener that holds this fragment.
        recyclerView.addOnItemTouchListener(new StoreTargetItemClickListener(this));
        queryParams = new HashMap<>();
        queryParams.put("pageSize", 200);
    }

    /**
     * After the base lazy init, the first request restores the user's saved filter record;
     * StoreTargetQueryObserver receives it.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadChargeUserInfo();
    }

    /**
     * Fetches up to 100 "column_keyword" field names in a single page. toggleWordPopup calls this
     * while wordPopup is null, and the result goes to FieldNameSelectObserver.
     */
    public final void loadColumnKeywords() {
        Map<String, String> map = new HashMap<>(3);
        map.put("typeCode", "column_keyword");
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        ApiObserver observer = new ApiObserver<>(_mActivity, new FieldNameSelectObserver(this));
        CloudApi.instance().fetchFieldNamesByMap(observer, map);
        addDisposable(observer);
    }

    /**
     * 请求该用户之前编辑记录参数
     */
    public final void loadChargeUserInfo() {
        // Requests this user's previously saved query record, keyed by the logged-in user's id.
        Map<String, Object> map = new HashMap<>(1);
        map.put("chargeUesrId", SpHelper.getUserInfo().getId());
        ApiObserver observer = new ApiObserver<>(_mActivity, new StoreTargetQueryObserver(this), false);
        CloudApi.instance().fetchSelectQueryRecord(observer, map);
        addDisposable(observer);
    }

    /**
     * Fetches the first 30 orgs for the store selector. reportType maps to the org type "2"→1,
     * "6"→2, "4"→6 and "5"→4, while "1" or an unknown value sends no type. OrgSelectObserver
     * handles the result.
     */
    public final void loadCompleteRate() {
        Map<String, Object> map = new HashMap<>(1);
        map.put("page", 1);
        map.put("size", 30);
        if ("2".equals(reportType)) {
            map.put("type", 1);
        }  else if ("6".equals(reportType)) {
            map.put("type", 2);
        } else if ("4".equals(reportType)) {
            map.put("type", 6);
        } else if ("5".equals(reportType)) {
            map.put("type", 4);
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new OrgSelectObserver(this));
        CloudApi.instance().fetchOrgs(observer, map);
        addDisposable(observer);
    }

    /**
     * Downloads a file identified by type; TargetFileSubscriber handles the response.
     */
    public final void loadStoreTargets(String type) {
        ApiObserver observer = new ApiObserver<>(_mActivity, new TargetFileSubscriber(this));
        CloudApi.instance().downloadFile(observer, type);
        addDisposable(observer);
    }

    // Loads directly when storage access is granted, otherwise asks for it first
    public final void checkPermissionAndLoad(String type) {
        // Runs the download at once when the storage group is granted; otherwise the same download
        // runs as the request callback.
        if (PermissionUtils.isGranted(new String[]{"STORAGE"})) {
            loadStoreTargets(type);
        } else {
            Permissions.requestStorage(() -> loadStoreTargets(type));
        }
    }

    /**
     * Applies a saved record to weekInfo; entity must be non-null. With no saved dateType, it
     * falls back to type 1 (month) with the current month formatted as yyyy-MM and the current
     * year. Otherwise it copies the saved value and type. Either way, dateView shows the resulting
     * dateValue.
     */
    public final void applyDateRangeEntity(SelectQueryRecordEntity entity) {
        if (entity.getDateType() == null) {
            weekInfo.setDateType(1);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            weekInfo.setYearNum(year);
            Date date = calendar.getTime();
            String dateValue = TimeUtils.date2String(date, "yyyy-MM");
            weekInfo.setDateValue(dateValue);
        } else {
            String dateValue = entity.getDateValue();
            weekInfo.setDateValue(dateValue);
            weekInfo.setDateType(entity.getDateType());
        }
        dateView.setText(weekInfo.getDateValue());
    }

    /**
     * Builds the date popup once, anchored 1px below dateView, with FilterViewDismissCallback for
     * dismiss handling and this fragment as the ensure listener, then toggles it.
     */
    public final void toggleTimePopup() {
        if (null == timePopup) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            builder.atView(dateView);
            builder.offsetY(1);
            builder.setPopupCallback(new FilterViewDismissCallback(this));
            BasePopupView pop = new StoreEditTimePopupView(_mActivity, weekInfo);
            builder.asCustom(pop);
            timePopup = (StoreEditTimePopupView) pop;
            timePopup.setListener(this);
        }
        timePopup.toggle();
    }

    /**
     * Does nothing until showStoreSelectPopup has built the popup, i.e. until the org list has
     * loaded.
     */
    public final void toggleStoreSelectPopup() {
        if (null != storeSelectPopup) {
            storeSelectPopup.toggle();
        }
    }

    /**
     * Only builds the store popup and does not show it. Once built, later calls keep the first
     * popup, so a newer entity list is ignored.
     */
    public final void showStoreSelectPopup(List<OrgEntity> entities) {
        String codes = StringUtils.isEmpty(paramOne) ? (String) storeNameView.getTag() : paramOne;
        if (storeSelectPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            BasePopupView pop = new StoreSelectPopupView(_mActivity, 1, codes, 3, reportType, entities);
            builder.asCustom(pop);
            storeSelectPopup = (StoreSelectPopupView) pop;
            storeSelectPopup.setListener(this);
        }
    }


    /**
     * The first tap only starts the keyword request; the popup appears later, once showWordPopup
     * is called from the result.
     */
    public final void toggleWordPopup() {
        if (wordPopup == null) {
            loadColumnKeywords();
        } else {
            wordPopup.toggle();
        }
    }

    /**
     * First tap fetches up to 1000 "keywords" labels through SelectStoreLabelObserver, which can
     * store the popup via setStoreLabelPopup. Later taps just toggle that popup.
     */
    public final void toggleLabelPopup() {
        if (storeLabelPopup == null) {
            Map<String, String> map = new HashMap<>(3);
            map.put("typeCode", "keywords");
            map.put("pageNum", "1");
            map.put("pageSize", "1000");
            ApiObserver observer = new ApiObserver<>(_mActivity, new SelectStoreLabelObserver(this));
            CloudApi.instance().fetchFieldNamesByMap(observer, map);
            addDisposable(observer);
        } else {
            storeLabelPopup.toggle();
        }
    }

    /**
     * Installs the title action that opens the action menu. On first tap the menu is built without
     * a shadow, anchored at moreButton, and shifted 24dp left and 2dp up; type is passed to the
     * menu.
     */
    public final void showActionPopup(String type) {
        setTitleAction("操作", v -> {
            VdsAgent.lambdaOnClick(v);
            if (null == morePopup) {
                XPopup.Builder builder = new XPopup.Builder(_mActivity);
                builder.hasShadowBg(false);
                builder.atView(moreButton);
                builder.offsetX(-ConvertUtils.dp2px(24.0F));
                builder.offsetY(-ConvertUtils.dp2px(2.0F));
                BasePopupView pop = new MoreActionPopupView(_mActivity, type);
                builder.asCustom(pop);
                morePopup = (MoreActionPopupView) pop;
                morePopup.setListener(this);
            }
            morePopup.toggle();
        });
    }

    /**
     * Toggles the channel popup if one exists; otherwise fetches channels, and
     * StoreChannelSubscriber can install the popup through setChannelPopup.
     */
    public final void toggleChannelPopup() {
        if (channelPopup != null) {
            channelPopup.toggle();
        } else {
            ApiObserver observer = new ApiObserver<>(_mActivity, new StoreChannelSubscriber(this));
            CloudApi.instance().fetchChannels(observer);
            addDisposable(observer);
        }
    }

    /**
     * Creates and shows a new rule popup on each tap; it is not cached.
     */
    public final void showStorageRule() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView pop = new StorageRulePopupView(_mActivity, 2);
        builder.asCustom(pop);
        pop.show();
    }


    /**
     * Builds a new word popup on each call, anchored 1px below wordView, over the current
     * fieldNames list. It replaces any earlier popup in wordPopup and is shown at once.
     */
    public final void showWordPopup() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        builder.atView(wordView);
        builder.offsetY(1);
        builder.setPopupCallback(new TagViewDismissCallback(this));
        BasePopupView pop = new StoreEditWordPopupView(_mActivity, fieldNames);
        builder.asCustom(pop);
        wordPopup = (StoreEditWordPopupView) pop;
        wordPopup.setListener(this);
        wordPopup.show();
    }

    /**
     * Returns the selected attribute ids joined by commas, e.g. selected ids 3 and 7 give "3,7".
     * When the list is empty but wordView has a tag, the tag's cached string is returned instead.
     * An empty list with no tag, or no selection, yields "".
     */
    public final String buildQueryWords() {
        if (fieldNames == null || fieldNames.size() == 0) {
            if (wordView.getTag() != null) {
                return (String) wordView.getTag();
            }
        }
        StringBuilder sb = new StringBuilder();
        for (FieldNameEntity entity : fieldNames) {
            if (entity.isSelected()) {
                sb.append(entity.getAttributeId());
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return "";
    }

    /**
     * As a side effect, puts the selected store tag into queryParams under a level-specific key:
     * "2" regionCode, "6" companyId, "4" managerId, "5" storeOrgId. Level "1" and an empty tag add
     * nothing. It then returns the level's target code, "10" through "50", or "" for other values.
     */
    public final String buildTargetCode() {
        if ("2".equals(reportType) && storeNameView.getTag() != null) {
            queryParams.put("regionCode", storeNameView.getTag());
        } else if ("6".equals(reportType) && storeNameView.getTag() != null) {
            queryParams.put("companyId", storeNameView.getTag());
        } else if ("4".equals(reportType) && storeNameView.getTag() != null) {
            queryParams.put("managerId", storeNameView.getTag());
        } else if ("5".equals(reportType) && storeNameView.getTag() != null) {
            queryParams.put("storeOrgId", storeNameView.getTag());
        }

        String code = "";
        switch (reportType) {
            case "1":
                code = "10";
                break;
            case "2":
                code = "20";
                break;
            case "6":
                code = "30";
                break;
            case "4":
                code = "40";
                break;
            case "5":
                code = "50";
                break;
            default:
                break;
        }
        return code;
    }

    /**
     * Skips the request and only ends the refresh animation while no store name is shown.
     * Otherwise it restarts at page 1 and writes the current words, date and target code into
     * queryParams before fetching. StoreTargetListErrorObserver handles the result.
     */
    @Override
    public void refresh() {
        if (StringUtils.isEmpty(storeNameView.getText().toString())) {
            refreshLayout.finishRefresh();
            return;
        }
        pageNum = 1;
        queryParams.put("pageNum", pageNum);
        queryParams.put("queryWordValue", buildQueryWords());
        queryParams.put("dateType", weekInfo.getDateType());
        queryParams.put("dateValue", weekInfo.getDateValue());
        queryParams.put("dataTargetCode", buildTargetCode());
        StoreTargetListErrorObserver observer = new StoreTargetListErrorObserver(this);
        CloudApi.instance().fetchStoreTargetCompleteRates(observer, queryParams);
        addDisposable(observer);
    }

    /**
     * Reuses queryParams as refresh last left it and changes only pageNum, so filter changes take
     * effect only through refresh. StoreTargetListAppendObserver handles the appended page.
     */
    @Override
    public void loadMore() {
        queryParams.put("pageNum", pageNum);
        StoreTargetListAppendObserver observer = new StoreTargetListAppendObserver(this);
        CloudApi.instance().fetchStoreTargetCompleteRates(observer, queryParams);
        addDisposable(observer);
    }

    /**
     * Request code 1 matches the one used in onTargetEdit. A successful edit reloads the list.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Takes the popup's chosen period, shows its value and reloads from page 1.
     */
    @Override
    public void onEnsure(WeekInfoEntity info) {
        weekInfo = info;
        dateView.setText(weekInfo.getDateValue());
        refreshLayout.autoRefresh();
    }

    /**
     * Option 6 of the share sheet starts the email flow, and option 7 shows the export advice
     * before a preview upload. Other options do nothing here.
     */
    @Override
    public void onSendEmail() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        BasePopupView pop = new BottomSharePopupView(_mActivity, 3, integer -> {
            if (6 == integer) {
                sendReportEmail();
            } else if (7 == integer) {
                showExportTip("1年");
            }
        });
        builder.asCustom(pop);
        pop.show();
    }

    /**
     * Does nothing when no user info is stored, and stops with a toast when the account email is
     * empty. Otherwise a confirmation popup sends the report to that email.
     */
    public final void sendReportEmail() {
        if (SpHelper.getUserInfo()!= null) {
            String email = SpHelper.getUserInfo().getEmail();
            if (StringUtils.isEmpty(email)) {
                ToastUtils.showShort("当前账号邮箱为空, 请联系分公司帐号管理员在中台调整");
                return;
            }
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            BasePopupView pop = new SendEmailPopupView(_mActivity, email, () -> sendReport(email, true));
            builder.asCustom(pop);
            pop.show();
        }
    }

    public final void showExportTip(String date) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Confirming calls sendReport with no email and send false, which takes the upload path
        // rather than the email path.
        BasePopupView pop = new NoCancelPopupView(_mActivity, "导出报表建议", "请选择" + date + "内的数据，\n避免因数据量过大导致发送失败", Gravity.CENTER, "确认", () -> sendReport(null, false));
        builder.asCustom(pop);
        pop.show();
    }

    /**
     * Wraps the live queryParams map, not a copy, as reportSearch. targetType is Integer 3 for
     * level "6" and the reportType string otherwise. dateType 1–4 map to a period label, and any
     * other value leaves periodType out. "to" is added only when send is true, which also selects
     * exportReport over previewReport.
     */
    public final void sendReport(String email, boolean send) {
        Map<String, Object> map = new HashMap<>();
        map.put("reportSearch", queryParams);
        map.put("targetType", "6".equals(reportType) ? 3 : reportType);
        if (1 == weekInfo.getDateType()) {
            map.put("periodType", "月");
        } else if (2 == weekInfo.getDateType()) {
            map.put("periodType", "周");
        } else if (3 == weekInfo.getDateType()) {
            map.put("periodType", "日");
        } else if (4 == weekInfo.getDateType()) {
            map.put("periodType", "时间范围");
        }
        map.put("statsPeriodType", weekInfo.getDateValue());
        map.put("needSendEmail", true);
        if (send) {
            map.put("to", email);
        }
        if (send) {
            exportReport(map);
        } else {
            previewReport(map);
        }
    }

    /**
     * Submits the report for email delivery; TargetSubmitSubscriber handles the response.
     */
    public final void exportReport(Map<String, Object> map) {
        ApiObserver observer = new ApiObserver<>(_mActivity, new TargetSubmitSubscriber(this));
        CloudApi.instance().sendTargetCompleteReport(observer, map);
        addDisposable(observer);
    }

    /**
     * Uploads the report request without a recipient; TargetTextSubscriber handles the response.
     */
    public final void previewReport(Map<String, Object> map) {
        ApiObserver observer = new ApiObserver<>(_mActivity, new TargetTextSubscriber(this));
        CloudApi.instance().uploadTargetCompleteReport(observer, map);
        addDisposable(observer);
    }

    /**
     * Opens the editor with the current period and selected store id under request code 1, so
     * onFragmentResult reloads on success.
     */
    @Override
    public void onTargetEdit() {
        startForResult(StoreTargetEditFragment.newInstance(weekInfo, (String) storeNameView.getTag()), 1);
    }

    /**
     * Caches the joined ids in wordView's tag, which buildQueryWords falls back to when the list
     * is empty.
     */
    @Override
    public void onWord(List<FieldNameEntity> entities) {
        fieldNames = entities;
        wordView.setTag(buildQueryWords());
        refreshLayout.autoRefresh();
    }

    /**
     * The tag, not the text, carries the store id that buildTargetCode and showStoreSelectPopup
     * read. The text only gates refresh.
     */
    @Override
    public void onStoreSelected(StoreEntity entity, int level) {
        storeNameView.setText(entity.getName());
        storeNameView.setTag(entity.getId());
        refreshLayout.autoRefresh();
    }

    /**
     * Stores the channel filter; it stays in queryParams until overwritten.
     */
    @Override
    public void onFilterFinish(String type) {
        queryParams.put("storeTypes", type);
        refreshLayout.autoRefresh();
    }

    /**
     * Stores the label filter; it stays in queryParams until overwritten.
     */
    @Override
    public void onStoreLabel(String label) {
        queryParams.put("storeLabels", label);
        refreshLayout.autoRefresh();
    }

    /**
     * Action menu callbacks forward to ClueActionDispatcher, passing this fragment.
     */
    @Override
    public void onNewSchedule() {
        ClueActionDispatcher.newSchedule(this);
    }

    @Override
    public void onNewAttach() {
        ClueActionDispatcher.newAttach(this);
    }

    @Override
    public void onPrintTicket() {
        ClueActionDispatcher.printTicket(this);
    }

    @Override
    public void onClueDelete() {
        ClueActionDispatcher.clueDelete(this);
    }

    @Override
    public void onMsgSend() {
        ClueActionDispatcher.msgSend(this);
    }

    @Override
    public void onCopyOrder() {
        ClueActionDispatcher.copyOrder(this);
    }

    @Override
    public void onOrderServiceCard() {
        ClueActionDispatcher.orderServiceCard(this);
    }

    @Override
    public void onOrderDraftDelete() {
        ClueActionDispatcher.orderDraftDelete(this);
    }

    /**
     * Static accessors let the callback classes read and write fragment state without holding
     * extra references.
     */
    public static StoreTargetCompleteRateAdapter getAdapter(StoreTargetCompleteRateFragment fragment) {
        return fragment.adapter;
    }

    /**
     * The only place in this class that advances the page counter used by loadMore.
     */
    public static void nextPageNum(StoreTargetCompleteRateFragment fragment) {
        fragment.pageNum++;
    }

    public static String getParamOne(StoreTargetCompleteRateFragment fragment) {
        return fragment.paramOne;
    }

    public static String getReportType(StoreTargetCompleteRateFragment fragment) {
        return fragment.reportType;
    }

    public static String getExtraParam(StoreTargetCompleteRateFragment fragment) {
        return fragment.extraParam;
    }

    public static TextView getNameView(StoreTargetCompleteRateFragment fragment) {
        return fragment.storeNameView;
    }

    public static TextView getStoreSelectView(StoreTargetCompleteRateFragment fragment) {
        return fragment.storeSelectView;
    }

    public static TextView getWordView(StoreTargetCompleteRateFragment fragment) {
        return fragment.wordView;
    }

    public static TextView getKeywordView(StoreTargetCompleteRateFragment fragment) {
        return fragment.keywordView;
    }

    /**
     * Returns the date view.
     */
    public static TextView getTitleView(StoreTargetCompleteRateFragment fragment) {
        return fragment.dateView;
    }

    public static SmartRefreshLayout getRefreshLayout(StoreTargetCompleteRateFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * This and the next three accessors all return the same host activity.
     */
    public static SupportActivity getHostActivity(StoreTargetCompleteRateFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getBuilderContext(StoreTargetCompleteRateFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getPopupContext(StoreTargetCompleteRateFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity getShareContext(StoreTargetCompleteRateFragment fragment) {
        return fragment._mActivity;
    }

    public static StoreChannelPopupView getChannelPopup(StoreTargetCompleteRateFragment fragment) {
        return fragment.channelPopup;
    }

    public static void setChannelPopup(StoreTargetCompleteRateFragment fragment, StoreChannelPopupView popup) {
        fragment.channelPopup = popup;
    }

    public static SelectStoreLabelPopupView getLabelPopup(StoreTargetCompleteRateFragment fragment) {
        return fragment.storeLabelPopup;
    }

    public static void setStoreLabelPopup(StoreTargetCompleteRateFragment fragment, SelectStoreLabelPopupView popup) {
        fragment.storeLabelPopup = popup;
    }

    public static void setFieldNames(StoreTargetCompleteRateFragment fragment, List<FieldNameEntity> list) {
        fragment.fieldNames = list;
    }

    /**
     * Returns the same joined string that refresh sends as queryWordValue.
     */
    public static String getQueryWords(StoreTargetCompleteRateFragment fragment) {
        return fragment.buildQueryWords();
    }

    public static void applyDateRange(StoreTargetCompleteRateFragment fragment, SelectQueryRecordEntity entity) {
        fragment.applyDateRangeEntity(entity);
    }

    public static void loadCompleteRateStatic(StoreTargetCompleteRateFragment fragment) {
        fragment.loadCompleteRate();
    }

    public static void showStoreSelect(StoreTargetCompleteRateFragment fragment, List<OrgEntity> list) {
        fragment.showStoreSelectPopup(list);
    }

    public static void showWordPopupStatic(StoreTargetCompleteRateFragment fragment) {
        fragment.showWordPopup();
    }

    /**
     * Routes through the permission check before downloading.
     */
    public static void loadTargetsByCode(StoreTargetCompleteRateFragment fragment, String path) {
        fragment.checkPermissionAndLoad(path);
    }
}
