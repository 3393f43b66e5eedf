/*
 * Reacts to a successful address save by showing a short toast and asking the address book
 * fragment to reload its addresses. The saved entity passed to onNext is not used.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.AddressEntity;
import com.albelio.cloudmp.ui.community.AddressBookFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class AddressSaveSubscriber extends DefaultResultCallback<AddressEntity> {

    public final AddressBookFragment addressBookFragment;

    public AddressSaveSubscriber(AddressBookFragment addressBookFragment) {
        this.addressBookFragment = addressBookFragment;
    }

    @Override
    public void onNext(AddressEntity addressEntity) {
        ToastUtils.showShort("操作成功");
        AddressBookFragment.refreshAddressesFor(this.addressBookFragment);
    }
}
