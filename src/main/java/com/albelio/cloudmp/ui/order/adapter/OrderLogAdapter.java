/*
 * Binds operation log rows with the operator, the time and the message, hiding the message when it
 * is empty. The comma-separated picture list is shown in a nine-photo grid. Tapping a photo calls
 * the adapter, as the grid's delegate, which opens an image gallery at that position.
 */
package com.albelio.cloudmp.ui.order.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.LogEntity;

import app.image.TextViewUtils;
import app.model.PopupHelper;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderLogAdapter extends BaseQuickAdapter<LogEntity, BaseViewHolder> implements BGANinePhotoLayout.Delegate {
    public OrderLogAdapter(@Nullable List<LogEntity> data) {
        super(2131493338, data);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int pos, String s, List<String> list) {
        // Passes the tapped thumbnail's ImageView along with the position and the full URL list,
        // so the gallery opens on that picture.
        PopupHelper.showImageGallery(mContext, (ImageView) view.findViewById(R.id.iv_item_nine_photo_photo), pos, list);
    }

    @Override
    public void convert(BaseViewHolder helper, LogEntity item) {

        helper.setText(R.id.tv_goods_name, item.getOperatorName())//操作人名称
                .setText(R.id.time, item.getCreatedDate())//创建时间
                .setText(R.id.content, "操作内容：" + item.getMsg());//操作内容
        // Hides the line when the message is empty; otherwise only the "操作内容：" prefix would show.
        helper.getView(R.id.content).setVisibility(StringUtils.isEmpty(item.getMsg()) ? View.GONE : View.VISIBLE);

        //处理图片
        BGANinePhotoLayout ninePhotoLayout = helper.getView(R.id.nine_layout);
        String decOrderPicsStr = item.getDecOrderPics();
        if (StringUtils.isEmpty(decOrderPicsStr)) {
            ninePhotoLayout.setVisibility(View.GONE);
        } else {
            ninePhotoLayout.setVisibility(View.VISIBLE);
            // For example, "a.jpg,b.jpg" gives two entries. String.split drops trailing empty
            // strings, so "a.jpg," gives one.
            String[] decOrderPicsArr = decOrderPicsStr.split(",");
            ArrayList<String> decOrderPics = new ArrayList<>(Arrays.asList(decOrderPicsArr));
            ninePhotoLayout.setData(decOrderPics);
            // The delegate is set only when the grid has data, and it is set again on each bind.
            ninePhotoLayout.setDelegate(OrderLogAdapter.this);
        }

        // Text sizes are applied after the data is bound: 16 for the operator name, 14 for the
        // time and the content.
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.tv_goods_name});
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.time, R.id.content});
    }
}
