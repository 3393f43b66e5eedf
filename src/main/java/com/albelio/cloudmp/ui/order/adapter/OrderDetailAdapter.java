/*
 * Shows one order's detail screen as a list of sections, one DecOrderDetailEntity per section. The
 * constructor registers six layouts by item type, and convert switches on the same type to fill
 * that layout: bill numbers and stages, product rows, customer and payment data with photo grids,
 * receiver contact, clue and channel fields, and an order log list. Each branch sets text and
 * visibility first, then sets font sizes on views by id through TextViewUtils. Taps that need the
 * host go out through the listener field, and nothing happens while it is null. Taps inside the
 * nine-photo grids come back to this adapter through its Delegate method, which opens a gallery.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;

import app.config.OptionLists;
import app.image.ClipboardUtil;
import app.image.ImageLoader;
import app.image.TextViewUtils;
import app.model.BottomSpaceDecoration;
import app.model.PopupHelper;
import app.model.SpHelper;
import app.order.watcher.OrderDetailLayoutManager;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：订单详情适配器
 */
public class OrderDetailAdapter extends BaseMultiItemQuickAdapter<DecOrderDetailEntity, BaseViewHolder> implements BGANinePhotoLayout.Delegate {
    /**
     * Host callbacks for the clue tap, goods-row taps and adding pictures; every call site checks
     * for null, so those taps do nothing until setListener is called.
     */
    public OrderDetailListener listener;

    /**
     * Each entity's getItemType must return one of the six values registered here, because convert
     * has a case for exactly these values and no default branch.
     */
    public OrderDetailAdapter(List<DecOrderDetailEntity> data) {
        super(data);
        addItemType(1, R.layout.item_dec_order_bill);
        addItemType(2, R.layout.item_dec_order_product);
        addItemType(3, R.layout.item_dec_order_customer);
        addItemType(4, R.layout.item_dec_order_receiver);
        addItemType(5, R.layout.item_dec_order_crm);
        addItemType(6, R.layout.item_dec_order_log);
    }

    @Override
    public void convert(BaseViewHolder holder, DecOrderDetailEntity item) {
        // A type outside 1 to 6 matches no case, so that row's layout is left as it was inflated
        // or last bound.
        switch (item.getItemType()) {
            case 5:
                holder.setText(R.id.cluesId, item.getCluesName())
                        .setText(R.id.sourceId, item.getCluesSource())
                        .setText(R.id.saleId, item.getCluesSalesmanName())
                        .setText(R.id.dealId, item.getDealReceiverName())
                        .setText(R.id.madeId, item.getAdviserName())
                        .setText(R.id.businessTypeId, item.getBusinessType())
                        .setText(R.id.channelId, item.getOrderChannel())
                        .setText(R.id.activityId, item.getActivityRemark());
                // Only the clue name view is clickable in this section, and it forwards to the
                // host without any data.
                holder.getView(R.id.cluesId).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCluesClick();
                    }
                });
                TextViewUtils.setTextSizeByIds(holder.itemView, 18, new int[]{2131298015, 2131298016, 2131298017, 2131298018, 2131298019, 2131298020, 2131296961});
                // The 16 group holds the value views filled above, so sizes are applied after
                // their text is set.
                TextViewUtils.setTextSizeByIds(holder.itemView, 16, new int[]{2131298014, R.id.cluesId, R.id.sourceId, R.id.businessTypeId, R.id.madeId, R.id.saleId, R.id.channelId, R.id.activityId});
                break;
            case 1:
                String priceStage;
                // An isCheckPrice of "0" shows 是; every other value, null included, shows 否.
                if ("0".equals(item.getIsCheckPrice())) {
                    priceStage = "是";
                } else {
                    priceStage = "否";
                }
                // For order type "801" the partner row shows the central purchase number, and for
                // every other type it shows the parent id.
                holder.setText(R.id.priceStageId, priceStage)
                        .setText(R.id.stageId, item.getStageName())
                        .setText(R.id.intentionStageId, item.getDrpStageName())
                        .setText(R.id.billStageId, item.getOrderStageName())
                        .setText(R.id.billId, item.getId())
                        .setText(R.id.relateId, item.getDrpOrderId())
                        .setText(R.id.centralPartnerId,
                                "801".equals(item.getOrderType())?item.getCentralPurchase():item.getParentId())
                        .setText(R.id.earnestId, item.getEarnestAmount())
                        .setText(R.id.orderTimeId, item.getOrderCreatetime())
                        .setText(R.id.dateId, item.getOrderDate());
                // Long-pressing any of these five text views copies its current text, as set just
                // above.
                setLongClickCopy(holder, R.id.billId, R.id.relateId, R.id.centralPartnerId, R.id.orderTimeId, R.id.dateId);
                //101、102类型订单在开启对应权限时显示
                boolean isPickup = ("101".equals(item.getOrderType()) && SpHelper.getMenu().isApp_distributor_sale_order_st()) ||
                        ("102".equals(item.getOrderType()) && SpHelper.getMenu().isApp_distributor_sale_rt_order_st());
                // The pickup button needs both a matching type and the matching menu flag: "101"
                // with the sale-order flag or "102" with the return flag; every other type hides
                // it whatever the flags say.
                holder.getView(R.id.btn_pickup).setVisibility(isPickup?View.VISIBLE:View.GONE);
                //303类型订单隐藏以下三行
                boolean isShow = !"303".equals(item.getOrderType());
                holder.getView(2131297284).setVisibility(isShow?View.VISIBLE:View.GONE);
                holder.getView(2131297285).setVisibility(isShow?View.VISIBLE:View.GONE);
                holder.getView(2131297286).setVisibility(isShow?View.VISIBLE:View.GONE);

                //501、303类型订单或上级单号与中央采购单号都为空时隐藏
                boolean isRep = "501".equals(item.getOrderType()) || "303".equals(item.getOrderType());
                boolean flag = (StringUtils.isEmpty(item.getParentId())&&StringUtils.isEmpty(item.getCentralPurchase()));
                // The row is hidden for types 501 and 303, or when both ids are empty; for
                // example, type "100" with only a parent id set keeps it visible.
                holder.getView(2131297277).setVisibility(isRep||flag?View.GONE:View.VISIBLE);

                //只有501类型订单才显示
                holder.getView(R.id.phaseId).setVisibility("501".equals(item.getOrderType())?View.VISIBLE:View.GONE);
                TextViewUtils.setTextSizeByIds(holder.itemView, 18, new int[]{2131298010, 2131298014, 2131298015, 2131298016, 2131296622, 2131296595, 2131298017, 2131298018, 2131298019});
                TextViewUtils.setTextSizeByIds(holder.itemView, 16, new int[]{R.id.stageId, R.id.intentionStageId, R.id.billStageId, R.id.billId, R.id.relateId, R.id.centralPartnerId, R.id.earnestId, R.id.orderTimeId, R.id.dateId});
                break;
            case 4:
                String address = item.getAddress();
                if (!StringUtils.isEmpty(address) && !StringUtils.isEmpty(item.getPccName())) {
                    // Removes every occurrence of the region text from the address, since regionId
                    // shows the region on its own line; for an address that starts with the region
                    // string, only the remainder stays.
                    address = address.replace(item.getPccName(), "");
                }
                holder.setText(2131297086, item.getContactName())
                        .setText(R.id.phoneId, item.getContactMobile())
                        .setText(R.id.phoneStandById, "联系电话：" + item.getContactMobileBak())
                        .setText(R.id.villageNameId, "小区：" + item.getVillageName())
                        .setText(R.id.regionId, item.getPccName())
                        .setText(R.id.addressId, address);
                // address is reassigned above, so the lambda needs this effectively final copy.
                String addressCopy = address;
                // Long-pressing anywhere on the section copies the whole contact block; returning
                // false leaves the event unconsumed.
                holder.itemView.setOnLongClickListener(v -> {
                    ClipboardUtil.copyToClipboard(item.getContactName() + "\n"
                            + item.getContactMobile() + "\n联系电话：" + item.getContactMobileBak() + "\n小区：" + item.getVillageName() + "\n" + item.getPccName() + "\r\r" + addressCopy);
                    ToastUtils.showShort("已粘贴到复制版");
                    return false;
                });
                // These two rows carry fixed prefixes, so they are hidden when their value is
                // empty rather than showing the prefix alone.
                holder.getView(R.id.phoneStandById).setVisibility(StringUtils.isEmpty(item.getContactMobileBak())?View.GONE:View.VISIBLE);
                holder.getView(R.id.villageNameId).setVisibility(StringUtils.isEmpty(item.getVillageName())?View.GONE:View.VISIBLE);
                TextViewUtils.setTextSizeByIds(holder.itemView, 18, new int[]{2131297086, R.id.villageNameId, R.id.phoneId});
                TextViewUtils.setTextSizeByIds(holder.itemView, 16, new int[]{2131298014, R.id.regionId, R.id.phoneStandById, R.id.addressId});
                break;
            case 2:
                String displayPrice;
                LinearLayout layout = holder.getView(R.id.ll_products);
                // Rows are added by hand into a recycled view, so old rows are cleared first;
                // without this, each rebind would append a second copy.
                layout.removeAllViews();
                if (item.getGoodsList() != null && item.getGoodsList().size() > 0) {
                    List<OrderGoodsEntity> sortList = new ArrayList<>();
                    List<OrderGoodsEntity> giftList = new ArrayList<>();
                    for (OrderGoodsEntity e : item.getGoodsList()) {
                        if (e.getIsGift() == 0) {
                            sortList.add(e);
                        } else {
                            giftList.add(e);
                        }
                    }
                    // Goods with isGift 0 come first and all others follow, each group keeping its
                    // list order.
                    sortList.addAll(giftList);
                    for (OrderGoodsEntity e : sortList) {
                        // The note line joins the goods note and the card name with a "\r" between
                        // them, and either part may be absent.
                        StringBuilder info = new StringBuilder();
                        if (!StringUtils.isEmpty(e.getGoodsNote())){
                            info.append(e.getGoodsNote()).append("\r");
                        }
                        if (!StringUtils.isEmpty(e.getCardName())){
                            info.append(e.getCardName());
                        }
                        if (1 == e.getIsGift()) {
                            //礼品
                            View gift = View.inflate(mContext, R.layout.item_gift_product_info, null);
                            TextView giftCount = gift.findViewById(R.id.tv_count);
                            giftCount.setText(String.format("x%s", e.getGoodsNum()));
                            TextView giftInfo = gift.findViewById(2131297061);
                            giftInfo.setText(info.toString());
                            TextView giftCode = gift.findViewById(2131297086);
                            gift.findViewById(2131297159).setOnClickListener(v -> {
                                if (listener != null) {
                                    listener.onGoodsClick(e);
                                }
                            });
                            int size;
                            // Font size setting 2 gives 16 for the gift title span, and any other
                            // setting gives 12.
                            if (2 == SpHelper.getFontSize()) {
                                size = 16;
                            } else {
                                size = 12;
                            }
                            // The gift title is a bold black 【赠品】 prefix followed by the goods
                            // name in blue, with a null name shown as "".
                            SpanUtils.with(giftCode)
                                    .append("【赠品】").setFontSize(size, true).setBold().setForegroundColor(Color.BLACK)
                                    .append(e.getGoodsName() == null ? "" : e.getGoodsName()).setFontSize(size, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_1))
                                    .create();
                            TextViewUtils.setTextSizeAll(16, new View[]{giftInfo, giftCount});
                            layout.addView(gift);
                        } else {
                            //主商品
                            View temp = View.inflate(mContext, R.layout.item_dec_order_product_info, null);
                            TextView goodsName = temp.findViewById(2131297086);
                            goodsName.setText(e.getGoodsName());
                            TextView goodsCode = temp.findViewById(R.id.goodsCodeId);
                            goodsCode.setText(e.getGoodsCode());
                            TextView goodsCount = temp.findViewById(R.id.countId);
                            goodsCount.setText(String.format("数量:%s件\r\r金额:%s", e.getGoodsNum(), "¥"));
                            TextView goodsPrice = temp.findViewById(R.id.priceId);
                            displayPrice = e.getGoodsPrice();
                            goodsPrice.setText(displayPrice);
                            TextView goodsNote = temp.findViewById(2131297061);
                            goodsNote.setText(info.toString());
                            // When a row has neither a goods note nor a card name, its note view
                            // is hidden.
                            goodsNote.setVisibility(info.length()==0?View.GONE:View.VISIBLE);
                            ImageView goodsImg = temp.findViewById(R.id.icon);
                            String[] strs;
                            if (!StringUtils.isEmpty(e.getGoodsImage())) {
                                strs = e.getGoodsImage().split(";");
                            } else {
                                strs = new String[0];
                            }
                            // The goods image field may hold several URLs joined by ";", and only
                            // the first is loaded; an empty or null field is passed to the loader
                            // unchanged.
                            String image = strs.length > 0 ? strs[0] : e.getGoodsImage();
                            ImageLoader.load(mContext, image, 2131231090, 2131231088, goodsImg);
                            // The whole row forwards its own goods entity, captured per loop
                            // iteration, to the host.
                            temp.findViewById(2131297159).setOnClickListener(v -> {
                                if (listener != null) {
                                    listener.onGoodsClick(e);
                                }
                            });
                            TextViewUtils.setTextSizeAll(16, new View[]{goodsName, goodsCode, goodsCount, goodsPrice, goodsNote});
                            layout.addView(temp);
                        }
                    }
                }
                // displayPrice is reused here for the order total, replacing any per-goods value
                // from the loop.
                displayPrice = item.getGoodsAmount();
                if (StringUtils.isEmpty(displayPrice)) {
                    displayPrice = "";
                }
                // The total is split on a literal dot into integer and decimal parts; for "128.50"
                // this gives "128" and "50", and with no dot the decimal stays "00", so "128"
                // shows as 128.00.
                String[] pricePoint = displayPrice.trim().split("[.]");
                String decimal = "00";
                if (pricePoint.length > 1) {
                    displayPrice = pricePoint[0];
                    decimal = pricePoint[1];
                }
                // The label is 14 gray, the integer part 18 bold black and the decimal part 12
                // bold black; an empty total shows only ".00" after the label.
                SpanUtils.with((TextView) holder.getView(R.id.tvTotalProduct))
                        .append("共\r" + item.getGoodsNum() + "\r件产品\r\r\r合计:¥").setFontSize(14, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.text_gray_7)).append(displayPrice).setFontSize(18, true).setBold().setForegroundColor(Color.BLACK)
                        .append("." + decimal).setFontSize(12, true).setBold().setForegroundColor(Color.BLACK)
                        .create();
                break;
            case 3:
                String purchaseType;
                // Company type "3" shows the company name over the designer name and masked phone;
                // other types show the company name, plus the masked company phone only when one
                // is set.
                if ("3".equals(item.getDecorateCompanyType())) {
                    String mobile = ClueSelectAdapter.maskPhone(item.getDesignerPhone());
                    purchaseType = String.format("%s\n%s/%s", item.getDecorateCompanyName(), item.getDesignerName(), mobile);
                } else {
                    if (StringUtils.isEmpty(item.getDecorateCompanyPhone())) {
                        purchaseType = String.format("%s", item.getDecorateCompanyName());
                    } else {
                        String tele = ClueSelectAdapter.maskPhone(item.getDecorateCompanyPhone());
                        purchaseType = String.format("%s\n%s", item.getDecorateCompanyName(), tele);
                    }
                }
                holder.setText(R.id.shopLabel, item.getStoreCode() + "/" + item.getAbbreviation())
                        .setText(R.id.arriveTimeId, item.getDeliveryDate())
                        .setText(R.id.installId, item.getInstallId())
                        .setText(R.id.mouthId, "现金" + item.getCashAmount() + "/转账" + item.getTransferAmount() + "/刷卡" + item.getCardAmount())
                        .setText(R.id.purchaseId, purchaseType)
                        .setText(2131297061, item.getOrderNote())
                        .addOnClickListener(R.id.picId);
                // Long press copies only the store label and the install id in this section.
                setLongClickCopy(holder, R.id.shopLabel, R.id.installId);
                //B2B业务类型时隐藏
                boolean isSign = "B2B".equals(item.getBusinessType());
                // The signature view is hidden only when the business type is exactly "B2B".
                holder.getView(R.id.signatureId).setVisibility(isSign?View.GONE:View.VISIBLE);
                // Wrapped in try because getAttributeId() or the list may be null. If no entry
                // matches, decorateStyleId stays empty.
                holder.setText(R.id.decorateStyleId, "");
                try{
                    for (FieldNameEntity entity : OptionLists.getDecorateStyleList()){
                        // Shows the value of the first style entry whose attribute id equals the
                        // order's buy reason.
                        if (entity.getAttributeId().equals(item.getBuyReason())){
                            holder.setText(R.id.decorateStyleId, entity.getAttributeValue());
                            break;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                BGANinePhotoLayout shipPhoto = holder.getView(R.id.shipPhoto);
                String shipUrls = item.getDecOrderPics();
                if (StringUtils.isEmpty(shipUrls)) {
                    shipPhoto.setVisibility(View.GONE);
                } else {
                    shipPhoto.setVisibility(View.VISIBLE);
                    // Ship photo URLs are stored as one ";"-joined string, so each part becomes
                    // one grid cell.
                    String[] photos = shipUrls.split(";");
                    ArrayList<String> list = new ArrayList<>(Arrays.asList(photos));
                    shipPhoto.setData(list);
                    shipPhoto.setDelegate(this);
                }
                int addCount = 0;
                if (!StringUtils.isEmpty(shipUrls)) {
                    String[] photos = shipUrls.split(";");
                    addCount = photos.length;
                }
                // The add-picture button stays visible while fewer than 50 ship photos exist; with
                // exactly 50 it is hidden.
                holder.getView(R.id.imgAdd).setVisibility(addCount < 50 ? View.VISIBLE : View.GONE);
                int finalAddCount = addCount;
                // The host receives the current photo count and the order id, so it can tell how
                // many more pictures may be added.
                holder.getView(R.id.picId).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAddPicture(finalAddCount, item.getId());
                    }
                });
                BGANinePhotoLayout payPhoto = holder.getView(R.id.payPhoto);
                if (StringUtils.isEmpty(item.getReceiptUrl())) {
                    payPhoto.setVisibility(View.GONE);
                } else {
                    payPhoto.setVisibility(View.VISIBLE);
                    ArrayList<String> list = new ArrayList<>();
                    // The receipt is a single URL, so the grid gets a one-item list.
                    list.add(item.getReceiptUrl());
                    payPhoto.setData(list);
                    payPhoto.setDelegate(this);
                }
                TextViewUtils.setTextSizeByIds(holder.itemView, 18, new int[]{2131298015, 2131298016, 2131298017, 2131298018, R.id.info, 2131296598, 2131297242});
                TextViewUtils.setTextSizeByIds(holder.itemView, 16, new int[]{2131298014, R.id.shopLabel, R.id.arriveTimeId, R.id.decorateStyleId, R.id.installId, R.id.mouthId, R.id.purchaseId, 2131297061});
                TextViewUtils.setTextSizeByIds(holder.itemView, 14, new int[]{R.id.picId});
                break;
            case 6:
                RecyclerView view = holder.getView(R.id.list);
                // Runs on every bind; the decoration is added only once per view.
                view.setLayoutManager(new OrderDetailLayoutManager(this, mContext));
                if (view.getItemDecorationCount() == 0) {
                    view.addItemDecoration(new BottomSpaceDecoration(1));
                }
                OrderLogAdapter adapter = new OrderLogAdapter(item.getLogList());
                view.setAdapter(adapter);
                TextViewUtils.setTextSizeByIds(holder.itemView, 16, new int[]{2131298014});
                break;
        }
    }

    /**
     * Adds a copy-on-long-press action to each given view; non-TextView views and empty text copy
     * nothing, and returning false leaves the event unconsumed.
     */
    public final void setLongClickCopy(BaseViewHolder helper, int... ids) {
        if (ids.length > 0) {
            for (int id : ids) {
                helper.getView(id).setOnLongClickListener(v -> {
                    if (v instanceof TextView) {
                        CharSequence content = ((TextView) v).getText();
                        if (!StringUtils.isEmpty(content)) {
                            ClipboardUtil.copyToClipboard(content);
                            ToastUtils.showShort("已粘贴到复制版");
                        }
                    }
                    return false;
                });
            }
        }
    }

    //大图预览
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Finds the thumbnail inside the tapped cell and opens the gallery at that position over
        // all of that grid's URLs, so ship and receipt grids each page only through their own
        // images.
        ImageView imageView = view.findViewById(R.id.iv_item_nine_photo_photo);
        PopupHelper.showImageGallery(mContext, imageView, position, models);
    }

    public void setListener(OrderDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host screen; onAddPicture receives the current ship photo count and the
     * order id.
     */
    public interface OrderDetailListener {
        void onAddPicture(int count, String docId);//添加单据图片

        void onGoodsClick(OrderGoodsEntity entity);

        void onCluesClick();
    }
}
