/*
 * Holds the fields a member list row shows: id, nickname, note name, phone, grade, person in
 * charge and creation date, a subset of CommunityMemberDetailBean's fields under the same names.
 * Unlike the detail bean it is not Parcelable, and its getters and setters only pass values
 * through.
 */
package com.albelio.cloudmp.bean;

/**
 * Row of the community member list.
 */
public class CommunityMembersBean {

    /**
     * Primitive int like the detail bean's id, so an unset id reads as 0.
     */
    public int id;
    public String nickname;
    public String noteName;
    public String phone;
    public String gradeName;
    public String chargeUserName;
    public String createdDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
