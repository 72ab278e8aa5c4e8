/*
 * Adds no fields or behaviour to JsonReBean. Each of its four constructors passes its arguments
 * straight to the matching superclass constructor, so instances are built exactly as JsonReBean
 * builds them.
 */
package com.talvibex.laser.service.oms.domain;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

public class HtmlJsonReBean extends JsonReBean{
    public HtmlJsonReBean() {
        super();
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
