/*
 * Each addFavor call adds a new heart image at the bottom centre and animates it upward while it
 * fades out.
 */
package com.albelio.cloudmp.widget.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.albelio.cloudmp.R;

/**
 * Area over the live picture where each like floats up as a heart and fades out.
 */
public class TcHeartLayout extends RelativeLayout {

    public TcHeartLayout(Context context) {
        super(context);
    }

    public TcHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.live_heart);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);
        // The heart rises 80% of the layout's current height over 1500 ms (a 1000 px tall layout
        // sends it 800 px up). Removing the view at the end keeps hearts from piling up, and a
        // layout of height 0 only fades them.
        heart.animate()
                .translationY(-getHeight() * 0.8f)
                .alpha(0f)
                .setDuration(1500)
                .withEndAction(() -> removeView(heart))
                .start();
    }
}
