/*
 * Refreshes the sales test tool from current sales figures by writing them into the inputs and
 * recalculating. The stored values are replaced only while the stored sales amount is still "0".
 * Otherwise the stored figures keep their values even though the inputs show the new response.
 * Errors also dismiss the loading indicator and recalculate with whatever values are already
 * stored.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.CurrentSaleInfoEntity;
import com.albelio.cloudmp.ui.mine.SaleTestToolFragment;

import app.network.DefaultResultCallback;

public class SaleInfoObserver extends DefaultResultCallback<CurrentSaleInfoEntity> {
    public final SaleTestToolFragment fragment;

    public SaleInfoObserver(SaleTestToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CurrentSaleInfoEntity currentSaleInfoEntity) {
        SaleTestToolFragment.dismissLoading(fragment);
        // The four inputs are written straight from the response. Labels are not updated on this
        // path.
        SaleTestToolFragment.getSalesInput(fragment).setText(currentSaleInfoEntity.getSalesAmount());
        SaleTestToolFragment.getCluesView(fragment).setText(currentSaleInfoEntity.getCluesNums());
        SaleTestToolFragment.getRateInput(fragment).setText(currentSaleInfoEntity.getRateConversion());
        SaleTestToolFragment.getPriceInput(fragment).setText(currentSaleInfoEntity.getCustomerPrice());
        if ("0".equals(SaleTestToolFragment.getSalesAmountValue(fragment))) {
            // 销售额仍为"0"时，用返回的数据填充各项数值
            SaleTestToolFragment.setSalesAmountValue(fragment, currentSaleInfoEntity.getSalesAmount());
            SaleTestToolFragment.setCluesValue(fragment, currentSaleInfoEntity.getCluesNums());
            SaleTestToolFragment.setRateValue(fragment, currentSaleInfoEntity.getRateConversion());
            SaleTestToolFragment.setPriceValue(fragment, currentSaleInfoEntity.getCustomerPrice());
        }
        SaleTestToolFragment.calculateResult(fragment);
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        // The base error handling runs first. Then loading is dismissed and the result
        // recalculated, so the screen does not stay in its loading state.
        super.onError(context, throwable);
        SaleTestToolFragment.dismissLoading(fragment);
        SaleTestToolFragment.calculateResult(fragment);
    }
}
