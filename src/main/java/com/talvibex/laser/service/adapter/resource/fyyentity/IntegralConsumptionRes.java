/*
 * Holds the reply to a points consumption call: a trade id, the echoed request serial, the
 * provider's date, and a return code with its description. Fields are set and read unchanged.
 */
package com.talvibex.laser.service.adapter.resource.fyyentity;

import java.util.Date;

public class IntegralConsumptionRes {

    private String trade_id;
    private String request_id;//返回的请求流水。
    /**
     * Typed as Date, unlike the String trans_date in ReJsonRootBean, so whatever fills this object
     * has to turn the provider's date into a Date first.
     */
    private Date trans_date;//提供商当前日期
    private String return_desc;
    private String return_code;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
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

    public void setTrans_date(Date trans_date) {
        this.trans_date = trans_date;
    }

    public String getReturn_desc() {
        return return_desc;
    }

    public void setReturn_desc(String return_desc) {
        this.return_desc = return_desc;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }
}
