/*
 * On a successful materiel action, shows a short 操作成功 toast, sets the host activity's result to
 * RESULT_OK with the returned string, and then refreshes the fragment.
 */
package app.marketing.callback;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.albelio.cloudmp.ui.marketing.MaterielActionFragment;

import app.network.DefaultResultCallback;

public class MaterielResultCallback extends DefaultResultCallback<String> {
    public final MaterielActionFragment fragment;

    public MaterielResultCallback(MaterielActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(String s) {
        ToastUtils.showShort("操作成功");
        Intent intent = new Intent();
        // The returned string travels under the extra key param1, so whoever reads the result must
        // use that key.
        intent.putExtra("param1", s);
        MaterielActionFragment.getHost(fragment).setResult(Activity.RESULT_OK, intent);
        MaterielActionFragment.refresh(fragment);
    }
}
