/*
 * Shows a customer's working-method items in a paged list and lets the salesperson push a message
 * to that customer through the IWWAPI messaging SDK. initArguments stores the clue id, and
 * initData builds the adapter and a shared query map. refresh and loadMore reuse that map together
 * with the pageNum counter and pass callback classes that fill the list. EventBus subscribers,
 * live between initContent and onDestroyView, receive share requests, item updates and votes
 * posted elsewhere, and sendToUser picks a sender by item type. Static helpers at the end give
 * those callback classes access to fields and send methods.
 */
package com.albelio.cloudmp.ui.community;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.CommonEvent;
import com.albelio.cloudmp.bean.CommunityCustomerDryBean;
import com.albelio.cloudmp.bean.MsgList;
import com.albelio.cloudmp.ui.community.adapter.CommunityCustomerDryAdapter;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaMessage;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWMediaText;
import com.tencent.wework.api.model.WWMediaVideo;
import com.tencent.wework.api.model.WWSimpleRespMessage;
import com.umeng.umzid.R;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import app.model.Permissions;
import app.model.SpHelper;
import app.model.BottomSpaceDecoration;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.callback.CommunityCustomerDryRefreshCallback;
import app.community.callback.CommunityCustomerDryLoadMoreCallback;
import app.community.callback.CommunityCustomerDryReadCallback;
import app.community.callback.CommunityCustomerDryResultCallback;
import app.community.callback.CommunityCustomerDryFileCallback;
import app.community.callback.CommunityCustomerDryBitmapTarget;
import app.image.GlideUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityCustomerDetailDryFragment extends AbstractLoadMoreFragment {
    /**
     * Bundle keys that initArguments reads back: ARG_PARAM1 holds the clue id and ARG_PARAM2 the
     * extra parameter.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These three messages cover an app version too old for the API, the app not being installed,
     * and a message without an account id.
     */
    private static final String NOT_SUPPORT_VERSION_DESC = "当前企业微信版本不支持，请升级后使用";
    private static final String NEED_APP_DESC = "该功能只能通过企业微信将内容发送给顾客，请先安装企业微信APP后再尝试使用";
    private static final String NEED_FRIEND_DESC = "该功能只能通过企业微信将内容发送给顾客，请先通过企业微信添加该顾客为好友后再尝试使用";

    public RecyclerView recyclerView;

    public CommunityCustomerDryAdapter adapter;

    public String clueId;

    /**
     * Created in initData with cluesId, inPlatform and pageSize 30. refresh and loadMore add
     * pageNum to it, so initData must run before either of them.
     */
    public Map<String, Object> params;
    /**
     * Next page to request. refresh resets it to 1, and updateEmptyState returns the current value
     * and then increments it.
     */
    public int pageNum;

    /**
     * Stays null when the fragment is built by newInstanceById. It is handed out through
     * getSelectedMethodId.
     */
    public String extraParam;

    public static CommunityCustomerDetailDryFragment newInstance(String clueId, String extraParam) {
        CommunityCustomerDetailDryFragment fragment = new CommunityCustomerDetailDryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, clueId);
        args.putString(ARG_PARAM2, extraParam);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance but without ARG_PARAM2, so initArguments leaves extraParam null.
     */
    public static CommunityCustomerDetailDryFragment newInstanceById(String clueId) {
        CommunityCustomerDetailDryFragment fragment = new CommunityCustomerDetailDryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, clueId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles MsgList events posted with tag_send_share. It runs only while the fragment is
     * registered on the EventBus.
     */
    @Subscriber(tag = "tag_send_share")
    @SuppressWarnings("unused")
    private void sendToUser(MsgList msgList) {
        if (null == msgList) {
            return;
        }

        // An empty account id is treated as "customer not added as a friend", so the user gets a
        // popup and nothing is sent.
        if (StringUtils.isEmpty(msgList.getAccountId())) {
            NoCancelPopupView popupView = new NoCancelPopupView(_mActivity, "", NEED_FRIEND_DESC,
                "确定", null);
            // The popup is attached through the XPopup builder first and then shown through its
            // own show call.
            new XPopup.Builder(_mActivity).asCustom(popupView);
            popupView.show();
            return;
        }

        IWWAPI wwapi = WWAPIFactory.createWWAPI(_mActivity);
        if (!wwapi.isWWAppInstalled()) {
            NoCancelPopupView popupView = new NoCancelPopupView(_mActivity, "", NEED_APP_DESC,
                "确定", null);
            new XPopup.Builder(_mActivity).asCustom(popupView);
            popupView.show();
            return;
        }

        // When the API is supported, item type 1 sends text and types 2 and 3 download a file
        // under storage permission. Type 4 sends a mini program with a cover and type 6 sends a
        // link. Any other type does nothing.
        boolean support = wwapi.isWWAppSupportAPI();
        if (!support) {
            // 不支持
            ToastUtils.showShort(NOT_SUPPORT_VERSION_DESC);
        } else {
            // 支持
            if (1 == msgList.getItemType()) {
                sendText(msgList);
            } else if (2 == msgList.getItemType()
                || 3 == msgList.getItemType()) {
                sendWithStoragePermission(msgList);
            } else if (4 == msgList.getItemType()) {
                sendMiniProgramWithCover(msgList);
            } else if (6 == msgList.getItemType()) {
                sendLink(msgList);
            }
        }
    }

    /**
     * Finds the first row whose workingMethodId matches the posted bean and copies its read flag
     * and vote counts onto that row. Only that row is redrawn, and a bean with no matching row
     * changes nothing.
     */
    @Subscriber(tag = "tag_dry_method")
    @SuppressWarnings("unused")
    private void updateDryMethod(CommunityCustomerDryBean customerDryBean) {
        if (null == customerDryBean) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            CommunityCustomerDryBean dryBean = adapter.getData().get(i);
            if (dryBean.getWorkingMethodId().equals(customerDryBean.getWorkingMethodId())) {
                dryBean.setIsRead(customerDryBean.getIsRead());
                dryBean.setIsUseful(customerDryBean.getIsUseful());
                dryBean.setUsefulNum(customerDryBean.getUsefulNum());
                dryBean.setUselessNum(customerDryBean.getUselessNum());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Forwards a vote posted from the list, given as a row position and an operate value, to
     * submitUseful.
     */
    @Subscriber(tag = "tag_dry_operate")
    @SuppressWarnings("unused")
    private void updateOperate(CommonEvent event) {
        submitUseful(event.getPosition(), event.getOperate());
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * bitmap is the cover loaded from the message's image URL. A null bitmap selects the app's
     * default cover drawable instead.
     */
    public final void sendMiniProgram(Bitmap bitmap, MsgList msgList) {
        IWWAPI wwapi = WWAPIFactory.createWWAPI(_mActivity);

        // 创建消息对象
        WWMediaMiniProgram mediaMiniProgram = new WWMediaMiniProgram();

        // This call registers the app on wwapi and sets appId, agentId and schema. The fields set
        // below are filled whatever the account.
        fillMediaObject(msgList, mediaMiniProgram, wwapi);

        mediaMiniProgram.appPkg = _mActivity.getPackageName();
        mediaMiniProgram.appName = getString(R.string.app_name);

        mediaMiniProgram.path = msgList.getParamContent();
        mediaMiniProgram.title = msgList.getMsgDescription();

        // The message's username is sent with "@app" appended, so "abc" becomes "abc@app".
        mediaMiniProgram.username = msgList.getMsgUsername() + "@app";

        mediaMiniProgram.description = msgList.getMsgDescription();


        // Gets the default cover as a Bitmap from the drawable so that it goes through the same
        // JPEG compression as a loaded cover.
        if (null == bitmap) {
            Drawable cover = _mActivity.getDrawable(R.mipmap.base_bg_default_cover);
            bitmap = ((BitmapDrawable) cover).getBitmap();
        }

        //创建一个输出流对象
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        //将Bitmap压缩成JPEG编码，质量为75
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, output);//除了PNG还有很多常见格式，如jpeg等。

        // 填充缩略图数据
        mediaMiniProgram.hdImageData = output.toByteArray();

        //发送
        wwapi.sendMessage(mediaMiniProgram, simpleResp -> {
            // The app is unregistered only when the reply is a WWSimpleRespMessage, after its
            // error code and message are logged. Every send method here repeats this
            // register-then-unregister pattern on its own IWWAPI instance.
            if (simpleResp instanceof WWSimpleRespMessage) {
                WWSimpleRespMessage respMessage = ((WWSimpleRespMessage) simpleResp);
                LogUtils.d("发小程序," + respMessage.errCode + "," + respMessage.errMsg);
                // 收到回应后解除注册
                wwapi.unregisterApp();
            }
        });
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        // Pairs with the unregister in onDestroyView, so the tagged subscribers fire only while
        // this view exists.
        EventBus.getDefault().register(this);
        recyclerView = view.findViewById(R.id.rv_mp);
    }

    @Override
    public void setEmptyViewContent(ImageView imgEmpty, TextView txtEmpty, Button btnNothing) {
        txtEmpty.setText("多和顾客交流，及时写跟进，获取更多与顾客交互方法，有助于更快成交");
    }

    /**
     * With a cover URL in msgContent, Glide loads it as a Bitmap into
     * CommunityCustomerDryBitmapTarget, which holds this fragment and the message. showBitmap is
     * the static route back to sendMiniProgram. Without a URL the send goes ahead at once with the
     * default cover.
     */
    public final void sendMiniProgramWithCover(MsgList msgList) {
        if (!StringUtils.isEmpty(msgList.getMsgContent())) {
            GlideUtil.with(Utils.getApp())
                .asBitmap()
                .load(msgList.getMsgContent())
                .into(new CommunityCustomerDryBitmapTarget(this, msgList));
        } else {
            sendMiniProgram(null, msgList);
        }
    }

    /**
     * 根据账号填充 appId、agentId、schema，并注册应用
     */
    public final void fillMediaObject(MsgList msgList, WWMediaMessage.WWMediaObject object, IWWAPI wwapi) {
        String agengId;
        String schema;
        // Each of the three known account ids selects one set of schema, appId and agentId. The
        // schema given to registerApp is the same one stored on the object.
        if ("qywx_qg_1".equals(msgList.getAccountId())) {
            wwapi.registerApp("YOUR_QG_SCHEMA");
            object.appId = "YOUR_QG_APP_ID";
            agengId = "YOUR_QG_AGENT_ID";
            schema = "YOUR_QG_SCHEMA";
        } else if ("qywx_sh_1".equals(msgList.getAccountId())) {
            wwapi.registerApp("YOUR_SH_SCHEMA");
            object.appId = "YOUR_SH_APP_ID";
            agengId = "YOUR_SH_AGENT_ID";
            schema = "YOUR_SH_SCHEMA";
        } else if ("qywx_ft_1".equals(msgList.getAccountId())) {
            wwapi.registerApp("YOUR_FT_SCHEMA");
            object.appId = "YOUR_FT_APP_ID";
            agengId = "YOUR_FT_AGENT_ID";
            schema = "YOUR_FT_SCHEMA";
        } else {
            // For any other account, this returns before registerApp is called and before agentId
            // and schema are set. The object keeps whatever values those fields already had.
            return;
        }

        object.agentId = agengId;
        object.schema = schema;
    }

    /**
     * Posts a rating of one method to the system review endpoint. isGood 1 is sent as 1 and any
     * other value as 2. The customer id comes from the parent fragment when it is a
     * CommunityCustomerDetailFragment and is empty otherwise. For example, customer "c3" and
     * method "m7" give bizIds "customerID:c3;methodID:m7".
     */
    public final void submitDryRating(String method, int isGood) {
        Map<String, Object> params = new HashMap<>(6);
        params.put("channelCode", "s0011");
        params.put("funcId", 2030);
        params.put("isGood", 1 == isGood ? 1 : 2);
        params.put("withReview", 2);
        params.put("reviewer", SpHelper.getUserInfo().getId());
        String customerId = getParentFragment() instanceof CommunityCustomerDetailFragment ?
            ((CommunityCustomerDetailFragment) getParentFragment()).getCustomerId() : "";
        String bizIds = String.format("customerID:%s;methodID:%s", customerId, method);
        params.put("bizIds", bizIds);
        params.put("type", "B");
        params.put("versionNumber", AppUtils.getAppVersionName());
        // As in every request method here, the observer is passed to addDisposable right after the
        // call is made.
        ApiObserver observer = new ApiObserver<>(_mActivity,
            new CommunityCustomerDryResultCallback(this));
        CloudApi.instance().updateSysFuncReview(observer, params);
        addDisposable(observer);
    }

    /**
     * position must be a valid row index for adapter.getItem. A non-zero vote that equals the
     * row's current isUseful string is dropped: with isUseful "1", a vote of 1 sends nothing. A
     * vote of 0 is always sent.
     */
    public final void submitUseful(int position, int used) {
        CommunityCustomerDryBean dryBean = adapter.getItem(position);
        if (0 != used && String.valueOf(used).equals(dryBean.getIsUseful())) {
            return;
        }
        Map<String, Object> params = new HashMap<>(5);
        params.put("workingMethodOperationLogId", dryBean.getWorkingMethodOperationLogId());
        params.put("workingMethodId", dryBean.getWorkingMethodId());
        params.put("workingMethodType", dryBean.getWorkingMethodType());
        params.put("salesmanId", SpHelper.getUserInfo().getId());
        params.put("isUseful", used);
        ApiObserver observer = new ApiObserver<>(_mActivity,
            new CommunityCustomerDryReadCallback(this, dryBean, position, used));
        CloudApi.instance().fetchCustomerDryDetail(observer, params);
        addDisposable(observer);
    }

    /**
     * Downloads the file named by msgContent. The callback keeps msgList, and openVideoMessage and
     * openImageMessage lead into sendVideo and sendImage from there. Empty content only shows a
     * toast.
     */
    public final void submitShareContent(MsgList msgList) {
        if (StringUtils.isEmpty(msgList.getMsgContent())) {
            ToastUtils.showShort("分享内容为空");
            return;
        }

        ApiObserver observer = new ApiObserver<>(_mActivity,
            new CommunityCustomerDryFileCallback(this, msgList));
        CloudApi.instance().downloadFile(observer, msgList.getMsgContent());
        addDisposable(observer);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        clueId = arguments.getString(ARG_PARAM1);
        extraParam = arguments.getString(ARG_PARAM2);
    }

    public final void sendWithStoragePermission(MsgList msgList) {
        // When storage permission is missing it is requested first, and the download starts only
        // from the grant callback.
        if (PermissionUtils.isGranted("STORAGE")) {
            submitShareContent(msgList);
        } else {
            Permissions.requestStorage(() -> submitShareContent(msgList));
        }
    }

    /**
     * Needs recyclerView, which initContent sets, so it must run after initContent. pageNum is not
     * put into params here; refresh and loadMore add it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(1));
        adapter = new CommunityCustomerDryAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        params = new HashMap<>(4);
        params.put("cluesId", clueId);
        params.put("inPlatform", 1);
        params.put("pageSize", 30);
    }

    /**
     * The link's thumbnail comes from videoPicUrl, its target URL from msgContent, and its title
     * and description from the message.
     */
    public final void sendLink(MsgList msgList) {
        IWWAPI wwapi = WWAPIFactory.createWWAPI(_mActivity);

        // 创建消息对象
        WWMediaLink mediaLink = new WWMediaLink();

        fillMediaObject(msgList, mediaLink, wwapi);

        mediaLink.appPkg = _mActivity.getPackageName();
        mediaLink.appName = getString(R.string.app_name);

        mediaLink.thumbUrl = msgList.getVideoPicUrl();
        mediaLink.title = msgList.getMsgTitle();
        mediaLink.webpageUrl = msgList.getMsgContent();
        mediaLink.description = msgList.getMsgDescription();

        //发送
        wwapi.sendMessage(mediaLink, simpleResp -> {
            if (simpleResp instanceof WWSimpleRespMessage) {
                WWSimpleRespMessage respMessage = ((WWSimpleRespMessage) simpleResp);
                LogUtils.d("发链接," + respMessage.errCode + "," + respMessage.errMsg);
                // 收到回应后解除注册
                wwapi.unregisterApp();
            }
        });
    }

    /**
     * Sends msgContent as the file path under the fixed file name label, after the same
     * fillMediaObject registration as the other senders.
     */
    public final void sendImage(MsgList msgList) {
        IWWAPI wwapi = WWAPIFactory.createWWAPI(_mActivity);

        // 创建消息对象
        WWMediaImage mediaImage = new WWMediaImage();
        fillMediaObject(msgList, mediaImage, wwapi);
        mediaImage.appPkg = _mActivity.getPackageName();
        mediaImage.appName = getString(R.string.app_name);
        mediaImage.fileName = "图片";
        mediaImage.filePath = msgList.getMsgContent();

        //发送
        wwapi.sendMessage(mediaImage, simpleResp -> {
            if (simpleResp instanceof WWSimpleRespMessage) {
                WWSimpleRespMessage respMessage = ((WWSimpleRespMessage) simpleResp);
                LogUtils.d("发图片," + respMessage.errCode + "," + respMessage.errMsg);
                // 收到回应后解除注册
                wwapi.unregisterApp();
            }
        });
    }

    /**
     * The text body is msgContent. The rest follows the same fill, register and send steps as the
     * other senders.
     */
    public final void sendText(MsgList msgList) {
        IWWAPI wwapi = WWAPIFactory.createWWAPI(_mActivity);

        // 创建消息对象
        WWMediaText mediaText = new WWMediaText(msgList.getMsgContent());

        fillMediaObject(msgList, mediaText, wwapi);

        mediaText.appPkg = _mActivity.getPackageName();
        mediaText.appName = getString(R.string.app_name);
        //发送
        wwapi.sendMessage(mediaText, simpleResp -> {
            if (simpleResp instanceof WWSimpleRespMessage) {
                WWSimpleRespMessage respMessage = ((WWSimpleRespMessage) simpleResp);
                LogUtils.d("发文本," + respMessage.errCode + "," + respMessage.errMsg);
                // 收到回应后解除注册
                wwapi.unregisterApp();
            }
        });
    }

    /**
     * Same as sendImage except for the video object and label. It is reached through
     * openVideoMessage.
     */
    public final void sendVideo(MsgList msgList) {
        IWWAPI wwapi = WWAPIFactory.createWWAPI(_mActivity);

        // 创建消息对象
        WWMediaVideo mediaVideo = new WWMediaVideo();

        fillMediaObject(msgList, mediaVideo, wwapi);
        mediaVideo.appPkg = _mActivity.getPackageName();
        mediaVideo.appName = getString(R.string.app_name);
        mediaVideo.fileName = "视频";
        mediaVideo.filePath = msgList.getMsgContent();

        //发送
        wwapi.sendMessage(mediaVideo, simpleResp -> {
            if (simpleResp instanceof WWSimpleRespMessage) {
                WWSimpleRespMessage respMessage = ((WWSimpleRespMessage) simpleResp);
                LogUtils.d("发视频," + respMessage.errCode + "," + respMessage.errMsg);
                // 收到回应后解除注册
                wwapi.unregisterApp();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown so that no tagged event reaches this fragment after
        // its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "云管理-顾客画像-干法策略";
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_fragment_recycler_view;
    }

    /**
     * Requests whatever pageNum currently holds. The load-more callback serves as both the request
     * observer and the disposable to track.
     */
    @Override
    public void loadMore() {
        params.put("pageNum", pageNum);
        CommunityCustomerDryLoadMoreCallback loadMoreCallback = new CommunityCustomerDryLoadMoreCallback(this);
        CloudApi.instance().fetchCustomerDry(loadMoreCallback, params);
        addDisposable(loadMoreCallback);
    }

    @Override
    public void refresh() {
        // A refresh always restarts at page 1 and overwrites any pageNum left in params by earlier
        // loads.
        pageNum = 1;
        params.put("pageNum", pageNum);
        CommunityCustomerDryRefreshCallback refreshCallback =
            new CommunityCustomerDryRefreshCallback(this);
        CloudApi.instance().fetchCustomerDry(refreshCallback, params);
        addDisposable(refreshCallback);
    }

    // 供回调类访问
    public static void showBitmap(CommunityCustomerDetailDryFragment fragment, Bitmap bitmap, MsgList msgList) {
        // Static route from the bitmap target into sendMiniProgram with the loaded cover.
        fragment.sendMiniProgram(bitmap, msgList);
    }

    public static void openVideoMessage(CommunityCustomerDetailDryFragment fragment, MsgList msgList) {
        fragment.sendVideo(msgList);
    }

    public static void openImageMessage(CommunityCustomerDetailDryFragment fragment, MsgList msgList) {
        fragment.sendImage(msgList);
    }

    /**
     * Lets the callback classes read or change the list data.
     */
    public static CommunityCustomerDryAdapter getAdapter(CommunityCustomerDetailDryFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns pageNum before incrementing it. If it is 1, this returns 1 and leaves 2, so the next
     * loadMore requests page 2.
     */
    public static int updateEmptyState(CommunityCustomerDetailDryFragment fragment) {
        return fragment.pageNum++;
    }

    /**
     * Static route into submitDryRating for the result callback classes.
     */
    public static void refreshItemState(CommunityCustomerDetailDryFragment fragment, String method, int isGood) {
        fragment.submitDryRating(method, isGood);
    }

    /**
     * Exposes the refresh layout held by the base fragment so the callbacks can end refresh or
     * load-more states.
     */
    public static SmartRefreshLayout getRefreshLayout(CommunityCustomerDetailDryFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * Returns extraParam, which is null when the fragment was built by newInstanceById.
     */
    public static String getSelectedMethodId(CommunityCustomerDetailDryFragment fragment) {
        return fragment.extraParam;
    }

    public static RecyclerView getRecyclerView(CommunityCustomerDetailDryFragment fragment) {
        return fragment.recyclerView;
    }
}
