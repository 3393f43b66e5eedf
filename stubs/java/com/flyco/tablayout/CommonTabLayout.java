// Stand-in for FlycoTabLayout com.flyco.tablayout.CommonTabLayout: a row of tabs (icon + title) with an indicator under the current one.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentTab;
    private int mTabCount;
    private boolean mTabSpaceEqual = true;
    private float mTabPadding;
    private float mIndicatorHeight;
    /**
     * These colours are fixed here and cannot be changed; the library's CommonTabLayout reads them
     * from its tl_ attributes and has setters for them.
     */
    private int mIndicatorColor = 0xFF1B97ED;
    private int mTextSelectColor = 0xFF333333;
    private int mTextUnselectColor = 0xFF999999;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        // The attrs are passed on to FrameLayout but never read here; the library's
        // CommonTabLayout reads padding, indicator and text styling from them.
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        mTabPadding = 10 * density;
        mIndicatorHeight = 2 * density;
        mIndicatorPaint.setColor(mIndicatorColor);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        mTabCount = mTabEntitys.size();
        for (int i = 0; i < mTabCount; i++) {
            addTab(i);
        }
        if (mCurrentTab >= mTabCount) mCurrentTab = 0;
        updateTabStyles();
    }

    private void addTab(final int position) {
        LinearLayout tabView = new LinearLayout(getContext());
        tabView.setOrientation(LinearLayout.VERTICAL);
        tabView.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        tabView.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setText(mTabEntitys.get(position).getTabTitle());
        tabView.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tabView.setTag(position);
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
        LinearLayout.LayoutParams lp = mTabSpaceEqual
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tabView.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
        mTabsContainer.addView(tabView, position, lp);
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabCount; i++) {
            LinearLayout tabView = (LinearLayout) mTabsContainer.getChildAt(i);
            boolean isSelect = i == mCurrentTab;
            ImageView icon = (ImageView) tabView.getChildAt(0);
            TextView title = (TextView) tabView.getChildAt(1);
            title.setTextColor(isSelect ? mTextSelectColor : mTextUnselectColor);
            CustomTabEntity entity = mTabEntitys.get(i);
            int iconId = isSelect ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (iconId != 0) {
                icon.setImageResource(iconId);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(GONE);
            }
        }
        invalidate();
    }

    public void setCurrentTab(int currentTab) {
        // The indicator just jumps to the new tab on the next draw; the library's CommonTabLayout
        // can animate it sliding across.
        this.mCurrentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.mTabSpaceEqual = tabSpaceEqual;
        if (mTabCount > 0) notifyDataSetChanged();
    }

    public TextView getTitleView(int tab) {
        View tabView = mTabsContainer.getChildAt(tab);
        return (TextView) ((LinearLayout) tabView).getChildAt(1);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mTabCount <= 0 || mCurrentTab >= mTabsContainer.getChildCount()) return;
        View current = mTabsContainer.getChildAt(mCurrentTab);
        canvas.drawRect(current.getLeft() + mTabPadding, getHeight() - mIndicatorHeight,
                current.getRight() - mTabPadding, getHeight(), mIndicatorPaint);
    }
}
