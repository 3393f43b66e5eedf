/*
 * Lets the user pick one of two text sizes, previews the choice on a sample TextView and stores it
 * when the view is destroyed. applyFontSize handles both the stored starting value and button
 * taps, and records the choice in currentSize. onDestroyView writes currentSize only when it
 * differs from the value read at start.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.model.SpHelper;

public class FontSizeSettingFragment extends BaseBarFragment {

    public TextView contentView;
    public TextView smallButton;
    public TextView largeButton;

    /**
     * originalSize is the stored value read in initData; currentSize follows the latest
     * applyFontSize call.
     */
    public int originalSize;
    public int currentSize;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_font_size;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        setTitle("文字大小");
        contentView = (TextView) root.findViewById(com.tencent.wwapi.R.id.content);
        smallButton = (TextView) root.findViewById(R.id.tv_font_small);
        largeButton = (TextView) root.findViewById(R.id.tv_font_large);
        smallButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            applyFontSize(1);
        });
        largeButton.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            applyFontSize(2);
        });
    }

    /**
     * Type 1 sets the sample to 14 and type 2 sets it to 18. The chosen side gets white text and
     * the selected background, and the other side gets black text and the normal background. Any
     * other type leaves the views as they are but is still recorded in currentSize.
     */
    public final void applyFontSize(int type) {
        if (type == 1) {
            contentView.setTextSize(14);
            smallButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.colorWhite));
            smallButton.setBackgroundResource(R.drawable.bg_left_selected);
            largeButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.colorBlack));
            largeButton.setBackgroundResource(R.drawable.bg_right_normal);
        } else if (type == 2) {
            contentView.setTextSize(18);
            smallButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.colorBlack));
            smallButton.setBackgroundResource(R.drawable.bg_left_normal);
            largeButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.colorWhite));
            largeButton.setBackgroundResource(R.drawable.bg_right_selected);
        }
        currentSize = type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        originalSize = SpHelper.getFontSize();
        // Applying the stored value also makes currentSize equal originalSize, so leaving without
        // a tap writes nothing.
        applyFontSize(originalSize);
    }

    @Override
    public void onDestroyView() {
        // Example: with 1 stored, tapping large then small ends with currentSize 1, equal to
        // originalSize, so nothing is written. Tapping only large saves 2.
        if (originalSize != currentSize) {
            SpHelper.setFontSize(currentSize);
        }
        super.onDestroyView();
    }
}
