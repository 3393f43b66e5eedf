/*
 * Handles a data-collect submit result. The server message is toasted first in every case. On
 * success, an edit reloads the form in place, while a new entry returns RESULT_OK to the caller
 * and closes the page.
 */
package app.mine.callback;

import android.app.Activity;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.DataCollectDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class DataCollectSubmitSubscriber extends DefaultResultCallback<NormalResult> {

    public final DataCollectDetailFragment fragment;
    public final boolean isEdit;

    public DataCollectSubmitSubscriber(DataCollectDetailFragment fragment, boolean isEdit) {
        this.fragment = fragment;
        this.isEdit = isEdit;
    }

    @Override
    public void onNext(NormalResult bean) {
        // Because the toast comes before the success check, a failure shows only the message and
        // changes nothing else.
        ToastUtils.showShort(bean.getMsg());
        if (bean.isSuccess()) {
            if(isEdit){
                DataCollectDetailFragment.loadFormDataFor(fragment,false);
            } else {
                fragment.setFragmentResult(Activity.RESULT_OK, null);
                fragment.pop();
            }
        }
    }

}
