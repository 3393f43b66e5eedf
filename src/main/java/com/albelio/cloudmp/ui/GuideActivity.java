/*
 * Shows a horizontal pager of guide images whose addresses arrive in the Intent extra "param1",
 * written by start and read back by parseIntentExtras. GuidePagerAdapter builds one image page per
 * address. A GuidePageListener created with this activity receives the page-change events. The
 * flags hasScrolled, pageEnded and autoScroll and the image list are exposed through static
 * accessors that take the activity. goToLoginAndFinish sets the guide flag, opens the login screen
 * and closes this one.
 */
package com.albelio.cloudmp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.albelio.cloudmp.base.BaseActivity;
import app.contract.DataListener;
import app.image.ImageLoader;
import app.ui.listener.GuidePageListener;
import app.model.SpHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.albelio.cloudmp.ui.login.LoginActivity;
import com.tencent.wwapi.R;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;

/**
 * 引导页面视图:
 * 展示以Intent方式携带进来的图片列表,
 * 结束后跳转到登录页面
 */
public class GuideActivity extends BaseActivity implements DataListener {
    /**
     * 引导页ViewPager
     * */
    public UltraViewPager viewPager;
    /**
     * 引导页面内显图片列表
     */
    public ArrayList<String> guideImages;
    /**
     * In this class, these three flags are only read and written through the static accessors
     * below; autoScroll alone starts as true.
     */
    public boolean hasScrolled = false;
    public boolean pageEnded = false;
    public boolean autoScroll = true;

    /**
     * 启动引导页面
     * @param context 上下文
     * @param list 引导页面的图片地址列表
     */
    public static void start(Context context, ArrayList<String> list) {
        Intent intent = new Intent();
        intent.setClass(context, GuideActivity.class);
        // The key must match the one parseIntentExtras reads; a null list is allowed and becomes
        // an empty list there.
        intent.putStringArrayListExtra("param1", list);
        context.startActivity(intent);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before initData, which configures this pager.
        viewPager = findViewById(2131297990);
    }
    /**
     * 返回布局文件id
     */
    @Override
    public int getLayoutId() {
        return 2131492907;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The listener gets this activity, so it can reach the flags, the image list and
        // enterLogin through the public static accessors.
        viewPager.setOnPageChangeListener(new GuidePageListener(this));
        viewPager.setAdapter(new GuidePagerAdapter());
    }

    /**
     * 引导页面的适配器
     */
    public class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Relies on parseIntentExtras having run, after which guideImages is never null; with
            // no images the pager shows zero pages.
            return guideImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added when the pager drops that page.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflating with a null root returns an unattached view, and the view is added to the
            // container below without layout parameters from a parent.
            View view = LayoutInflater.from(container.getContext()).inflate(2131493478, null);
            ImageView icon = view.findViewById(R.id.icon);
            ImageLoader.loadImage(mActivity, guideImages.get(position), icon);

            // addView throws IllegalStateException for a view that already has a parent, so any
            // existing parent is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }
    }

    /**
     * 读取intent中携带的图片列表
     */
    @Override
    public void parseIntentExtras(Intent intent) {
        // A missing extra gives null, which is replaced with an empty list so getCount never
        // dereferences null.
        guideImages = intent.getStringArrayListExtra("param1");
        if (guideImages == null) {
            guideImages = new ArrayList<>();
        }
    }
    /**
     * 跳转登陆页面并且关闭引导页的界面
     */
    public final void goToLoginAndFinish() {
        // The flag is set before leaving, and finish runs after startActivity, so this screen
        // leaves the back stack and Back from login does not return here.
        SpHelper.setGuide(true);// 设置标记
        ActivityUtils.startActivity(new Intent(mActivity, LoginActivity.class));
        finish();
    }

    /**
     * Static entry point for code that holds only a reference to the activity.
     */
    public static void enterLogin(GuideActivity activity) {
        activity.goToLoginAndFinish();
    }

    /**
     * Returns the activity's own list, not a copy.
     */
    public static ArrayList<String> getGuideImages(GuideActivity activity) {
        return activity.guideImages;
    }

    public static boolean isHasScrolled(GuideActivity activity) {
        return activity.hasScrolled;
    }

    public static void setHasScrolled(GuideActivity activity, boolean hasScrolled) {
        activity.hasScrolled = hasScrolled;
    }

    public static boolean isPageEnded(GuideActivity activity) {
        return activity.pageEnded;
    }

    public static void setPageEnded(GuideActivity activity, boolean pageEnded) {
        activity.pageEnded = pageEnded;
    }

    public static boolean isAutoScroll(GuideActivity activity) {
        return activity.autoScroll;
    }

    public static void setAutoScroll(GuideActivity activity, boolean autoScroll) {
        activity.autoScroll = autoScroll;
    }
}
