/*
 * After a village info save, success shows a toast, hands RESULT_OK to the calling fragment and
 * closes this one. Failure shows the server message and keeps the form open.
 */
package app.mine.callback;

import static android.app.Activity.RESULT_OK;


import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.VillageInfoAddFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class VillageInfoSaveCallback extends DefaultResultCallback<NormalResult> {
    public final VillageInfoAddFragment fragment;

    public VillageInfoSaveCallback(VillageInfoAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult normalResult) {
        if (normalResult.isSuccess()) {
            ToastUtils.showShort("保存成功");
            // The result is set before pop so it is already in place when this fragment leaves.
            fragment.setFragmentResult(RESULT_OK, null);
            fragment.pop();
        } else {
            ToastUtils.showShort(normalResult.getMsg());
        }
    }
}
