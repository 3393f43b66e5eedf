/*
 * Loads current sales figures into the sales test tool and recomputes its result. There are four
 * figures: sales amount, clues, conversion rate and customer price. Each is first stored on the
 * fragment and then read back into both its label and its input. So label, input and stored value
 * agree before calculateResult runs.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.CurrentSaleInfoEntity;
import com.albelio.cloudmp.ui.mine.SaleTestToolFragment;

import app.network.DefaultResultCallback;

public class SaleInfoFillObserver extends DefaultResultCallback<CurrentSaleInfoEntity> {
    public final SaleTestToolFragment fragment;

    public SaleInfoFillObserver(SaleTestToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CurrentSaleInfoEntity currentSaleInfoEntity) {
        // The loading indicator is dismissed before any view is written.
        SaleTestToolFragment.dismissLoading(fragment);
        SaleTestToolFragment.setSalesAmountValue(fragment, currentSaleInfoEntity.getSalesAmount());
        SaleTestToolFragment.getSalesLabel(fragment).setText(SaleTestToolFragment.getSalesAmountValue(fragment));
        SaleTestToolFragment.getSalesInput(fragment).setText(SaleTestToolFragment.getSalesAmountValue(fragment));
        SaleTestToolFragment.setCluesValue(fragment, currentSaleInfoEntity.getCluesNums());
        SaleTestToolFragment.getCluesLabel(fragment).setText(SaleTestToolFragment.getCluesValue(fragment));
        SaleTestToolFragment.getCluesView(fragment).setText(SaleTestToolFragment.getCluesValue(fragment));

        SaleTestToolFragment.setRateValue(fragment, currentSaleInfoEntity.getRateConversion());
        SaleTestToolFragment.getRateLabel(fragment).setText(SaleTestToolFragment.getRateValue(fragment));
        SaleTestToolFragment.getRateInput(fragment).setText(SaleTestToolFragment.getRateValue(fragment));

        SaleTestToolFragment.setPriceValue(fragment, currentSaleInfoEntity.getCustomerPrice());
        SaleTestToolFragment.getPriceLabel(fragment).setText(SaleTestToolFragment.getPriceValue(fragment));
        SaleTestToolFragment.getPriceInput(fragment).setText(SaleTestToolFragment.getPriceValue(fragment));

        // Only a stored sales amount of exactly "0" disables the sales input. "0.0" or an empty
        // string does not match and leaves it enabled.
        if ("0".equals(SaleTestToolFragment.getSalesAmountValue(fragment))) {
            SaleTestToolFragment.getSalesInput(fragment).setEnabled(false);
        }

        // The calculation runs only after all four values are stored and shown.
        SaleTestToolFragment.calculateResult(fragment);
    }
}
