/*
 * Binds follow-up and change-log entries to two row layouts, picked by each entry's item type.
 * Each row's content text is rebuilt as styled spans: a bold label and then its value, sized by
 * the app's font-size setting. The follow-up layout also shows a photo grid whose taps open an
 * image gallery through this adapter. The `type` field must be set before rows are bound, because
 * it decides whether the follow-status line appears.
 */
package com.albelio.cloudmp.ui.interior.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.LogEntity;
import com.tencent.wwapi.R;

import app.image.TextViewUtils;
import app.model.PopupHelper;
import app.model.SpHelper;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own photo-grid delegate, so taps in any follow-up row's grid come back to
 * onClickNinePhotoItem.
 */
public class InteriorDetailLogAdapter extends BaseMultiItemQuickAdapter<LogEntity, BaseViewHolder> implements BGANinePhotoLayout.Delegate {
    /**
     * Screen mode read during binding: values 1 and 3 add the follow-status line to follow-up
     * rows, and any other value leaves it out.
     */
    public int type;


    /**
     * Item type 1 maps to the follow-up layout and item type 2 to the change layout. LogEntity's
     * getItemType decides which one each entry gets.
     */
    public InteriorDetailLogAdapter(@Nullable List<LogEntity> data) {
        super(data);
        addItemType(1, R.layout.list_clue_detail_log);
        addItemType(2, R.layout.list_clue_detail_change);
    }

    /**
     * Takes effect only for rows bound after the call, so call notifyDataSetChanged afterwards if
     * rows are already on screen.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 图片的点击事件
     *
     * @param ninePhotoLayout
     * @param view            点击的view
     * @param position        点击的图片位置
     * @param model           图片的地址
     * @param models          图片的地址列表
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Uses the tapped cell's image view as the gallery anchor and passes the full URL list
        // with the position, so the gallery opens at the picture that was tapped.
        ImageView imageView = view.findViewById(R.id.image);
        PopupHelper.showImageGallery(mContext, imageView, position, models);
    }

    @Override
    public void convert(BaseViewHolder helper, LogEntity item) {
        // Span font size in sp: a font setting of 2 gives 16, and any other value gives 12.
        int size = 2 == SpHelper.getFontSize() ? 16 : 12;
        switch (item.getItemType()) {
            case 1:
                // The plain description set here on the content view is replaced when
                // spanUtils.create() writes the styled text.
                helper.setText(R.id.type, "跟进")
                        .setText(R.id.operator, item.getOperatorName())
                        .setText(R.id.time, item.getCreatedDate())
                        .setText(R.id.content, item.getDescription())
                        .setText(R.id.address, StringUtils.isEmpty(item.getAddress()) ? "暂无地址" : item.getAddress());
                TextView tv = helper.getView(R.id.content);
                SpanUtils spanUtils;
                // Each append starts a new segment, and the setFontSize, setBold and
                // setForegroundColor calls that follow style only that segment. So labels are
                // bold, values are not, and each value ends with a newline except the last. A null
                // name shows its label with nothing after it.
                if (type == 1 || type == 3) {
                    spanUtils = SpanUtils.with(tv);
                    spanUtils.append("跟进类型：");
                    spanUtils.setFontSize(size, true);
                    spanUtils.setBold();
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));
                    spanUtils.append((item.getFollowTypeName() == null ? "" : item.getFollowTypeName()) + "\n");
                    spanUtils.setFontSize(size, true);
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));

                    spanUtils.append("跟进状态：");
                    spanUtils.setFontSize(size, true);
                    spanUtils.setBold();
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));
                    spanUtils.append((item.getFollowStatusName() == null ? "" : item.getFollowStatusName()) + "\n");
                    spanUtils.setFontSize(size, true);
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));

                    spanUtils.append("服务动作：");
                    spanUtils.setFontSize(size, true);
                    spanUtils.setBold();
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));
                    spanUtils.append((item.getServiceActionName() == null ? "" : item.getServiceActionName()) + "\n");
                    spanUtils.setFontSize(size, true);
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));

                    spanUtils.append("跟进内容：");
                    spanUtils.setFontSize(size, true);
                    spanUtils.setBold();
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));
                    spanUtils.append(item.getDescription() == null ? "" : item.getDescription());
                    spanUtils.setFontSize(size, true);
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));
                } else {
                    spanUtils = SpanUtils.with(tv);
                    spanUtils.append("跟进类型：");
                    spanUtils.setFontSize(size, true);
                    spanUtils.setBold();
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));
                    spanUtils.append((item.getFollowTypeName() == null ? "" : item.getFollowTypeName()) + "\n");
                    spanUtils.setFontSize(size, true);
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));

                    spanUtils.append("服务动作：");
                    spanUtils.setFontSize(size, true);
                    spanUtils.setBold();
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));
                    spanUtils.append((item.getServiceActionName() == null ? "" : item.getServiceActionName()) + "\n");
                    spanUtils.setFontSize(size, true);
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));

                    spanUtils.append("跟进内容：");
                    spanUtils.setFontSize(size, true);
                    spanUtils.setBold();
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));
                    spanUtils.append(item.getDescription() == null ? "" : item.getDescription());
                    spanUtils.setFontSize(size, true);
                    spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));
                }


                // Builds the span and applies it to the content view, which overwrites the text
                // set earlier.
                spanUtils.create();

                BGANinePhotoLayout ninePhotoLayout = helper.getView(R.id.nine_photo_layout);
                // The raw cast succeeds only if the entity's picture list is an ArrayList at
                // runtime; otherwise binding throws ClassCastException.
                ninePhotoLayout.setData((ArrayList) item.getPictureEntityList());
                ninePhotoLayout.setDelegate(this);
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.operator});
                break;
            // Handles item type 2 and any other type value with the change layout, which has a
            // single labelled "operation content" line.
            default:
                helper.setText(R.id.title, item.getEventDescription())
                        .setText(R.id.operator, item.getOperatorName())
                        .setText(R.id.time, item.getCreatedDate());
                // Reuses the tv and spanUtils variables declared in case 1, since switch cases
                // share one scope; they are assigned here because case 1's assignments do not run
                // on this path.
                tv = helper.getView(R.id.content);
                spanUtils = SpanUtils.with(tv);
                spanUtils.append("操作内容：");
                spanUtils.setFontSize(size, true);
                spanUtils.setBold();
                spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));
                spanUtils.append(item.getDescription() != null ? item.getDescription() : "");
                spanUtils.setFontSize(size, true);
                spanUtils.setForegroundColor(ContextCompat.getColor(mContext, R.color.test_two));
                spanUtils.create();
                // Operator text is 18 here but 16 in follow-up rows.
                TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.operator});
                break;
        }
        // Runs for both layouts after the switch. The address id is resized even in change rows,
        // where the view may be absent.
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{R.id.type, R.id.time, R.id.address});
    }
}
