/*
 * Plain holder for a subscribe-message request: page, miniprogram state, recipient, template id
 * and a DateDomian payload from the oms domain package, with no logic.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.oms.domain.DateDomian;

/**
 * The subscribe message of an unpaid order on a brand's mini program.
 */
public class TemplateDomian {

    private String page;
    /**
     * miniprogram_state, touser and template_id are free strings. Nothing here limits them to any
     * set of values, and the setters accept null or empty input as given.
     */
    private String miniprogram_state;
    private String touser;
    private String template_id;
    /**
     * The payload type comes from the oms domain package, whereas TemplateDomians uses
     * DateOrderDomian from this package.
     */
    private DateDomian data;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getMiniprogram_state() {
        return miniprogram_state;
    }

    public void setMiniprogram_state(String miniprogram_state) {
        this.miniprogram_state = miniprogram_state;
    }

    public String getTouser() {
        return touser;
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public DateDomian getData() {
        return data;
    }

    public void setData(DateDomian data) {
        this.data = data;
    }
}
