/*
 * Lists the user interactions for one clue and can share an activity web page to a WeChat chat.
 * Two string arguments supply the clue key, which onActivityCreated uses to fetch the list, and a
 * user type that listeners read through getUserType. initData creates the WeChat API handle and
 * wires the list and its touch listener. The static accessors give that listener the adapter, the
 * user type and shareWebPage. shareWebPage fills the activity URL template from the chosen row,
 * wraps it in a web page message with a fixed title, description and thumbnail, and sends it with
 * a time-based transaction id.
 */
package com.albelio.cloudmp.ui.clue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.base.BaseFragment;
import com.albelio.cloudmp.model.resp.UserInteractionResp;
import com.albelio.cloudmp.ui.clue.adapter.ClueUserInteractionAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.wwapi.R;

import app.config.UrlConfig;
import app.model.DividerItemDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.clue.listener.UserInteractionChildClickListener;
import app.clue.listener.UserInteractionListSubscriber;
import app.image.MediaPathUtil;

import java.util.ArrayList;

public class ClueUserInteractionFragment extends BaseFragment {
    public RecyclerView recyclerView;

    public ClueUserInteractionAdapter adapter;

    public String clueKey;
    public String userType;
    /**
     * Created in initData; shareWebPage sends through it, so that setup must come first.
     */
    public IWXAPI wxApi;

    public static ClueUserInteractionFragment newInstance(String param1, String param2) {
        ClueUserInteractionFragment fragment = new ClueUserInteractionFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initBar(View rootView, @Nullable Bundle bundle) {
        recyclerView = rootView.findViewById(R.id.rv_list);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts once the activity exists, and results go to a
        // UserInteractionListSubscriber that receives this fragment.
        loadData();
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        clueKey = arguments.getString("param1");
        userType = arguments.getString("param2");
    }

    @Override
    public int getLayoutId() {
        return 2131493005;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        wxApi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, 2131231012, LinearLayoutManager.VERTICAL));
        adapter = new ClueUserInteractionAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new UserInteractionChildClickListener(this));
    }

    @Override
    public String getPageName() {
        return "线索详情-用户交互";
    }

    public final void loadData() {
        ApiObserver apiObserver = new ApiObserver<>(_mActivity, new UserInteractionListSubscriber(this));
        CloudApi.instance().fetchUserInteractions(apiObserver, clueKey);
        addDisposable(apiObserver);
    }

    public final void shareWebPage(int position) {
        // position indexes the adapter's current data, and that row supplies the id, customer name
        // and type for the link.
        UserInteractionResp resp = adapter.getItem(position);

        // For example, a template containing id=&name=&type= and a row with id 7, name Li and type
        // 2 yields id=7&name=Li&type=2.
        String url = UrlConfig.HD_ACTIVITY_URL;
        // Each replace inserts a value after the first match of its key only; the customer name is
        // URL-encoded, so a name holding & or = cannot change the query.
        url = url.replace("id=", "id=" + resp.getId()).replace("name=", "name=" + Uri.encode(resp.getCustomerName())).replace("type=", "type=" + resp.getType());
        String title = "青禾厨房健康安全检测";
        String description = "电器/水质/空气/燃气4大检测，守护厨房健康";
        // The thumbnail is decoded from resources on every share and converted to bytes for
        // thumbData.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), 2131231331);

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = MediaPathUtil.bitmapToBytes(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The session scene delivers the page into a chat conversation rather than to the
        // timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * Joins the type and the current milliseconds; for example, "webpage" at 12345 ms gives
     * "webpage12345", and a null type yields just the digits. Two calls in the same millisecond
     * produce equal ids.
     */
    public final String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // Accessors used by the list listeners
    public static ClueUserInteractionAdapter getAdapter(ClueUserInteractionFragment fragment) {
        return fragment.adapter;
    }

    public static String getUserType(ClueUserInteractionFragment fragment) {
        return fragment.userType;
    }

    /**
     * Runs shareWebPage straight away for the given row.
     */
    public static void showShareMenu(ClueUserInteractionFragment fragment, int position) {
        fragment.shareWebPage(position);
    }
}
