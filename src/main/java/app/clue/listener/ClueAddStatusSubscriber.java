/*
 * Takes the form fields from the result and decides from two other fields whether the type 10
 * field can be edited. It then loads the whole list into the fragment's adapter.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class ClueAddStatusSubscriber extends DefaultResultCallback<List<FieldResp<FieldNameEntity>>> {

    public final ClueAddFragment fragment;

    public ClueAddStatusSubscriber(ClueAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldResp<FieldNameEntity>> respList) {
        // Stays false when no userAddressType field is present; only the first such field is read.
        boolean notSameArea = false;
        for (FieldResp<FieldNameEntity> obj : respList) {
            if ("userAddressType".equals(obj.getFieldId())) {
                notSameArea = "1".equals(obj.getFieldValueId());
                break;
            }
        }
        // Stays true when no type 11 field exists, which leaves the type 10 field enabled.
        // Example: address type "1" with an address of "X" gives enabled = !true || false = false.
        boolean addressEmpty = true;
        for (FieldResp<FieldNameEntity> obj : respList) {
            if (String.valueOf(11).equals(obj.getFieldType())) {
                addressEmpty = StringUtils.isEmpty(obj.getFieldValue());
                break;
            }
        }
        // The type 10 field is locked only when the address type is "1" and the type 11 field is filled in
        for (FieldResp<FieldNameEntity> obj : respList) {
            if (String.valueOf(10).equals(obj.getFieldType())) {
                obj.setEnabled(!notSameArea || addressEmpty);
                break;
            }
        }
        ClueAddFragment.getAdapter(fragment).setNewData(respList);
    }

}
