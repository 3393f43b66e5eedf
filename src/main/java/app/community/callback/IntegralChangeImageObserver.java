/*
 * Runs after images are uploaded for an integral change application. It adds the remote URLs
 * returned by the server to the photos already held by the photo layout.
 */
package app.community.callback;

import com.albelio.cloudmp.ui.community.IntegralChangeApplyFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 存储好上传的图片时需要对从网络返回的远程地址存储起来
 */
public class IntegralChangeImageObserver extends DefaultResultCallback<List<String>> {
    public final IntegralChangeApplyFragment integralChangeApplyFragment;

    public IntegralChangeImageObserver(IntegralChangeApplyFragment integralChangeApplyFragment) {
        this.integralChangeApplyFragment = integralChangeApplyFragment;
    }

    @Override
    public void onNext(List<String> list) {
        // A null or empty result changes nothing.
        if (list != null && list.size() > 0) {
            // The current list is extended and then set back, so earlier photos stay first. For
            // example, 2 existing URLs plus 3 returned URLs give 5 in upload order.
            ArrayList<String> current = IntegralChangeApplyFragment.getPhotoLayout(integralChangeApplyFragment).getData();
            current.addAll(list);
            IntegralChangeApplyFragment.getPhotoLayout(integralChangeApplyFragment).setData(current);
        }
    }
}
