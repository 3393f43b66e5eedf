/*
 * Shows a paged list of leads for one company, optionally narrowed to a single designer, with a
 * count header and a call confirmation dialog. newInstance stores the company code, designer code
 * and type as arguments, and initArguments reads them back. initData builds the adapter and the
 * request map, and refresh and loadMore send that map with a pageNum. The observer and listener
 * objects are given this fragment, and the static methods at the end expose its adapter, page
 * counter, count header and call dialog.
 */
package com.albelio.cloudmp.ui.interior;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.ui.interior.adapter.InteriorDetailClueAdapter;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.BottomSpaceDecoration;
import app.model.PopupHelper;
import app.network.CloudApi;
import app.interior.callback.ClueItemClickListener;
import app.interior.callback.ClueListLoadObserver;
import app.interior.callback.ClueListMoreObserver;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 引流渠道详情-线索列表
 */
public class InteriorDetailClueFragment extends AbstractLoadMoreFragment {
    /**
     * Argument keys must match between newInstance and initArguments.
     */
    private static final String ARG_PARAM_COMPANY_CODE = "param1";
    /**
     * newInstance writes this key with putString and initArguments reads it with getString.
     */
    private static final String ARG_PARAM_DESIGNER_CODE = "param2";
    /**
     * Stored with putInt, unlike the two string keys.
     */
    private static final String ARG_PARAM_COMPANY_TYPE = "param3";

    private RecyclerView rvClueList;
    private InteriorDetailClueAdapter adapter;
    private LinearLayout llClueSummary;
    private TextView tvClueCount;

    /**
     * Stays null until initData, so refresh and loadMore must not run before it.
     */
    private Map<String, Object> params;
    /**
     * refresh sets it to 1, and only nextPage(fragment) advances it.
     */
    private int nextPage;

    private String companyCode;
    private String designerCode;
    private int companyType;

    public static InteriorDetailClueFragment newInstance(String companyCode, String designerCode, int companyType) {
        InteriorDetailClueFragment fragment = new InteriorDetailClueFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_COMPANY_CODE, companyCode);
        args.putString(ARG_PARAM_DESIGNER_CODE, designerCode);
        args.putInt(ARG_PARAM_COMPANY_TYPE, companyType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        companyCode = arguments.getString(ARG_PARAM_COMPANY_CODE);
        designerCode = arguments.getString(ARG_PARAM_DESIGNER_CODE);
        // Falls back to 1 when the key is missing, so only an explicit 3 adds the designer filter.
        companyType = arguments.getInt(ARG_PARAM_COMPANY_TYPE, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_annexed_clue_list;
    }

    @Override
    public String getPageName() {
        return "引流渠道详情-线索列表";
    }

    /**
     * Runs after initContent, which binds rvClueList.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new InteriorDetailClueAdapter(new ArrayList<>());
        rvClueList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Applies BottomSpaceDecoration with an argument of 1 to every item.
        rvClueList.addItemDecoration(new BottomSpaceDecoration(1));
        rvClueList.setAdapter(adapter);
        rvClueList.addOnItemTouchListener(new ClueItemClickListener(InteriorDetailClueFragment.this));

        params = new HashMap<>(4);
        // The page size, company type and company code are set once; pageNum is overwritten on
        // each request.
        params.put("pageSize", 30);
        params.put("decorateCompanyType", companyType);
        params.put("decorateCompanyCode", companyCode);
        // 类型 3 时按设计师筛选
        if (companyType == 3) {
            // The list holds only the one designer code taken from the arguments.
            List<String> designerCodeList = new ArrayList<>();
            designerCodeList.add(designerCode);
            params.put("designerCodeList", designerCodeList);
        }
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 14, new int[]{R.id.tv_clue_call_phone});
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setEmptyViewContent(ImageView ivMap, TextView tvMap, Button btnLog) {

    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View contentView) {
        rvClueList = contentView.findViewById(R.id.rv_brand_list);
        llClueSummary = contentView.findViewById(R.id.ll_clue_summary);
        tvClueCount = contentView.findViewById(R.id.tv_clue_call_phone);

        // Stays hidden until showClueCount runs.
        llClueSummary.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        nextPage = 1;
        // Paging restarts at page 1, and the filter keys are left unchanged.
        params.put("pageNum", nextPage);
        ClueListLoadObserver observer = new ClueListLoadObserver(InteriorDetailClueFragment.this);
        CloudApi.instance().fetchCluePage(observer, params);
        addDisposable(observer);
    }

    @Override
    public void loadMore() {
        // Reuses nextPage without resetting it, so it depends on nextPage(fragment) having
        // advanced it.
        params.put("pageNum", nextPage);
        ClueListMoreObserver observer = new ClueListMoreObserver(InteriorDetailClueFragment.this);
        CloudApi.instance().fetchCluePage(observer, params);
        addDisposable(observer);
    }

    private void showCallDialog(String phone) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // The phone number is the dialog text, and the "拨打" button calls
        // PopupHelper.callPhoneWithPermission; there is no cancel label or action.
        BasePopupView popupView = new CenterHintPopupView(_mActivity, phone, "拨打",
                () -> PopupHelper.callPhoneWithPermission(_mActivity, phone), null, null);
        builder.asCustom(popupView);
        popupView.show();
    }

    private void showClueCount(int clueCount) {
        llClueSummary.setVisibility(View.VISIBLE);
        // Example: a count of 12 gives "共12条线索"; Locale.CHINA sets how the number is formatted.
        tvClueCount.setText(String.format(Locale.CHINA, "共%d条线索", clueCount));
    }

    public static InteriorDetailClueAdapter getAdapter(InteriorDetailClueFragment fragment) {
        return fragment.adapter;
    }

    public static int nextPage(InteriorDetailClueFragment fragment) {
        // Post-increment: returns the page just requested and leaves the next one. After refresh,
        // it returns 1 and sets 2.
        return fragment.nextPage++;
    }

    public static void showClueCountFor(InteriorDetailClueFragment fragment, int clueCount) {
        fragment.showClueCount(clueCount);
    }

    public static void showCallDialogFor(InteriorDetailClueFragment fragment, String phone) {
        fragment.showCallDialog(phone);
    }
}
