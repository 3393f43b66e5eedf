/*
 * Represents one message in a feedback thread and tells a multi-type list adapter which layout to
 * use, based on two string codes, isPic and source. getItemType maps those codes to one of six
 * constants each time it is called, so changing either field changes the row type.
 */
package com.albelio.cloudmp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class FeedBackDetailBean implements MultiItemEntity{

    public final static int MINE_TXT = 0;//0:文字
    public final static int MINE_PIC =1;//1：图文、
    public final static int OTHER_TXT = 2;//0:文字
    public final static int OTHER_PIC =3;//1：图文、
    public final static int OTHER_SCORE = 4;//2：打评
    public final static int OTHER_SCORE_DONE = 5;//3：评价完成


    /**
     * Gson reads either a feedbackId or an id key into this field, and writes it back out as
     * feedbackId.
     */
    @SerializedName(alternate = "id",value = "feedbackId")
    public String feedbackId;
    public String content;
    public String source;
    public String isPic;
    public String operationTime;

    public String getContent() {
        return content;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getIsPic() {
        return isPic;
    }

    @Override
    public int getItemType() {
        int type = 0;
        // If either code is empty, the row falls back to MINE_TXT, even when isPic is 2 or 3.
        if (StringUtils.isEmpty(isPic) || StringUtils.isEmpty(source)) {
            return type;
        }

        if ("0".equals(isPic) && "0".equals(source)) {//0:文字
            type = MINE_TXT;
        } else if ("1".equals(isPic) && "0".equals(source)) {//1：图文
            type = MINE_PIC;
        } else if ("0".equals(isPic) && "1".equals(source)) {//0:文字
            type = OTHER_TXT;
        } else if ("1".equals(isPic) && "1".equals(source)) {//1：图文
            type = OTHER_PIC;
        } else if ("2".equals(isPic) ) {//2：打评
            type = OTHER_SCORE;
        }else if( "3".equals(isPic)){//3：评价完成
            type = OTHER_SCORE_DONE;
        }

        return type;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getSource() {
        return source;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setIsPic(String isPic) {
        this.isPic = isPic;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
