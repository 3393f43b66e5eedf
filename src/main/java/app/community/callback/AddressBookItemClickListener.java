/*
 * Handles taps in the address book list. A tap on a row's child view either opens the address
 * editor for that entry or asks to delete it, while a plain row tap returns the chosen address to
 * the calling fragment and closes the book.
 */
package app.community.callback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.AddressEntity;
import com.albelio.cloudmp.ui.community.AddressAddFragment;
import com.albelio.cloudmp.ui.community.AddressBookFragment;

public class AddressBookItemClickListener extends OnItemChildClickListener {

    public final AddressBookFragment fragment;

    public AddressBookItemClickListener(AddressBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AddressEntity entity = AddressBookFragment.getAdapter(fragment).getItem(position);
        // A null item means the position no longer maps to an entry, so the tap is ignored.
        if (entity == null) {
            return;
        }
        if (view.getId() == R.id.address_item_layout) {
            // Request code 1 marks this edit when the editor reports back; the editor receives the
            // fragment's phone and the entry to prefill.
            this.fragment.startForResult(
                    AddressAddFragment.newInstance(AddressBookFragment.getPhone(this.fragment), entity), 1);
        } else if (view.getId() == R.id.delete_button) {
            // The delete dialog gets the entry id converted to a string.
            AddressBookFragment.showDeleteDialogFor(this.fragment, String.valueOf(entity.getId()));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AddressEntity entity = AddressBookFragment.getAdapter(fragment).getItem(position);
        Bundle bundle = new Bundle();
        // The chosen entry goes back under the key "param1" together with RESULT_OK, and is set
        // before pop so the caller receives it.
        bundle.putParcelable("param1", entity);
        this.fragment.setFragmentResult(Activity.RESULT_OK, bundle);
        this.fragment.pop();
    }
}
