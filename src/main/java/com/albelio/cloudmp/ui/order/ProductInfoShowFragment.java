/*
 * Shows the read-only detail of one declared product: a header with the goods' picture, name,
 * code, quantity, price and note, then a list of declaration fields loaded from the server.
 * Arguments from newInstance are read back in initArguments. initContent finds the list view, and
 * initData builds the adapter and header and fills rows from an empty ApplyInfoEntity.
 * onLazyInitView then requests the real detail through requestDeclarationDetail, whose subscriber
 * gets this fragment and reaches its state through the static accessors. Expanding a coupon group
 * builds its child rows on demand with getItemsByType. Returning OK from the edit screen repeats
 * the request.
 */
package com.albelio.cloudmp.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.ApplyInfoEntity;
import com.albelio.cloudmp.bean.ProductInfoBean;
import com.albelio.cloudmp.model.resp.OrderGoodsEntity;
import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.ui.order.adapter.ProductInfoAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.order.callback.ProductInfoShowClickListener;
import app.order.callback.ProductInfoShowApplySubscriber;
import app.image.ImageLoader;
import app.image.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品明细展示界面
 */
public class ProductInfoShowFragment extends BaseBarFragment {
    /**
     * Filled only by initArguments from the keys written in newInstance; not restored anywhere
     * else.
     */
    public String creatorId;
    public OrderGoodsEntity orderGoods;
    public String declarationFlag;
    public String categoryCode;
    public String productSource;

    /**
     * Found in initContent; initData uses it, so initContent has to run before initData.
     */
    public RecyclerView recyclerView;

    /**
     * Created in initData and replaced wholesale by buildDetailItems through setNewData;
     * findPosition scans its current data.
     */
    public ProductInfoAdapter adapter;
    /**
     * Stays null until set from outside; each build method swaps null for an empty
     * ApplyInfoEntity, so rows then show its default values.
     */
    public ApplyInfoEntity applyInfo;
    /**
     * Child rows for the three groups, stored and read only through the static accessors below;
     * nothing in this class fills them itself.
     */
    public List<ProductInfoBean> useTicketItems;
    public List<ProductInfoBean> backTicketItems;
    public List<ProductInfoBean> voucherItems;

    /**
     * The argument keys "param1" to "param5" must match those read in initArguments; changing one
     * side alone loses that value.
     */
    public static ProductInfoShowFragment newInstance(OrderGoodsEntity orderGoodsEntity, String creatorId
            , String declarationFlag, String categoryCode, String productSource) {
        ProductInfoShowFragment fragment = new ProductInfoShowFragment();
        Bundle args = new Bundle();
        // Storing "" instead of null or empty keeps creatorId non-null, which the equals call in
        // onLazyInitView relies on.
        args.putString("param1", StringUtils.isEmpty(creatorId) ? "" : creatorId);
        args.putParcelable("param2", orderGoodsEntity);
        args.putString("param3", declarationFlag);
        args.putString("param4", categoryCode);
        args.putString("param5", productSource);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Request code 1 is the one the edit action passes to startForResult, so a successful edit
        // reloads the server detail; any other result goes to the base class.
        if( requestCode == 1 && resultCode == Activity.RESULT_OK){
            requestDeclarationDetail();
            return;
        }

        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return 2131493138;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("产品明细");
        recyclerView = view.findViewById(2131297357);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The detail starts loading before the edit action is set up; the response arrives later
        // through the subscriber.
        requestDeclarationDetail();

        // The edit action appears only for the creator, compared as text with the logged-in user's
        // id, and only while declarationFlag is "1".
        if (creatorId.equals(String.valueOf(SpHelper.getUserInfo().getId()))
                && "1".equals(declarationFlag)) {
            OrderTypeEntity orderTypeEntity = new OrderTypeEntity();
            orderTypeEntity.setCategoryCode(categoryCode);
            setTitleAction("编辑", v -> {
                VdsAgent.lambdaOnClick(v);
                // Opens the edit screen with the same goods and a type carrying only the category
                // code; its result comes back to onFragmentResult with code 1.
                startForResult(ProductInfoFragment.newInstance(orderGoods, null, -1, orderTypeEntity, productSource), 1);
            }, new int[]{2131099722});
        }
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        creatorId = arguments.getString("param1");
        orderGoods = arguments.getParcelable("param2");
        declarationFlag = arguments.getString("param3");
        categoryCode = arguments.getString("param4");
        productSource = arguments.getString("param5");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts empty; buildDetailItems at the end of initData puts in the first rows.
        adapter = new ProductInfoAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);
        // Row taps are handled by a listener that gets this fragment, so it can use the static
        // accessors to expand groups.
        recyclerView.addOnItemTouchListener(new ProductInfoShowClickListener(this));

        View header = LayoutInflater.from(_mActivity).inflate(2131493384, null, false);
        ImageView pic = header.findViewById(R.id.icon);
        TextView productName = header.findViewById(2131297086);
        TextView productCode = header.findViewById(2131297986);
        TextView number = header.findViewById(2131297098);
        TextView price = header.findViewById(2131297155);
        TextView comment = header.findViewById(2131297061);

        // Without goods the header is inflated and sized but never attached, so the list shows no
        // header.
        if (orderGoods != null) {
            String picUrl = null;
            // Only an empty image string gives an empty array; a non-empty string always splits
            // into at least one part, so "a.jpg;b.jpg" loads "a.jpg" and the else branch sees just
            // the empty value.
            String[] pictureArray = StringUtils.isEmpty(orderGoods.getGoodsImage()) ? new String[]{}
                    : orderGoods.getGoodsImage().split(";");

            if (pictureArray.length > 0) {
                picUrl = pictureArray[0];
            } else {
                picUrl = orderGoods.getGoodsImage();
            }
            ImageLoader.load(_mActivity, picUrl, 2131231090, 2131231088, pic);
            productName.setText(orderGoods.getGoodsName());
            productCode.setText(orderGoods.getGoodsCode());
            // Quantity and the currency label share one view, split by a carriage return; the
            // amount itself goes into the separate price view so it can get its own text size.
            number.setText(String.format("数量：%s件\r金额：¥", orderGoods.getGoodsNum()));
            price.setText(String.format("%s", orderGoods.getGoodsPrice()));
            comment.setText(orderGoods.getGoodsNote());

            adapter.setHeaderView(header);
        }

        // The price view gets a larger size than the four other text views.
        TextViewUtils.setTextSizeByIds(header, 18, new int[]{2131297155});
        TextViewUtils.setTextSizeByIds(header, 16, new int[]{
                2131297086
                , 2131297986
                , 2131297098
                , 2131297061
        });

        //初始化申报明细数据
        buildDetailItems();
    }

    /**
     * Rebuilds the whole list from applyInfo each call, so it can run both at first show with
     * empty values and again after the detail arrives.
     */
    public final void buildDetailItems(){
        if( applyInfo == null ) {
            applyInfo = new ApplyInfoEntity();
        }

        List<ProductInfoBean> productInfoBeans = new ArrayList<>();

        //物流状态
        ProductInfoBean logisticsStatusBean = new ProductInfoBean(16, "物流状态", "logisticsStatus", -1, translateLogisticsStatus(applyInfo.getLogisticsStatus()));
        productInfoBeans.add(logisticsStatusBean);

        //POS编码
        ProductInfoBean posCodeBeans = new ProductInfoBean(17, "POS编码", "posCode", -1, applyInfo.getPosCode());
        productInfoBeans.add(posCodeBeans);

        //小票编号
        ProductInfoBean ticketCodeBean = new ProductInfoBean(17, "小票编号", "ticketCode", -1, applyInfo.getTicketCode());
        productInfoBeans.add(ticketCodeBean);

        //校验码
        ProductInfoBean checkCodeBean = new ProductInfoBean(17, "校验码", "checkCode", -1, applyInfo.getCheckCode());
        productInfoBeans.add(checkCodeBean);

        //OMS号码
        ProductInfoBean omsCodeBean = new ProductInfoBean(17, "OMS号码", "omsCode", -1, applyInfo.getOmsCode());
        productInfoBeans.add(omsCodeBean);

        //是否样机
        String isShow = "否";
        // Codes 1, 2 and 3 map to the three sample-sale labels; any other value, null included,
        // keeps the label for "no".
        if( applyInfo != null && "1".equals(applyInfo.getIsShow()) ) {
            isShow = "库房样机销售";
        } else if( applyInfo != null && "2".equals(applyInfo.getIsShow()) ) {
            isShow = "门店样机销售";
        } else if( applyInfo != null && "3".equals(applyInfo.getIsShow()) ) {
            isShow = "上样/出样";
        }
        ProductInfoBean isShowBean = new ProductInfoBean(17, "是否样机", "isShow", -1, isShow);
        productInfoBeans.add(isShowBean);

        // Unknown codes, "4" included, fall back to the finished-goods label, the same as "1";
        // "5", for example, gives the gift label.
        String locationType = "成品";
        if( applyInfo != null && "1".equals(applyInfo.getLocationType()) ) {
            locationType = "成品";
        } else if( applyInfo != null && "2".equals(applyInfo.getLocationType()) ) {
            locationType = "等级";
        } else if( applyInfo != null && "3".equals(applyInfo.getLocationType()) ) {
            locationType = "返修";
        } else if( applyInfo != null && "5".equals(applyInfo.getLocationType()) ) {
            locationType = "赠品";
        }

        //储位
        ProductInfoBean locationTypeBean = new ProductInfoBean(17, "储位", "locationType", -1, locationType);
        productInfoBeans.add(locationTypeBean);

        // Category 501 omits the coupon-number row, so the list has one row fewer and the group
        // rows below move up by one.
        if( !"501".equals(categoryCode) ) {
            //优惠券号码
            ProductInfoBean cardNoBean = new ProductInfoBean(18, "Acme优惠券号码", "cardN0", -1, applyInfo.getCardNo());
            productInfoBeans.add(cardNoBean);
        }

        //用券
        ProductInfoBean couponTypeBean = new ProductInfoBean(6, "用券", "use_ticket", -1, "");
        // The three group rows carry no value; their tags "use_ticket", "back_ticket" and "others"
        // are the type strings getItemsByType takes to build child rows.
        productInfoBeans.add(couponTypeBean);

        //返券
        ProductInfoBean backTicketBean = new ProductInfoBean(7, "返券", "back_ticket", -1, "");
        productInfoBeans.add(backTicketBean);

        //其他
        ProductInfoBean otherPromotionBean = new ProductInfoBean(8, "其他", "others", -1, "");
        productInfoBeans.add(otherPromotionBean);

        // Replaces the adapter data, dropping any child rows that were expanded before.
        adapter.setNewData(productInfoBeans);
    }

    /**
     * Maps a logistics status code to its label: "3" gives the outbound label, while null, empty,
     * "0" and any code outside 0 to 8 all give the label for none.
     */
    public final String translateLogisticsStatus(String value) {
        if( StringUtils.isEmpty(value) ) {
            return "无";
        }

        switch (value) {
            case "0":
                return "无";

            case "1":
                return "打开";

            case "2":
                return "审核";

            case "3":
                return "出库";

            case "4":
                return "关闭";

            case "5":
                return "计划";

            case "6":
                return "中止";

            case "7":
                return "作废";

            case "8":
                return "撤销";

            default:
                return "无";
        }
    }

    // 供外部类访问本界面状态的静态方法
    public static ApplyInfoEntity setApplyInfo(ProductInfoShowFragment fragment, ApplyInfoEntity applyInfo) {
        fragment.applyInfo = applyInfo;
        return applyInfo;
    }

    /**
     * Static accessors give outside classes, such as the click listener and subscriber, the
     * adapter, the child row lists and the build methods without calling instance methods.
     */
    public static ProductInfoAdapter getAdapter(ProductInfoShowFragment fragment){
        return fragment.adapter;
    }

    /**
     * Builds fresh rows on each call; nothing is cached here unless the caller stores the list
     * with a setter.
     */
    public static List<ProductInfoBean> createItemsByType(ProductInfoShowFragment fragment, String type) {
        return fragment.getItemsByType(type);
    }

    public static List<ProductInfoBean> setUseTicketItems(ProductInfoShowFragment fragment, List<ProductInfoBean> items) {
        fragment.useTicketItems = items;
        return items;
    }

    /**
     * Returns the adapter index of the row whose id equals the tag, with the same fallback to 0 as
     * findPosition.
     */
    public static int positionOf(ProductInfoShowFragment fragment, String subItemTag) {
        return fragment.findPosition(subItemTag);
    }

    public static List<ProductInfoBean> getUseTicketItems(ProductInfoShowFragment fragment) {
        return fragment.useTicketItems;
    }

    public static List<ProductInfoBean> setBackTicketItems(ProductInfoShowFragment fragment, List<ProductInfoBean> items) {
        fragment.backTicketItems = items;
        return items;
    }

    public static List<ProductInfoBean> getBackTicketItems(ProductInfoShowFragment fragment) {
        return fragment.backTicketItems;
    }

    public static List<ProductInfoBean> setVoucherItems(ProductInfoShowFragment fragment, List<ProductInfoBean> items) {
        fragment.voucherItems = items;
        return items;
    }

    public static List<ProductInfoBean> getVoucherItems(ProductInfoShowFragment fragment) {
        return fragment.voucherItems;
    }

    public static void refreshDetailItems(ProductInfoShowFragment fragment) {
        fragment.buildDetailItems();
    }

    /**
     * Asks the server for this goods' declaration detail; orderGoods must be set, as its id is the
     * request key.
     */
    public final void requestDeclarationDetail(){
        Map<String, String> map = new HashMap<>(3);
        map.put("goodsDeclarationId", orderGoods.getId());
        map.put("flag","2");
        // The response is handed to a subscriber holding this fragment, which uses the static
        // accessors to store applyInfo and rebuild the rows.
        ApiObserver<ApplyInfoEntity> observer = new ApiObserver<>(_mActivity, new ProductInfoShowApplySubscriber(this));
        CloudApi.instance().fetchApplyInfo(observer, map);
        // Registering the observer lets the base class dispose of it with the fragment's other
        // subscriptions.
        addDisposable(observer);
    }

    /**
     * Child rows of the "use_ticket" group: three amount fields read from applyInfo.
     */
    public final List<ProductInfoBean> buildUseTicketItems(){
        if( applyInfo == null ) {
            applyInfo = new ApplyInfoEntity();
        }

        List<ProductInfoBean> productInfoBeans = new ArrayList<>();

        ProductInfoBean marketBlueBean = new ProductInfoBean(17, "市调兰", "marketBlue", -1, applyInfo.getMarketBlue());
        productInfoBeans.add(marketBlueBean);

        ProductInfoBean plummetBean = new ProductInfoBean(17, "直降", "plummet", -1, applyInfo.getPlummet());
        productInfoBeans.add(plummetBean);

        ProductInfoBean discountBean = new ProductInfoBean(17, "优惠", "discount", -1, applyInfo.getDiscount());
        productInfoBeans.add(discountBean);

        return productInfoBeans;
    }

    /**
     * The "back_ticket" group has a single child row holding the return-ticket value.
     */
    public final List<ProductInfoBean> buildReturnTicketItems(){
        if( applyInfo == null ) {
            applyInfo = new ApplyInfoEntity();
        }

        List<ProductInfoBean> productInfoBeans = new ArrayList<>();

        ProductInfoBean returnTicketBean = new ProductInfoBean(17, "返券", "returnTicket", -1, applyInfo.getReturnTicket());
        productInfoBeans.add(returnTicketBean);

        return productInfoBeans;
    }

    /**
     * Child rows for every group tag other than the two coupon ones, so "others" lands here; its
     * last row uses item type 18 like the coupon-number row.
     */
    public final List<ProductInfoBean> buildVoucherItems(){
        if( applyInfo == null ) {
            applyInfo = new ApplyInfoEntity();
        }

        List<ProductInfoBean> productInfoBeans = new ArrayList<>();

        ProductInfoBean towVoucherBean = new ProductInfoBean(17, "二次券", "towVoucher", -1, applyInfo.getTowVoucher());
        productInfoBeans.add(towVoucherBean);

        ProductInfoBean giftBean = new ProductInfoBean(17, "赠品", "gift", -1, applyInfo.getGift());
        productInfoBeans.add(giftBean);

        ProductInfoBean delayGuaranteeBean = new ProductInfoBean(17, "延保", "delayGuarantee", -1, applyInfo.getDelayGuarantee());
        productInfoBeans.add(delayGuaranteeBean);

        ProductInfoBean otherPromotionBean = new ProductInfoBean(18, "其他促销费", "otherPromotion", -1, applyInfo.getOtherPromotion());
        productInfoBeans.add(otherPromotionBean);

        return productInfoBeans;
    }

    /**
     * Compares with type.equals, so a null type throws; any unmatched string, "others" included,
     * builds the voucher rows.
     */
    public final List<ProductInfoBean> getItemsByType(String type) {
        List<ProductInfoBean> items;
        if(type.equals("use_ticket")){
            items = buildUseTicketItems();
        } else if(type.equals("back_ticket")) {
            items = buildReturnTicketItems();
        } else {
            items = buildVoucherItems();
        }

        return items;
    }

    /**
     * Linear scan over the adapter's rows comparing each id with the tag; when none matches it
     * returns 0, the index of the first row.
     */
    public final int findPosition(String subItemTag) {
        for( int count = 0; count < adapter.getData().size(); count++ ) {
            if( subItemTag.equals(adapter.getItem(count).getId())) {
                return count;
            }
        }

        return 0;
    }


    /**
     * Same fields as the accessors above, under other names; either pair reads and writes the same
     * lists.
     */
    public static List<ProductInfoBean> getUseTicketList(ProductInfoShowFragment fragment) {
        return fragment.useTicketItems;
    }

    public static void setUseTicketList(ProductInfoShowFragment fragment, List<ProductInfoBean> items) {
        fragment.useTicketItems = items;
    }

    public static List<ProductInfoBean> getBackTicketList(ProductInfoShowFragment fragment) {
        return fragment.backTicketItems;
    }

    public static void setBackTicketList(ProductInfoShowFragment fragment, List<ProductInfoBean> items) {
        fragment.backTicketItems = items;
    }

    public static List<ProductInfoBean> getOtherList(ProductInfoShowFragment fragment) {
        return fragment.voucherItems;
    }

    public static void setOtherList(ProductInfoShowFragment fragment, List<ProductInfoBean> items) {
        fragment.voucherItems = items;
    }

    /**
     * Same as createItemsByType, a new list on each call.
     */
    public static List<ProductInfoBean> buildGroupItems(ProductInfoShowFragment fragment, String type) {
        return fragment.getItemsByType(type);
    }

    public static int indexOfGroup(ProductInfoShowFragment fragment, String subItemTag) {
        return fragment.findPosition(subItemTag);
    }

    /**
     * Rebuilds the main rows from the current applyInfo, as refreshDetailItems does.
     */
    public static void showApplyInfo(ProductInfoShowFragment fragment) {
        fragment.buildDetailItems();
    }
}
