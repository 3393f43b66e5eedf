/*
 * Edits the declaration details of one order item in a list of editable rows and submits them.
 * With an empty goods id, blank base rows are built locally; otherwise the declaration is fetched
 * and handled by ProductApplyInfoCallback. A header shows the goods' image, name, code, quantity,
 * price and note above the rows. Three sub-lists (promotion, discount, return) are held apart from
 * the adapter and merged with its rows when parameters are collected. On submit, the card number
 * row decides between submitting directly, reusing the stored card, or querying the card first.
 * Items flagged "1" or "2" go to updateTempGoodsSupple and all others to addTempGoodsSupple.
 */
package com.albelio.cloudmp.ui.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.ApplyInfoEntity;
import com.albelio.cloudmp.bean.ProductInfoBean;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.ui.order.adapter.ProductInfoAdapter;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.order.callback.ProductTicketItemClickListener;
import app.order.callback.ProductApplyInfoCallback;
import app.order.callback.ProductSupplyCallback;
import app.order.callback.ProductCardApplyCallback;
import app.order.callback.CardInfoSubscriber;
import app.image.ImageLoader;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductInfoFragment extends BaseBarFragment {
    public String uuid;
    public OrderGoodsEntity goodsEntity;
    /**
     * newInstance puts nothing under "param2", so through that factory this starts null until
     * onLazyInitView creates it or a callback sets it.
     */
    public ApplyInfoEntity applyInfo;
    /**
     * Defaults to -1 when the argument is missing; -1 is one of the conditions for sending
     * needConsume "1".
     */
    public int sourceType;
    public OrderTypeEntity orderType;// 订单分类
    public String storeId;//门店ID
    public String cardNo;
    /**
     * Written by setSalePrice and read back by getStoreId.
     */
    public String salePrice;

    public RecyclerView recyclerView;
    public ProductInfoAdapter productAdapter;
    /**
     * Each list stays null until its setter runs; collectSubmitParams treats null as empty.
     */
    public List<ProductInfoBean> promotionItems, discountItems, returnItems;//多个列表

    /**
     * Keys "param1", "param3", "param5", "param6" and "param7" match what initArguments reads.
     */
    public static ProductInfoFragment newInstance(OrderGoodsEntity goods, String uuid, int sourceType, OrderTypeEntity orderType, String storeId) {
        ProductInfoFragment fragment = new ProductInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("param1", goods);
        bundle.putString("param3", uuid);
        bundle.putInt("param5", sourceType);
        bundle.putParcelable("param6", orderType);
        bundle.putString("param7", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("产品明细");
        recyclerView = view.findViewById(R.id.recyclerView);

        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            onSubmitClick();
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // An item with no id has no saved declaration to load, so a fresh ApplyInfoEntity backs
        // blank rows.
        if (StringUtils.isEmpty(goodsEntity.getId())) {
            applyInfo = new ApplyInfoEntity();
            buildBaseItems();
        } else {
            loadDeclaration();
        }
    }

    @Override
    public void initArguments(@NonNull Bundle value) {
        goodsEntity = value.getParcelable("param1");
        applyInfo = value.getParcelable("param2");
        uuid = value.getString("param3");
        sourceType = value.getInt("param5", -1);
        orderType = value.getParcelable("param6");
        storeId = value.getString("param7");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_productinfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts empty; rows arrive later through buildBaseItems.
        productAdapter = new ProductInfoAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(productAdapter);
        productAdapter.bindToRecyclerView(recyclerView);

        recyclerView.addOnItemTouchListener(new ProductTicketItemClickListener(this));

        // 添加商品信息 header
        View header = LayoutInflater.from(_mActivity).inflate(R.layout.header_orderservice_goods, null, false);
        ImageView ivIcon = header.findViewById(com.tencent.wwapi.R.id.icon);
        TextView tvName = header.findViewById(R.id.tvName);
        TextView tvCode = header.findViewById(R.id.tvCode);
        TextView tvNum = header.findViewById(R.id.tvNum);
        TextView tvPrice = header.findViewById(R.id.tvPrice);
        TextView tvRemark = header.findViewById(R.id.tvRemark);
        // The goods image string may hold several paths split by ";", and only the first is shown,
        // e.g. "a.jpg;b.jpg" shows "a.jpg". A string made only of separators splits into no
        // elements, so the raw string is used instead.
        String[] images = (goodsEntity != null && goodsEntity.getGoodsImage() != null) ? goodsEntity.getGoodsImage().split(";") : new String[]{""};
        String image = images.length > 0 ? images[0] : goodsEntity.getGoodsImage();
        ImageLoader.display(_mActivity, image, 2131231090, 2131231088, ivIcon);
        tvName.setText(goodsEntity.getGoodsName());
        tvCode.setText(goodsEntity.getGoodsCode());
        // Quantity and the amount label share one view, with the price value in tvPrice next to
        // it.
        tvNum.setText(String.format("数量：%s件\r金额：¥", goodsEntity.getGoodsNum()));
        tvPrice.setText(String.format("%s", goodsEntity.getGoodsPrice()));
        tvRemark.setText(goodsEntity.getGoodsNote());
        productAdapter.setHeaderView(header);

        productAdapter.setEditable(true);//可编辑
        TextViewUtils.setTextSizeByIds(header, 18, new int[]{R.id.tvPrice});
        // The price is set to size 18 and the other header texts to 16.
        TextViewUtils.setTextSizeByIds(header, 16, new int[]{R.id.tvName, R.id.tvCode, R.id.tvNum, R.id.tvRemark});
    }

    /**
     * 提交保存
     */
    public final void onSubmitClick() {
        // The row with id "cardNo" exists only when the order category is not "501"; without it
        // attrCardNo stays null and the item is submitted with no card.
        String attrCardNo = null;
        for (ProductInfoBean bean : productAdapter.getData()) {
            if ("cardNo".equals(bean.getId())) {
                attrCardNo = bean.getContent();
                break;
            }
        }
        if (StringUtils.isEmpty(attrCardNo)) {
            submitCardInfo(null, null, null);
        } else if ("1".equals(applyInfo.getIsConsume())) {
            submitCardInfo(applyInfo.getCardNo(), applyInfo.getCardId(), applyInfo.getCardName());
        } else {
            queryCardInfo(attrCardNo);
        }
    }

    /**
     * 查询卡券信息
     */
    public final void queryCardInfo(String cardNo) {
        // The card lookup is keyed by store, card number and product code; CardInfoSubscriber also
        // gets the card number.
        Map<String, Object> map = new HashMap<>(2);
        map.put("storeOrgId", storeId);
        map.put("cardNo", cardNo);
        map.put("productCode", goodsEntity.getCode());
        ApiObserver disposable = new ApiObserver<>(_mActivity, new CardInfoSubscriber(this, cardNo));
        CloudApi.instance().fetchCardInfo(disposable, map);
        addDisposable(disposable);
    }

    /**
     * 保存并消耗卡券
     */
    public final void submitCardInfo(String cardNo, String cardId, String cardName) {
        // Card fields are added only when non-null, so a call with three nulls sends only the row
        // values.
        final Map<String, Object> paramMap = collectSubmitParams();
        if (cardNo != null) {
            paramMap.put("cardNo", cardNo);
        }
        if (cardId != null) {
            paramMap.put("cardId", cardId);
        }
        if (cardName != null) {
            paramMap.put("cardName", cardName);
        }

        // Flag "1" or "2" sends one flat map with the declaration and order ids; any other flag
        // nests the row values under "goodsSuppleTempEntity".
        if ("2".equals(goodsEntity.getFlag()) || "1".equals(goodsEntity.getFlag())) {
            paramMap.put("code", goodsEntity.getCode());
            paramMap.put("id", applyInfo.getId());
            paramMap.put("goodsDeclarationId", goodsEntity.getId());
            paramMap.put("goodsId", goodsEntity.getGoodsId());
            paramMap.put("isGift", goodsEntity.getIsGift());
            paramMap.put("orderId", goodsEntity.getOrderId());
            paramMap.put("uuid", uuid);
            paramMap.put("flag", goodsEntity.getFlag());
            // needConsume is "1" only if sourceType is -1, a card number is given and applyInfo
            // has no card yet. On the consumed-card path the number comes from applyInfo itself,
            // so this gives "0".
            if (sourceType == -1 &&
                    !StringUtils.isEmpty(cardNo) &&
                    StringUtils.isEmpty(applyInfo.getCardNo())) {
                paramMap.put("needConsume", "1");
            } else {
                paramMap.put("needConsume", "0");
            }
            paramMap.put("storeId", storeId);
            paramMap.put("orderType", orderType.getCategoryCode());

            submitConsumeInfo(paramMap);
        } else {
            Map<String, Object> map = new HashMap<>(3);
            map.put("code", goodsEntity.getCode());
            map.put("goodsId", goodsEntity.getGoodsId());
            map.put("isGift", goodsEntity.getIsGift());
            map.put("uuid", uuid);
            map.put("goodsSuppleTempEntity", paramMap);
            map.put("orderType", orderType.getCategoryCode());
            map.put("storeId", storeId);

            submitCardInfoWithMap(map);
        }
    }

    /**
     * 直接反馈
     */
    public final void submitCardInfoWithMap(Map<String, Object> param) {
        // ProductSupplyCallback gets the same map that was sent.
        ApiObserver disposable = new ApiObserver<>(_mActivity, new ProductSupplyCallback(this, param));
        CloudApi.instance().addTempGoodsSupple(disposable, param);
        addDisposable(disposable);
    }

    /**
     * 申报并消耗卡券 根据商品信息
     */
    public final void submitConsumeInfo(Map<String, Object> param) {
        // ProductCardApplyCallback gets the same map that was sent.
        ApiObserver disposable = new ApiObserver<>(_mActivity, new ProductCardApplyCallback(this, param));
        CloudApi.instance().updateTempGoodsSupple(disposable, param);
        addDisposable(disposable);
    }

    /**
     * 合并编辑内容至参数
     */
    public final Map<String, Object> collectSubmitParams() {
        // Row values are keyed by row id: adapter rows first, then the promotion, discount and
        // return lists. A later row with the same id overwrites an earlier one.
        Map<String, Object> map = new HashMap<>(32);
        List<ProductInfoBean> beans = new ArrayList<>();
        beans.addAll(productAdapter.getData());
        beans.addAll(promotionItems != null ? promotionItems : new ArrayList<>());
        beans.addAll(discountItems != null ? discountItems : new ArrayList<>());
        beans.addAll(returnItems != null ? returnItems : new ArrayList<>());
        for (ProductInfoBean bean : beans) {
            // The "use_ticket", "back_ticket" and "others" rows carry no value of their own, so
            // they are left out of the parameters.
            if (bean.getId().equals("use_ticket")) {
                continue;
            }
            if (bean.getId().equals("back_ticket")) {
                continue;
            }
            if (bean.getId().equals("others")) {
                continue;
            }
            // Null and empty content are both sent as "".
            if (StringUtils.isEmpty(bean.getContent())) {
                map.put(bean.getId(), "");
                continue;
            }
            map.put(bean.getId(), bean.getContent());
        }
        return map;
    }

    /**
     * Loads the saved declaration for this item by flag and declaration id for
     * ProductApplyInfoCallback.
     */
    public final void loadDeclaration() {
        Map<String, String> params = new HashMap<>(3);
        params.put("flag", goodsEntity.getFlag());
        params.put("goodsDeclarationId", goodsEntity.getId());
        ApiObserver disposable = new ApiObserver<>(_mActivity, new ProductApplyInfoCallback(this));
        CloudApi.instance().fetchApplyInfo(disposable, params);
        addDisposable(disposable);
    }

    /**
     * 根据类型添加多列表
     */
    public final List<ProductInfoBean> buildItemsByType(String itemId) {
        // "use_ticket" gives the three discount rows, "back_ticket" the single return row, and any
        // other id the four promotion rows.
        if (itemId.equals("use_ticket")) {
            return buildDiscountItems();
        }
        if (itemId.equals("back_ticket")) {
            return buildReturnItems();
        }
        return buildPromotionItems();
    }

    /**
     * The index counts data rows only, not the header. An id that is not found also gives 0, which
     * looks the same as a match on the first row.
     */
    public final int findItemPosition(String id) {
        for (int i = 0; i < productAdapter.getData().size(); i++) {
            if (id.equals(productAdapter.getItem(i).getId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Turns the "isShow" row's content "1", "2" or "3" into a sale type label; any other value, or
     * a missing row, gives "".
     */
    public final String getSaleTypeName() {
        String saleTypeName = "";
        // 是否样机
        String saleTypeCode = "";
        for (ProductInfoBean bean : productAdapter.getData()) {
            if ("isShow".equals(bean.getId())) {
                saleTypeCode = bean.getContent();
                break;
            }
        }
        if ("1".equals(saleTypeCode)) {
            saleTypeName = "库房样机销售";
        } else if ("2".equals(saleTypeCode)) {
            saleTypeName = "门店样机销售";
        } else if ("3".equals(saleTypeCode)) {
            saleTypeName = "上样/出样";
        }
        return saleTypeName;
    }

    /**
     * Replaces all adapter rows with the base rows in a fixed order. The "isShow" row takes type
     * 21 when SpHelper.getFontSize() is 2, otherwise 19. isShow falls back from applyInfo to
     * orderType and then to "0", and locationType falls back to orderType. The last three rows are
     * the placeholders collectSubmitParams skips.
     */
    public final void buildBaseItems() {
        if (applyInfo == null) {
            applyInfo = new ApplyInfoEntity();
        }
        List<ProductInfoBean> beans = new ArrayList<>();
        ProductInfoBean bean;
        bean = new ProductInfoBean(9, "POS编码", "posCode", InputType.TYPE_CLASS_TEXT, applyInfo.getPosCode());
        beans.add(bean);
        bean = new ProductInfoBean(1, "小票编号", "ticketCode", InputType.TYPE_CLASS_TEXT, applyInfo.getTicketCode());
        beans.add(bean);
        bean = new ProductInfoBean(1, "校验码", "checkCode", InputType.TYPE_CLASS_TEXT, applyInfo.getCheckCode());
        beans.add(bean);
        bean = new ProductInfoBean(1, "OMS号码", "omsCode", InputType.TYPE_CLASS_TEXT, applyInfo.getOmsCode());
        beans.add(bean);
        int type = SpHelper.getFontSize() == 2 ? 21 : 19;
        String defShow = !StringUtils.isEmpty(orderType.getIsShow()) ? orderType.getIsShow() : "0";
        bean = new ProductInfoBean(type, "是否样机", "isShow", -1, applyInfo != null && applyInfo.getIsShow() != null ? applyInfo.getIsShow() : defShow);
        beans.add(bean);
        bean = new ProductInfoBean(20, "储位", "locationType", -1, applyInfo != null && applyInfo.getLocationType() != null ? applyInfo.getLocationType() : orderType.getLocationType());
        beans.add(bean);
        // Category "501" gets no card number row, which sends onSubmitClick down the no-card path.
        if (!"501".equals(orderType.getCategoryCode())) {
            bean = new ProductInfoBean(1, "示例优惠券号码", "cardNo", InputType.TYPE_CLASS_TEXT, applyInfo.getCardNo());
            beans.add(bean);
        }
        ProductInfoBean use_tickets = new ProductInfoBean(6, "用券", "use_ticket", -1, "");
        beans.add(use_tickets);
        ProductInfoBean back_tickets = new ProductInfoBean(7, "返券", "back_ticket", -1, "");
        beans.add(back_tickets);
        ProductInfoBean others = new ProductInfoBean(8, "其他", "others", -1, "");
        beans.add(others);
        productAdapter.setNewData(beans);
    }

    /**
     * Every promotion row accepts decimal numbers and is filled from applyInfo.
     */
    public final List<ProductInfoBean> buildPromotionItems() {
        // 二次券 赠品 延保 其他促销费
        if (applyInfo == null) {
            applyInfo = new ApplyInfoEntity();
        }
        List<ProductInfoBean> beans = new ArrayList<>();
        beans.add(new ProductInfoBean(14, "二次券", "towVoucher", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, applyInfo.getTowVoucher()));
        beans.add(new ProductInfoBean(5, "赠品", "gift", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, applyInfo.getGift()));
        beans.add(new ProductInfoBean(5, "延保", "delayGuarantee", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, applyInfo.getDelayGuarantee()));
        beans.add(new ProductInfoBean(15, "其他促销费", "otherPromotion", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, applyInfo.getOtherPromotion()));
        return beans;
    }

    // 用券
    public final List<ProductInfoBean> buildDiscountItems() {
        if (applyInfo == null) {
            applyInfo = new ApplyInfoEntity();
        }
        List<ProductInfoBean> beans = new ArrayList<>();
        beans.add(new ProductInfoBean(3, "市调兰", "marketBlue", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, applyInfo.getMarketBlue()));
        beans.add(new ProductInfoBean(3, "直降", "plummet", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, applyInfo.getPlummet()));
        beans.add(new ProductInfoBean(3, "优惠", "discount", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, applyInfo.getDiscount()));
        return beans;
    }

    // 返券
    public final List<ProductInfoBean> buildReturnItems() {
        if (applyInfo == null) {
            applyInfo = new ApplyInfoEntity();
        }
        List<ProductInfoBean> beans = new ArrayList<>();
        beans.add(new ProductInfoBean(4, "返券", "returnTicket", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, applyInfo.getReturnTicket()));
        return beans;
    }


    /**
     * These static helpers let callback classes built with this fragment read and set its state.
     */
    public static ProductInfoAdapter getAdapter(ProductInfoFragment fragment) {
        return fragment.productAdapter;
    }

    public static ApplyInfoEntity getApplyInfo(ProductInfoFragment fragment) {
        return fragment.applyInfo;
    }

    public static void setApplyInfo(ProductInfoFragment fragment, ApplyInfoEntity applyInfo) {
        fragment.applyInfo = applyInfo;
    }

    /**
     * Rebuilds the base rows from whatever applyInfo holds at call time.
     */
    public static void refreshView(ProductInfoFragment fragment) {
        fragment.buildBaseItems();
    }

    /**
     * Returns discountItems, the list built for "use_ticket".
     */
    public static List<ProductInfoBean> getUseTicketList(ProductInfoFragment fragment) {
        return fragment.discountItems;
    }

    public static void setUseTicketList(ProductInfoFragment fragment, List<ProductInfoBean> items) {
        fragment.discountItems = items;
    }

    /**
     * Returns returnItems, the list built for "back_ticket".
     */
    public static List<ProductInfoBean> getBackTicketList(ProductInfoFragment fragment) {
        return fragment.returnItems;
    }

    public static void setBackTicketList(ProductInfoFragment fragment, List<ProductInfoBean> items) {
        fragment.returnItems = items;
    }

    /**
     * Returns promotionItems, the list built for any other id.
     */
    public static List<ProductInfoBean> getOtherList(ProductInfoFragment fragment) {
        return fragment.promotionItems;
    }

    public static void setOtherList(ProductInfoFragment fragment, List<ProductInfoBean> items) {
        fragment.promotionItems = items;
    }

    public static List<ProductInfoBean> buildTicketList(ProductInfoFragment fragment, String itemId) {
        return fragment.buildItemsByType(itemId);
    }

    public static int indexOfType(ProductInfoFragment fragment, String id) {
        return fragment.findItemPosition(id);
    }

    /**
     * Returns sourceType.
     */
    public static int getPosition(ProductInfoFragment fragment) {
        return fragment.sourceType;
    }

    /**
     * Returns the sale type label from getSaleTypeName.
     */
    public static String getClueId(ProductInfoFragment fragment) {
        return fragment.getSaleTypeName();
    }

    /**
     * Returns salePrice, the value stored by setSalePrice.
     */
    public static String getStoreId(ProductInfoFragment fragment) {
        return fragment.salePrice;
    }

    public static void setSalePrice(ProductInfoFragment fragment, String salePrice) {
        fragment.salePrice = salePrice;
    }

    /**
     * Submits straight away with the given card values, without a further card query.
     */
    public static void setCardInfo(ProductInfoFragment fragment, String cardNo, String cardId, String cardName) {
        fragment.submitCardInfo(cardNo, cardId, cardName);
    }
}
