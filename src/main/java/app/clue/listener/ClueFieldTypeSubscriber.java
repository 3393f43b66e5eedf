/*
 * Takes the field list loaded for a clue and rewrites each field's type code and required flag in
 * place for read-only display. It then hands that same list to the ClueShowFragment adapter as its
 * new data.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.ClueShowFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

import java.util.List;

public class ClueFieldTypeSubscriber extends DefaultResultCallback<List<FieldResp<FieldNameEntity>>> {

    public final ClueShowFragment fragment;

    public ClueFieldTypeSubscriber(ClueShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldResp<FieldNameEntity>> list) {
        // Remap field types for display; type 18 values are shown as yes/no text
        for (FieldResp<FieldNameEntity> entity : list) {
            // Type 12 becomes 15, type 18 becomes 14 and every other type, null included, becomes
            // 14; comparing with the constant on the left keeps a null type from throwing.
            if (String.valueOf(12).equals(entity.getFieldType())) {
                entity.setFieldType(String.valueOf(15));
            } else if (String.valueOf(18).equals(entity.getFieldType())) {
                entity.setFieldType(String.valueOf(14));
                // Only "1" gives "是"; a null, empty or any other value gives "否".
                entity.setFieldValue(StringUtils.isEmpty(entity.getFieldValue()) ? "否" : "1".equals(entity.getFieldValue()) ? "是" : "否");
            } else {
                entity.setFieldType(String.valueOf(14));
            }
            // Every field is marked not required, whatever the server sent.
            entity.setIsMust("0");

        }
        ClueShowFragment.getAdapter(fragment).setNewData(list);
    }
}
