// Stand-in for BGAPhotoPicker cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout: shows up to nine photos in a grid; a tap goes to the delegate.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends ViewGroup {
    private static final int SPAN_COUNT = 3;
    private final int mItemSpacing;
    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Item spacing is fixed at 4dp and no layout attributes are read, unlike the library's
        // view, which takes its spacing and other sizes from XML attributes.
        mItemSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mData = photos != null ? photos : new ArrayList<String>();
        removeAllViews();
        setVisibility(mData.isEmpty() ? GONE : VISIBLE);
        for (int i = 0; i < mData.size() && i < 9; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            // the id of the library's item layout, looked up by name in the app's resources
            int photoId = getResources().getIdentifier("iv_item_nine_photo_photo", "id", getContext().getPackageName());
            if (photoId != 0) imageView.setId(photoId);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position, mData.get(position), mData);
                    }
                }
            });
            addView(imageView);
            Glide.with(getContext()).load(mData.get(i)).into(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mItemSpacing * (SPAN_COUNT - 1)) / SPAN_COUNT);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int rows = (count + SPAN_COUNT - 1) / SPAN_COUNT;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mItemSpacing;
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % SPAN_COUNT) * (cell + mItemSpacing);
            int top = getPaddingTop() + (i / SPAN_COUNT) * (cell + mItemSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
