/*
 * Reacts to a successful end-live request by releasing the push fragment's resources and opening
 * the summary page. That page gets the title, online count and elapsed duration.
 */
package app.live;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.live.EndLiveFragment;
import com.albelio.cloudmp.ui.live.PushFragment;

import app.image.ImageUtils;
import app.network.DefaultResultCallback;

/**
 * 结束直播请求返回之后的观察者类实现。
 */
public class EndLiveObserver extends DefaultResultCallback<NormalResult> {

  public final PushFragment fragment;

  public EndLiveObserver(PushFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(NormalResult normalResult) {
    // Release runs before the summary page starts; the values passed below are read from fields
    // that release leaves in place.
    fragment.release();
    // The online count is turned into text by concatenation, and lastTime is formatted as a
    // duration. The request code is -1.
    fragment.startForResult(
        EndLiveFragment.newInstance(
            fragment.liveTitle,
            "" + fragment.onlineCount,
            ImageUtils.formatDuration(fragment.lastTime)),
        -1);
  }
}
