/*
 * Plain holder for one sample query row, whose getters and setters store and return the fields
 * without change.
 */
package com.albelio.cloudmp.model.resp;

public class SampleQueryEntity {

    /**
     * num is a primitive int, so it reads 0 when unset and cannot be told apart from a real zero.
     * The string fields stay null instead.
     */
    public int num;
    public String inventguid;
    public String name;
    public String itemnamefull;
    public String itemno;




    public int getNum() {
        return num;
    }

    public String getInventguid() {
        return inventguid;
    }

    public String getItemnamefull() {
        return itemnamefull;
    }

    public String getItemno() {
        return itemno;
    }

    public String getName() {
        return name;
    }

    public void setInventguid(String inventguid) {
        this.inventguid = inventguid;
    }

    public void setItemnamefull(String itemnamefull) {
        this.itemnamefull = itemnamefull;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }


}
