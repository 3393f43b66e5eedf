// Stand-in for Android-PickerView WheelView com.contrarywind.view.WheelView: a vertical wheel of items that scrolls, flings and settles on one.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private int textColorOut = 0xFFa8a8a8;
    private int textColorCenter = 0xFF2a2a2a;
    private int dividerColor = 0xFFd5d5d5;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private boolean isLoop = false;
    private String label;
    private boolean isCenterLabel = true;

    /** Distance scrolled, in pixels: item i sits at the centre when it equals i * itemHeight. */
    private float totalScrollY = 0;
    private int selectedItem = 0;
    private int lastReportedItem = -1;
    private float lastTouchY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintIndicator.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        applyPaints();
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int itemCount = getItemsCount();
                if (itemCount == 0) return false;
                int min = isLoop ? Integer.MIN_VALUE / 2 : 0;
                int max = isLoop ? Integer.MAX_VALUE / 2 : (int) ((itemCount - 1) * itemHeight());
                scroller.fling(0, (int) totalScrollY, 0, (int) -velocityY, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    private void applyPaints() {
        paintOuterText.setTextSize(textSize);
        paintOuterText.setColor(textColorOut);
        paintCenterText.setTextSize(textSize);
        paintCenterText.setColor(textColorCenter);
        paintIndicator.setColor(dividerColor);
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float h = (fm.descent - fm.ascent) * lineSpacingMultiplier;
        return h > 0 ? h : 1;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        int count = getItemsCount();
        if (selectedItem >= count) selectedItem = Math.max(0, count - 1);
        totalScrollY = selectedItem * itemHeight();
        lastReportedItem = selectedItem;
        requestLayout();
        invalidate();
    }

    public final int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public final void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        int count = getItemsCount();
        if (count > 0) {
            currentItem = Math.max(0, Math.min(currentItem, count - 1));
        } else {
            currentItem = Math.max(0, currentItem);
        }
        selectedItem = currentItem;
        lastReportedItem = currentItem;
        totalScrollY = currentItem * itemHeight();
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        return Math.max(0, Math.min(selectedItem, count - 1));
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setTextSize(float size) {
        if (size > 0.0F) {
            textSize = getContext().getResources().getDisplayMetrics().density * size;
            applyPaints();
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        applyPaints();
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        applyPaints();
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        applyPaints();
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Any non-zero multiplier is kept here; the library's WheelView limits it to the range 1.0
        // to 4.0.
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            totalScrollY = selectedItem * itemHeight();
            requestLayout();
            invalidate();
        }
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        invalidate();
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            int number = (Integer) item;
            return number >= 0 && number < 10 ? "0" + number : String.valueOf(number);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (itemHeight() * VISIBLE_ITEMS);
        int height = resolveSize(wanted + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, paintIndicator);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintIndicator);
        if (count == 0) return;

        int first = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - first * itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        Rect bounds = new Rect();
        for (int i = -half; i <= half; i++) {
            int index = first + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Items sit flat at equal spacing here; the library's WheelView draws them as if on a
            // turning cylinder, shrinking them and narrowing the gaps away from the centre.
            float y = centerY + i * itemHeight - offset;
            boolean centre = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = centre ? paintCenterText : paintOuterText;
            String text = getContentText(adapter.getItem(index));
            if (label != null && (!isCenterLabel || centre)) text = text + label;
            paint.getTextBounds(text, 0, text.length(), bounds);
            canvas.drawText(text, getWidth() / 2f, y - bounds.exactCenterY(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) return true;
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getRawY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastTouchY - event.getRawY();
                lastTouchY = event.getRawY();
                totalScrollY = clamp(totalScrollY + dy);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    if (event.getAction() == MotionEvent.ACTION_UP && event.getEventTime() - event.getDownTime() < 120) {
                        // a tap on an item moves it to the centre
                        float tapOffset = event.getY() - getHeight() / 2f;
                        int steps = Math.round(tapOffset / itemHeight());
                        smoothScrollTo(clamp((Math.round(totalScrollY / itemHeight()) + steps) * itemHeight()));
                    } else {
                        settle();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private float clamp(float y) {
        if (isLoop) return y;
        float max = (getItemsCount() - 1) * itemHeight();
        return Math.max(0, Math.min(y, max));
    }

    private void settle() {
        smoothScrollTo(Math.round(totalScrollY / itemHeight()) * itemHeight());
    }

    private void smoothScrollTo(float target) {
        scroller.forceFinished(true);
        scroller.startScroll(0, (int) totalScrollY, 0, (int) (target - (int) totalScrollY), 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            totalScrollY = clamp(scroller.getCurrY());
            invalidate();
            if (scroller.isFinished()) {
                onScrollFinished();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void onScrollFinished() {
        float itemHeight = itemHeight();
        float snapped = Math.round(totalScrollY / itemHeight) * itemHeight;
        if (Math.abs(snapped - totalScrollY) > 0.5f) {
            smoothScrollTo(snapped);
            return;
        }
        totalScrollY = snapped;
        int count = getItemsCount();
        int index = Math.round(totalScrollY / itemHeight);
        if (count > 0) {
            index = isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        }
        if (isLoop) totalScrollY = index * itemHeight;
        selectedItem = index;
        invalidate();
        if (index != lastReportedItem) {
            lastReportedItem = index;
            if (onItemSelectedListener != null) {
                final int selected = index;
                // The listener is posted with no delay here and gets the settled index; the
                // library's WheelView posts it after a short delay and passes getCurrentItem() at
                // the time it runs.
                post(new Runnable() {
                    @Override
                    public void run() {
                        onItemSelectedListener.onItemSelected(selected);
                    }
                });
            }
        }
    }
}
