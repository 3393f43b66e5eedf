/*
 * Runs once the available change types have been fetched for an integral change application, and
 * passes the list straight to the fragment, which opens its type selector.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.community.IntegralChangeApplyFragment;

import app.network.DefaultResultCallback;

import java.util.List;

/**
 * Description: 获取到可用的类型内容后显示类型选择框
 */
public class IntegralChangeFieldObserver extends DefaultResultCallback<List<FieldNameEntity>> {
    public final IntegralChangeApplyFragment integralChangeApplyFragment;

    public IntegralChangeFieldObserver(IntegralChangeApplyFragment integralChangeApplyFragment) {
        this.integralChangeApplyFragment = integralChangeApplyFragment;
    }

    @Override
    public void onNext(List<FieldNameEntity> fieldNameEntities) {
        // The list is passed on unchanged. Any check for an empty list happens in the fragment's
        // showTypeSelectorOf.
        IntegralChangeApplyFragment.showTypeSelectorOf(integralChangeApplyFragment, fieldNameEntities);
    }
}
