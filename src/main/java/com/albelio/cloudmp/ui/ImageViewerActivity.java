/*
 * Shows a list of image URLs in a horizontally scrolling pager and saves the page on screen to the
 * album. Callers launch it through start or startSingle, which put the start position and URL list
 * into the intent. parseIntentExtras reads them back, initView binds the title bar and pager, and
 * initData attaches the adapter and jumps to the start position. The adapter records the page the
 * pager marks as primary. Saving reads that page's ImageView as a bitmap once storage permission
 * is held.
 */
package com.albelio.cloudmp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.albelio.cloudmp.R;
import com.gyf.immersionbar.ImmersionBar;
import com.tmall.ultraviewpager.UltraViewPager;

import com.albelio.cloudmp.base.BaseActivity;
import app.common.core.listener.ImageViewerPageListener;
import app.image.ImageLoader;
import app.model.Permissions;
import app.common.core.util.StorageUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;

//图片详情页
public class ImageViewerActivity extends BaseActivity {

    //图片数据
    public int startPosition;
    /**
     * Replaced in parseIntentExtras by whatever list the intent carries under "param2"; the
     * adapter's page count and URLs both come from this field.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    //图片控件
    public UltraViewPager viewPager;

    /**
     * 入口函数2
     *
     * @param activity      上下文
     * @param startPosition 初始位置
     * @param imageUrls     图片链接列表
     */
    public static void start(Context activity, int startPosition, ArrayList<String> imageUrls) {
        Intent intent = new Intent();
        intent.setClass(activity, ImageViewerActivity.class);
        // The keys "param1" and "param2" must match the ones read in parseIntentExtras.
        intent.putExtra("param1", startPosition);
        intent.putStringArrayListExtra("param2", imageUrls);
        activity.startActivity(intent);
    }

    /**
     * 传入单个图片
     *
     * @param activity 上下文
     * @param imageUrl 图片地址
     */
    public static void startSingle(Context activity, String imageUrl) {
        // Wraps one URL in a one-element list so the viewer opens at position 0 with a single
        // page.
        ArrayList<String> list = new ArrayList<>();
        list.add(imageUrl);
        start(activity, 0, list);
    }

    //静态访问方法，供页面外部类使用
    public static UltraViewPager getViewPager(ImageViewerActivity activity) {
        return activity.viewPager;
    }

    public static ArrayList getImageUrls(ImageViewerActivity activity) {
        return activity.imageUrls;
    }

    public static BaseActivity getHostActivity(ImageViewerActivity activity) {
        return activity.mActivity;
    }

    @Override
    public void parseIntentExtras(Intent intent) {
        // Falls back to the first page when the extra is absent.
        startPosition = intent.getIntExtra("param1", 0);
        imageUrls = intent.getStringArrayListExtra("param2");
    }

    @Override
    public int getLayoutId() {
        return 2131492908;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        viewPager.setAdapter(new ImagePagerAdapter());

        // Runs after setAdapter so the position is checked against the adapter's count.
        viewPager.setCurrentItem(startPosition);

        viewPager.setOnPageChangeListener(new ImageViewerPageListener(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, findViewById(R.id.title));
        setTitleText("图片查看");
        setRightText("保存");
        // The right-hand title text acts as the save button.
        setRightClickListener(v -> {
            checkPermissionAndSave();
        });
        //图片
        viewPager = findViewById(R.id.vp);
    }


    public final void checkPermissionAndSave() {
        // When permission is already held the save happens at once; otherwise the save runs only
        // from the callback of the storage request.
        if (PermissionUtils.isGranted(new String[]{"STORAGE"})) {
            saveCurrentImage();
        } else {
            Permissions.requestStorage(() -> {
                saveCurrentImage();
            });
        }
    }

    public final void saveCurrentImage() {
        View contentView = null;
        // currentView stays null until the pager has called setPrimaryItem, and in that case the
        // method returns without saving or showing a toast.
        if (viewPager.getAdapter() instanceof ImagePagerAdapter) {
            contentView = ((ImagePagerAdapter) viewPager.getAdapter()).getCurrentView();
        }

        if (contentView == null) return;

        ImageView imageView = contentView.findViewById(R.id.icon);
        if (imageView == null)
            return;

        // saveBitmapToAlbum returns the stored path. A null or empty path is treated as failure
        // and shows the failure message instead of the path.
        Bitmap bitmap = StorageUtil.getBitmapFromView(imageView);
        String filePath = StorageUtil.saveBitmapToAlbum(mActivity, bitmap);
        ToastUtils.showShort(!StringUtils.isEmpty(filePath) ? "图片已保存至" + filePath : "图片下载失败");

    }

    //图片切换页面适配器
    public class ImagePagerAdapter extends PagerAdapter {
        /**
         * Holds the page last passed to setPrimaryItem, which is the one shown on screen.
         */
        public View currentView;

        public View getCurrentView() {
            return currentView;
        }

        //销毁position位置的界面
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        //创建position位置的界面
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent, so the view is attached to the pager container by hand
            // below.
            View contentView = LayoutInflater.from(container.getContext()).inflate(2131493330, null);

            ImageView iconView = contentView.findViewById(R.id.icon);

            ImageLoader.loadImage(mActivity, imageUrls.get(position), iconView);

            // addView rejects a view that already has a parent, so any existing parent is detached
            // first.
            if (contentView.getParent() != null)
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            container.addView(contentView);
            return contentView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager calls this with the current page's object, which saveCurrentImage later
            // reads.
            currentView = (View) object;
        }
    }

}
