/*
 * Unchecked exception carrying a message and a string code; an int code is stored as its decimal
 * text, and the no-argument constructor leaves code null.
 */
package com.albelio.cloudmp.http;

public class DataException extends RuntimeException {

    public String code;

    public DataException() {

    }

    public DataException(int code, String msg) {
        super(msg);
        this.code = String.valueOf(code);
    }

    public DataException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }


}
