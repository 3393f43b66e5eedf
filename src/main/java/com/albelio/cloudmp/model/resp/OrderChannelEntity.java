/*
 * Pairs a channel name with its option strings; the list is stored as given, may be null, and the
 * getter returns that same list.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

/**
 * Order channel and its options.
 */
public class OrderChannelEntity {

    public String name;
    public List<String> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
