/*
 * Lists member follow-up records in two layouts chosen by item type 1 or 2. Both fill the record
 * name, creator, time and content, collect each picture's cover URL into a nine-photo grid, and
 * register this adapter as the grid's delegate. Tapping a grid photo opens the image gallery at
 * that position with the whole URL list. Type 2 rows also show an address and hide the content
 * view when it is empty.
 */
package com.albelio.cloudmp.ui.community.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.MemberFollowBean;
import com.tencent.wwapi.R;

import app.image.TextViewUtils;
import app.model.PopupHelper;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberFollowRecordAdapter  extends BaseMultiItemQuickAdapter<MemberFollowBean,BaseViewHolder> implements BGANinePhotoLayout.Delegate{
    public MemberFollowRecordAdapter(List<MemberFollowBean> data) {
        super(data);
        addItemType(1, 2131493298);
        addItemType(2, 2131493299);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberFollowBean item) {
        // Item types other than 1 and 2 fall through the switch and bind nothing.
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.time, item.getRecordCreatedTime())
                        .setText(2131296956, item.getRecordName())
                        .setText(2131297156, item.getRecordCreatedName())
                        .setText(R.id.content, "跟进内容："+item.getContentText());
                // An empty record name hides its view; visibility is set both ways because holders
                // are reused.
                if(StringUtils.isEmpty(item.getRecordName())){
                    helper.getView(2131296956).setVisibility(View.GONE);
                }else{
                    helper.getView(2131296956).setVisibility(View.VISIBLE);
                }
                BGANinePhotoLayout ninePhotoLayout = (BGANinePhotoLayout)helper.getView(2131296375);
                ArrayList<String> list = new ArrayList<>();
                // A null picture list becomes an empty one, so setData gets an empty list rather
                // than null.
                List<MemberFollowBean.PictureList> pictureLists = item.getPictureList() ==null ? new ArrayList<>() : item.getPictureList();
                for (MemberFollowBean.PictureList pictureList:pictureLists){
                    list.add(pictureList.getCoverUrl());
                }
                ninePhotoLayout.setData(list);
                // Setting the delegate routes photo taps to onClickNinePhotoItem below.
                ninePhotoLayout.setDelegate(this);
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{2131296956});
                TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{2131297156, R.id.time, R.id.content});
                break;
            case 2:
                // Type 2 has no 跟进内容： prefix on the content, and an empty address falls back to
                // 暂无地址.
                helper.setText(2131297986, item.getRecordName())
                        .setText(2131297156, item.getRecordCreatedName())
                        .setText(R.id.time, item.getRecordCreatedTime())
                        .setText(R.id.content, item.getContentText())
                        .setText(2131297050, StringUtils.isEmpty(item.getAddress()) ? "暂无地址": item.getAddress());
                if(StringUtils.isEmpty(item.getRecordName())){
                    helper.getView(2131297986).setVisibility(View.GONE);
                }else{
                    helper.getView(2131297986).setVisibility(View.VISIBLE);
                }
                if(StringUtils.isEmpty(item.getContentText())){
                    helper.getView(R.id.content).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.content).setVisibility(View.VISIBLE);
                }
                BGANinePhotoLayout ninePhotoLayout3 = (BGANinePhotoLayout) helper.getView(2131296375);
                ArrayList<String> list3 = new ArrayList<>();
                List<MemberFollowBean.PictureList> pictureLists3 = item.getPictureList() == null ? new ArrayList<>() : item.getPictureList();
                for (MemberFollowBean.PictureList pictureList : pictureLists3) {
                    list3.add(pictureList.getCoverUrl());
                }
                ninePhotoLayout3.setData(list3);
                ninePhotoLayout3.setDelegate(this);
                // The size groups differ from type 1: creator and content get 16 here, while name,
                // time and address get 14.
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{2131297156, R.id.content});
                TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{2131297986, R.id.time, 2131297050});
                break;
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The image view inside the tapped cell is handed to the gallery, and position indexes
        // into models, the full list of cover URLs for that grid.
        PopupHelper.showImageGallery(mContext, (ImageView) view.findViewById(2131296921),position,models);
    }
}
