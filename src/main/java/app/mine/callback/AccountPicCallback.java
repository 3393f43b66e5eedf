/*
 * Appends uploaded picture paths returned by a request to the apply-off fragment's photo layout.
 */
package app.mine.callback;

import com.albelio.cloudmp.ui.mine.AccountApplyOffFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class AccountPicCallback extends DefaultResultCallback<List<String>> {
    public final AccountApplyOffFragment fragment;

    public AccountPicCallback(AccountApplyOffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> strings) {
        // A null or empty reply changes nothing. Otherwise every returned string is added after
        // the existing ones, and the list is set back on the layout.
        if (strings != null && strings.size() > 0) {
            ArrayList<String> list = AccountApplyOffFragment.getPhotoLayout(fragment).getData();
            list.addAll(strings);
            AccountApplyOffFragment.getPhotoLayout(fragment).setData(list);
        }
    }
}
