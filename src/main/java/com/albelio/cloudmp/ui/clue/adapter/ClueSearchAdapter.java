/*
 * Binds search result rows and provides highlightKeyword, which the other clue adapters also use
 * to color keyword matches. Each bind takes the keyword set through setKeyword and colors matches
 * in the name, phone, village plus address, and owner. A field whose source is empty shows "".
 */
package com.albelio.cloudmp.ui.clue.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.ClueEntity;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClueSearchAdapter extends BaseQuickAdapter<ClueEntity, BaseViewHolder> {
    public String keyword;
    public ClueSearchAdapter(@Nullable List<ClueEntity> data) {
        super(2131493244, data);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder helper, ClueEntity item) {

        // The address check looks only at the address, so a row with a village name but an empty
        // address shows no address text.
        helper.setText(R.id.customerName, StringUtils.isEmpty(item.getCustomerName())?"":
                highlightKeyword(ContextCompat.getColor(mContext,2131099840),item.getCustomerName(),keyword))
                .setText(R.id.call, StringUtils.isEmpty(item.getCustomerPhone())?"":
                highlightKeyword(ContextCompat.getColor(mContext,2131099840),item.getCustomerPhone(),keyword))
                .setText(R.id.address, StringUtils.isEmpty(item.getAddress())?"":
                        highlightKeyword(ContextCompat.getColor(mContext,2131099840),(item.getVillageName()==null?"":item.getVillageName())+item.getAddress(),keyword))
                .setText(R.id.chargeUserName, StringUtils.isEmpty(item.getChargeUserName())?"":
                        highlightKeyword(ContextCompat.getColor(mContext,2131099840),item.getChargeUserName(),keyword))
                .addOnClickListener(2131296908);


        TextViewUtils.setTextSizeByIds(helper.itemView, 18, new int[]{R.id.customerName });
        TextViewUtils.setTextSizeByIds(helper.itemView, 16, new int[]{R.id.call, R.id.address });
        TextViewUtils.setTextSizeByIds(helper.itemView, 14, new int[]{ R.id.chargeUserName});
    }

    // Colors every case-insensitive occurrence of keyword in the given text.
    public static SpannableString highlightKeyword(int color, String string, String keyword) {
        // A null string becomes empty so a SpannableString can still be built and returned.
        if (string == null) {
            string = "";
        }
        SpannableString spannableString = new SpannableString(string);
        try {
            // An empty keyword returns the text with no color applied.
            if (StringUtils.isEmpty(keyword)) {
                return spannableString;
            }
            // Matching runs on lowercased copies and the indices are applied to the original text.
            // For example, "Green Park" with keyword "PARK" is colored from 6 to 10.
            String lowerText = string.toLowerCase();
            String lowerKeyword = keyword.toLowerCase();
            // Pattern.quote makes the keyword literal, so characters such as "." or "(" match
            // themselves instead of acting as regex syntax.
            Pattern pattern = Pattern.compile(Pattern.quote(lowerKeyword));
            Matcher matcher = pattern.matcher(lowerText);
            // find() resumes after each match, so matches never overlap: "aaa" with keyword "aa"
            // colors only 0 to 2.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            // On an exception the stack trace is printed, and any spans already set stay in the
            // returned string.
            e.printStackTrace();
        }
        return spannableString;
    }
}
