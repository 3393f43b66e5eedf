/*
 * Renders a points-order detail screen as a multi-type list in which every item wraps an
 * IntegralOrderDetailEntity. Type 0 is the main card with status, receiver, the first ordered
 * product and, for type code 03, the service time and address. Any other type shows the order
 * header fields. Action button visibility follows the order status and product type code, and text
 * sizes are reapplied on each bind.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.IntegralOrderDetailEntity;
import com.albelio.cloudmp.model.resp.IntegralOrderDetailParent;
import com.albelio.cloudmp.ui.clue.adapter.ClueSelectAdapter;

import app.image.ImageLoader;
import app.image.TextViewUtils;
import app.model.SpHelper;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IntegralOrderDetailAdapter  extends BaseMultiItemQuickAdapter<IntegralOrderDetailParent,BaseViewHolder> {
    public IntegralOrderDetailAdapter(List<IntegralOrderDetailParent> data) {
        super(data);
        // Item types 0 and 1 map to two layouts; the base adapter reads each parent's type to pick
        // one.
        addItemType(0, 2131493312);
        addItemType(1, 2131493311);
    }

    @Override
    public void convert(BaseViewHolder helper, IntegralOrderDetailParent item) {
        IntegralOrderDetailEntity entity = item.getEntity();
        // Non-zero item types bind only the order code, creation date, customer, company and store
        // fields.
        if(item.getItemType() != 0) {
            helper.setText(2131297817, entity.getOrderCode())
                    .setText(2131297821, entity.getCreatedDate())
                    .setText(2131297824, entity.getCustomerId())
                    .setText(2131297818, entity.getCustomerName())
                    .setText(2131297816, entity.getCompanyName())
                    .setText(2131297820, entity.getStoreName());

            TextViewUtils.setTextSizeByIds(helper.itemView,14,new int[]{2131297109,2131297817,2131297116,2131297821,2131297118,2131297824,
                    2131297112,2131297818,2131297107,2131297816,2131297115,2131297820});
        }else{
            helper.setText(2131297926, entity.getOrderStatusName())
                    .setText(2131297645, ClueSelectAdapter.maskPhone(entity.getContactTel()))
                    .setText(2131297643, entity.getReceiver()).addOnClickListener(2131297659,2131297639,2131297609,2131297641,2131297642);
            // Only the first order detail is shown; with a null or empty list, the product, button
            // and service views keep whatever state the holder had.
            if(entity.getOrderDetail() != null && entity.getOrderDetail().size() > 0){
                IntegralOrderDetailEntity.OrderDetailBean orderDetailBean = entity.getOrderDetail().get(0);
                // Status 10 or 20 shows the action button; the update button needs status 10 and
                // type code 03.
                boolean showButton = "10".equals(entity.getOrderStatus())||"20".equals(entity.getOrderStatus());
                helper.getView(2131297609).setVisibility(showButton ? View.VISIBLE : View.GONE);
                boolean showUpDate = "03".equals(orderDetailBean.getTypeCode()) && "10".equals(entity.getOrderStatus());

                helper.getView(2131297659).setVisibility(showUpDate ? View.VISIBLE : View.GONE);


                ImageLoader.loadPicture(mContext,orderDetailBean.getPicturePath(),((ImageView)helper.getView(2131296917)));

                helper.setText(2131297798,orderDetailBean.getProductName());
                // Font size setting 2 raises both span sizes by 2, from 12/16 to 14/18.
                int smallTextSize = 12;
                int largeTextSize = 16;
                if(2 == SpHelper.getFontSize()){
                    smallTextSize = 14;
                    largeTextSize = 18;
                }

                SpanUtils spanUtils = SpanUtils.with((TextView) helper.getView(2131297843));
                // One spannable is built from three pieces in three colours, e.g. 3 items costing
                // 600 points render as 共3件产品, two carriage returns, 消耗积分, a carriage return, then
                // 600 in the larger size.
                spanUtils.append("共" + orderDetailBean.getNum() + "件产品"+ "\r\r").setFontSize(smallTextSize,true).setForegroundColor(ContextCompat.getColor(mContext, 2131099735))
                        .append("消耗积分").setFontSize(smallTextSize, true).setForegroundColor(ContextCompat.getColor(mContext, 2131099733))
                        .append("\r" + orderDetailBean.getTotalValue()).setFontSize(largeTextSize, true).setForegroundColor(ContextCompat.getColor(mContext, 2131099722));
                spanUtils.create();
                helper.getView(2131297330).setVisibility("03".equals(orderDetailBean.getTypeCode()) ? View.VISIBLE : View.GONE);
                // Type code 03 shows the service block, and serviceTimeType decides the time
                // format: 1 keeps the day only, 2 adds a morning or afternoon marker from
                // Calendar.AM_PM, and any other value shows the raw string. An empty service time
                // leaves the view's previous text in place.
                if("03".equals(orderDetailBean.getTypeCode())){
                    if(!StringUtils.isEmpty(entity.getServiceTime())){
                        String dateTime = entity.getServiceTime();
                        Date date  = TimeUtils.string2Date(dateTime);
                        String dateStr = TimeUtils.date2String(date,"yyyy-MM-dd");
                        if("1".equals(entity.getServiceTimeType())){
                            dateTime = dateStr;
                            helper.setText(2131297898, dateTime);
                        }else if("2".equals(entity.getServiceTimeType())){
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            boolean isAM  = calendar.get(Calendar.AM_PM) ==0;
                            dateTime = String.format("%s\r%s",dateStr,(isAM ? "上午" : "下午"));
                            helper.setText(2131297898, dateTime);
                        }else{
                            helper.setText(2131297898, dateTime);
                        }
                    }
                    // The address parts are joined with %s, so a null part appears as the word
                    // null.
                    helper.setText(2131297889,String.format("%s%s%s%s",entity.getProvinceName(),entity.getCityName(),entity.getDistrictName(),entity.getAddress()))
                    .setText(2131297891,entity.getCompanyName())
                    .setText(2131297896,entity.getStoreName())
                    .setText(2131297892,entity.getCustomerRemark());
                    // The 03 branch hides these two views and the else branch shows them, so both
                    // states are reset for reused holders.
                    helper.getView(2131298016).setVisibility(View.GONE);
                    helper.getView(2131297013).setVisibility(View.GONE);
                }else{
                    // For non-service products, the second button follows the same status 10 or 20
                    // rule as the first.
                    helper.getView(2131297639).setVisibility(showButton ? View.VISIBLE : View.GONE);
                    helper.getView(2131298016).setVisibility(View.VISIBLE);
                    helper.getView(2131297013).setVisibility(View.VISIBLE);
                }

            }

            // Base sizes are 24 for the status, 16 for the product name and 14 for the remaining
            // labels and buttons.
            TextViewUtils.setTextSizeByIds(helper.itemView,24,new int[]{2131297926});
            TextViewUtils.setTextSizeByIds(helper.itemView,16,new int[]{2131297798});
            TextViewUtils.setTextSizeByIds(helper.itemView,14,new int[]{2131296559,2131297645,2131296558,2131297643,2131297427,2131297898,
                    2131297419,2131297889,2131297420,2131297891,2131297425,2131297896,2131297421,
                    2131297892,2131297659,2131297609,2131297639});
        }
    }
}
