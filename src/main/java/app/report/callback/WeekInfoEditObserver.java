/*
 * Handles the reply to a week target request. When isSubmit is true, it shows a toast, returns
 * RESULT_OK to the previous page and closes this one. Otherwise the fragment switches to the given
 * week, shows that week's date value and requests its target data.
 */
package app.report.callback;

import android.app.Activity;

import com.albelio.cloudmp.model.resp.WeekInfoEntity;
import com.albelio.cloudmp.ui.report.StoreTargetEditFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

public class WeekInfoEditObserver extends DefaultResultCallback<Object> {

    public final StoreTargetEditFragment fragment;

    public final boolean isSubmit;
    public final WeekInfoEntity weekInfo;

    public WeekInfoEditObserver(StoreTargetEditFragment fragment, boolean isSubmit, WeekInfoEntity weekInfo) {
        this.fragment = fragment;
        this.isSubmit = isSubmit;
        this.weekInfo = weekInfo;
    }

    @Override
    public void onNext(Object o) {
        if (isSubmit) {
            ToastUtils.showShort("操作成功");
            // A result code of RESULT_OK with no extras is sent before pop() so the previous page gets it.
            fragment.setFragmentResult(Activity.RESULT_OK, null);
            fragment.pop();
        } else {
            // The week is stored first because the date text on the next line is read back from
            // the fragment's stored week info.
            StoreTargetEditFragment.setWeekInfo(fragment, weekInfo);
            StoreTargetEditFragment.getDateView(fragment).setText(StoreTargetEditFragment.getWeekInfo(fragment).getDateValue());

            StoreTargetEditFragment.requestTargetDataOf(fragment);
        }
    }
}
