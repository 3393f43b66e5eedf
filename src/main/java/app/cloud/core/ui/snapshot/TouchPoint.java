package app.cloud.core.ui.snapshot;

/**
 * A point of a stroke drawn on the screenshot, in view coordinates.
 */
public class TouchPoint {

    public final float x;
    public final float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
