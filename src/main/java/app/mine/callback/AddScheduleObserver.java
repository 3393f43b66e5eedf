/*
 * Handles a list of strings returned by a request: the first entry becomes the schedule fragment's
 * selected date value and is also loaded as an image into the fragment's image view.
 */
package app.mine.callback;

import app.image.ImageLoader;
import app.network.DefaultResultCallback;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.mine.AddScheduleFragment;

import java.util.List;

public class AddScheduleObserver extends DefaultResultCallback<List<String>> {
    public final AddScheduleFragment fragment;

    public AddScheduleObserver(AddScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> o) {
        // A null or empty result changes nothing, and any entries after the first are ignored.
        if(null != o && o.size() > 0) {
            AddScheduleFragment.setSelectedDate(fragment, o.get(0));
            //显示图片
            ImageLoader.load(AddScheduleFragment.getImageView(fragment), o.get(0),
                    R.drawable.image_photo_sel,
                    R.drawable.image_photo_nor,
                    AddScheduleFragment.getHostContext(fragment));
        }
    }
}
