/*
 * Builds an editable questionnaire of seven question kinds: single and multiple choice, text,
 * number, date, attachment and image. Answers are kept in each DataCollectDetailBean as
 * showValueId and showValueName; choices arrive from DataCollectPopupView through
 * onConfirmClicked, text and numbers go through DataCollectTextWatcher, and dates through
 * showDatePicker's callback, with choices and dates rebinding their row afterwards. Photo rows
 * pass their events to a delegate the caller sets with setDelegate before rows are bound.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.DataCollectDetailBean;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.albelio.cloudmp.widget.popup.DataCollectPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;
import mine.adapter.helper.DataCollectTextWatcher;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DataCollectDetailAdapter extends BaseMultiItemQuickAdapter<DataCollectDetailBean, BaseViewHolder> implements BottomSelectPopupView.onConfirmClickedListener {
    /**
     * When null, a recycled photo view keeps any delegate it already had, since the bind only sets
     * a non-null one.
     */
    public BGASortableNinePhotoLayout.Delegate delegate;

    public DataCollectDetailAdapter(List<DataCollectDetailBean> data) {
        super(data);
        addItemType(1, R.layout.data_collect_item_1);
        addItemType(2, R.layout.data_collect_item_2);
        addItemType(3, R.layout.data_collect_item_3);
        addItemType(4, R.layout.data_collect_item_4);
        addItemType(5, R.layout.data_collect_item_5);
        addItemType(6, R.layout.data_collect_item_6);
        addItemType(7, R.layout.data_collect_item_7);

    }

    /**
     * Suffix appended to a question title; code "Q1", title "Color" and type 2 give
     * "Q1：Color（多选）". Types outside 1 to 7 get an empty suffix.
     */
    public final String getTypeLabel(int itemType) {
        switch (itemType) {
            case 1:
                return "（单选）";
            case 2:
                return "（多选）";
            case 3:
                return "（文本）";
            case 4:
                return "（数字）";
            case 5:
                return "（日期）";
            case 6:
                return "（附件）";
            case 7:
                return "（图片）";
        }
        return "";
    }

    public void setDelegate(BGASortableNinePhotoLayout.Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void convert(BaseViewHolder holder, DataCollectDetailBean item) {
        String title = item.getCode() + "：" + item.getTitle() + getTypeLabel(item.getItemType());
        holder.setText(R.id.title, title);

        switch (item.getItemType()) {
            case 1:
            case 2:
                holder.setText(R.id.other, item.getShowValueName());
                View tagView = holder.getView(R.id.other);
                // On the first click, a popup is built for this item and layout position with the
                // adapter as its listener, so a confirm lands in onConfirmClicked; the popup is
                // then kept on the view under the view's own id as tag key.
                tagView.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    if (tagView.getTag() instanceof DataCollectPopupView) {
                        ((DataCollectPopupView) tagView.getTag(tagView.getId())).toggle();
                    } else {
                        XPopup.Builder builder = new XPopup.Builder(mContext);
                        DataCollectPopupView dataCollectPopupView = new DataCollectPopupView(mContext, item, holder.getLayoutPosition());
                        builder.asCustom(dataCollectPopupView);
                        dataCollectPopupView.setListener(this);
                        dataCollectPopupView.show();
                        tagView.setTag(tagView.getId(), dataCollectPopupView);
                    }
                });
                break;
            case 3:
            case 4:
                EditText editText = holder.getView(2131296656);
                // The tag holds the watcher attached on the previous bind; removing it stops a
                // recycled field from still writing into the item it was bound to before, and the
                // new watcher is stored there for the next bind.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                // The text is set before the new watcher is attached, so filling the field fires
                // neither watcher.
                holder.setText(2131296656, item.getShowValueName());
                DataCollectTextWatcher textWatcher = new DataCollectTextWatcher(this, item);
                editText.addTextChangedListener(textWatcher);
                editText.setTag(textWatcher);
                break;
            case 5:
                holder.setText(R.id.other, item.getShowValueName());
                holder.getView(R.id.other).setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // The position is read at click time rather than bind time, so the picker
                    // edits the row's current position.
                    showDatePicker(holder.getLayoutPosition());
                });
                break;
            case 6:
            case 7:
                BGASortableNinePhotoLayout bgaPhoto = holder.getView(R.id.photo);
                // The layout position is stored in the photo view's tag on every bind, so the tag
                // follows the row when the view is recycled.
                bgaPhoto.setTag(holder.getLayoutPosition());
                if (delegate != null) {
                    bgaPhoto.setDelegate(delegate);
                }
                if (!StringUtils.isEmpty(item.getShowValueName())) {
                    // The value is a comma-separated list of picture paths, so "a.jpg,b.jpg" gives
                    // two entries; a value made only of commas splits to an empty array, and
                    // setData is then skipped.
                    String[] pics = item.getShowValueName().split(",");
                    if (pics.length > 0) {
                        ArrayList<String> models = new ArrayList<>(Arrays.asList(pics));
                        bgaPhoto.setData(models);
                    }
                } else {
                    // An empty value clears pictures left over from a recycled row.
                    bgaPhoto.setData(new ArrayList<>());
                }
                break;
        }
    }

    /**
     * Opens a year-month-day picker set to the current time and limited to startDate and endDate;
     * Calendar months are zero-based, so 0 and 11 are the first and last month.
     */
    public final void showDatePicker(final int position) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置起始时间
        startDate.set(1970, 0, 1);
        //设置终止时间
        endDate.set(2050, 11, 31);
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, (date, v) -> {
            // Id and name both receive the same yyyy-MM-dd string; requireNonNull throws if no
            // item is left at the position.
            Objects.requireNonNull(getItem(position)).setShowValueId(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
            Objects.requireNonNull(getItem(position)).setShowValueName(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
            notifyItemChanged(position);
        });
        pvTime.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleText("")
                .setSubmitColor(0xff33cccc)
                .setCancelColor(0xff999999)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);

        pvTime.build().show();

    }

    @Override
    public void onConfirmClicked(String ids, String values, int tag) {
        DataCollectDetailBean item = getItem(tag);
        item.setShowValueId(ids);
        item.setShowValueName(values);
        notifyItemChanged(tag);
    }
}
