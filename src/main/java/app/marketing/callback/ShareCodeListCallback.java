/*
 * Takes the share-code list and requests the detail of the first entry only. A null or empty list
 * requests nothing, and any entries after the first are ignored.
 */
package app.marketing.callback;

import com.albelio.cloudmp.bean.ShopCodeBean;
import com.albelio.cloudmp.ui.marketing.AllMarketingShareFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class ShareCodeListCallback extends DefaultResultCallback<List<ShopCodeBean>> {
    public final AllMarketingShareFragment fragment;

    public ShareCodeListCallback(AllMarketingShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ShopCodeBean> shopCodeBeans) {
        if (shopCodeBeans != null && shopCodeBeans.size() > 0) {
            // The detail response is delivered to ShareCodeDetailCallback's counterpart on the
            // fragment side through requestShareDetail.
            AllMarketingShareFragment.requestShareDetail(fragment, shopCodeBeans.get(0).getId());
        }
    }
}
