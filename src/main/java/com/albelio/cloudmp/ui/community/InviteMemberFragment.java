/*
 * Shows a swipeable set of community activity QR-code cards and lets the user save the visible
 * card to storage or send it as an image through the WeChat SDK. initData creates the WeChat API
 * handle and requests the QR list, whose reply goes to QrcodeListSubscriber. The static
 * setQrcodeList, initPager and refreshPages hooks let that callback store the list and build the
 * pager. QrcodePagerAdapter inflates one card per list entry and records the capture area of the
 * current page. The save and share actions both read that area back through getCurrentPageView.
 */
package com.albelio.cloudmp.ui.community;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.QrcodeEntity;
import com.albelio.cloudmp.widget.ScaleCircleNavigator;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import app.model.Permissions;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.community.callback.InviteMemberPageChangeListener;
import app.community.callback.QrcodeListSubscriber;
import app.image.MediaPathUtil;
import app.image.ImageLoader;

import me.yokeyword.fragmentation.SupportActivity;

import tabs.MagicIndicatorBinder;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 邀请会员
 */
public class InviteMemberFragment extends BaseBarFragment {

    /**
     * Bundle keys for type, id and source tag, written by newInstance and read back under the same
     * keys by initArguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * 写死的图片资源
     */
    public final String topImageUrl = "https://assets.example/top.png";
    public final String bottomImageUrl =
            "https://assets.example/bottom.png";

    /**
     * 写死的分享参数
     */
    public final String shareParamTemplate = "sT=3&sId=XXX";

    public ViewPager viewPager;
    public TextView titleView;
    public MagicIndicator magicIndicator;

    public int argType;
    public int argId;
    public String sourceTag;

    /**
     * Created in initData; shareImageToWeChat calls sendReq on it, so sharing depends on initData
     * having run.
     */
    public IWXAPI wxApi;

    //活动二维码的集合
    public List<QrcodeEntity> qrcodeList;

    public static InviteMemberFragment newInstance(int argType, int argId, String sourceTag) {
        InviteMemberFragment fragment = new InviteMemberFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, argType);
        args.putInt(ARG_PARAM2, argId);
        args.putString(ARG_PARAM3, sourceTag);
        fragment.setArguments(args);
        return fragment;
    }

    public static List<QrcodeEntity> qrcodeListOf(InviteMemberFragment fragment) {
        return fragment.qrcodeList;
    }

    /**
     * Stores the list as given and returns it, so the caller can assign and use it in one
     * expression. The pager adapter reads qrcodeList directly on every getCount and
     * instantiateItem call rather than holding its own copy.
     */
    public static List setQrcodeList(InviteMemberFragment fragment, List list) {
        fragment.qrcodeList = list;
        return list;
    }

    public static TextView titleViewOf(InviteMemberFragment fragment) {
        return fragment.titleView;
    }

    public static void initPager(InviteMemberFragment fragment) {
        fragment.setupPager();
    }

    public static SupportActivity activityOf(InviteMemberFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity hostOf(InviteMemberFragment fragment) {
        return fragment._mActivity;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        this.setTitle("邀请会员");
        viewPager = rootView.findViewById(R.id.vp_content);
        titleView = rootView.findViewById(R.id.tv_title);
        magicIndicator = rootView.findViewById(R.id.magicIndicator);
        rootView.findViewById(R.id.tv_download).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            requestSaveImage();
        });
        rootView.findViewById(R.id.tv_share_wx_moment).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            shareImageToWeChat();
        });
        viewPager.addOnPageChangeListener(new InviteMemberPageChangeListener(this));
    }

    /**
     * 请求保存图片
     */
    public final void requestSaveImage() {
        // If storage access is already granted, saves at once; otherwise saveImage runs as the
        // callback of the permission request.
        if (PermissionUtils.isGranted(new String[]{"STORAGE"})) {
            saveImage();
        } else {
            Permissions.requestStorage(this::saveImage);
        }
    }

    public final void saveImage() {
        // Null when the pager has no QrcodePagerAdapter yet or no page has been made primary, so
        // nothing is saved before the list has arrived.
        View displayView = getCurrentPageView();
        if (displayView == null) {
            return;
        }
        // Renders only the capture area to a bitmap and writes it to the cache; an empty returned
        // path is reported as a failed download.
        Bitmap bitmap = ImageUtils.view2Bitmap(displayView);
        String filePath = MediaPathUtil.saveImageToCache(getContext(), bitmap);
        ToastUtils.showShort(StringUtils.isEmpty(filePath) ? "图片下载失败" : "图片已保存至" + filePath);
    }

    public final void shareImageToWeChat() {
        View viewShot = getCurrentPageView();
        if (viewShot == null) {
            return;
        }
        final Bitmap bitmap = ImageUtils.view2Bitmap(viewShot);
        final WXImageObject imageObject = new WXImageObject(bitmap);
        final WXMediaMessage weChatMessage = new WXMediaMessage();

        weChatMessage.mediaObject = imageObject;
        // The message carries a small preview: the card is scaled to 150x150 for thumbData, while
        // the full bitmap is placed in the image object.
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        weChatMessage.thumbData = MediaPathUtil.bitmapToBytes(thumbBitmap, true);

        final SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The transaction id is the type prefix followed by the millisecond clock value, for
        // example img followed by digits.
        request.transaction = buildTransactionId("img");
        request.message = weChatMessage;
        // Uses the session scene constant defined on SendMessageToWX.Req.
        request.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(request);
    }

    public final String buildTransactionId(String type) {
        // A null type yields only the clock digits, with no prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        argType = arguments.getInt(ARG_PARAM1);
        argId = arguments.getInt(ARG_PARAM2);
        sourceTag = arguments.getString(ARG_PARAM3);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        wxApi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", false);
        requestQrcodeList();
    }

    @Override
    public String getPageName() {
        return "社区服务-邀请会员";
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_invite_member;
    }

    /**
     * 获取社区活动二维码列表
     */
    public final void requestQrcodeList() {
        // The reply goes to QrcodeListSubscriber, which holds this fragment and can fill
        // qrcodeList and build the pager through the static hooks.
        ApiObserver observer =
                new ApiObserver<>(_mActivity, new QrcodeListSubscriber(this));
        CloudApi.instance().fetchQrcodes(observer);
        addDisposable(observer);
    }

    @Nullable
    public final View getCurrentPageView() {
        // Only a QrcodePagerAdapter tracks the primary capture view, so any other adapter, or no
        // adapter, gives null.
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof QrcodePagerAdapter) {
            View primaryItem = ((QrcodePagerAdapter) adapter).getPrimaryItem();
            if (primaryItem == null) return null;
            return primaryItem;
        }
        return null;
    }

    /**
     * Reads entry 0 for the initial title, so qrcodeList must be non-null and hold at least one
     * entry. It gives the indicator one circle per entry, grey when idle and the theme orange when
     * selected, and binds the indicator to the pager.
     */
    public final void setupPager() {
        viewPager.setAdapter(new QrcodePagerAdapter());
        //初始页面时默认显示的标题
        titleView.setText(qrcodeList.get(0).getActivityName());
        ScaleCircleNavigator navigatorHelper = new ScaleCircleNavigator(_mActivity);
        navigatorHelper.setCircleCount(qrcodeList.size());
        navigatorHelper.setNormalCircleColor(Color.parseColor("#D8D8D8"));
        navigatorHelper.setSelectedCircleColor(ContextCompat.getColor(_mActivity, R.color.main_orange));
        magicIndicator.setNavigator(navigatorHelper);
        MagicIndicatorBinder.bind(magicIndicator, viewPager);
    }

    /**
     * Builds card views on demand from qrcodeList and remembers the capture area of whichever page
     * the ViewPager marks as primary.
     */
    public class QrcodePagerAdapter extends PagerAdapter {

        /**
         * Capture area (v_size_refer) of the current page rather than the whole card; null until
         * setPrimaryItem first runs.
         */
        public View primaryItem;

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            // Each page key is the inflated view itself, so it can be removed from the container
            // directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return qrcodeListOf(InviteMemberFragment.this).size();
        }

        @Nullable
        public View getPrimaryItem() {
            return primaryItem;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View contentView =
                    LayoutInflater.from(container.getContext()).inflate(R.layout.f_qrcode_image, null);
            //当前页用于截图和分享的区域
            final View sizeRefer = contentView.findViewById(R.id.v_size_refer);
            // Indexes the live list by pager position, so the list must not shrink while pages are
            // still being created.
            QrcodeEntity qrcode = qrcodeListOf(InviteMemberFragment.this).get(position);
            ImageView backgroundView = contentView.findViewById(R.id.iv_qrcode_back);
            ImageView qrImage = contentView.findViewById(R.id.iv_qrcode_image);
            // With no background URL the plain QR image view is shown; otherwise the background
            // view is shown instead. In both branches the QR URL is loaded into whichever view is
            // visible.
            if (StringUtils.isEmpty(qrcode.getBackgroudUrl())) {
                backgroundView.setVisibility(View.GONE);
                qrImage.setVisibility(View.VISIBLE);
                ImageLoader.load(_mActivity, qrcode.getQrUrl(), qrImage);
            } else {
                backgroundView.setVisibility(View.VISIBLE);
                qrImage.setVisibility(View.GONE);
                ImageLoader.load(_mActivity, qrcode.getQrUrl(),
                        backgroundView);
            }

            ((TextView) contentView.findViewById(R.id.tv_name))
                    .setText(SpHelper.getUserInfo().getStoreName());
            // Detaches the view from any existing parent before it is added, since a view can have
            // only one parent.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            // The container's tag is overwritten with the capture area of the page instantiated
            // last, which is not necessarily the visible page.
            container.setTag(sizeRefer);
            container.addView(contentView);
            return contentView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Matches because instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position,
                                   @NonNull Object object) {
            // ViewPager calls this for the current page; the inner v_size_refer view stored here
            // is what save and share capture.
            primaryItem = ((View) object).findViewById(R.id.v_size_refer);
        }
    }

    // 供回调类访问
    public static TextView getTitleView(InviteMemberFragment fragment) {
        return fragment.titleView;
    }

    public static List<QrcodeEntity> getQrcodeList(InviteMemberFragment fragment) {
        return fragment.qrcodeList;
    }

    public static void refreshPages(InviteMemberFragment fragment) {
        fragment.setupPager();
    }
}
