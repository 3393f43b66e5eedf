/*
 * Handles the reply to a phone-number check on the order-draft screen. A contact with a non-empty
 * id means a clue already exists, so it is shown with the checked number attached. Otherwise the
 * form is reset to an empty clue and the number is put back into the contact phone field.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.CheckPhoneEntity;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

public class CheckPhoneSubscriber extends app.network.DefaultResultCallback<CheckPhoneEntity> {


    public final com.albelio.cloudmp.ui.order.OrderDraftCreateFragment fragment;
    /**
     * Number that was checked: it is copied onto a found contact, or written back into the phone
     * field when none is found.
     */
    public final String phone;

    public CheckPhoneSubscriber(OrderDraftCreateFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onNext(CheckPhoneEntity contact) {
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(contact.getId())) {
            contact.setCluesCheckPhone(phone);
            OrderDraftCreateFragment.showClueExists(fragment, contact);
        } else {
            OrderDraftCreateFragment.fillClueOf(fragment, new ClueEntity());
            OrderDraftCreateFragment.getContactPhoneEdit(fragment).setText(phone);
        }
    }
}
