/*
 * Shows a bottom sheet with a horizontally swipeable pager of share posters: the activity image
 * first, then each marketing cover. Each page shows the store details, a QR code of the share link
 * built from mData, and one of those images. The adapter records the page the pager treats as
 * current; getShareBitmap renders that page's poster area to a bitmap, which save() writes to the
 * cache and share() sends to a WeChat chat or to Moments. onCreate must run before save or share,
 * because both read the adapter that onCreate installs on ultraViewPager.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.ShareBean;
import com.albelio.cloudmp.model.resp.PictureMarketingListEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tmall.ultraviewpager.UltraViewPager;

import app.model.Permissions;
import app.model.SpHelper;
import app.image.ImageLoader;
import app.image.MediaPathUtil;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 发布 view
 * </pre>
 */
public class PublishBottomPopupView extends BottomPopupView {

    /**
     * Width and height in pixels of the square thumbnail that share() attaches to a WeChat image
     * message.
     */
    public static final int THUMB_SIZE = 150;
    public static final String QUERY_START = "?";
    public static final String PARAM_SEPARATOR = "&";
    public IWXAPI api;
    public Context context;
    public OnPublishClickedListener listener;
    public ShareBean mData;
    public TextView mTvShow;
    /**
     * Image URLs in page order. onCreate appends to this list and the adapter reads the same list
     * instance, so its size is the page count.
     */
    public List<String> mShareImages = new ArrayList<>();
    public UltraViewPager ultraViewPager;

    public PublishBottomPopupView(@NonNull Context context, ShareBean data) {
        super(context);
        this.context = context;
        mData = data;
    }

    /**
     * Builds an id for a WeChat request by appending the current milliseconds to type, so "img"
     * becomes "img" followed by the millis; with a null type only the millis are used.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Returns null when no page has been made current yet or the page has no R.id.vvv view.
     * Otherwise only that inner view is drawn, not the whole page.
     */
    private Bitmap getShareBitmap() {
        View view = ((ShareImageAdapter) ultraViewPager.getAdapter()).getPrimaryItem();
        if (view == null) {
            return null;
        }
        View shareView = view.findViewById(R.id.vvv);
        if (shareView != null) {
            return ImageUtils.view2Bitmap(shareView);
        }
        return null;
    }

    /**
     * 获取分享链接
     */
    private String getShareUrl() {
        // A type of 0 adds the URL-encoded charger name as the second parameter; any other type
        // adds the password as code instead.
        int type = mData.getType();
        String shareUrl = mData.getShareUrl();
        String param1 = "chargeUserId=" + mData.getChargerUserId();
        String param2;
        try {
            // URL encoding turns a name such as "A B" into "A+B" and escapes non-ASCII characters,
            // so the name cannot break the query string. If encoding fails, the raw name is used.
            param2 = "chargeUserName=" + URLEncoder.encode(mData.getChargerUserName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            param2 = "chargeUserName=" + mData.getChargerUserName();
        }
        String param3 = "code=" + mData.getPassword();
        StringBuilder result;
        // A URL that already ends in "?" or "&" gets the parameters appended directly, so "page?"
        // becomes "page?chargeUserId=7&code=abc" when type is not 0.
        if (shareUrl.endsWith(QUERY_START) || shareUrl.endsWith(PARAM_SEPARATOR)) {
            result = new StringBuilder()
                    .append(shareUrl)
                    .append(param1)
                    .append(PARAM_SEPARATOR)
                    .append(type == 0 ? param2 : param3);
        } else if (!shareUrl.contains(QUERY_START)) {
            // With no "?" anywhere, the query is started here, so "page" becomes
            // "page?chargeUserId=7&...".
            result = new StringBuilder()
                    .append(shareUrl)
                    .append(QUERY_START)
                    .append(param1)
                    .append(PARAM_SEPARATOR)
                    .append(type == 0 ? param2 : param3);
        } else {
            // The URL already holds a query that is not left open, so "page?a=1" becomes
            // "page?a=1&chargeUserId=7&...".
            result = new StringBuilder()
                    .append(shareUrl)
                    .append(PARAM_SEPARATOR)
                    .append(param1)
                    .append(PARAM_SEPARATOR)
                    .append(type == 0 ? param2 : param3);
        }
        return result.toString();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_publish;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        ultraViewPager = findViewById(R.id.uvp);
        mTvShow = findViewById(R.id.show);
        // Closes the sheet.
        findViewById(2131296909).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
        // Saving is handed to the listener rather than calling requestPermission here; with no
        // listener set, the tap does nothing.
        findViewById(R.id.ll_save_local).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) {
                listener.onShareClicked();
            }
        });
        // The activity URL is always the first page, so the pager has at least one page even when
        // the marketing list is null or empty.
        mShareImages.add(mData.getActivityUrl());
        if (null != mData.getPictureMarketingList() && mData.getPictureMarketingList().size() > 0) {
            for (PictureMarketingListEntity bean : mData.getPictureMarketingList()) {
                mShareImages.add(bean.getCoverUrl());
            }
        }
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewPager.setAdapter(new ShareImageAdapter(mShareImages, mData));
        ultraViewPager.initIndicator();
        ultraViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.WHITE)
                .setNormalColor(Color.parseColor("#33ffffff"))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()))
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM).build();
        mTvShow.setText("<<<左右滑动切换海报图片>>>");
        // The swipe hint is shown only when there is more than one poster to swipe to. INVISIBLE
        // keeps its space in the layout.
        mTvShow.setVisibility(mShareImages.size() > 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 请求存储权限
     */
    public void requestPermission() {
        // If storage access is already granted, the image is saved at once. Otherwise save runs as
        // the callback of the storage request.
        if (PermissionUtils.isGranted(new String[]{"STORAGE"})) {
            save();
        } else {
            Permissions.requestStorage(this::save);
        }
    }

    /**
     * 保存图片至本地
     */
    private void save() {
        Bitmap bitmap = getShareBitmap();
        if (bitmap == null) {
            ToastUtils.showShort("图片异常");
            return;
        }
        // An empty returned path is treated as a failed save, and the toast reports the failure
        // instead of a path.
        String path = MediaPathUtil.saveImageToCache(getContext(), bitmap);
        ToastUtils.showShort(!StringUtils.isEmpty(path) ? "图片已保存至" + path : "图片下载失败");
    }

    public void setListener(OnPublishClickedListener listener) {
        this.listener = listener;
    }

    public void shareToWechat() {
        share(SendMessageToWX.Req.WXSceneSession);
    }

    public void shareToWechatFriends() {
        share(SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * scene selects the target: WXSceneSession sends to a chat and WXSceneTimeline posts to
     * Moments.
     */
    private void share(int scene) {
        Bitmap bitmap = getShareBitmap();
        if (bitmap == null) {
            ToastUtils.showShort("图片异常");
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is scaled with filtering before the source bitmap is recycled, because a
        // recycled bitmap can no longer be read.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = MediaPathUtil.bitmapToBytes(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }


    /**
     * Inflates one full poster per image URL. Every page shares the same ShareBean details and QR
     * code, so only the main picture differs between pages.
     */
    public class ShareImageAdapter extends PagerAdapter {
        public List<String> shareImages;
        public ShareBean data;
        /**
         * Null until the pager first calls setPrimaryItem. It then holds the page currently shown,
         * which getShareBitmap renders.
         */
        public View mCurrentView;

        public ShareImageAdapter(List<String> list, ShareBean data) {
            shareImages = list;
            this.data = data;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return shareImages.size();
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.content_share_store, null);
            ImageLoader.loadAvatar(context, data.getAvatarUrl(), (ImageView) view.findViewById(R.id.iv_header_store_share));
            ((TextView) view.findViewById(R.id.tv_name_store_share)).setText(data.getText1());
            ((TextView) view.findViewById(R.id.tv_store_store_share)).setText(data.getText2());
            ((TextView) view.findViewById(R.id.tv_desc_store_share)).setText(data.getStoreAddress());
            // The address line is removed from the layout when the address is empty, rather than
            // leaving a blank gap.
            view.findViewById(R.id.tv_desc_store_share).setVisibility(!StringUtils.isEmpty(data.getStoreAddress()) ? View.VISIBLE : View.GONE);
            // A font-size setting of 2 enlarges the name and store lines to 16sp.
            if (2 == SpHelper.getFontSize()) {
                ((TextView) view.findViewById(R.id.tv_name_store_share)).setTextSize(16);
                ((TextView) view.findViewById(R.id.tv_store_store_share)).setTextSize(16);
            }
            //生成并设置二维码
            Bitmap bitmap = CodeUtils.createImage(getShareUrl(),
                    ConvertUtils.dp2px(80.0F), ConvertUtils.dp2px(80.0F), null);
            ((ImageView) view.findViewById(R.id.iv_qr_store_share)).setImageBitmap(bitmap);
            // Only this picture depends on position. It is loaded within the bean's maximum width
            // and height.
            ImageLoader.loadImage(context, shareImages.get(position), (ImageView) view.findViewById(R.id.screenshot),
                    data.getMaxWidth(), data.getMaxHeight());
            // The view is detached from any parent before it is added, because adding a view that
            // already has a parent throws an exception.
            if (null != view.getParent()) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are identified by the view itself, since instantiateItem returns the view it
            // adds.
            return view == object;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager calls this with the page it treats as current, so the reference follows
            // the user's swipes.
            mCurrentView = (View) object;
        }

        public View getPrimaryItem() {
            return mCurrentView;
        }
    }

    public interface OnPublishClickedListener {
        /**
         * Called when the save-to-local button is tapped.
         */
        void onShareClicked();
    }
}
