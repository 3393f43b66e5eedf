/*
 * Holds the list of message ids to delete in one request; the list is stored and returned without
 * copying.
 */
package com.albelio.cloudmp.model.resp;

import java.util.List;

public class DeleteMsgReq {

    /**
     * 批量删除信息id
     **/
    public List<String> msgSendDoneId;

    public List<String> getMsgSendDoneId() {
        return msgSendDoneId;
    }

    public void setMsgSendDoneId(List<String> msgSendDoneId) {
        this.msgSendDoneId = msgSendDoneId;
    }
}
