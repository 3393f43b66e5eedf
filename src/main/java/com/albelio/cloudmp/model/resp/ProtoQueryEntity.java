/*
 * Holds a query result: a list of SampleQueryEntity items, a boolean status and a total kept as
 * text. The list is null until set, and nothing checks total against the list's size.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class ProtoQueryEntity {

    public List<SampleQueryEntity> data;
    public boolean status;
    public String total;

    public List<SampleQueryEntity> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(List<SampleQueryEntity> data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
