/*
 * Puts the role id of the returned salesman into the detail fragment's call label view once the
 * request delivers it.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.MailListEntity;
import com.albelio.cloudmp.ui.mine.AddressBookDetailFragment;

import app.network.DefaultResultCallback;

public class AddressBookDetailSalesmanObserver extends DefaultResultCallback<MailListEntity.SalesmanList> {

    public final AddressBookDetailFragment fragment;

    public AddressBookDetailSalesmanObserver(AddressBookDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(MailListEntity.SalesmanList o) {
        // Replaces whatever text the label held before.
        AddressBookDetailFragment.getCallLabelView(fragment).setText(o.getRoleId());
    }
}
