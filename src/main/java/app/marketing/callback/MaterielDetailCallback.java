/*
 * Fills the fragment's materiel view from a MaterielDetailBean: the material name becomes the
 * view's visible text, and the material code is stored as the view's tag, so the code travels with
 * the view without being shown.
 */
package app.marketing.callback;

import com.albelio.cloudmp.bean.MaterielDetailBean;
import com.albelio.cloudmp.ui.marketing.MaterielActionFragment;

import app.network.DefaultResultCallback;

public class MaterielDetailCallback extends DefaultResultCallback<MaterielDetailBean> {
    public final MaterielActionFragment fragment;

    public MaterielDetailCallback(MaterielActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(MaterielDetailBean materielDetailBean) {
        MaterielActionFragment.getMaterielView(fragment).setText(materielDetailBean.getMaterialName());
        // The tag replaces any code stored by an earlier detail.
        MaterielActionFragment.getMaterielView(fragment).setTag(materielDetailBean.getMaterialCode());
    }
}
