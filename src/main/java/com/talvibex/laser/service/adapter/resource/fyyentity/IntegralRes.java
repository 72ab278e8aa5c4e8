/*
 * Holds a points reply: the echoed request serial, the provider's date, a return code and
 * description, and an amount. Accessors copy values in and out with no checks.
 */
package com.talvibex.laser.service.adapter.resource.fyyentity;

import java.util.Date;

public class IntegralRes {

    private String request_id;//返回的请求流水。
    private Date trans_date;//提供商当前日期
    private String return_code;
    private String return_desc;
    /**
     * The amount is kept as a String rather than a number, so callers must parse it themselves
     * before doing any arithmetic.
     */
    private String amount;
    public String getReturn_desc() {
        return return_desc;
    }

    public void setReturn_desc(String return_desc) {
        this.return_desc = return_desc;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public Date getTrans_date() {
        return trans_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTrans_date(Date trans_date) {
        this.trans_date = trans_date;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }
}
