/*
 * Converts density-independent pixels to physical pixels using the screen density.
 */
package tabs.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityUtil {

    public static int dpToPx(Context context, double dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 rounds non-negative values to the nearest pixel; e.g. 10 dp at density 2.75
        // gives 28.
        return (int) (dp * displayMetrics.density + 0.5);
    }
}
