/*
 * Shows one QR code on three swipeable pages that differ only in background, and can save the
 * visible page as an image. The arguments supply the code content, a type (0, 1 or 2) that picks
 * the title and prompt, and a description that becomes the prompt for type 2. initContent finds
 * the views and wires the buttons, and initData installs CodePagerAdapter and a three-dot
 * indicator. The save button checks storage permission, then draws the current page's qr_layout
 * into a bitmap. The adapter records the page the pager reports as primary, so the saved image is
 * the page on screen.
 */
package com.albelio.cloudmp.ui.mine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import com.albelio.cloudmp.widget.ScaleCircleNavigator;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.config.UrlConfig;
import app.image.ImageLoader;
import app.image.MediaPathUtil;
import app.model.Permissions;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import tabs.MagicIndicatorBinder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomerInteriorCodeFragment extends BaseBarFragment {

    public MagicIndicator indicator;
    public ViewPager viewPager;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    public String content;
    public int type;
    public String description;

    /**
     * Stores content, type and description under the three argument keys that initArguments reads
     * back.
     */
    public static CustomerInteriorCodeFragment newInstance(String param1,int param2,String param3) {
        CustomerInteriorCodeFragment fragment = new CustomerInteriorCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the content is set, so the Bundle defaults give type 0 and a null description, and the
     * page shows the type-0 title and prompt.
     */
    public static CustomerInteriorCodeFragment newInstanceWithContent(String param1) {
        CustomerInteriorCodeFragment fragment = new CustomerInteriorCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        content = arguments.getString(ARG_PARAM1);
        type = arguments.getInt(ARG_PARAM2);
        description = arguments.getString(ARG_PARAM3);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        viewPager = view.findViewById(R.id.view_pager);
        indicator = view.findViewById(R.id.circleIndicator);

        view.findViewById(R.id.save_layout).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            checkPermissionAndSave();
        });
        view.findViewById(R.id.left_iv).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            handleBack();
        });
    }

    /**
     * Saves at once when storage is already granted; otherwise it passes saveQrCode to
     * Permissions.requestStorage as the callback for the request.
     */
    public void checkPermissionAndSave() {
        String[] permission = {"STORAGE"};
        if (PermissionUtils.isGranted(permission)) {
            saveQrCode();
        } else {
            Permissions.requestStorage(() -> {
                saveQrCode();
            });
        }
    }

    /**
     * Maps type 0, 1 and 2 to their titles; any other type yields an empty title.
     */
    public final String getTitleText() {
        String title = "";

        if (0 == type) {
            title = "签到二维码";
        } else if (1 == type) {
            title = "评价二维码";
        } else if (2 == type) {
            title = "活动二维码";
        }
        return title;
    }

    /**
     * Types 0 and 1 return a fixed scan prompt, type 2 returns the description argument, and any
     * other type returns an empty string.
     */
    public final String getTipText() {
        String title = "";

        if (0 == type) {
            title = "扫一扫下面的二维码图片，进行签到";
        } else if (1 == type) {
            title = "扫一扫下面的二维码图片，进行签到";
        } else if (2 == type) {
            title = description;
        }
        return title;
    }

    /**
     * A null bitmap stops with an error toast before anything is written. Otherwise the toast
     * shows the saved path when MediaPathUtil returns a non-empty one, and a failure message when
     * it does not.
     */
    public final void saveQrCode() {
        Bitmap bitmap = getCurrentQrBitmap();
        if (bitmap == null) {
            ToastUtils.showShort("图片异常");
            return;
        }
        String localPath = MediaPathUtil.saveImageToCache(getContext(), bitmap);
        if (!StringUtils.isEmpty(localPath)) {
            ToastUtils.showShort("图片已保存至" + localPath);
        } else {
            ToastUtils.showShort("图片下载失败");
        }
    }

    /**
     * Returns null until the adapter is set and the pager has reported a primary page, or when
     * that page has no qr_layout. Otherwise it draws qr_layout, with its background, title and
     * code, into a new bitmap.
     */
    public final Bitmap getCurrentQrBitmap() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return null;
        }
        // The cast holds because initData installs a CodePagerAdapter on this pager.
        CodePagerAdapter codePagerAdapter = (CodePagerAdapter) adapter;
        View primaryView = codePagerAdapter.getPrimaryItem();
        if (primaryView == null) {
            return null;
        }
        View target=primaryView.findViewById(R.id.qr_layout);
        if (target != null) {
            return ImageUtils.view2Bitmap(target);
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_interior_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewPager.setAdapter(new CodePagerAdapter());
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(_mActivity);
        // Three dots, matching the three pages CodePagerAdapter reports.
        circleNavigator.setCircleCount(3);
        circleNavigator.setNormalCircleColor(Color.parseColor("#D8D8D8"));
        circleNavigator.setSelectedCircleColor(ContextCompat.getColor(_mActivity, R.color.main_orange_yellow));
        indicator.setNavigator(circleNavigator);
        // Keeps the indicator's selected dot in step with swipes on the pager.
        MagicIndicatorBinder.bind(indicator, viewPager);
    }

    /**
     * Builds three pages that carry the same title, prompt and code. Each page takes its
     * background from imageResIds at the index equal to its position.
     */
    public class CodePagerAdapter extends PagerAdapter {

        public List<Integer> imageResIds = new ArrayList<>();

        {
            imageResIds.add(R.mipmap.qr_portrait_paper_bg_first);
            imageResIds.add(R.mipmap.qr_portrait_paper_bg_second);
            imageResIds.add(R.mipmap.qr_portrait_paper_bg_third);
        }

        /**
         * Set by setPrimaryItem, which ViewPager calls with the object instantiateItem returned
         * for the current page; it is null until the first call.
         */
        public View primaryView;

        public View getPrimaryItem() {
            return primaryView;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            primaryView = (View) object;
        }

        @Override
        public int getCount() {
            // Fixed at three, which must match the size of imageResIds, because instantiateItem
            // indexes that list by position.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with no root, so the page has no parent until it is added to the container
            // below.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_interior_qr_page, null);

            ConstraintLayout layout = view.findViewById(R.id.qr_layout);
            layout.setBackgroundResource(imageResIds.get(position));

            ((TextView) view.findViewById(com.bumptech.glide.R.id.title)).setText(getTitleText());
            ((TextView) view.findViewById(com.tencent.wwapi.R.id.content)).setText(getTipText());

            ImageView imageView = view.findViewById(R.id.qr_image);
            // Both base URLs are cut at their last "?". For a value like "a/b?x=1" the prefix
            // compared against content is "a/b", so the test ignores any query string on content.
            String registeredUrl = UrlConfig.REGISTER_URL;
            registeredUrl = registeredUrl.substring(0, registeredUrl.lastIndexOf("?"));

            String questionUrl = UrlConfig.QUESTION_URL;
            questionUrl = questionUrl.substring(0, questionUrl.lastIndexOf("?"));

            // Links to the app's own pages are encoded locally; anything else is loaded as an image
            if (StringUtils.isEmpty(content) || (!content.startsWith(registeredUrl) && !content.startsWith(questionUrl))) {
                ImageLoader.loadImage(imageView.getContext(), content, imageView);
            } else {
                // Encoded at 200 dp on each side through ConvertUtils.dp2px.
                imageView.setImageBitmap(CodeUtils.createImage(content, ConvertUtils.dp2px(200.0F), ConvertUtils.dp2px(200.0F), null));
            }
            // addView rejects a view that already has a parent, so any existing parent is detached
            // first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // The added view is also the key object that isViewFromObject and destroyItem work
            // with.
            container.addView(view);
            return view;
        }
    }

}
