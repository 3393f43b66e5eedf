/*
 * Screen for creating a points red envelope. The user picks total-amount or per-envelope mode,
 * enters a count and an amount, and chooses a store through SelectShopFragment. Watchers on the
 * two inputs and refreshTotalPoints keep the submit button and the points tip in step with count
 * times amount. Submitting checks the inputs and then requests the store's activity, whose reply
 * goes to RedEnvelopeActivityObserver. The chosen store's org id lives in shopNameView's tag,
 * which both requests read. Public static helpers expose fields and the later steps
 * (sendRedEnvelope, shareToWework, loadAccountInfo) to code outside the class.
 */
package com.albelio.cloudmp.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.SelectShopBean;
import com.albelio.cloudmp.ui.community.SelectShopFragment;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWSimpleRespMessage;
import com.umeng.umzid.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.mine.callback.RedEnvelopeAddClearWatcher;
import app.mine.callback.RedEnvelopeAddInputWatcher;
import app.mine.callback.RedEnvelopeActivityObserver;
import app.mine.callback.RedEnvelopePointObserver;
import app.mine.callback.RedEnvelopeCoverObserver;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import android.app.Activity;

public class RedEnvelopeAddFragment extends BaseBarFragment {
    /**
     * 1 means the total-amount tab is selected and 2 the per-envelope tab. The tab listeners
     * switch it, and sendRedEnvelope sends it as "type".
     */
    public int mode = 1;
    public TextView tipView;
    public EditText amountInput;
    public TextView totalAmountTab;
    /**
     * Title of the shared mini-program card. It is set only through setShareTitle, so it stays
     * null until that is called.
     */
    public String shareTitle;
    public TextView singleAmountTab;
    public EditText envelopeCountInput;
    public TextView amountLabel;
    public TextView shopNameView;
    public Button submitButton;
    /**
     * Read and written only through getCustomerId and setCustomerId.
     */
    public String customerId;

    /**
     * Fetches the type-13 activity for the selected store. storeId is the org id kept in
     * shopNameView's tag, so it is null until a store has been picked.
     */
    public final void requestActivity() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 13);
        params.put("storeId", shopNameView.getTag());
        ApiObserver observer = new ApiObserver<>(_mActivity, new RedEnvelopeActivityObserver(this));
        CloudApi.instance().fetchActivity(observer, params);
        addDisposable(observer);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only request code 1 (the store picker) with RESULT_OK is handled here;
        // everything else goes to the base class.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK) {
            super.onFragmentResult(requestCode, resultCode, data);
            return;
        }
        // The picker returns its choice under "param1", and a null result leaves the current store
        // as it was. The name is shown and the org id is kept as the view's tag for the later
        // requests.
        SelectShopBean shop = data.getParcelable("param1");
        if (shop != null) {
            shopNameView.setText(shop.getName());
            shopNameView.setTag(shop.getOrgId());
        }
    }

    /**
     * Sends a mini-program card whose path carries activityId, so id "42" gives
     * "...main.html?id=42". A new IWWAPI is created and registered on each call, and it is
     * unregistered only when the reply is a WWSimpleRespMessage.
     */
    public final void shareToWework(final Bitmap bitmap, final String activityId) {
        final IWWAPI wwapi = WWAPIFactory.createWWAPI(_mActivity);
        wwapi.registerApp("YOUR_WWAUTH_SCHEMA");

        WWMediaMiniProgram mediaMiniProgram = new WWMediaMiniProgram();
        mediaMiniProgram.appPkg = _mActivity.getPackageName();
        mediaMiniProgram.appName = getString(R.string.app_name);
        mediaMiniProgram.appId = "YOUR_CORP_ID";
        mediaMiniProgram.agentId = "YOUR_AGENT_ID";
        mediaMiniProgram.schema = "YOUR_WWAUTH_SCHEMA";
        mediaMiniProgram.username = "YOUR_MINIPROGRAM_USERNAME";
        mediaMiniProgram.description = "红包来了";
        mediaMiniProgram.path = "/pages/mainOther/scoreRedpack/main.html?id=" + activityId;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes the bitmap as a quality-75 JPEG in memory and uses the bytes as the card's HD
        // image.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        mediaMiniProgram.hdImageData = baos.toByteArray();
        mediaMiniProgram.title = shareTitle;
        wwapi.sendMessage(mediaMiniProgram, baseMessage -> {
            if (baseMessage instanceof WWSimpleRespMessage) {
                final WWSimpleRespMessage simpleRespMessage = (WWSimpleRespMessage) baseMessage;
                LogUtils.d("发小程序," + simpleRespMessage.errCode + "," + simpleRespMessage.errMsg);
                wwapi.unregisterApp();
            }
        });
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        setTitle("积分红包");
        totalAmountTab = root.findViewById(R.id.tab_total_amount);
        singleAmountTab = root.findViewById(R.id.tab_single_amount);
        amountLabel = root.findViewById(R.id.text_title);
        envelopeCountInput = root.findViewById(R.id.text_count);
        amountInput = root.findViewById(R.id.text_amount);
        shopNameView = root.findViewById(R.id.text_shop_name);
        submitButton = root.findViewById(R.id.button_submit);
        tipView = root.findViewById(R.id.text_tip_total_points);
        // Acts only when per-envelope mode is active. It swaps the tab styling, relabels the
        // amount field and clears it, so an amount typed for the other mode is not carried over.
        totalAmountTab.setOnClickListener(view -> {
            if (mode == 2) {
                totalAmountTab.setTextColor(ContextCompat.getColor(_mActivity, R.color.theme_color));
                totalAmountTab.setBackgroundResource(R.drawable.bg_selected);
                amountLabel.setText("*总金额");
                singleAmountTab.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray_999));
                singleAmountTab.setBackgroundResource(R.drawable.bg_unselected);
                mode = 1;
                amountInput.setText("");
            }
        });
        // The mirror of the total tab: it acts only in mode 1, switches to mode 2 and clears the
        // amount.
        singleAmountTab.setOnClickListener(view -> {
            if (mode == 1) {
                singleAmountTab.setTextColor(ContextCompat.getColor(_mActivity, R.color.theme_color));
                singleAmountTab.setBackgroundResource(R.drawable.bg_selected);
                amountLabel.setText("*单个红包金额");
                totalAmountTab.setTextColor(ContextCompat.getColor(_mActivity, R.color.gray_999));
                totalAmountTab.setBackgroundResource(R.drawable.bg_unselected);
                mode = 2;
                amountInput.setText("");
            }
        });
        envelopeCountInput.addTextChangedListener(new RedEnvelopeAddClearWatcher(this));
        amountInput.addTextChangedListener(new RedEnvelopeAddInputWatcher(this));
        // Request code 1 matches the check in onFragmentResult, which reads the picked store.
        shopNameView.setOnClickListener(view -> startForResult(new SelectShopFragment(), 1));
        submitButton.setOnClickListener(view -> submitRedEnvelope());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Builds the envelope-creation request. The value passed in is sent as customerId, and the
     * charge* fields carry the current user's id, name, code and phone.
     */
    public final void sendRedEnvelope(String activityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", activityId);
        params.put("storeOrgId", shopNameView.getTag());
        params.put("chargeUserId", SpHelper.getUserInfo().getId());
        params.put("chargeUserName", SpHelper.getUserInfo().getName());
        params.put("chargeCode", SpHelper.getUserInfo().getCode());
        params.put("chargePhone", SpHelper.getUserInfo().getPhone());
        params.put("type", mode);
        params.put("envelopeNum", envelopeCountInput.getText().toString());
        // In mode 1 the typed amount is the total. In mode 2 it is sent as singlePoint, and the
        // total is count times single computed with BigDecimal, so count "4" and single "25" give
        // pointTotal "100".
        String total;
        if (mode == 1) {
            total = amountInput.getText().toString();
        } else {
            params.put("singlePoint", amountInput.getText().toString());
            total = new BigDecimal(envelopeCountInput.getText().toString()).multiply(new BigDecimal(amountInput.getText().toString())).toPlainString();
        }
        params.put("pointTotal", total);
        ApiObserver observer = new ApiObserver<>(_mActivity, new RedEnvelopeCoverObserver(this));
        CloudApi.instance().saveRedEnvelopeApp(observer, params);
        addDisposable(observer);
    }

    /**
     * An empty or exactly "0" total dims the button to 20% opacity, disables it and puts a
     * placeholder in the tip. Any other string is shown as given in both the button text and the
     * tip.
     */
    public final void updateSubmitButton(String totalAmount) {
        if (StringUtils.isEmpty(totalAmount) || "0".equals(totalAmount)) {
            submitButton.setAlpha(0.2f);
            submitButton.setEnabled(false);
            submitButton.setText("0积分 塞进红包");
            tipView.setText("3. 消耗总积分：- 积分");
        } else {
            submitButton.setAlpha(1);
            submitButton.setEnabled(true);
            submitButton.setText(totalAmount + "积分 塞进红包");
            tipView.setText("3. 消耗总积分：" + totalAmount + " 积分");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_envelope_add;
    }

    /**
     * Checks the count, then the amount, then the store, and stops at the first failure with a
     * toast. A count or amount that parses to 0 counts as missing. Only when all three pass does
     * it call requestActivity.
     */
    public final void submitRedEnvelope() {
        if (StringUtils.isEmpty(envelopeCountInput.getText().toString()) || Integer.parseInt(envelopeCountInput.getText().toString()) == 0) {
            ToastUtils.showShort("请输入红包个数");
            return;
        }
        if (StringUtils.isEmpty(amountInput.getText().toString()) || Integer.parseInt(amountInput.getText().toString()) == 0) {
            ToastUtils.showShort(mode == 1 ? "请输入总金额" : "请输入单个红包金额");
            return;
        }
        if (StringUtils.isEmpty(shopNameView.getText().toString())) {
            ToastUtils.showShort("请选择门店");
            return;
        }
        //点确定
        requestActivity();
    }

    /**
     * Fetches the points for the current user's phone number. The reply is handled by
     * RedEnvelopePointObserver.
     */
    public final void loadAccountInfo() {
        ApiObserver observer = new ApiObserver<>(_mActivity, new RedEnvelopePointObserver(this));
        CloudApi.instance().fetchPoint(observer, SpHelper.getUserInfo().getPhone());
        addDisposable(observer);
    }

    /**
     * Multiplies amount by count with BigDecimal, so "2.5" and "4" give "10.0". If either field is
     * empty it passes "0", which updateSubmitButton shows as disabled.
     */
    public final void refreshTotalPoints() {
        String total = "0";
        if (!StringUtils.isEmpty(amountInput.getText().toString()) && !StringUtils.isEmpty(envelopeCountInput.getText().toString())) {
            total = new BigDecimal(amountInput.getText().toString()).multiply(new BigDecimal(envelopeCountInput.getText().toString())).toPlainString();
        }
        updateSubmitButton(total);
    }

    /**
     * These static accessors and invokers read, set or call members of the given instance for code
     * outside this class.
     */
    public static EditText getAmountInput(RedEnvelopeAddFragment fragment) {
        return fragment.amountInput;
    }

    public static String getCustomerId(RedEnvelopeAddFragment fragment) {
        return fragment.customerId;
    }

    public static EditText getEnvelopeCountInput(RedEnvelopeAddFragment fragment) {
        return fragment.envelopeCountInput;
    }

    public static Activity getHostActivity(RedEnvelopeAddFragment fragment) {
        return fragment._mActivity;
    }

    public static int getMode(RedEnvelopeAddFragment fragment) {
        return fragment.mode;
    }

    public static void invokeLoadAccountInfo(RedEnvelopeAddFragment fragment) {
        fragment.loadAccountInfo();
    }

    public static void invokeRefreshTotalPoints(RedEnvelopeAddFragment fragment) {
        fragment.refreshTotalPoints();
    }

    public static void invokeSendRedEnvelope(RedEnvelopeAddFragment fragment, String activityId) {
        fragment.sendRedEnvelope(activityId);
    }

    public static void invokeShareToWework(RedEnvelopeAddFragment fragment, Bitmap bitmap, String activityId) {
        fragment.shareToWework(bitmap, activityId);
    }

    public static void invokeUpdateSubmitButton(RedEnvelopeAddFragment fragment, String totalAmount) {
        fragment.updateSubmitButton(totalAmount);
    }

    public static void setCustomerId(RedEnvelopeAddFragment fragment, String customerId) {
        fragment.customerId = customerId;
    }

    public static void setShareTitle(RedEnvelopeAddFragment fragment, String shareTitle) {
        fragment.shareTitle = shareTitle;
    }
}
