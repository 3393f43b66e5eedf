/*
 * Feeds a phone-number address search into the address book fragment's list and its empty-state
 * text view. A failure sets the text to a zero-count message and clears the list. A success puts
 * the fetched list into the adapter.
 */
package app.community.callback;

import android.content.Context;
import android.view.View;

import com.albelio.cloudmp.model.resp.AddressEntity;
import com.albelio.cloudmp.ui.community.AddressBookFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddressSearchSubscriber extends DefaultResultCallback<List<AddressEntity>> {

    public final AddressBookFragment addressBookFragment;

    public AddressSearchSubscriber(AddressBookFragment addressBookFragment) {
        this.addressBookFragment = addressBookFragment;
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        AddressBookFragment.getEmptyTextView(addressBookFragment).setText("根据电话号码查询到0个地址");
        AddressBookFragment.getAdapter(addressBookFragment).setNewData(new ArrayList<>());
    }

    @Override
    public void onNext(List<AddressEntity> addressEntityList) {
        // The count text is set and made visible only for a non-empty list. For an empty list the
        // text view keeps its previous text and visibility, but the adapter still gets the empty
        // list.
        if (addressEntityList.size() > 0) {
            AddressBookFragment.getEmptyTextView(addressBookFragment).setText(String.format(Locale.CHINA, "根据电话号码查询到%d个地址", addressEntityList.size()));
            AddressBookFragment.getEmptyTextView(addressBookFragment).setVisibility(View.VISIBLE);
        }
        AddressBookFragment.getAdapter(addressBookFragment).setNewData(addressEntityList);
    }
}
