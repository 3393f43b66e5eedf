/*
 * Finishes a peer company save in the add-company fragment. A null request on the fragment marks
 * an add, otherwise an edit. That choice picks both the toast text and the EventBus tag
 * (tag_add_company or tag_edit_company) under which an AddCompanyEvent is posted, and then the
 * fragment's save step runs.
 */
package app.interior.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.AddCompanyEvent;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddCompanyFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 新增和编辑同行公司
 */
public class CompanyEditObserver extends DefaultResultCallback<InteriorCompanyEntity> {

    public final InteriorAddCompanyFragment fragment;

    public CompanyEditObserver(InteriorAddCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity value) {
        ToastUtils.showShort(InteriorAddCompanyFragment.getRequest(fragment) == null ? "新增成功" : "编辑成功");
        EventBus.getDefault().post(new AddCompanyEvent(),
                InteriorAddCompanyFragment.getRequest(fragment) == null ? "tag_add_company" : "tag_edit_company");
        InteriorAddCompanyFragment.invokeSave(fragment);
        // The save button is enabled again on success and on error alike, so another submission is
        // possible after either outcome.
        InteriorAddCompanyFragment.getSaveButton(fragment).setEnabled(true);
    }

    @Override
    public void onError(Context context, Throwable t) {
        super.onError(context, t);
        InteriorAddCompanyFragment.getSaveButton(fragment).setEnabled(true);
    }
}
