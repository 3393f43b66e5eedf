/*
 * Builds printer command byte lists and sends them to a POS printer through an IMyBinder.
 * Connecting hands a callback to ConnectBtPort; the callback sets the shared connected flag and
 * then prints a test page or a receipt. Disconnecting runs only while that flag is set. A receipt
 * is assembled as a list of byte arrays, each holding one command or text block. The list is
 * queued once per copy count from SpHelper, and the order is then reported to the server through
 * reportPrinted.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;

import app.model.SpHelper;

import app.network.ApiObserver;
import app.network.CloudApi;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.utils.BitmapProcess;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.DataForSendToPrinterPos80;
import net.posprinter.utils.StringUtils;

public class PrinterUtils {

    /**
     * The connect and disconnect callbacks set this flag. It starts false and only mirrors the
     * last callback result.
     */
    public static boolean connected = false;

    /**
     * Both wrap methods return the list unchanged; the line suppliers route their data through
     * them before sending.
     */
    public static List wrapTestLines(List lines) {
        return lines;
    }

    public static List wrapReceiptLines(List lines) {
        return lines;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Treats null and the empty string as empty, but a string of spaces as not empty.
     */
    public static boolean isEmpty(String s) {
        return ("").equals(s) || s == null;
    }

    /**
     * Each call makes a self-contained block: it resets the printer, writes the text, sets line
     * spacing 70 unless japanese is set, then prints and feeds. The center flag only adds one
     * extra blank feed and sets no alignment. The japanese flag skips the spacing and adds eight
     * feeds.
     */
    public static List<byte[]> textLines(String string, boolean center, boolean japanese) {
        String data = nullToEmpty(string);

        List<byte[]> lines = new ArrayList<byte[]>();

        // Resetting first clears alignment and print positions left by the previous block.
        lines.add(DataForSendToPrinterPos80.initializePrinter());
        lines.add(StringUtils.strTobytes(data));

        if (!japanese) {
            lines.add(DataForSendToPrinterPos80.setLineSpaceing(70));
        }

        lines.add(DataForSendToPrinterPos80.printAndFeedLine());
        if (center) {
            lines.add(DataForSendToPrinterPos80.printAndFeedForward(1));
        }

        if (japanese) {
            lines.add(DataForSendToPrinterPos80.printAndFeedForward(8));
        }
        return lines;
    }

    /**
     * Does nothing when the binder is null; otherwise shows a toast and starts a Bluetooth connect
     * whose success prints a test page.
     */
    public static void connectDevice(IMyBinder printer, String macAddress, final String deviceName) {
        if (printer == null) {
            return;
        }
        ToastUtils.showShort("连接设备中");
        // Argument order matters: the callback saves its first string as the print name and its
        // second as the MAC address.
        printer.ConnectBtPort(macAddress, new ConnectTestPrintCallback(deviceName, macAddress, printer));
    }

    /**
     * Same connect flow, but success prints the given order's receipt; a null order connects
     * without printing.
     */
    public static void connectAndPrintReceipt(IMyBinder printer, String macAddress, final String deviceName, final DecOrderDetailEntity order) {
        if (printer == null) {
            return;
        }
        ToastUtils.showShort("连接设备中");
        printer.ConnectBtPort(macAddress, new ConnectPrintCallback(deviceName, macAddress, order, printer));
    }

    public static void disconnectIfConnected(IMyBinder printer) {
        if (printer == null) {
            return;
        }
        // The flag skips the disconnect call when no connect has succeeded since start or since
        // the last disconnect.
        if (connected) {
            printer.DisconnectCurrentPort(new DisconnectCallback());
        }
    }

    public static void printTestPage(IMyBinder printer) {
        if (printer == null) {
            return;
        }
        List lines = new ArrayList();

        lines.add(DataForSendToPrinterPos80.initializePrinter());
        // Alignment 1 centers the title.
        lines.add(DataForSendToPrinterPos80.selectAlignment(1));
        lines.add(StringUtils.strTobytes("打印测试页"));
        lines.add(DataForSendToPrinterPos80.printAndFeedLine());

        // Each copy is a separate send task sharing the same list; a setting of zero or below
        // prints nothing.
        int copies = SpHelper.getPrintNumber();
        for (int i = 0; i < copies; i++) {
            printer.WriteSendData(new TestPrintCallback(), new TestLinesSupplier(lines));
        }
    }

    /**
     * Builds the whole receipt in one list, in print order: logo, order header, delivery date,
     * store and contact lines, goods table with total and deposit, gift list, notes, print time,
     * bottom image, print count and signature space. It then queues the list once per copy and
     * reports the order as printed. The order's goods list must be non-null.
     */
    public static void printReceipt(IMyBinder printer, DecOrderDetailEntity order) {
        if (printer == null) {
            return;
        }
        ToastUtils.showShort("已提交打印");
        List lines = new ArrayList();

        // 打印logo
        Bitmap bitmap = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.logo);
        // Scales the logo to 380 dots wide before rasterising it left-aligned.
        bitmap = BitmapProcess.compressBmpByYourWidth(bitmap, 380);
        lines.add(DataForSendToPrinterPos80.initializePrinter());
        lines.add(DataForSendToPrinterPos58.printRasterBmp(0, bitmap, BitmapToByteData.BmpType.Dithering, BitmapToByteData.AlignType.Left, 380));
        lines.add(DataForSendToPrinterPos80.printAndFeedLine());


        // 订单信息
        lines.addAll(textLines("销售日期：" + nullToEmpty(order.getOrderCreatetime()), false, false));
        // Order type 501 marks a deposit order: the number gets the deposit suffix here, and a
        // deposit amount row is added below the total.
        String orderNum = "订单号：" + nullToEmpty(order.getId()) + (("501").equals(order.getOrderType()) ? "（定金）" : "");
        // An app-from type of 1 adds the customer-copy suffix.
        lines.addAll(textLines("1".equals(order.getAppFromType()) ? orderNum + "（顾客联）" : orderNum, false, false));
        lines.addAll(textLines("安装单号：" + nullToEmpty(order.getInstallId()), false, false));

        // 要货日期
        String createDate = nullToEmpty(order.getOrderCreatetime());
        String deliverDate = nullToEmpty(order.getDeliveryDate());
        // Both strings are parsed with the date-only pattern, so any time part is ignored in the
        // comparison.
        long created = TimeUtils.string2Millis(createDate, "yyyy-MM-dd");
        long delivery = TimeUtils.string2Millis(deliverDate, "yyyy-MM-dd");

        // A delivery day earlier than the creation day prints the phone-contact placeholder
        // instead of a date.
        if (delivery < created) {
            lines.addAll(textLines("要货日期：电联", true, false));
        } else {
            try {
                // Parses with TimeUtils' default pattern and rewrites the result date-only; any
                // exception prints the label with no date.
                Date date = TimeUtils.string2Date(deliverDate);
                deliverDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                lines.addAll(textLines("要货日期：" + deliverDate, true, false));
            } catch (Exception e) {
                lines.addAll(textLines("要货日期：", true, false));
            }
        }

        lines.addAll(textLines("门店：" + nullToEmpty(order.getStoreName()) + "（" + nullToEmpty(order.getStoreCode()) + "）", false, false));
        // Lines passed with center true get one extra blank feed after them, which spaces the
        // groups apart.
        lines.addAll(textLines("业务员：" + nullToEmpty(order.getAdviserName()) + "   " + nullToEmpty(order.getAdviserPhone()), true, false));
        lines.addAll(textLines("收货人：" + nullToEmpty(order.getContactName()) + "   " + nullToEmpty(order.getContactMobile()), false, false));
        lines.addAll(textLines("电话：" + nullToEmpty(order.getContactMobileBak()), false, false));
        lines.addAll(textLines("地址：" + nullToEmpty(order.getProviceName()) + nullToEmpty(order.getCityName()) + nullToEmpty(order.getCountyName()) + nullToEmpty(order.getAddress()), false, false));
        lines.addAll(textLines("小区：" + nullToEmpty(order.getVillageName()) + "", true, false));


        List<OrderGoodsEntity> goods = order.getGoodsList();
        // Goods are split by isGift: exactly 1 goes to the gift list, and any other value goes to
        // the priced list.
        List<OrderGoodsEntity> goodsList = new ArrayList<>();//保存非赠品
        List<OrderGoodsEntity> giftList = new ArrayList<>();//保存赠品

        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getIsGift() == 1) {
                giftList.add(goods.get(i));
            } else {
                goodsList.add(goods.get(i));
            }
        }
        // 商品列表
        if (goodsList.size() > 0) {
            // The priced table and its totals print only when at least one non-gift item exists.
            int allGoodsNum = 0;
            lines.addAll(textLines("--------------------------------", false, false));
            lines.add(DataForSendToPrinterPos80.initializePrinter());
            lines.add(StringUtils.strTobytes("品名"));
            // Column positions are absolute dots, nL plus 256 times nH: the quantity header sits
            // at 190 and the price header at 75 + 256 = 331.
            lines.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(190, 0));
            lines.add(StringUtils.strTobytes("数量"));
            lines.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(75, 1));
            lines.add(StringUtils.strTobytes("单价"));
            lines.add(DataForSendToPrinterPos80.setLineSpaceing(70));
            lines.add(DataForSendToPrinterPos80.printAndFeedLine());
            lines.addAll(textLines("--------------------------------", false, false));
            for (int i = 0; i < goodsList.size(); i++) {
                String goodsName = (i + 1) + " " + goodsList.get(i).getGoodsName();
                // Suffix rules: note and card give (note  card name), card only gives (card name),
                // note only gives (note); with neither, the name stands alone.
                if (!isEmpty(goodsList.get(i).getGoodsNote()) && !isEmpty(goodsList.get(i).getCardNo())) {
                    goodsName += "（" + goodsList.get(i).getGoodsNote() + "  " + goodsList.get(i).getCardNo() + " " + goodsList.get(i).getCardName() + "）";
                } else if (isEmpty(goodsList.get(i).getGoodsNote()) && !isEmpty(goodsList.get(i).getCardNo())) {
                    goodsName += "（" + goodsList.get(i).getCardNo() + " " + goodsList.get(i).getCardName() + "）";
                } else if (!isEmpty(goodsList.get(i).getGoodsNote())) {
                    goodsName = goodsName + "（" + goodsList.get(i).getGoodsNote() + "）";
                }
                lines.addAll(textLines(goodsName, false, false));
                lines.add(DataForSendToPrinterPos80.initializePrinter());
                // The quantity prints at dot 210, a little right of its header at 190.
                lines.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(210, 0));
                // The running sum is printed in the total row.
                allGoodsNum += goodsList.get(i).getGoodsNum();
                lines.add(StringUtils.strTobytes(goodsList.get(i).getGoodsNum() + ""));
                String goodsAmount = goodsList.get(i).getGoodsPrice();
                // Right-aligns the price by its length at 12 units per character. For "1999.00" (7
                // chars): 2+252+12 = 266, which splits into nL 10 and nH 1. A price longer than 8
                // characters makes nL smaller and can push it below zero.
                int nL = 2 + 252 + (8 - goodsAmount.length()) * 12;
                //nL计算内容偏移位置
                int nH = 0;
                //nH计算内容偏移位置
                if (nL >= 256) {
                    nL = nL - 256;
                    nH = 1;
                }
                lines.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(nL, nH));
                //设置走纸位置
                lines.add(StringUtils.strTobytes("￥" + goodsAmount));
                lines.add(DataForSendToPrinterPos80.setLineSpaceing(70));
                lines.add(DataForSendToPrinterPos80.printAndFeedLine());
            }
            lines.addAll(textLines("--------------------------------", false, false));
            lines.add(DataForSendToPrinterPos80.initializePrinter());
            lines.add(StringUtils.strTobytes("合计"));
            lines.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(210, 0));
            // The total quantity from the loop sits under the quantity column.
            lines.add(StringUtils.strTobytes(allGoodsNum + ""));
            String orderAmount = order.getGoodsAmount();
            // The total amount uses the same right-align formula; for 12999.00 (8 chars) nL is 254
            // and nH stays 0.
            int nL = 2 + 252 + (8 - orderAmount.length()) * 12;
            //nL计算内容偏移位置
            int nH = 0;
            //nH计算内容偏移位置
            if (nL >= 256) {
                nL = nL - 256;
                nH = 1;
            }
            lines.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(nL, nH));
            //设置走纸位置
            lines.add(StringUtils.strTobytes("￥" + orderAmount));
            lines.add(DataForSendToPrinterPos80.setLineSpaceing(70));
            lines.add(DataForSendToPrinterPos80.printAndFeedLine());

            // 定金
            if (("501").equals(order.getOrderType())) {
                // For deposit orders a second row shows the deposit; an empty amount prints only
                // the label.
                lines.add(DataForSendToPrinterPos80.initializePrinter());
                lines.add(StringUtils.strTobytes("定金金额"));

                orderAmount = order.getEarnestAmount();
                if (!isEmpty(orderAmount)) {
                    nL = 2 + 252 + (8 - orderAmount.length()) * 12;
                    //nL计算内容偏移位置
                    nH = 0;
                    //nH计算内容偏移位置
                    if (nL >= 256) {
                        nL = nL - 256;
                        nH = 1;
                    }
                    lines.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(nL, nH));
                    //设置走纸位置
                    lines.add(StringUtils.strTobytes("￥" + orderAmount));
                }
                lines.add(DataForSendToPrinterPos80.setLineSpaceing(70));
                lines.add(DataForSendToPrinterPos80.printAndFeedLine());
            }
            // One blank feed separates the goods table from what follows.
            lines.add(DataForSendToPrinterPos80.printAndFeedForward(1));
        }

        //赠品列表
        if (giftList.size() > 0) {
            // Gifts print by name and note only, with no quantity or price.
            lines.addAll(textLines("赠品", false, false));
            lines.addAll(textLines("--------------------------------", false, false));
            for (int i = 0; i < giftList.size(); i++) {
                String goodsName = (i + 1) + " " + giftList.get(i).getGoodsName();
                if (!isEmpty(giftList.get(i).getGoodsNote())) {
                    goodsName = goodsName + "（" + giftList.get(i).getGoodsNote() + "）";
                }
                lines.addAll(textLines(goodsName, false, false));
            }
            lines.add(DataForSendToPrinterPos80.printAndFeedForward(1));
        }

        //备注（订单说明）

        lines.addAll(textLines("订单备注：", false, false));
        // The footer prints whether or not either item list is empty.
        lines.addAll(textLines("送货安装请提前三天预约，包装箱以外的材料费用自理",false,false));
        lines.addAll(textLines("售后安装送货及维修热线000000", false,false));
        lines.addAll(textLines(nullToEmpty(order.getOrderNote()), true, false));
        // The print time comes from TimeUtils' current-time string in its default format.
        String printTime = TimeUtils.getNowString();
        lines.addAll(textLines("打印时间：" + printTime, true, false));

        // 打印底图
        Bitmap bitmapBOT = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.code32);
        // The bottom image is scaled to 250 dots and centered.
        bitmapBOT = BitmapProcess.compressBmpByYourWidth(bitmapBOT, 250);
        lines.add(DataForSendToPrinterPos80.initializePrinter());
        lines.add(DataForSendToPrinterPos80.selectAlignment(1));
        lines.add(DataForSendToPrinterPos58.printRasterBmp(0, bitmapBOT, BitmapToByteData.BmpType.Dithering, BitmapToByteData.AlignType.Center, 250));
        lines.add(DataForSendToPrinterPos80.printAndFeedLine());


        // 打印次数

        int printCount = order.getPrintNum() != null && !("").equals(order.getPrintNum()) ? Integer.parseInt(order.getPrintNum()) : 0;
        // A null or empty print count counts as 0, so the printed number is the stored count plus
        // one, and 1 when none is stored.
        lines.addAll(textLines("第" + (printCount + 1) + "次打印", true, false));
        // The japanese flag here leaves eight blank feeds below the signature label.
        lines.addAll(textLines("顾客签名：", false, true));


        // 打印
        int copies = SpHelper.getPrintNumber();
        // All copies reuse the same list object; it is not copied per task.
        for (int i = 0; i < copies; i++) {
            printer.WriteSendData(new ReceiptPrintCallback(), new ReceiptLinesSupplier(lines));
        }
        // The report is sent once per call, right after queueing and without waiting for any print
        // callback, so a failed print is still reported.
        reportPrinted(order.getId());
    }

    //打印后通知服务端
    public static void reportPrinted(String orderId){
        // Sends the order id to the server through CloudApi.printTicket; NormalResultSubscriber
        // discards the response.
        ApiObserver apiObserver = new ApiObserver<>(Utils.getApp(), new NormalResultSubscriber(), false);
        CloudApi.instance().printTicket(apiObserver,orderId);
    }
}
