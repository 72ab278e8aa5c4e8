/*
 * Wraps a response for the HTML-facing interface; each constructor only passes its error code,
 * message or data object on to the matching JsonReBean constructor.
 */
package com.talvibex.laser.service.erp.model;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

/**
 * html接口返回类
 */
public class HtmlJsonReBean extends JsonReBean{

    public HtmlJsonReBean() {
    }

    public HtmlJsonReBean(Object dataObj) {
        super(dataObj);
    }

    public HtmlJsonReBean(String errorCode, String msg) {
        super(errorCode, msg);
    }

    public HtmlJsonReBean(String errorCode, String msg, Object dataObj) {
        super(errorCode, msg, dataObj);
    }

}
