package app.main.core.helper;

import android.content.Context;

import app.model.DividerItemDecoration;

/**
 * A drawable line between the rows of a list, the same divider as DividerItemDecoration.
 */
public class LineDividerDecoration extends DividerItemDecoration {

    public LineDividerDecoration(Context context, int drawableRes, int orientation) {
        super(context, drawableRes, orientation);
    }
}
