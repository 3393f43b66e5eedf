package com.albelio.cloudmp.bean;

/**
 * Row of the community member list.
 */
public class CommunityMembersBean {

    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
