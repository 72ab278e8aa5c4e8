/*
 * A response wrapper that adds no fields of its own. Each of its four constructors passes its
 * arguments unchanged to the matching JsonReBean constructor, so every result field is set and
 * read through the parent.
 */
package com.talvibex.laser.service.openapi.core.bean;

import com.talvibex.laser.service.suppercore.core.JsonReBean;

public class HtmlJsonReBean extends JsonReBean {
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
