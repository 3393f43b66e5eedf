/*
 * Passes the account list returned by a network request straight to the apply-off fragment, which
 * shows it for the user to pick from.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.AccountEntity;
import com.albelio.cloudmp.ui.mine.AccountApplyOffFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class AccountListCallback extends DefaultResultCallback<List<AccountEntity>> {
    public final AccountApplyOffFragment fragment;

    public AccountListCallback(AccountApplyOffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<AccountEntity> list) {
        AccountApplyOffFragment.showAccountSelectFor(fragment, list);
    }
}
