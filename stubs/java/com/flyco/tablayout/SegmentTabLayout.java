// Stand-in for FlycoTabLayout com.flyco.tablayout.SegmentTabLayout: equal-width text segments in a rounded frame, the current one filled.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends FrameLayout {
    private final LinearLayout mTabsContainer;
    private String[] mTitles;
    private int mCurrentTab;
    private int mTabCount;
    /**
     * The colours are final here and the constructor's attrs are never read; the library's
     * SegmentTabLayout takes colours, corner radius and stroke from tl_ attributes and offers
     * setters for them.
     */
    private final int mIndicatorColor = 0xFF222831;
    private final int mTextSelectColor = 0xFFFFFFFF;
    private final int mTextUnselectColor = 0xFF222831;
    private final float mCornerRadius;
    private final float mStrokeWidth;
    private OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mCornerRadius = 4 * density;
        mStrokeWidth = 1 * density;
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(mCornerRadius);
        frame.setStroke((int) Math.max(1, mStrokeWidth), mIndicatorColor);
        setBackgroundDrawable(frame);
        int inset = (int) Math.max(1, mStrokeWidth);
        setPadding(inset, inset, inset, inset);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        this.mTitles = titles;
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        mTabCount = mTitles.length;
        for (int i = 0; i < mTabCount; i++) {
            TextView tabView = new TextView(getContext());
            tabView.setGravity(Gravity.CENTER);
            tabView.setSingleLine(true);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tabView.setText(mTitles[i]);
            tabView.setTag(i);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) mListener.onTabSelect(position);
                    } else {
                        if (mListener != null) mListener.onTabReselect(position);
                    }
                }
            });
            mTabsContainer.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        }
        if (mCurrentTab >= mTabCount) mCurrentTab = 0;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabCount; i++) {
            TextView tabView = (TextView) mTabsContainer.getChildAt(i);
            boolean isSelect = i == mCurrentTab;
            tabView.setTextColor(isSelect ? mTextSelectColor : mTextUnselectColor);
            if (isSelect) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(mIndicatorColor);
                float r = mCornerRadius;
                float left = i == 0 ? r : 0;
                float right = i == mTabCount - 1 ? r : 0;
                fill.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                tabView.setBackgroundDrawable(fill);
            } else {
                tabView.setBackgroundDrawable(null);
            }
        }
    }

    public void setCurrentTab(int currentTab) {
        this.mCurrentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public TextView getTitleView(int tab) {
        return (TextView) mTabsContainer.getChildAt(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }
}
