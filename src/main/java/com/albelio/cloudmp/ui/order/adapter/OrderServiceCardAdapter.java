/*
 * Binds a list of order service-card entries to four row layouts, choosing the layout from each
 * entry's item type (0 to 3) as registered in the constructor. Type 0 rows show product details
 * from the entry's nested data plus one goods image. Type 1 rows show contact and store details
 * with a portrait and a fixed customer notice. Type 2 rows show a product name and type name, and
 * type 3 rows show a single image. The library calls convert for each row it binds, and the switch
 * there must use the same type numbers the constructor registers.
 */
package com.albelio.cloudmp.ui.order.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.OrderServiceCardEntity;
import com.tencent.wwapi.R;

import app.image.ImageLoader;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class OrderServiceCardAdapter extends BaseMultiItemQuickAdapter<OrderServiceCardEntity, BaseViewHolder> {

    public OrderServiceCardAdapter(List<OrderServiceCardEntity> data) {
        super(data);
        // Each type number is tied to one layout here; the cases in convert must use these same
        // four numbers.
        addItemType(0, 2131493373);
        addItemType(1, 2131493376);
        addItemType(2, 2131493375);
        addItemType(3, 2131493374);
    }

    /**
     * Builds the same fixed notice on every call. Each of its seven paragraphs begins with four
     * carriage returns, and every paragraph but the last ends with a newline. Case 1 of convert
     * writes it into the info view.
     */
    public final String getServiceNotice() {
        return "\r\r\r\r请您妥善保管此份服务信息卡，成交的结束仅是服务的开始，下面是你的专属客户经理，为了您的产品后续能够顺利安装与使用，我们为您提供如下服务内容：\n" +
                "\r\r\r\r当您需要了解房屋装修进度，而没有时间时亲自检查时，我们可以帮您上门拍摄装修进度。\n" +
                "\r\r\r\r当您需要下单订购橱柜产品，而不了解电器尺寸对接的细节时，我们可以帮您对接橱柜品牌，为您节省沟通成本。\n" +
                "\r\r\r\r当您需要对房屋进行水电改造，而不了解电器水电要求时，我们可以为您对接家装公司项目经理，或者上门为您详细标定水电位置。\n" +
                "\r\r\r\r当您的产品送达，而您没有时间收货时，我们可以为你代为收货。\n" +
                "\r\r\r\r当您的产品安装，而您没有时间上门对接时，我们可以为您与服务技师对接完成安装过程。\n" +
                "\r\r\r\r当您在产品使用过程中遇到任务疑问时，欢迎联系专属客户经理或门店电话，我们将尽量给予您答复。";
    }

    @Override
    public void convert(BaseViewHolder helper, OrderServiceCardEntity item) {
        // Cases 0 and 1 read from the entry's nested data object, while cases 2 and 3 read fields
        // on the entry itself. Any other type binds nothing.
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.style, item.getData().getFuncPartitionName())
                        .setText(R.id.property, item.getData().getZcpxt())
                        .setText(R.id.serial, item.getData().getModelNum())
                        .setText(R.id.note, item.getData().getPropertyName())
                        .setText(2131296336, item.getData().getAttention())
                        .setText(R.id.price, item.getData().getServiceItem())
                        .setText(R.id.color, item.getData().getNote());

                // Only the first of the ';'-separated image paths is shown
                String url = item.getData().getGoodsImg();
                // Example: "a.jpg;b.jpg" becomes "a.jpg", and ";a.jpg" becomes an empty string. A
                // path with no semicolon, or an empty or null one, goes to the loader unchanged.
                if (!StringUtils.isEmpty(url) && url.contains(";")) {
                    url = url.substring(0, url.indexOf(";"));
                }
                ImageLoader.loadImageWithOption(mContext, url, helper.getView(R.id.thumb), true);
                break;
            case 1:
                helper.setText(R.id.username, item.getData().getCluesChargeUserName())
                        .setText(R.id.phone, item.getData().getCluesSalesmanPhone())
                        .setText(R.id.wechat, item.getData().getCluesSalesmanWechat())
                        .setText(2131297483, item.getData().getStoreAddress())
                        .setText(R.id.company, item.getData().getStoreName())
                        .setText(R.id.store, item.getData().getStorePhone())
                        .setText(R.id.date, item.getData().getOrderDate())
                        .setText(R.id.info, getServiceNotice());
                // The same drawable resource is passed for both drawable arguments of the portrait
                // load.
                ImageLoader.loadPortrait(mContext, item.getData().getPortrait(), 2131231324, 2131231324, helper.getView(R.id.avatar), true);
                break;
            case 2:
                helper.setText(R.id.name, item.getProductName()).setText(R.id.type, item.getTypeName());
                break;
            case 3:
                ImageLoader.loadImage(mContext, item.getImage(), 2131231117, 2131231117, helper.getView(R.id.image), true);
                break;
        }
    }
}
