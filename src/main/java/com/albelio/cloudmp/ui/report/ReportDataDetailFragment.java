/*
 * Shows and submits one store's weekly report, taken from a ReportDataListBean passed in the
 * fragment arguments. newInstance stores the bean and initArguments restores it. initContent,
 * initData and onLazyInitView then build the title, views, adapter and header, and after that
 * loadDetail requests the goods lines. The status code and the two data-presentation permissions
 * decide whether rows are editable and what the confirm button says, and that label in turn
 * decides the submit type in saveReport.
 */
package com.albelio.cloudmp.ui.report;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.ReportDataDetailBean;
import com.albelio.cloudmp.bean.ReportDataListBean;
import com.albelio.cloudmp.ui.report.adapter.ReportDataDetailAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.report.callback.ReportDetailCatObserver;
import app.report.callback.ReportDetailSubmitObserver;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportDataDetailFragment extends BaseBarFragment {

    /**
     * Bundle key under which newInstance stores the ReportDataListBean and initArguments reads it
     * back.
     */
    public static final String ARG_PARAM1 = "param1";


    public ReportDataListBean reportData;

    public TextView headerText;
    public RecyclerView recyclerView;
    public Button confirmButton;

    public ReportDataDetailAdapter adapter;


    /**
     * The bean goes in as a Parcelable argument, so it is restored from the arguments when the
     * fragment is recreated.
     */
    public static ReportDataDetailFragment newInstance(ReportDataListBean reportData) {
        ReportDataDetailFragment fragment = new ReportDataDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, reportData);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initArguments(@NonNull Bundle arguments) {
        reportData = arguments.getParcelable(ARG_PARAM1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_data_detail;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        // Needs reportData already set by initArguments.
        setTitle(reportData.getStoreName());

        headerText = contentView.findViewById(R.id.header_text);

        recyclerView = contentView.findViewById(R.id.recycler_view);
        confirmButton = contentView.findViewById(R.id.confirm_button);
        // Every click submits; what kind of submit is sent comes from the button's current label.
        confirmButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            saveReport();
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setupHeader();
        // The header and detail load run here, in onLazyInitView, which comes after initContent
        // and initData, so headerText and adapter already exist.
        loadDetail();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new ReportDataDetailAdapter(new ArrayList<>());


        // For status 10, both permissions give save-and-approve with editing, audit alone gives a
        // read-only audit button, presentation alone gives save with editing, and neither hides
        // the button.
        if ("10".equals(reportData.getStatus())) {
            if (SpHelper.getMenu().isData_presentation_audit() && SpHelper.getMenu().isData_presentation()) {
                confirmButton.setText("保存并审核通过");
                adapter.setEditable(true);
            } else if (SpHelper.getMenu().isData_presentation_audit()) {
                confirmButton.setText("审核");
                adapter.setEditable(false);
            } else if (SpHelper.getMenu().isData_presentation()) {
                confirmButton.setText("保存");
                adapter.setEditable(true);
            } else {
                confirmButton.setVisibility(View.GONE);
                adapter.setEditable(false);
            }

        } else if ("0".equals(reportData.getStatus())) {
            // Status 0 has no audit-only branch: a user with only the audit permission gets a
            // hidden button and read-only rows.
            if (SpHelper.getMenu().isData_presentation() && SpHelper.getMenu().isData_presentation_audit()) {
                confirmButton.setText("保存并审核通过");
                adapter.setEditable(true);
            } else if (SpHelper.getMenu().isData_presentation()) {
                confirmButton.setText("保存");
                adapter.setEditable(true);
            } else {
                confirmButton.setVisibility(View.GONE);
                adapter.setEditable(false);
            }
        } else {
            // Any other status, including null, is read-only with no button.
            confirmButton.setVisibility(View.GONE);
            adapter.setEditable(false);

        }


        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
    }


    /**
     * A missing report id is sent as an empty string, while the store and calendar ids are sent as
     * they are; the response is handled by ReportDetailCatObserver built with this fragment.
     */
    public final void loadDetail() {
        Map<String, Object> params = new HashMap<>(1);
        params.put("id", reportData.getReportInfoId() == null ? "" : reportData.getReportInfoId());
        params.put("storeId", reportData.getStoreId());
        params.put("calendarId", reportData.getCalendarId());
        ApiObserver observer = new ApiObserver<>(_mActivity, new ReportDetailCatObserver(this));
        CloudApi.instance().fetchReportDataDetail(observer, params);
        addDisposable(observer);
    }

    public final void saveReport() {
        Map<String, Object> params = new HashMap<>(9);
        params.put("reportInfoId", reportData.getReportInfoId());
        params.put("calendarId", reportData.getCalendarId());
        params.put("companyId", reportData.getCompanyId());
        params.put("companyName", reportData.getCompanyName());
        params.put("storeId", reportData.getStoreId());
        params.put("storeName", reportData.getStoreName());
        // The type follows the label set in initData: the save label gives 1, the audit label
        // gives 3, and anything else, which in the shown code is the save-and-approve label, gives
        // 2. Renaming a label in initData therefore changes the type sent.
        params.put("type", "保存".equals(confirmButton.getText().toString()) ? 1 : "审核".equals(confirmButton.getText().toString()) ? 3 : 2);
        List<Map<String, Object>> details = new ArrayList<>();
        // Rows come from the adapter's data at click time, so edits must already be in its beans.
        // An empty price, count or total is sent as the number 0; otherwise the string is sent
        // unchanged.
        for (ReportDataDetailBean.CatBean cat : adapter.getData()) {
            Map<String, Object> m = new HashMap<>(6);
            m.put("id", cat.getId());
            m.put("goodsId", cat.getGoodsId());
            m.put("goodsName", cat.getGoodsName());
            m.put("goodsPrice", StringUtils.isEmpty(cat.getGoodsPrice()) ? 0 : cat.getGoodsPrice());
            m.put("goodsCount", StringUtils.isEmpty(cat.getGoodsCount()) ? 0 : cat.getGoodsCount());
            m.put("totalMoney", StringUtils.isEmpty(cat.getTotalMoney()) ? 0 : cat.getTotalMoney());
            details.add(m);
        }
        params.put("tstoreReportGoodsdetails", details);
        ApiObserver observer = new ApiObserver<>(_mActivity, new ReportDetailSubmitObserver(this));
        CloudApi.instance().submitReportData(observer, params);
        addDisposable(observer);


    }


    public final void setupHeader() {
        // With year Y, month M and week W the title reads Y年M月第W周, and the start~end range follows
        // in full-width parentheses.
        String titleText = reportData.getYearNum() + "年" + reportData.getMonthNum() + "月第" + reportData.getWeekName() + "周";
        String subtitleText = "（" + reportData.getStartTime() + "~" + reportData.getEndTime() + "）";
        // Four segments, each styled by the setters after its append: a 12 sp title, a 10 sp
        // hint-colored range, then on a new line a red 9 sp asterisk and a light gray 9 sp note.
        // headerText must already be found in initContent.
        SpanUtils spanUtils = SpanUtils.with(headerText);
        spanUtils.append(titleText);
        spanUtils.setForegroundColor(ContextCompat.getColor(_mActivity, R.color.color_text));
        spanUtils.setFontSize(12, true);
        spanUtils.append(subtitleText);
        spanUtils.setForegroundColor(ContextCompat.getColor(_mActivity, R.color.color_text_hint));
        spanUtils.setFontSize(10, true);
        spanUtils.append("\n*");
        spanUtils.setForegroundColor(Color.parseColor("#ff0000"));
        spanUtils.setFontSize(9, true);
        spanUtils.append("总金额为计算值，不可编辑；未确认状态下，均价/台数可修改。");
        spanUtils.setForegroundColor(Color.parseColor("#cccccc"));
        spanUtils.setFontSize(9, true);
        spanUtils.create();
    }

    @Override
    public String getPageName() {
        return "数据提报详情";
    }

    /**
     * Gives classes outside the fragment, such as the observers built with it, access to the
     * adapter.
     */
    public static ReportDataDetailAdapter getAdapter(ReportDataDetailFragment fragment) {
        return fragment.adapter;
    }
}
