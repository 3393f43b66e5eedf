/*
 * Paged list of red envelopes filtered by the current user's id, with a total line, an add button
 * and sharing to WeWork. requestParams is shared by every request: initData fixes size 30 and
 * chargeUserId, refresh resets page to 1 and also fetches the total, and loadMore sends the
 * current page. nextPage returns the page and then advances it. One IWWAPI is registered in
 * initData, reused by shareToWework and unregistered in onDestroyView. A RESULT_OK return from the
 * add page triggers an auto-refresh.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.RedEnvelopeListEntity;
import com.albelio.cloudmp.ui.mine.adapter.RedEnvelopeListAdapter;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWSimpleRespMessage;
import com.umeng.umzid.R;

import com.blankj.utilcode.util.LogUtils;
import app.model.SpHelper;
import app.model.DividerItemDecoration;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.mine.callback.RedEnvelopeShareObserver;
import app.mine.callback.RedEnvelopeListClickListener;
import app.mine.callback.RedEnvelopeRefreshObserver;
import app.mine.callback.RedEnvelopeTitleObserver;
import app.mine.callback.RedEnvelopeLoadMoreObserver;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RedEnvelopeListFragment extends AbstractLoadMoreFragment {
    /**
     * Registered in initData and unregistered in onDestroyView, so shareToWework works only
     * between those two calls.
     */
    public IWWAPI wwApi;
    public String shareTitle;
    public TextView totalTextView;
    public RecyclerView recyclerView;
    public RedEnvelopeListAdapter envelopeAdapter;
    /**
     * Holds size, chargeUserId and page, and is sent as-is by both the total request and the list
     * requests.
     */
    public Map<String, Object> requestParams = new HashMap<>();
    /**
     * Page number sent by the list requests. refresh sets it to 1, and nextPage post-increments
     * it.
     */
    public int page;
    /**
     * Read and written only through getCursor and setCursor.
     */
    public String cursor;

    @Override
    public BaseQuickAdapter getAdapter() {
        return envelopeAdapter;
    }

    /**
     * Fetches the total with the same params as the list. Unlike the other requests here, it
     * passes false as the third ApiObserver argument.
     */
    public final void requestRedEnvelopes() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new RedEnvelopeTitleObserver(this), false);
        CloudApi.instance().fetchRedEnvelopeTotal(observer, requestParams);
        addDisposable(observer);
    }

    public final void openAddPage() {
        startForResult(new RedEnvelopeAddFragment(), 1);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only a successful return (RESULT_OK) from the add page, request code 1, triggers a refresh of
        // the list.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK) {
            super.onFragmentResult(requestCode, resultCode, data);
            return;
        }

        refreshLayout.autoRefresh();
    }

    /**
     * Builds the same card as the add page's share. It reuses the wwApi registered in initData and
     * leaves it registered after the reply.
     */
    public final void shareToWework(final Bitmap bitmap, final String activityId) {
        WWMediaMiniProgram mediaMiniProgram = new WWMediaMiniProgram();
        mediaMiniProgram.appPkg = _mActivity.getPackageName();
        mediaMiniProgram.appName = getString(R.string.app_name);
        mediaMiniProgram.appId = "YOUR_CORP_ID";
        mediaMiniProgram.agentId = "YOUR_AGENT_ID";
        mediaMiniProgram.schema = "YOUR_WWAUTH_SCHEMA";
        mediaMiniProgram.username = "YOUR_MINIPROGRAM_USERNAME";
        mediaMiniProgram.description = "红包来了";
        mediaMiniProgram.path = "/pages/mainOther/scoreRedpack/main.html?id=" + activityId;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes the bitmap as a quality-75 JPEG in memory and uses it as the card's HD image.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        mediaMiniProgram.hdImageData = baos.toByteArray();
        mediaMiniProgram.title = shareTitle;
        wwApi.sendMessage(mediaMiniProgram, baseMessage -> {
            if (baseMessage instanceof WWSimpleRespMessage) {
                final WWSimpleRespMessage simpleRespMessage = (WWSimpleRespMessage) baseMessage;
                LogUtils.d("发小程序," + simpleRespMessage.errCode + "," + simpleRespMessage.errMsg);
            }
        });
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        setTitle("积分红包");
        recyclerView = root.findViewById(R.id.recycler_view);
        totalTextView = root.findViewById(R.id.text_total);
        root.findViewById(R.id.button_add).setOnClickListener(view -> openAddPage());
    }

    @Override
    public void setEmptyViewContent(ImageView imageView, TextView text, Button button) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        wwApi = WWAPIFactory.createWWAPI(_mActivity);
        // Registered once per view here and balanced by unregisterApp in onDestroyView.
        wwApi.registerApp("YOUR_WWAUTH_SCHEMA");
        envelopeAdapter = new RedEnvelopeListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, R.drawable.divider_split_small, 1));
        recyclerView.setAdapter(envelopeAdapter);
        // Item taps are handled by RedEnvelopeListClickListener, which is built with this
        // fragment.
        recyclerView.addOnItemTouchListener(new RedEnvelopeListClickListener(this));
        // Page size and the user filter are set once; every later request reuses these entries and
        // changes only "page".
        requestParams.put("size", 30);
        requestParams.put("chargeUserId", SpHelper.getUserInfo().getId());
    }

    @Override
    public void onDestroyView() {
        wwApi.unregisterApp();
        super.onDestroyView();
    }


    /**
     * Fetches the type-13 activity for the tapped item's store and activity id.
     * RedEnvelopeShareObserver receives the item as well as the fragment.
     */
    public final void shareEnvelope(final RedEnvelopeListEntity info) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 13);
        params.put("storeId", info.getStoreOrgId());
        params.put("activityId", info.getActivityId());
        ApiObserver observer = new ApiObserver<>(_mActivity, new RedEnvelopeShareObserver(this, info));
        CloudApi.instance().fetchActivity(observer, params);
        addDisposable(observer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_envelope_list;
    }

    @Override
    public void loadMore() {
        // Sends the current value of page unchanged; nothing in loadMore advances it.
        requestParams.put("page", page);
        RedEnvelopeLoadMoreObserver apiObserver = new RedEnvelopeLoadMoreObserver(this);
        CloudApi.instance().fetchRedEnvelopes(apiObserver, requestParams);
        addDisposable(apiObserver);
    }

    @Override
    public void refresh() {
        // Resets the paging before both requests, so the total and the first list page go out with
        // page 1 in the same params.
        page = 1;
        requestParams.put("page", page);
        requestRedEnvelopes();
        RedEnvelopeRefreshObserver apiObserver = new RedEnvelopeRefreshObserver(this);
        CloudApi.instance().fetchRedEnvelopes(apiObserver, requestParams);
        addDisposable(apiObserver);
    }

    public static String getCursor(RedEnvelopeListFragment fragment) {
        return fragment.cursor;
    }

    public static RedEnvelopeListAdapter getEnvelopeAdapter(RedEnvelopeListFragment fragment) {
        return fragment.envelopeAdapter;
    }

    public static TextView getTotalTextView(RedEnvelopeListFragment fragment) {
        return fragment.totalTextView;
    }

    public static void invokeShareEnvelope(RedEnvelopeListFragment fragment, RedEnvelopeListEntity info) {
        fragment.shareEnvelope(info);
    }

    public static void invokeShareToWework(RedEnvelopeListFragment fragment, Bitmap bitmap, String activityId) {
        fragment.shareToWework(bitmap, activityId);
    }

    /**
     * Returns the current page and then increments it, so with page 1 it returns 1 and leaves page
     * at 2.
     */
    public static int nextPage(RedEnvelopeListFragment fragment) {
        return fragment.page++;
    }

    public static void setCursor(RedEnvelopeListFragment fragment, String cursor) {
        fragment.cursor = cursor;
    }

    public static void setShareTitle(RedEnvelopeListFragment fragment, String shareTitle) {
        fragment.shareTitle = shareTitle;
    }
}
