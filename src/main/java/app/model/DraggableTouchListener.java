/*
 * Lets a view be dragged by the finger while still acting as a clickable button. ACTION_DOWN
 * records where the press started and how far the finger is from the view's corner. ACTION_MOVE
 * leaves the view in place until the finger travels clickSlop or more; after that, the press no
 * longer counts as a click. On release the view gets a click only if the press stayed a click, and
 * it is pulled back down to minTop if it was dragged above that line.
 */
package app.model;

import android.view.MotionEvent;
import android.view.View;

public class DraggableTouchListener implements View.OnTouchListener {
    public float offsetX;
    public float offsetY = 0;
    public float downRawX;
    public float downRawY = 0;
    public View view;
    public int clickSlop;
    public boolean isClick;
    public float minTop = 60;

    public DraggableTouchListener(View view, int clickSlop) {
        this.view = view;
        this.clickSlop = clickSlop;
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        final float rawX = event.getRawX();
        final float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = true;
                //按下的时候记录坐标，作为是否点击的依据
                downRawX = rawX;
                downRawY = rawY;
                //这里offset主要是你按住图标时候，图标中心不能同手指同步
                //改变，产生相对移动
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Small jitter inside clickSlop on both axes is consumed without moving the view.
                // Once isClick is false, every later move drags the view, even moves back inside
                // the slop.
                if (Math.abs(rawX - downRawX) < clickSlop
                        && Math.abs(rawY - downRawY) < clickSlop
                        && isClick) {
                    return true;
                }
                isClick = false;
                // Example: a view at x 100 pressed at raw x 130 gives offsetX -30. When the finger
                // reaches raw x 200, the view moves to 170, so the same spot stays under the
                // finger.
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //容错处理，如果是点击处理过的view直接返回true
                if (event.getAction() == MotionEvent.ACTION_UP
                        && rawX - downRawX < clickSlop && isClick) {
                    view.performClick();
                }
                // The clamp applies on both release and cancel, so a drag never leaves the view's
                // top edge above minTop.
                if (view.getY() < minTop) {
                    view.setY(minTop);
                }
                break;
            default:
                return false;
        }

        return true;
    }
}
