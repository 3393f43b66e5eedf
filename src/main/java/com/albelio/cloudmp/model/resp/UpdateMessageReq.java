/*
 * Carries a message type, a read state and a status as strings, set and read through plain
 * accessors with no checking or conversion.
 */
package com.albelio.cloudmp.model.resp;

public class UpdateMessageReq {

     /**
      * All three values are null until set, and because they are Strings they must be compared
      * with equals.
      */
     public String msgType;
     public String readState;
     public String status;

     public String getMsgType() {
          return msgType;
     }

     public String getReadState() {
          return readState;
     }

     public String getStatus() {
          return status;
     }

     public void setMsgType(String msgType) {
          this.msgType = msgType;
     }

     public void setReadState(String readState) {
          this.readState = readState;
     }

     public void setStatus(String status) {
          this.status = status;
     }
}
