/*
 * Declares a bean with no fields; its only constructor does nothing.
 */
package com.albelio.cloudmp.bean;

public class ClueDispatchListBean {

    public ClueDispatchListBean() {

    }
}
