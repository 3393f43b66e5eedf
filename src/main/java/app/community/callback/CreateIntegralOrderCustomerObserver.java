/*
 * Receives the result of a customer lookup by phone number and tells the order-creation fragment
 * which prompt to show: either details of an existing clue or an offer to create a new one.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.CulesResp;
import com.albelio.cloudmp.ui.community.CreateIntegralOrderFragment;

import app.network.DefaultResultCallback;

/**
 * 根据手机号查询用户信息
 */
public class CreateIntegralOrderCustomerObserver extends DefaultResultCallback<CulesResp> {

    private final CreateIntegralOrderFragment fragment;

    public CreateIntegralOrderCustomerObserver(CreateIntegralOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CulesResp data) {
        // A non-null customer phone is the only test for an existing record. The status name,
        // created date and store name are passed on exactly as they arrive.
        if (data.getCustomerPhone() != null) {
            fragment.promptExistingClue(data.getFollowUpStatusName(), data.getCreatedDate(), data.getStroeName());
        } else {
            fragment.promptCreateClue();
        }
    }
}
