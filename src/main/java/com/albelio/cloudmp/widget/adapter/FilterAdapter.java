/*
 * Builds a filter panel with one row per filter field, each holding a title, an expand/collapse
 * toggle and a nested list of that field's options. convert picks the nested list's layout
 * manager, item layout and starting height from the field id or type, and the toggle's click
 * handler flips a "down"/"up" tag to switch the list between a fixed 108 dp and wrap-content
 * through setCurLabelHeight. Date options open a picker through showDate, which writes the chosen
 * date back into the option.
 */
package com.albelio.cloudmp.widget.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.image.TextViewUtils;
import app.model.SpHelper;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * @packageName com.albelio.cloudmp.widget.adapter
 * @description 列表筛选过滤条件
 */
public class FilterAdapter extends BaseQuickAdapter<FieldResp<FieldNameEntity>, BaseViewHolder> {

    public FilterAdapter(List<FieldResp<FieldNameEntity>> data) {
        super(2131493541, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FieldResp<FieldNameEntity> item) {
        TextView moreView = helper.getView(R.id.tv_more);
        // The toggle's tag holds its state: "down" means collapsed and "up" expanded; rows start
        // collapsed unless the activity branch below sets "up".
        String tag = "down";

        if ("activity_filter".equals(item.getFieldId())) {
            // Font-size setting 2 draws the title at 16 and the note at 14; any other setting uses
            // 14 and 10. Both branches show the toggle as already expanded.
            if (2 == SpHelper.getFontSize()) {
                SpanUtils.with(helper.getView(R.id.title))
                        .append(item.getFieldNickname() != null ? item.getFieldNickname() : "")
                        .setForegroundColor(ContextCompat.getColor(mContext, 2131099733))
                        .setFontSize(16, true)
                        .setBold()
                        .append("（进行中及近60天内结束的活动）")
                        .setForegroundColor(ContextCompat.getColor(mContext, 2131099735))
                        .setFontSize(14, true)
                        .create();
                TextViewUtils.setTextAndRightIcon(moreView, "收起", 2131230873);
            } else {
                SpanUtils.with(helper.getView(R.id.title))
                        .append(item.getFieldNickname() != null ? item.getFieldNickname() : "")
                        .setForegroundColor(ContextCompat.getColor(mContext, 2131099733))
                        .setFontSize(14, true)
                        .setBold()
                        .append("（进行中及近60天内结束的活动）")
                        .setForegroundColor(ContextCompat.getColor(mContext, 2131099735))
                        .setFontSize(10, true)
                        .create();
                TextViewUtils.setTextAndRightIcon(moreView, "收起", 2131230873);
            }
            tag = "up";
        } else {
            helper.setText(R.id.title, item.getFieldNickname());
            TextViewUtils.setTextAndRightIcon(moreView, "展开", 2131230868);
        }

        // Written on every bind so a recycled row drops the toggle state of the field it showed
        // before.
        moreView.setTag(tag);

        // With an empty or null option list the toggle is hidden and its listener and the child
        // adapter are cleared.
        if (item.getAttributeDtoList() == null || item.getAttributeDtoList().size() == 0) {
            moreView.setVisibility(View.INVISIBLE);
            moreView.setOnClickListener(null);
            ((RecyclerView) helper.getView(R.id.rv_filter_item)).setAdapter(null);
            return;
        }

        // The toggle is shown only above six options: seven shows it, while six leaves it
        // invisible but still taking space.
        moreView.setVisibility(item.getAttributeDtoList().size() > 6 ? View.VISIBLE : View.INVISIBLE);

        // The listener captures this bind's item and holder, and setting it on every bind replaces
        // the one left by an earlier field.
        moreView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (moreView.getTag() == null)
                return;

            // Collapsed goes to expanded and anything else to collapsed; the same more-than-six
            // test decides whether the collapsed height applies at all.
            if ("down".equals(moreView.getTag())) {
                TextViewUtils.setTextAndRightIcon(moreView, "收起", 2131230873);
                moreView.setTag("up");
                setCurLabelHeight(true, item.getAttributeDtoList().size() > 6, helper.getView(R.id.rv_filter_item));
            } else {
                TextViewUtils.setTextAndRightIcon(moreView, "展开", 2131230868);
                moreView.setTag("down");
                setCurLabelHeight(false, item.getAttributeDtoList().size() > 6, helper.getView(R.id.rv_filter_item));
            }
        });

        RecyclerView recyclerView = helper.getView(R.id.rv_filter_item);
        Object oldTouchListener = recyclerView.getTag(R.id.rv_filter_item);
        // The old listener is removed for every field type, not only date fields, so a row now
        // showing another filter cannot open a date picker.
        if (oldTouchListener instanceof RecyclerView.OnItemTouchListener) {
            recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldTouchListener);
            recyclerView.setTag(R.id.rv_filter_item, null);
        }
        if ("activity_filter".equals(item.getFieldId())) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new FilterItemAdapter(2131493544, item.getAttributeDtoList()));

            // Activity options start expanded, so the height is wrap-content whatever the count;
            // the count matters only after the toggle collapses the list.
            setCurLabelHeight(true, item.getAttributeDtoList().size() > 2, recyclerView);
        } else if ("create_date_filter".equals(item.getFieldId())) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new FilterItemAdapter(2131493545, item.getAttributeDtoList()));

            setCurLabelHeight(true, item.getAttributeDtoList().size() > 1, recyclerView);
            // The touch listener added here is kept in a tag and removed on the next bind, so a
            // recycled row carries only one.
            RecyclerView.OnItemTouchListener dateTouchListener = new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap on the first text picks the start date, stored as the attribute id; a
                    // tap on the second picks the end date, stored as the attribute value.
                    if (view.getId() == R.id.attribute_id_text) {
                        showDate(adapter, true, position);

                    } else if (view.getId() == R.id.attribute_value_text) {
                        showDate(adapter, false, position);
                    }
                }
            };
            recyclerView.addOnItemTouchListener(dateTouchListener);
            recyclerView.setTag(R.id.rv_filter_item, dateTouchListener);
        } else if (String.valueOf(10).equals(item.getFieldType())) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Each option of a type "10" field gets its field id overwritten with "pcd_filter";
            // these are the same objects then handed to the child adapter.
            for (FieldNameEntity fieldNameEntity : item.getAttributeDtoList()) {
                fieldNameEntity.setFieldId("pcd_filter");
            }
            recyclerView.setAdapter(new FilterItemAdapter(2131493546, item.getAttributeDtoList()));

            setCurLabelHeight(true, item.getAttributeDtoList().size() > 1, recyclerView);
        } else {
            // Other fields use a three-column grid that starts collapsed: with seven options the
            // list is cut to 108 dp and the toggle expands it, while six stay at wrap-content.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(new FilterItemAdapter(2131493543, item.getAttributeDtoList()));

            setCurLabelHeight(false, item.getAttributeDtoList().size() > 6, recyclerView);
        }

        // Sizes are set only on binds that reach this point; the early return for an empty option
        // list skips them.
        TextViewUtils.setTextSizeAll(16, helper.getView(R.id.title));
        TextViewUtils.setTextSizeAll(14, helper.getView(R.id.tv_more));
    }

    /**
     * Opens a picker showing only year, month and day, limited to 1970-01-01 through 2050-12-31
     * and starting on the current day.
     */
    private void showDate(BaseQuickAdapter adapter, boolean isStart, int position) {
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // 第一个参数 年, 第二个参数 月 注意 月的范围 0 到 11
        startDate.set(1970, 0, 1);
        endDate.set(2050, 11, 31);

        // 时间选择器
        new TimePickerBuilder(mContext, (date, v) -> {
            // The option is looked up by position when the date is confirmed, not when the picker
            // opens; if that position no longer holds an item the result is dropped.
            FieldNameEntity bean = (FieldNameEntity) adapter.getItem(position);
            if (bean == null)
                return;

            if (isStart) {
                // The date is stored as yyyy-MM-dd text, and notifyItemChanged then redraws only
                // this option's row.
                bean.setAttributeId(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
            } else {
                bean.setAttributeValue(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
            }

            adapter.notifyItemChanged(position);
        })
                .setType(new boolean[]{true, true, true, false, false, false}) //控制时间的显示(年月日时分秒)传递相应index为false的参数不显示
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//标题文字大小
                .setTitleText("")//标题文字
                .setSubmitColor(0xff33cccc)//取消按钮文字颜色
                .setCancelColor(0xff999999)//确定按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) // 是否循环滚动
                .isDialog(false)//是否显示提示文字
                .build().show();
    }

    /**
     * Sets a fixed 108 dp height only when isExpand is false and showExpand is true; every other
     * combination wraps the content, so a collapsed grid of seven options gets 108 dp while five
     * stay wrap-content.
     */
    private void setCurLabelHeight(boolean isExpand, boolean showExpand, RecyclerView recyclerView) {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = isExpand || !showExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : ConvertUtils.dp2px(108.0F);
        recyclerView.setLayoutParams(layoutParams);
    }
}
