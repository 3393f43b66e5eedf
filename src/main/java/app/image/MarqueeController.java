/*
 * Shows a notice in a single-line TextView that scrolls without end, and hides the container when
 * there is no notice. The views are kept in fields so stop and release can act later. bind and
 * show simply call start, and the owner argument is not used.
 */
package app.image;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.model.resp.MarqueeEntity;

/**
 * The scrolling notice line above a form: shows the notice's content as a marquee, with its
 * container visible only when there is a notice.
 */
public class MarqueeController {

    public TextView marqueeView;
    public View container;

    public void start(TextView marqueeView, MarqueeEntity entity, View container, Object owner) {
        this.marqueeView = marqueeView;
        this.container = container;
        // Both a null entity and empty content count as no notice. The container is then GONE and
        // the text view is left untouched.
        boolean hasNotice = entity != null && !TextUtils.isEmpty(entity.getContent());
        if (container != null) {
            container.setVisibility(hasNotice ? View.VISIBLE : View.GONE);
        }
        if (marqueeView != null && hasNotice) {
            marqueeView.setText(entity.getContent());
            marqueeView.setSingleLine(true);
            marqueeView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // -1 repeats the scroll forever. Selecting the view on the next line is what sets a
            // MARQUEE ellipsize moving.
            marqueeView.setMarqueeRepeatLimit(-1);
            marqueeView.setSelected(true);
        }
    }

    public void bind(TextView marqueeView, MarqueeEntity entity, View container, Object owner) {
        start(marqueeView, entity, container, owner);
    }

    public void show(TextView marqueeView, MarqueeEntity entity, View container, Object owner) {
        start(marqueeView, entity, container, owner);
    }

    public void stop() {
        if (marqueeView != null) {
            marqueeView.setSelected(false);
        }
    }

    /**
     * Stops the scroll and drops both view references; call start again to reuse the controller.
     */
    public void release() {
        stop();
        marqueeView = null;
        container = null;
    }
}
