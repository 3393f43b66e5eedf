/*
 * Fills the schedule detail screen from the fetched schedule. Text fields are copied straight
 * across and responsible users are joined into one line. Dates are trimmed for all-day events. The
 * cover image is either loaded with a tap-to-enlarge preview or its area is hidden. The all-day
 * checkbox is set before the dates are formatted, because its checked state decides the date
 * format.
 */
package app.mine.callback;

import android.view.View;

import com.albelio.cloudmp.model.resp.WordScheduleDetailBean;
import com.albelio.cloudmp.ui.mine.ScheduleDetailFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.image.ImageLoader;
import app.model.PopupHelper;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScheduleDetailCallback extends DefaultResultCallback<WordScheduleDetailBean> {
    private final ScheduleDetailFragment fragment;

    public ScheduleDetailCallback(ScheduleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(WordScheduleDetailBean entity) {
        ScheduleDetailFragment.getTitleText(fragment).setText(entity.getTitle());
        ScheduleDetailFragment.getAddressText(fragment).setText(entity.getAddress());
        ScheduleDetailFragment.getCustomerNameText(fragment).setText(entity.getUserCluesName());

        // Each name is followed by a comma, so names A and B leave "A,B," in the builder; the last
        // character is dropped below to give "A,B".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < entity.getChargeUserList().size(); i++) {
            names.append(entity.getChargeUserList().get(i).getChargeUserName()).append(",");
        }
        if (names.length() > 0) {
            ScheduleDetailFragment.getChargeUserText(fragment).setText(names.subSequence(0, names.length() - 1));
        }
        else
        {
            // With no users the text is cleared explicitly, so no earlier value stays on screen.
            ScheduleDetailFragment.getChargeUserText(fragment).setText("");
        }
        // The event counts as all-day only when the flag is exactly "1"; null, empty or any other
        // value leaves the box unchecked.
        ScheduleDetailFragment.getAllDayCheckBox(fragment).setChecked(!StringUtils.isEmpty(entity.getIsAllDay()) && "1".equals(entity.getIsAllDay()));
        String startDate = entity.getStartDate();
        String endDate = entity.getEndDate();
        SimpleDateFormat fullSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // For all-day events a value in the form yyyy-MM-dd HH:mm:ss is cut to yyyy-MM-dd;
        // otherwise the strings are shown as received.
        if (ScheduleDetailFragment.getAllDayCheckBox(fragment).isChecked()) {
            try {
                Date date = fullSdf.parse(startDate);
                startDate = dateSdf.format(date);
                date = fullSdf.parse(endDate);
                endDate = dateSdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ScheduleDetailFragment.getStartDateText(fragment).setText(startDate);
        ScheduleDetailFragment.getEndDateText(fragment).setText(endDate);
        ScheduleDetailFragment.getEarlyRemindText(fragment).setText(entity.getEarlyRemind());
        ScheduleDetailFragment.getNoteText(fragment).setText(entity.getNote());
        if (!StringUtils.isEmpty(entity.getCoverUrl())) {
            // A cover is loaded only when its address is non-empty; the loader takes two fixed
            // integer ids along with the address and the target view.
            ImageLoader.load(ScheduleDetailFragment.getHostContext(fragment), entity.getCoverUrl(), 2131231090, 2131231088, ScheduleDetailFragment.getCoverImage(fragment));
            ScheduleDetailFragment.getCoverImage(fragment).setOnClickListener(v -> {
                // The click is first reported to the GrowingIO agent, and then the cover is opened
                // in an image popup using the same view and address.
                VdsAgent.lambdaOnClick(v);
                PopupHelper.showImage(ScheduleDetailFragment.getHostContext(fragment), ScheduleDetailFragment.getCoverImage(fragment), entity.getCoverUrl());
            });
        } else {
            // Without a cover the whole cover area is removed from the layout, not just left
            // blank.
            ScheduleDetailFragment.getCoverLayout(fragment).setVisibility(View.GONE);
        }
    }
}
