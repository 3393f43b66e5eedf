package app.cloud.core.model;

import android.content.Context;

import app.model.DividerItemDecoration;

/**
 * A drawable line between the rows of a list, the same divider as DividerItemDecoration.
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, int drawableRes, int orientation) {
        super(context, drawableRes, orientation);
    }
}
