/*
 * Turns rule info entries into code-and-name choices for the field popup. It also puts the name of
 * the entry whose code matches the fragment's application code into the filter text.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.RuleInfoEntity;
import com.albelio.cloudmp.ui.mine.OutStoreMsgFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class OutStoreRuleInfoCallback extends DefaultResultCallback<List<RuleInfoEntity>> {
    public final OutStoreMsgFragment fragment;

    public OutStoreRuleInfoCallback(OutStoreMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<RuleInfoEntity> ruleInfoEntities) {
        List<FieldNameEntity> list = new ArrayList<>();
        for (RuleInfoEntity entity : ruleInfoEntities) {
            // Every matching entry sets the text, so if codes repeat, the last match wins; no
            // match leaves the text unchanged.
            if (OutStoreMsgFragment.getApplicationCode(fragment).equals(entity.getCode())) {
                OutStoreMsgFragment.getFilterText(fragment).setText(entity.getName());
            }
            list.add(new FieldNameEntity(entity.getCode(), entity.getName()));
        }
        OutStoreMsgFragment.showFieldPopup(fragment, list);
    }
}
