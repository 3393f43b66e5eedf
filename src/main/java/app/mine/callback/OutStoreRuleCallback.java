/*
 * Builds the out-store rule list shown by the fragment from the fixed rules followed by the custom
 * rules, marking only the custom ones editable.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.OutStoreMsgEntity;
import com.albelio.cloudmp.model.resp.RuleEntity;
import com.albelio.cloudmp.ui.mine.OutStoreMsgFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class OutStoreRuleCallback extends DefaultResultCallback<RuleEntity> {
    public final OutStoreMsgFragment fragment;

    public OutStoreRuleCallback(OutStoreMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(RuleEntity ruleEntity) {
        List<OutStoreMsgEntity> list = new ArrayList<>();
        // A null entity gives an empty list, and a null sublist adds nothing. For example, 2 fixed
        // rules and 1 custom rule give 3 rows, with only the last one editable.
        if (ruleEntity != null) {
            if (ruleEntity.getFixedRuleList() != null) {
                list.addAll(ruleEntity.getFixedRuleList());
            }
            if (ruleEntity.getCustomRuleList() != null) {
                for (OutStoreMsgEntity entity : ruleEntity.getCustomRuleList()) {
                    entity.setCanEdit(true);
                }
                list.addAll(ruleEntity.getCustomRuleList());
            }
        }
        OutStoreMsgFragment.getAdapter(fragment).setNewData(list);
    }
}
