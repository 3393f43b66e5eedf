/*
 * Bundles a tab's type number with its title and indicator views; the constructor also wires the
 * click listener onto the title view.
 */
package com.albelio.cloudmp.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Tab of a two-tab page: its type, its title (which takes the click listener) and its
 * indicator.
 */
public class ListTabItem {

    public int type;
    public TextView textView;
    public ImageView imageView;

    /**
     * textView must not be null, since the constructor calls setOnClickListener on it; the
     * listener is attached only here, so a TextView passed later to setTextView gets no listener.
     */
    public ListTabItem(int type, TextView textView, ImageView imageView, View.OnClickListener listener) {
        this.type = type;
        this.textView = textView;
        this.imageView = imageView;
        textView.setOnClickListener(listener);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
