/*
 * Carries a response back to a caller: a success flag, a response code, an error text and a map of
 * further content, each read and written through plain accessors.
 */
package com.talvibex.laser.service.pos.term;

import java.io.Serializable;
import java.util.Map;

public class RspMsg implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The success flag is held as text rather than a boolean; its values are chosen by whoever
     * sets it.
     */
    private String isSuccess;
    private String rspCode;
    private String errorMSg;
    /**
     * Extra result data keyed by name; null until setContent is called.
     */
    private Map<String, Object> content;

    public Map<String, Object> getContent() {
        return content;
    }

    public void setContent(Map<String, Object> content) {
        this.content = content;
    }

    public String getRspCode() {
        return rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getErrorMSg() {
        return errorMSg;
    }

    public void setErrorMSg(String errorMSg) {
        this.errorMSg = errorMSg;
    }
}
