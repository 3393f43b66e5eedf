/*
 * Shows a QR code for the check-in URL, filled with the current user's id and URL-encoded name,
 * and a list of that user's customer check-ins. initBar wires pull-to-refresh and the expand
 * toggle, and initData attaches the adapter. onLazyInitView draws the code and calls autoRefresh,
 * which runs loadCheckIns. CustomerCheckInCallback gets the adapter and refresh layout through the
 * static getters. The adapter must exist before the toggle is tapped or a response arrives.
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
import com.albelio.cloudmp.ui.mine.adapter.CustomerCheckInAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.blankj.utilcode.util.ConvertUtils;
import app.config.UrlConfig;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.contract.DataListener;
import app.mine.callback.CustomerCheckInLayoutManager;
import app.mine.callback.CustomerCheckInCallback;
import app.image.TextViewUtils;
import app.model.SpHelper;

import java.net.URLEncoder;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 客户签到
 */
public class CustomerCheckInFragment extends BaseFragment implements DataListener {

    public RecyclerView recyclerView;
    public CustomerCheckInAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public ImageView qrCodeImage;
    public ImageView toggleImage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_check_in;
    }

    @Override
    public void afterViewCreated(View view) {
        // Applies a text size of 16 to these four header views.
        TextViewUtils.setTextSizeByIds(view, 16, new int[]{R.id.tv_name, R.id.tv_date, R.id.tv_left_time});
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
        // Load-more is off, so each pull reloads the whole check-in list for the current user.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            loadCheckIns();
        });
        rootView.findViewById(R.id.ll_total).setOnClickListener(v -> {
            // The arrow icon follows the tag, which starts null. The first tap shows ic_up and
            // stores "hide"; the second shows ic_down and stores "show".
            adapter.setShowFullInfo(!adapter.getShowFullInfo());
            adapter.notifyDataSetChanged();
            toggleImage.setImageResource("hide".equals(toggleImage.getTag()) ? R.drawable.ic_down : R.drawable.ic_up);
            toggleImage.setTag("hide".equals(toggleImage.getTag()) ? "show" : "hide");
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        final String registerUrl = appendChargeUser(UrlConfig.REGISTER_URL);
        // Renders the filled check-in URL as a 240dp square QR bitmap.
        Bitmap bitmap = com.uuzuche.lib_zxing.activity.CodeUtils.createImage(registerUrl, ConvertUtils.dp2px(240.0F), ConvertUtils.dp2px(240.0F), null);
        qrCodeImage.setImageBitmap(bitmap);
        qrCodeImage.setOnClickListener(v -> {
            if (getParentFragment() instanceof SupportFragment) {
                SupportFragment parent = (SupportFragment) getParentFragment();
                // The same URL is passed to the full-size code screen with 0, where the appraisal
                // screen passes 1.
                parent.start(CustomerInteriorCodeFragment.newInstance(registerUrl, 0, null));
            }
        });
        // Triggers the refresh listener, so the first list load happens here.
        refreshLayout.autoRefresh();
    }

    /**
     * Every "chargeUserId=" and "chargeUserName=" gains the user's id and encoded name. For id 7
     * and name "A B", the result is "chargeUserId=7&chargeUserName=A+B".
     */
    public final String appendChargeUser(String url) {
        return url.replace("chargeUserId=", "chargeUserId=" + SpHelper.getUserInfo().getId()).
                replace("chargeUserName=", "chargeUserName=" + URLEncoder.encode(SpHelper.getUserInfo().getName()));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This layout manager, like the appraisal one, is given the fragment as well as the
        // context.
        recyclerView.setLayoutManager(new CustomerCheckInLayoutManager(this, _mActivity));
        adapter = new CustomerCheckInAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取客户签到记录
     */
    public final void loadCheckIns() {
        // Only the user id is sent, with no paging parameters, unlike the appraisal request.
        ApiObserver observer = new ApiObserver<>(_mActivity, new CustomerCheckInCallback(this), false);
        CloudApi.instance().fetchCustomerCheckIns(observer, String.valueOf(SpHelper.getUserInfo().getId()));
        addDisposable(observer);
    }

    public static CustomerCheckInAdapter getAdapter(CustomerCheckInFragment fragment) {
        return fragment.adapter;
    }

    public static SmartRefreshLayout getRefreshLayout(CustomerCheckInFragment fragment) {
        return fragment.refreshLayout;
    }
}
