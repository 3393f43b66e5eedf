/*
 * Lets the user pick a Bluetooth printer and the number of copies, and print a test page.
 * initContent binds PosprinterService with printerConnection, whose callback class gets this
 * fragment, and setPrinterBinder is the way printerBinder is stored. Tapping the printer name
 * opens PrintLinkFragment for request 1, and onFragmentResult connects to the chosen printer and
 * passes an OK result further up. The copy count lives in preferences through SpHelper and in
 * copiesView's tag. onDestroyView unbinds the service and disconnects.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.config.OptionLists;
import app.model.SpHelper;
import app.mine.callback.PrintSettingsServiceConnection;
import app.image.TextViewUtils;
import app.image.PrinterUtils;
import com.lxj.xpopup.XPopup;

import net.posprinter.posprinterface.IMyBinder;

import net.posprinter.service.PosprinterService;

/**
 * ---------------------Description---------------------
 * <p>
 * 打印设置界面
 */
public class PrintSettingsFragment extends BaseBarFragment implements BottomSelectPopupView.onConfirmClickedListener {

    public TextView printerNameView;
    public TextView copiesView;
    /**
     * Null until setPrinterBinder is called, so PrinterUtils calls made before that receive null.
     */
    public IMyBinder printerBinder;

    public ServiceConnection printerConnection = new PrintSettingsServiceConnection(this);

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The result bundle carries the printer name under "param1" and the MAC address under
        // "param2".
        if (resultCode == Activity.RESULT_OK && 1 == requestCode) {
            String printerName = data.getString("param1");
            String mac = data.getString("param2");
            printerNameView.setText(printerName);
            PrinterUtils.connectAndPrintReceipt(printerBinder, mac, printerName,null);
            // Passes OK, with no data, to whichever fragment started this one.
            setFragmentResult(Activity.RESULT_OK, null);
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View parentView) {
        // This binding pairs with the unbindService call in onDestroyView.
        bindPrinterService();
        setTitle("打印设置");
        printerNameView = parentView.findViewById(R.id.tv_printer_name);
        copiesView = parentView.findViewById(R.id.tv_copies);

        printerNameView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            startForResult(new PrintLinkFragment(), 1);
        });
        copiesView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showPrinterPopup();
        });
        parentView.findViewById(R.id.btn_test_printer).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            connectPrinter();
        });
    }

    @Override
    public void afterViewCreated(View parentView) {
        TextViewUtils.setTextSizeByIds(parentView, 18, new int[]{
                R.id.tv_center, R.id.tv_printer, R.id.tv_copies_hint});
        TextViewUtils.setTextSizeByIds(parentView, 16, new int[]{
                R.id.tv_printer_name, R.id.tv_copies, R.id.btn_test_printer});
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String printName = SpHelper.getPrintName();
        if (!StringUtils.isEmpty(printName)) {
            printerNameView.setText(printName);
        }
        int number = SpHelper.getPrintNumber();
        // For example, a stored count of 2 shows "2张" and sets the tag "2", which showPrinterPopup
        // passes on to the popup.
        copiesView.setText(String.format("%d张", number));
        copiesView.setTag(number + "");
    }

    @Override
    public void onConfirmClicked(String tag, String text, int index) {
        // Rejects an empty selection. Otherwise the tag must be a decimal integer string for
        // parseInt, and the count is saved at once, with no separate save step.
        if (StringUtils.isEmpty(tag)) {
            ToastUtils.showShort("打印张数不能为空");
            return;
        }
        copiesView.setText(text);
        copiesView.setTag(tag);
        SpHelper.setPrintNumber(Integer.parseInt(tag));
    }

    @Override
    public void onDestroyView() {
        // Unbinding here matches bindPrinterService in initContent.
        _mActivity.unbindService(printerConnection);
        PrinterUtils.disconnectIfConnected(printerBinder);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_print_settings;
    }

    /**
     * 绑定打印服务
     */
    public final void bindPrinterService() {
        Intent intent = new Intent(_mActivity, PosprinterService.class);
        _mActivity.bindService(intent, printerConnection, Context.BIND_AUTO_CREATE);
    }

    public final void showPrinterPopup() {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // This popup uses the three-argument constructor, with no index, and onConfirmClicked
        // ignores the index.
        BottomSelectPopupView popupView = new BottomSelectPopupView(_mActivity, OptionLists.getSheetCountOptions(), (String) copiesView.getTag());
        builder.asCustom(popupView);
        ((BottomSelectPopupView) popupView.show()).setListener(this);
    }

    public final void connectPrinter(){
        // Only the displayed name is checked. The connection itself uses the MAC address and name
        // saved in SpHelper, not the view text.
        String text = printerNameView.getText().toString();
        if (StringUtils.isEmpty(text)){
            ToastUtils.showShort("请选择打印机");
            return;
        }
        // With a live connection a test page is printed; otherwise this tap only starts a
        // connection.
        if (PrinterUtils.connected){
            PrinterUtils.printTestPage(printerBinder);
        }else{
            String id = SpHelper.getPrintMacAddress();
            PrinterUtils.connectDevice(printerBinder, id, SpHelper.getPrintName());
        }
    }

    /**
     * Static setter that stores the print service binder on the given fragment.
     */
    public static void setPrinterBinder(PrintSettingsFragment fragment, IMyBinder binder) {
        fragment.printerBinder = binder;
    }
}
