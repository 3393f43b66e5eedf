/*
 * Runs a sales forecast for the logged-in salesman. It loads the current figures for a month and
 * takes four inputs: sales amount, clue count, conversion rate and customer price. It then submits
 * them for a forecast. Three watcher objects react to edits, one of them shared by the clue and
 * price inputs. They and the network observers reach labels, inputs and the current* values
 * through the static helpers at the end. The chosen month is stored as the tag of monthText, and
 * both requests send it when it is set, along with the user's id. Without stored user info,
 * neither request is sent.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.mine.callback.SaleInfoFillObserver;
import app.mine.callback.SaleInfoObserver;
import app.mine.callback.SaleTestToolAmountWatcher;
import app.mine.callback.SaleTestToolInputWatcher;
import app.mine.callback.SaleTestToolWatcher;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.LoadingObserver;

import com.lxj.xpopup.XPopup;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售预测
 */
public class SaleTestToolFragment extends BaseBarFragment implements
        BottomSelectPopupView.onConfirmClickedListener {

    public TextView monthText;
    public TextView amountText;
    public TextView cluesText;
    public TextView rateText;
    public TextView priceText;

    public EditText salesAmountInput;
    public EditText cluesNumInput;
    public EditText rateInput;
    public EditText priceInput;
    /**
     * The current* strings are written only through the static set* helpers. They are sent on
     * submit only while the amount input is enabled, and they stay null until set.
     */
    public String currentSalesAmount;
    public String currentCluesNums;
    public String currentRateConversion;
    public String currentCustomerPrice;

    public TextWatcher salesWatcher;
    public TextWatcher inputWatcher;
    public TextWatcher amountWatcher;

    /**
     * Built on first use in showMonthPopup and reused afterwards.
     */
    public BottomSelectPopupView monthPopup;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // monthText has no tag yet at this point, so the first load sends no month key.
        loadForecast();
    }

    @Override
    public void onConfirmClicked(String date, String data, int type) {
        // Only the date argument is kept; data and type are not used here. The forecast is then
        // reloaded for that month.
        monthText.setTag(date);
        loadForecast();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_test_tool;
    }

    @Override
    public void initData(Bundle data) {

    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("销售预测");

        monthText = view.findViewById(R.id.tv_month);
        amountText = view.findViewById(R.id.tv_amount);
        cluesText = view.findViewById(R.id.tv_clues);
        rateText = view.findViewById(R.id.tv_rate);
        priceText = view.findViewById(R.id.tv_price);

        salesAmountInput = view.findViewById(R.id.et_amount);
        cluesNumInput = view.findViewById(R.id.et_clues);
        rateInput = view.findViewById(R.id.et_rate);
        priceInput = view.findViewById(R.id.et_price);

        //初始监听
        salesWatcher = new SaleTestToolWatcher(this);
        // The watchers are created here but not attached. addInputWatchers attaches them, and the
        // static calculateResult is the only other caller of that method.
        inputWatcher = new SaleTestToolInputWatcher(this);
        amountWatcher = new SaleTestToolAmountWatcher(this);

        view.findViewById(R.id.btn_reset).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The watchers are removed before clearing, so setting the texts to "" does not
            // trigger them. clearInputWatchers also re-enables all four inputs before the watchers
            // are re-attached.
            clearInputWatchers();

            salesAmountInput.setText("");
            cluesNumInput.setText("");
            rateInput.setText("");
            priceInput.setText("");

            addInputWatchers();
        });

        view.findViewById(R.id.btn_forecast).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submitForecast();
        });
        monthText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showMonthPopup();
        });
    }

    /**
     * 清除监听
     */
    public final void clearInputWatchers() {
        salesAmountInput.removeTextChangedListener(salesWatcher);
        cluesNumInput.removeTextChangedListener(inputWatcher);
        // Each remove must pass the same instance that addInputWatchers added: the rate input uses
        // amountWatcher, and the clue and price inputs share inputWatcher. Otherwise the old
        // listener stays registered.
        rateInput.removeTextChangedListener(amountWatcher);
        priceInput.removeTextChangedListener(inputWatcher);

        //初始状态全可编辑
        salesAmountInput.setEnabled(true);
        cluesNumInput.setEnabled(true);
        rateInput.setEnabled(true);
        priceInput.setEnabled(true);
    }

    /**
     * 添加监听
     */
    public final void addInputWatchers() {
        // TextView keeps a list of listeners, so calling this twice without clearInputWatchers in
        // between registers each watcher twice.
        salesAmountInput.addTextChangedListener(salesWatcher);
        cluesNumInput.addTextChangedListener(inputWatcher);
        rateInput.addTextChangedListener(amountWatcher);
        priceInput.addTextChangedListener(inputWatcher);
    }

    /**
     * 选择月份
     */
    public final void showMonthPopup() {
        // The month list is built only when the popup is first created. It is not rebuilt on later
        // toggles.
        if (monthPopup == null) {
            XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
            BottomSelectPopupView popupView = new BottomSelectPopupView(
                    _mActivity,
                    buildMonthList(),
                    1);
            popupBuilder.asCustom(popupView);
            monthPopup = popupView;
            monthPopup.setListener(this);
        }
        monthPopup.toggle();
    }

    /**
     * 构建月份列表
     */
    public final List<FieldNameEntity> buildMonthList() {
        List<FieldNameEntity> list = new ArrayList<>();
        // Six entries: the current month and the five before it. Each entry's key is "1" to "6",
        // and its label is the month number followed by 月. In March this gives 3月, 2月, 1月, 12月,
        // 11月, 10月.
        for (int i = 0; i < 6; i++) {
            Calendar calendar = Calendar.getInstance();
            // The day is fixed to 1 so that a current day such as 31 cannot spill into the next
            // month. Negative month values roll back into the previous year because Calendar is
            // lenient by default, e.g. February (1) minus 3 gives November (10) of the year
            // before.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - i, 1);
            int month = calendar.get(Calendar.MONTH) + 1;
            list.add(new FieldNameEntity(String.format("%s", i + 1), String.format("%s月", month)));
        }
        return list;
    }

    /**
     * 提交预测销售数据
     */
    public final void submitForecast() {
        // With no stored user, nothing is validated or sent, and no toast is shown.
        if (SpHelper.getUserInfo() == null) {
            return;
        }

        String salesAmount = salesAmountInput.getText().toString();
        String cluesNums = cluesNumInput.getText().toString();
        String rateConversion = rateInput.getText().toString();
        String customerPrice = priceInput.getText().toString();

        //都为空时不操作
        if (StringUtils.isEmpty(salesAmount) &&
                StringUtils.isEmpty(cluesNums) &&
                StringUtils.isEmpty(rateConversion) &&
                StringUtils.isEmpty(customerPrice)) {
            // The toast shows only when all four fields are empty. If any one field has text, the
            // flow moves on.
            ToastUtils.showShort("请输入销售额预测值");
            return;
        }

        //金额不可编辑时校验其余三项
        if (salesAmountInput.isEnabled()) {
            //金额可编辑时不校验
        } else {
            // While the amount input is disabled, clue count, rate and price must each be
            // non-empty and not 0. Text that is not an int, such as "2.5", makes parseInt throw a
            // NumberFormatException, and nothing here catches it.
            if (StringUtils.isEmpty(cluesNums) || Integer.parseInt(cluesNums) == 0) {
                ToastUtils.showShort("请输入线索数");
                return;
            }

            if (StringUtils.isEmpty(rateConversion) || Integer.parseInt(rateConversion) == 0) {
                ToastUtils.showShort("请输入转化率");
                return;
            }

            if (StringUtils.isEmpty(customerPrice) || Integer.parseInt(customerPrice) == 0) {
                ToastUtils.showShort("请输入客单价");
                return;
            }
        }

        Map<String, Object> bodyParams = new HashMap<>(10);
        bodyParams.put("salesmanId", SpHelper.getUserInfo().getId());
        // If no month has been picked, the "month" key is left out.
        if (monthText.getTag() != null) {
            bodyParams.put("month", monthText.getTag());
        }

        // While the amount input is enabled, the body carries the four current* values plus the
        // typed salesAmount. When it is disabled, salesAmount is left out. The remaining three
        // inputs are always sent, possibly as "".
        if (salesAmountInput.isEnabled()) {
            //金额可编辑时传当前值和金额
            bodyParams.put("currentSalesAmount", currentSalesAmount);
            bodyParams.put("currentCluesNums", currentCluesNums);
            bodyParams.put("currentRateConversion", currentRateConversion);
            bodyParams.put("currentCustomerPrice", currentCustomerPrice);
            bodyParams.put("salesAmount", salesAmount);
        }
        bodyParams.put("cluesNums", cluesNums);
        bodyParams.put("rateConversion", rateConversion);
        bodyParams.put("customerPrice", customerPrice);

        // The forecast response is handled by SaleInfoObserver.
        LoadingObserver o = new LoadingObserver<>(_mActivity, new SaleInfoObserver(this));
        CloudApi.instance().fetchCurrentSaleInfo(o, bodyParams);
        addDisposable(o);
    }

    /**
     * 获取预测销售信息
     */
    public final void loadForecast() {
        if (SpHelper.getUserInfo() == null) {
            return;
        }

        Map<String, Object> bodyParams = new HashMap<>(2);
        bodyParams.put("salesmanId", SpHelper.getUserInfo().getId());
        if (monthText.getTag() != null) {
            bodyParams.put("month", monthText.getTag());
        }

        // The response with the current values goes to SaleInfoFillObserver.
        LoadingObserver o = new LoadingObserver<>(_mActivity, new SaleInfoFillObserver(this));
        CloudApi.instance().getCurrentValue(o, bodyParams);
        addDisposable(o);
    }

    public static void calculateResult(SaleTestToolFragment fragment) {
        // calculateResult attaches the watchers and dismissLoading detaches them and re-enables
        // all inputs; both are thin wrappers for outside callers.
        fragment.addInputWatchers();
    }

    public static void dismissLoading(SaleTestToolFragment fragment) {
        fragment.clearInputWatchers();
    }

    public static TextView getCluesLabel(SaleTestToolFragment fragment) {
        return fragment.cluesText;
    }

    public static String getCluesValue(SaleTestToolFragment fragment) {
        // The get* value helpers return whatever the matching set* helper stored last, or null if
        // it was never called.
        return fragment.currentCluesNums;
    }

    public static EditText getCluesView(SaleTestToolFragment fragment) {
        return fragment.cluesNumInput;
    }

    public static EditText getPriceInput(SaleTestToolFragment fragment) {
        return fragment.priceInput;
    }

    public static TextView getPriceLabel(SaleTestToolFragment fragment) {
        return fragment.priceText;
    }

    public static String getPriceValue(SaleTestToolFragment fragment) {
        return fragment.currentCustomerPrice;
    }

    public static EditText getRateInput(SaleTestToolFragment fragment) {
        return fragment.rateInput;
    }

    public static TextView getRateLabel(SaleTestToolFragment fragment) {
        return fragment.rateText;
    }

    public static String getRateValue(SaleTestToolFragment fragment) {
        return fragment.currentRateConversion;
    }

    public static String getSalesAmountValue(SaleTestToolFragment fragment) {
        return fragment.currentSalesAmount;
    }

    public static EditText getSalesInput(SaleTestToolFragment fragment) {
        return fragment.salesAmountInput;
    }

    public static TextView getSalesLabel(SaleTestToolFragment fragment) {
        return fragment.amountText;
    }

    public static void setCluesValue(SaleTestToolFragment fragment, String value) {
        fragment.currentCluesNums = value;
    }

    public static void setPriceValue(SaleTestToolFragment fragment, String value) {
        fragment.currentCustomerPrice = value;
    }

    public static void setRateValue(SaleTestToolFragment fragment, String value) {
        fragment.currentRateConversion = value;
    }

    public static void setSalesAmountValue(SaleTestToolFragment fragment, String value) {
        fragment.currentSalesAmount = value;
    }
}
