/*
 * After a successful image upload, shows a short toast, reports OK to the previous screen and
 * closes this one. The result is set before pop so the caller receives it.
 */
package app.order.callback;

import com.albelio.cloudmp.ui.order.AddOrderImageFragment;

import com.blankj.utilcode.util.ToastUtils;

public class ImageUploadSubscriber extends app.network.DefaultResultCallback<Object> {

    public final com.albelio.cloudmp.ui.order.AddOrderImageFragment fragment;

    public ImageUploadSubscriber(AddOrderImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        ToastUtils.showShort("图片上传成功");
        fragment.setFragmentResult(android.app.Activity.RESULT_OK, null);
        fragment.pop();
    }
}
