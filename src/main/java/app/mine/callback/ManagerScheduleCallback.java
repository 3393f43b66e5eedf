/*
 * Marks the returned dates as selected in the manager schedule pager, at the page position fixed
 * when the callback was built, so each callback serves one page.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.ui.mine.ManagerScheduleFragment;

import app.network.DefaultResultCallback;
import app.network.ErrorHandler;

import java.util.List;

public class ManagerScheduleCallback extends DefaultResultCallback<List<String>> {
    public final ManagerScheduleFragment fragment;
    public final int position;

    public ManagerScheduleCallback(ManagerScheduleFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(Context context, Throwable e) {
        // Errors go straight to a new ErrorHandler instead of the base class's onError.
        new ErrorHandler().handleError(context, e);
    }

    @Override
    public void onNext(List<String> list) {
        ManagerScheduleFragment.getViewPagerAdapter(fragment).markSelected(list, position);
    }
}
