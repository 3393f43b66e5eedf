/*
 * Builds the rows that ClueLabelFragment shows from a server field list. First it rewrites each
 * field's type, depending on the fragment's flag. Then it adds three extra rows of type "14",
 * built from fragment state: the source id, the activity channel and the activity name. The
 * combined list goes to the adapter. The extra rows sit right after the "cluesFamilyStructure"
 * field when it exists, and at the end otherwise.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.ClueLabelFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ClueLabelFieldsCallback extends DefaultResultCallback<List<FieldResp<FieldNameEntity>>> {
    public final ClueLabelFragment fragment;

    public ClueLabelFieldsCallback(ClueLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldResp<FieldNameEntity>> list) {
        // Holds the position of the "cluesFamilyStructure" field, or -1 when it is absent. If it
        // appears more than once, the last match wins.
        int index = -1;
        // When the flag is false, every field type is remapped: "9" becomes "16", "15" stays "15",
        // and anything else becomes "14". When the flag is true, only "cluesSource" and
        // "decorateDesignerJson" are forced to "14", and every other type is kept.
        if (!ClueLabelFragment.getFlag(fragment)) {
            for (int i = 0; i < list.size(); i++) {
                if (String.valueOf(9).equals(list.get(i).getFieldType())) {
                    list.get(i).setFieldType("16");
                } else if (String.valueOf(15).equals(list.get(i).getFieldType())) {
                    list.get(i).setFieldType("15");
                } else {
                    list.get(i).setFieldType("14");
                }
                if ("cluesFamilyStructure".equals(list.get(i).getFieldId())) {
                    index = i;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if ("cluesSource".equals(list.get(i).getFieldId())
                        || "decorateDesignerJson".equals(list.get(i).getFieldId())) {
                    list.get(i).setFieldType("14");
                }
                if ("cluesFamilyStructure".equals(list.get(i).getFieldId())) {
                    index = i;
                }
            }
        }
        String source = "";
        List<FieldResp<FieldNameEntity>> extraList = new ArrayList<>();
        extraList.add(new FieldResp<>("线索ID", ClueLabelFragment.getSourceId(fragment), "14"));
        // Builds the channel text. Both null gives "". Both present are joined with a slash, so
        // "A" and "B" give "A/B". Otherwise the one that is not null is used alone.
        if (ClueLabelFragment.getActivityChannel(fragment) == null && ClueLabelFragment.getActivitySubChannel(fragment) == null) {
            source = "";
        } else if (ClueLabelFragment.getActivityChannel(fragment) != null && ClueLabelFragment.getActivitySubChannel(fragment) != null) {
            source = ClueLabelFragment.getActivityChannel(fragment) + "/" + ClueLabelFragment.getActivitySubChannel(fragment);
        } else if (ClueLabelFragment.getActivityChannel(fragment) == null) {
            source = ClueLabelFragment.getActivitySubChannel(fragment);
        } else {
            source = ClueLabelFragment.getActivityChannel(fragment);
        }
        extraList.add(new FieldResp<>("活动渠道", source, "14"));

        String campaigns = "";
        if(ClueLabelFragment.getActivityNamePrefix(fragment) != null || ClueLabelFragment.getActivityNameSuffix(fragment) != null) {
            // a missing part counts as empty instead of the text "null"
            campaigns = (ClueLabelFragment.getActivityNamePrefix(fragment) == null ? "" : ClueLabelFragment.getActivityNamePrefix(fragment))
                    + (ClueLabelFragment.getActivityNameSuffix(fragment) == null ? "" : ClueLabelFragment.getActivityNameSuffix(fragment));
        }
        extraList.add(new FieldResp<>("活动名称", campaigns, "14"));

        // The list is inserted at index + 1 only when that is a position inside the list. If the
        // family-structure field is last, appending puts the rows in the same place.
        if (index >= 0 && index + 1 < list.size()) {
            list.addAll(index + 1, extraList);
        } else {
            list.addAll(extraList);
        }
        // The adapter's data is replaced with this same changed list.
        ClueLabelFragment.getAdapter(fragment).setNewData(list);
    }
}
