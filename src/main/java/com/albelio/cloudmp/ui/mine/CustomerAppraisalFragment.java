/*
 * Shows a QR code and a list of customer appraisal records. The QR code encodes the questionnaire
 * URL with the current user's id and URL-encoded name filled in. initBar finds the views and wires
 * pull-to-refresh and the expand toggle. initData attaches the adapter, which the toggle needs.
 * onLazyInitView draws the code and calls autoRefresh, whose listener runs loadAppraisalList.
 * CustomerAppraisalCallback handles the response through the static getters, so the adapter and
 * refresh layout must exist before the first refresh.
 */
package com.albelio.cloudmp.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.ui.mine.adapter.CustomerAppraisalAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.blankj.utilcode.util.ConvertUtils;
import app.config.UrlConfig;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.contract.DataListener;
import app.mine.callback.NonScrollLayoutManager;
import app.mine.callback.CustomerAppraisalCallback;
import app.image.TextViewUtils;
import app.model.SpHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;
import android.app.Activity;

/**
 * 客户评分
 */
public class CustomerAppraisalFragment extends BaseFragment implements DataListener {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public CustomerAppraisalAdapter adapter;
    public ImageView qrCodeImage;
    public ImageView toggleImage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_appraisal;
    }

    @Override
    public void afterViewCreated(View view) {
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.tv_name, R.id.tv_date, R.id.tv_score, R.id.tv_left_time});
    }

    @Override
    public void initBar(View rootView, @Nullable Bundle savedInstanceState) {
        super.initBar(rootView, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        qrCodeImage = rootView.findViewById(R.id.iv_qr_code);
        toggleImage = rootView.findViewById(R.id.iv_toggle);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // Load-more is off, so every refresh fetches the same first page again.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadAppraisalList());
        rootView.findViewById(R.id.ll_total).setOnClickListener(v -> {
            // The tag tracks the arrow state. On the first tap the tag is null, which is not
            // "hide", so the icon becomes ic_up and the tag becomes "hide". The next tap shows
            // ic_down and sets "show".
            adapter.setShowFullInfo(!adapter.getShowFullInfo());
            adapter.notifyDataSetChanged();
            toggleImage.setImageResource("hide".equals(toggleImage.getTag()) ? R.drawable.ic_down : R.drawable.ic_up);
            toggleImage.setTag("hide".equals(toggleImage.getTag()) ? "show" : "hide");
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        final String questionUrl = appendChargeUser(UrlConfig.QUESTION_URL);
        // Draws a 240dp square QR bitmap of the personalised URL, with no logo.
        Bitmap bitmap = com.uuzuche.lib_zxing.activity.CodeUtils.createImage(questionUrl, ConvertUtils.dp2px(240.0F), ConvertUtils.dp2px(240.0F), null);
        qrCodeImage.setImageBitmap(bitmap);
        qrCodeImage.setOnClickListener(v -> {
            if (getParentFragment() instanceof SupportFragment) {
                SupportFragment parent = (SupportFragment) getParentFragment();
                // Opens the full-size code on the parent's stack. This fragment passes 1 where
                // CustomerCheckInFragment passes 0.
                parent.start(CustomerInteriorCodeFragment.newInstance(questionUrl, 1, null));
            }
        });
        // autoRefresh fires the refresh listener, which starts the first load of the list.
        refreshLayout.autoRefresh();
    }

    /**
     * Fills every occurrence of the two empty placeholders. For user 7 named "A B",
     * "chargeUserId=&chargeUserName=" becomes "chargeUserId=7&chargeUserName=A+B". A placeholder
     * that already holds a value gets the new value inserted in front of it.
     */
    public final String appendChargeUser(String url) {
        return url.replace("chargeUserId=", "chargeUserId=" + SpHelper.getUserInfo().getId()).
                replace("chargeUserName=", "chargeUserName=" + URLEncoder.encode(SpHelper.getUserInfo().getName()));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout manager also receives this fragment, not just the context.
        recyclerView.setLayoutManager(new NonScrollLayoutManager(this, _mActivity));
        adapter = new CustomerAppraisalAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 客户评价记录
     */
    public final void loadAppraisalList() {
        // Every request asks for page 1 with size 10 and a fixed activityId, so only the first 10
        // records are fetched.
        Map<String, String> params = new HashMap<>(4);
        params.put("page", "1");
        params.put("size", "10");
        params.put("chargeUserId", String.valueOf(SpHelper.getUserInfo().getId()));
        params.put("activityId", "128");
        ApiObserver observer = new ApiObserver<>(_mActivity, new CustomerAppraisalCallback(this), false);
        CloudApi.instance().fetchCustomerCheckInsByMap(observer, params);
        addDisposable(observer);
    }

    /**
     * Gives outside code the same placeholder filling that the QR code uses.
     */
    public static String buildUrl(CustomerAppraisalFragment fragment, String url) {
        return fragment.appendChargeUser(url);
    }

    public static CustomerAppraisalAdapter getAdapter(CustomerAppraisalFragment fragment) {
        return fragment.adapter;
    }

    public static Activity getContext(CustomerAppraisalFragment fragment) {
        return fragment._mActivity;
    }

    public static RecyclerView getRecyclerView(CustomerAppraisalFragment fragment) {
        return fragment.recyclerView;
    }

    public static SmartRefreshLayout getRefreshLayout(CustomerAppraisalFragment fragment) {
        return fragment.refreshLayout;
    }
}
