/*
 * Compares the user's available points with the points a red envelope needs before sending. The
 * need is the amount input in mode 1, and envelope count times amount in other modes. Too few
 * points show a toast; otherwise a confirmation popup shows the needed points, and its confirm
 * action sends the envelope with the customer id from the response.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.PointEntity;
import com.albelio.cloudmp.ui.mine.RedEnvelopeAddFragment;
import com.albelio.cloudmp.widget.popup.RedEnvelopeHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;

public class RedEnvelopePointObserver extends DefaultResultCallback<PointEntity> {

    public final RedEnvelopeAddFragment fragment;

    public RedEnvelopePointObserver(RedEnvelopeAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PointEntity pointEntity) {
        // Both sides are cut to whole numbers before comparing: count 3 and amount 2.5 need 7.5,
        // read as 7, so an available 7.9, also read as 7, passes.
        if (new BigDecimal(pointEntity.getAvailable()).intValue() < (RedEnvelopeAddFragment.getMode(fragment) == 1 ? new BigDecimal(RedEnvelopeAddFragment.getAmountInput(fragment).getText().toString()).intValue() : new BigDecimal(RedEnvelopeAddFragment.getEnvelopeCountInput(fragment).getText().toString()).multiply(new BigDecimal(RedEnvelopeAddFragment.getAmountInput(fragment).getText().toString())).intValue())) {
            ToastUtils.showShort("您的积分不足，请先充值");
        } else {
            //显示填写内容
            String pointCount = RedEnvelopeAddFragment.getMode(fragment) == 1 ? RedEnvelopeAddFragment.getAmountInput(fragment).getText().toString() : new BigDecimal(RedEnvelopeAddFragment.getEnvelopeCountInput(fragment).getText().toString()).multiply(new BigDecimal(RedEnvelopeAddFragment.getAmountInput(fragment).getText().toString())).toPlainString();
            BasePopupView basePopupView = new XPopup.Builder(RedEnvelopeAddFragment.getHostActivity(fragment))
                    .asCustom(new RedEnvelopeHintPopupView(RedEnvelopeAddFragment.getHostActivity(fragment), pointCount, ()->RedEnvelopeAddFragment.invokeSendRedEnvelope(fragment, pointEntity.getCustomerId())));
            basePopupView.show();
        }
    }
}
