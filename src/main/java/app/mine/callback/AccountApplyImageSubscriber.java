/*
 * Appends the image paths in a list result to the photo grid of an account-apply fragment, after
 * the images already shown.
 */
package app.mine.callback;

import com.albelio.cloudmp.ui.mine.AccountApplyOnFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class AccountApplyImageSubscriber extends DefaultResultCallback<List<String>> {

    public final AccountApplyOnFragment fragment;

    public AccountApplyImageSubscriber(AccountApplyOnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> bean) {
        if ((bean != null) && (bean.size() > 0)) {
            // Reads the grid's current list, adds the new paths at its end and sets it back. A
            // null or empty result changes nothing.
            ArrayList<String> tempList = AccountApplyOnFragment.getPhotoLayout(fragment).getData();
            tempList.addAll(bean);
            AccountApplyOnFragment.getPhotoLayout(fragment).setData(tempList);
        }
    }

}
