/*
 * Applies a time range chosen in the popup to ShowVideoFragment, storing the new start and end and
 * reloading the list only when at least one of them differs from the fragment's current values.
 */
package app.showlive;

import android.util.Log;

import com.albelio.cloudmp.ui.showlive.ShowVideoFragment;
import com.albelio.cloudmp.widget.popup.TimeRangeSelectPopupView;

public class VideoTimeConfirmListener implements TimeRangeSelectPopupView.onConfirmListener {

    public final ShowVideoFragment videoFragment;

    public VideoTimeConfirmListener(ShowVideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public void onTimeConfirm(String startTime, String endTime) {
        Log.e(ShowVideoFragment.tagOf(videoFragment), "startTime:" + startTime + "======endTime:" + endTime);
        // Confirming the same range again skips the reload; the stored start and end are compared
        // with equals, so they must not be null.
        if (!ShowVideoFragment.startTimeOf(videoFragment).equals(startTime) || !ShowVideoFragment.endTimeOf(videoFragment).equals(endTime)) {
            ShowVideoFragment.setStartTime(videoFragment, startTime);
            ShowVideoFragment.setEndTime(videoFragment,endTime);
            videoFragment.refresh();
        }
    }
}
