/*
 * Binds a chat-like feedback conversation into a list that mixes six layouts, picked by each
 * item's type code 0 to 5. For every row, convert first decides whether the date header shows by
 * comparing the item's day with the previous item's day. It then fills the type-specific views:
 * text or image rows with the current user's avatar (types 0 and 1), text or image rows without it
 * (types 2 and 3), an interactive star rating (type 4) or a read-only rating (type 5). Ratings
 * travel as two-digit codes: toRatingCode turns the bar's value into a code for the registered
 * OnFeedbackSubmitListener, and parseRating turns a stored code back into stars.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.bean.FeedBackDetailBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.wwapi.R;

import app.image.ImageLoader;
import app.image.TextViewUtils;
import app.model.SpHelper;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FeedBackDetailAdapter extends BaseMultiItemQuickAdapter<FeedBackDetailBean, BaseViewHolder> {

    /**
     * Submit taps check this at click time, so while it is null they do nothing; it is public and
     * is also assigned by setListener.
     */
    public OnFeedbackSubmitListener listener;

    /**
     * Each type code 0 to 5 gets its own layout, and the value from the item's getItemType selects
     * which one is inflated for a row.
     */
    public FeedBackDetailAdapter(List<FeedBackDetailBean> data) {
        super(data);
        addItemType(0, 2131493291);
        addItemType(1, 2131493292);
        addItemType(2, 2131493290);
        addItemType(3, 2131493294);
        addItemType(4, 2131493293);
        addItemType(5, 2131493295);
    }

    /**
     * Parses the timestamp with TimeUtils' default pattern and prints only the day part, so a
     * morning and an evening message on the same day give identical strings; convert relies on
     * that equality to group rows under one header.
     */
    public final String formatDate(String date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(TimeUtils.string2Millis(date)));
    }

    @Override
    public void convert(BaseViewHolder helper, FeedBackDetailBean item) {
        // The same header view id is used by every type, so the visibility decided below applies
        // whichever layout was inflated.
        TextView tvItem = helper.getView(2131296585);
        // The date header is shown only when the date differs from the previous item's
        if (helper.getLayoutPosition() > 0) {
            // Looks one step back in the adapter's data by layout position, which is why the first
            // row is handled separately in the else branch.
            FeedBackDetailBean preItem = getItem(helper.getLayoutPosition() - 1);
            // With three messages on the same day, only the first shows its header, because the
            // second and third each match their predecessor's day string.
            if (formatDate(item.getOperationTime()).equals(formatDate(preItem.getOperationTime()))) {
                tvItem.setVisibility(View.GONE);
            } else {
                tvItem.setVisibility(View.VISIBLE);
            }
        } else {
            tvItem.setVisibility(View.VISIBLE);
        }
        // A type outside 0 to 5 falls through every case, so only the header visibility set above
        // is applied.
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.content, item.getContent())
                        .setText(2131296585, formatDate(item.getOperationTime()));
                // The avatar comes from the stored user info, not from the item, so every type 0
                // and type 1 row shows the same portrait.
                ImageLoader.loadAvatar(mContext, SpHelper.getUserInfo().getPortrait(), (ImageView) helper.getView(R.id
                        .icon));
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.content, 2131296585});
                break;
            case 1:
                helper.setText(2131296585, formatDate(item.getOperationTime()))
                        .addOnClickListener(R.id.image);
                // For image rows the content field holds the image location, not message text.
                ImageLoader.loadImage(mContext, item.getContent(), 2131231090, 2131231088,
                        (ImageView) helper.getView(R.id.image));
                ImageLoader.loadAvatar(mContext, SpHelper.getUserInfo().getPortrait(), (ImageView) helper.getView(R.id
                        .icon));
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{2131296585});
                break;
            case 2:
                helper.setText(2131296585, formatDate(item.getOperationTime()));
                helper.setText(R.id.content, item.getContent());
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.content, 2131296585});
                break;
            case 3:
                helper.setText(2131296585, formatDate(item.getOperationTime()))
                        .addOnClickListener(R.id.image);
                ImageLoader.loadImage(mContext, item.getContent(), 2131231090, 2131231088,
                        (ImageView) helper.getView(R.id.image));
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{2131296585});
                break;

            case 4:
                helper.setText(2131296585, formatDate(item.getOperationTime()));
                // The rating bar is captured by the lambda below, so the value sent is whatever
                // the user has set at the moment of tapping, not at bind time.
                AppCompatRatingBar star = helper.getView(2131297212);
                // setOnClickListener replaces any listener left on a recycled holder, and the item
                // is looked up by layout position inside the click so it refers to the row
                // currently shown.
                helper.getView(2131297627).setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    if (listener != null) {
                        FeedBackDetailBean bean = getItem(helper.getLayoutPosition());
                        // Three full stars give the text "3.0", which maps to "03". A half-step
                        // value such as "3.5" matches no case and is sent as "05".
                        listener.onSubmit(bean.getFeedbackId(), toRatingCode(star.getRating() + ""));
                    }
                });
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{2131296585, 2131297627});
                TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{2131298010, 2131298014});
                break;
            case 5:
                helper.setText(2131296585, formatDate(item.getOperationTime()));
                AppCompatRatingBar savedStar = helper.getView(2131297212);
                // Content "02" shows two stars; empty or unrecognised content shows five.
                savedStar.setRating(parseRating(item.getContent()));
                TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{2131296585});
                TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{2131298010});
                break;
        }
    }

    public void setListener(OnFeedbackSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnFeedbackSubmitListener {
        /**
         * Receives the feedback id of the tapped row and the two-digit score code produced by
         * toRatingCode.
         */
        void onSubmit(String id, String score);
    }

    /**
     * Maps a score code ("01".."05") to a star count; anything else counts as five stars.
     */
    public final float parseRating(String s) {
        if (StringUtils.isEmpty(s)) {
            return 5;
        }
        if ("01".equals(s)) {
            return 1;
        } else if ("02".equals(s)) {
            return 2;
        } else if ("03".equals(s)) {
            return 3;
        } else if ("04".equals(s)) {
            return 4;
        }
        return 5;
    }

    /**
     * Maps a star count as text ("1.0".."4.0") to its score code; anything else is "05".
     */
    public final String toRatingCode(String rating) {
        // Matching is by exact text, so "3" without the decimal part is not recognised and yields
        // "05".
        if (StringUtils.isEmpty(rating)) {
            return "05";
        }
        if ("1.0".equals(rating)) {
            return "01";
        } else if ("2.0".equals(rating)) {
            return "02";
        } else if ("3.0".equals(rating)) {
            return "03";
        } else if ("4.0".equals(rating)) {
            return "04";
        }
        return "05";
    }
}
