package com.albelio.cloudmp.model.req;

import java.util.List;

/**
 * Request to move orders to an audit stage, with the audit message.
 */
public class UpdateStageReq {

    public List<Long> idList;
    public int stage;
    public String msg;

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
