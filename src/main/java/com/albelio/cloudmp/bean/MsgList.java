/*
 * A message list item that can be passed between Android components as a Parcel and shown in the
 * adapter library's multi-type lists. The Parcel constructor, readFromParcel and writeToParcel
 * each handle the same twelve string fields in one fixed order, and that order is the wire format.
 * Adding, removing or reordering a field in one of them without the others shifts every later
 * value. getItemType turns the msgType text into a view type.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The fields are split, with five declared here and seven further down after the methods; both
 * groups go into the Parcel.
 */
public class MsgList implements Parcelable, MultiItemEntity {

    public String msgType;
    public String msgTitle;
    public String accountId;
    public String isSend;
    public String workingMethodMsgId;

    /**
     * Leaves every field null, for building an item through its setters.
     */
    public MsgList() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, with workingMethodMsgId first and accountId
     * last.
     */
    public MsgList(Parcel in) {
        workingMethodMsgId = in.readString();
        workingMethodId = in.readString();
        msgType = in.readString();
        msgTitle = in.readString();
        msgContent = in.readString();
        msgUsername = in.readString();
        msgDescription = in.readString();
        paramContent = in.readString();
        videoPicUrl = in.readString();
        isSend = in.readString();
        workingMethodMsgOperLogId = in.readString();
        accountId = in.readString();
    }

    /**
     * CREATOR is the static hook Android uses to rebuild items from a Parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<MsgList> CREATOR = new Creator<MsgList>() {
        @Override
        public MsgList createFromParcel(Parcel in) {
            return new MsgList(in);
        }

        @Override
        public MsgList[] newArray(int size) {
            return new MsgList[size];
        }
    };

    public String getMsgType() {
        return msgType;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    /**
     * Returns 0 because the item holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Maps msgType to a view type in 1..6, excluding 5. For example, "3" gives 3, "5" gives 1, and
     * "9" or "0" gives 1. A null or "abc" makes parseInt throw, and the catch also returns 1. So
     * the possible results are 1, 2, 3, 4 and 6.
     */
    @Override
    public int getItemType() {
        try {
            int i = Integer.parseInt(msgType);
            if (i < 1 || i > 6) {
                return 1;
            }
            // Type 5 is folded into 1, so it shares type 1's layout.
            if (i == 5) {
                return 1;
            }
            return i;
        } catch (Exception e) {
        }
        return 1;
    }

    public String workingMethodId;      //工法ID
    public String msgContent;           //工法消息内容
    public String paramContent;         //消息param内容
    public String msgUsername;          //操作人
    public String msgDescription;       //描述
    public String workingMethodMsgOperLogId; //工法客户消息ID
    public String videoPicUrl; //视频封面图

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public String getWorkingMethodMsgId() {
        return workingMethodMsgId;
    }

    public String getIsSend() {
        return isSend;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public void setWorkingMethodMsgId(String workingMethodMsgId) {
        this.workingMethodMsgId = workingMethodMsgId;
    }

    public String getWorkingMethodMsgOperLogId() {
        return workingMethodMsgOperLogId;
    }

    public void setWorkingMethodMsgOperLogId(String workingMethodMsgOperLogId) {
        this.workingMethodMsgOperLogId = workingMethodMsgOperLogId;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getWorkingMethodId() {
        return workingMethodId;
    }

    public void setWorkingMethodId(String workingMethodId) {
        this.workingMethodId = workingMethodId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getParamContent() {
        return paramContent;
    }

    public void setParamContent(String paramContent) {
        this.paramContent = paramContent;
    }

    public String getMsgUsername() {
        return msgUsername;
    }

    public void setMsgUsername(String msgUsername) {
        this.msgUsername = msgUsername;
    }

    public String getMsgDescription() {
        return msgDescription;
    }

    public void setMsgDescription(String msgDescription) {
        this.msgDescription = msgDescription;
    }

    /**
     * Overwrites all twelve fields in place from the Parcel, in the same order as the constructor,
     * so an existing object can be reused.
     */
    public void readFromParcel(Parcel source) {
        this.workingMethodMsgId = source.readString();
        this.workingMethodId = source.readString();
        this.msgType = source.readString();
        this.msgTitle = source.readString();
        this.msgContent = source.readString();
        this.msgUsername = source.readString();
        this.msgDescription = source.readString();
        this.paramContent = source.readString();
        this.videoPicUrl = source.readString();
        this.isSend = source.readString();
        this.workingMethodMsgOperLogId = source.readString();
        this.accountId = source.readString();
    }

    /**
     * The flags argument is not used, and the write order must match the read order above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workingMethodMsgId);
        dest.writeString(workingMethodId);
        dest.writeString(msgType);
        dest.writeString(msgTitle);
        dest.writeString(msgContent);
        dest.writeString(msgUsername);
        dest.writeString(msgDescription);
        dest.writeString(paramContent);
        dest.writeString(videoPicUrl);
        dest.writeString(isSend);
        dest.writeString(workingMethodMsgOperLogId);
        dest.writeString(accountId);

    }
}
