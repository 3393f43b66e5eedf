/*
 * Holds five text values for a request, with getters and setters that read and write the public
 * fields without checks; each value stays null until set.
 */
package com.albelio.cloudmp.model.req;

public class AddFeedBackReq {
    /**
     * describe : 描述 ？
     * userPhone : 手机
     * pictureUrl : 图片
     */

    public String flag;
    /**
     * flag and type have no comment of their own and no defined values in this class, so whatever
     * text a caller sets is kept.
     */
    public String type;
    public String describe;
    public String userPhone;
    public String pictureUrl;

    public String getDescribe() {
        return describe;
    }

    public String getFlag() {
        return flag;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getType() {
        return type;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
