/*
 * Prepares the clue form's fields before showing them. In mode 4 with a works entity present,
 * fields are filled from that entity and the screenshots field is removed; in mode 1 with phone
 * editing allowed, the phone field is enabled. The list then replaces the fragment adapter's data,
 * and an existing-clue query follows when both an order id and a company type are set.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class ClueFieldsSubscriber extends DefaultResultCallback<List<FieldResp<FieldNameEntity>>> {

    /**
     * Consulted only in mode 1.
     */
    public final boolean phoneEditable;
    public final ClueAddFragment fragment;


    public ClueFieldsSubscriber(ClueAddFragment fragment, boolean phoneEditable) {
        this.fragment = fragment;
        this.phoneEditable = phoneEditable;
    }

    @Override
    public void onNext(List<FieldResp<FieldNameEntity>> fieldRespList) {
        // Holds the screenshots field found in the loop. It is removed only after iteration,
        // because removing it inside a for-each over the list can throw
        // ConcurrentModificationException.
        FieldResp<FieldNameEntity> field = null;
        if (ClueAddFragment.getMode(fragment) == 4 && ClueAddFragment.getWorksEntity(fragment) != null) {
            // Prefill the form from the works entity and drop the screenshots field
            for (FieldResp<FieldNameEntity> resp : fieldRespList) {
                if ("customerName".equals(resp.getFieldId())) {
                    resp.setFieldValue(ClueAddFragment.getWorksEntity(fragment).getContact());
                    resp.setFieldValueId(ClueAddFragment.getWorksEntity(fragment).getContact());
                } else if ("customerPhone".equals(resp.getFieldId())) {
                    resp.setFieldValue(ClueAddFragment.getWorksEntity(fragment).getContactTel());
                    resp.setFieldValueId(ClueAddFragment.getWorksEntity(fragment).getContactTel());
                } else if ("countyId".equals(resp.getFieldId())) {
                    // The display value joins state, city and county with no separator, while the
                    // id joins them with commas: "A", "B", "C" gives "ABC" and "A,B,C".
                    resp.setFieldValue(ClueAddFragment.getWorksEntity(fragment).getFtcontactState() + ClueAddFragment.getWorksEntity(fragment).getFtcontactCity() + ClueAddFragment.getWorksEntity(fragment).getFtcontactCounty());
                    resp.setFieldValueId(ClueAddFragment.getWorksEntity(fragment).getFtcontactState() + "," + ClueAddFragment.getWorksEntity(fragment).getFtcontactCity() + "," + ClueAddFragment.getWorksEntity(fragment).getFtcontactCounty());
                } else if ("address".equals(resp.getFieldId())) {
                    resp.setFieldValue(ClueAddFragment.getWorksEntity(fragment).getFtcontactAddressLine());
                    resp.setFieldValueId(ClueAddFragment.getWorksEntity(fragment).getFtcontactAddressLine());
                } else if ("cluesSource".equals(resp.getFieldId())) {
                    resp.setFieldValue("社区店服务引流");
                    // The source field gets a fixed label with id "10", whatever the entity holds.
                    resp.setFieldValueId("10");
                } else if ("screenshots".equals(resp.getFieldId())) {
                    field = resp;
                }
            }
            if (field != null) {
                fieldRespList.remove(field);
            }
        } else if(ClueAddFragment.getMode(fragment) == 1 && phoneEditable){
            for (FieldResp<FieldNameEntity> resp : fieldRespList) {
                // Only the first phone field is enabled; all other fields keep their incoming
                // enabled state.
                if ("customerPhone".equals(resp.getFieldId())){
                    resp.setEnabled(true);
                    break;
                }
            }
        }
        ClueAddFragment.getAdapter(fragment).setNewData(fieldRespList);
        // Both values must be non-empty, and the query runs after the new data is set.
        if (!StringUtils.isEmpty(ClueAddFragment.getOrderId(fragment))
                && !StringUtils.isEmpty(ClueAddFragment.getDecorateCompanyType(fragment))) {
            ClueAddFragment.queryExistingClues(fragment);
        }
    }

}
