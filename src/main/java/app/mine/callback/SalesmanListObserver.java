/*
 * Puts the fetched salesman list into the search fragment's adapter, replacing whatever rows it
 * showed before. The list is passed through without filtering or ordering.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.MailListEntity;
import com.albelio.cloudmp.ui.mine.CommonSearchFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class SalesmanListObserver extends DefaultResultCallback<List<MailListEntity.SalesmanList>> {
    public final CommonSearchFragment fragment;

    public SalesmanListObserver(CommonSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<MailListEntity.SalesmanList> mailListEntities) {
        CommonSearchFragment.getAdapter(fragment).setNewData(mailListEntities);
    }
}
