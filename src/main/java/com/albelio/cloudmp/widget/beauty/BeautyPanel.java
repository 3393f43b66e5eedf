/*
 * Inflates two seek bars into a vertical panel and forwards each bar's progress to a
 * PusherBeautyKit, as the beauty level or as the whitening level. One listener class serves both
 * bars; a flag fixed at construction chooses which setter it calls.
 */
package com.albelio.cloudmp.widget.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.albelio.cloudmp.R;

/**
 * Panel under the live picture with the beauty and whitening levels (0 to 9), passed to its kit.
 */
public class BeautyPanel extends LinearLayout {

    private PusherBeautyKit proxy;

    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot set to true, the layout's views are added to this panel, so the
        // findViewById calls below find the bars.
        LayoutInflater.from(context).inflate(R.layout.beauty_panel, this, true);
        ((SeekBar) findViewById(R.id.beauty_seek_bar)).setOnSeekBarChangeListener(new LevelListener(true));
        ((SeekBar) findViewById(R.id.whiteness_seek_bar)).setOnSeekBarChangeListener(new LevelListener(false));
    }

    public void setProxy(PusherBeautyKit proxy) {
        this.proxy = proxy;
    }

    private class LevelListener implements SeekBar.OnSeekBarChangeListener {
        private final boolean beauty;

        LevelListener(boolean beauty) {
            this.beauty = beauty;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Moves made before setProxy are dropped, and setting a proxy later does not send the
            // bars' current positions.
            if (proxy == null) return;
            // Progress goes through unchanged, whether the user or code moved the bar.
            if (beauty) {
                proxy.setBeautyLevel(progress);
            } else {
                proxy.setWhitenessLevel(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
