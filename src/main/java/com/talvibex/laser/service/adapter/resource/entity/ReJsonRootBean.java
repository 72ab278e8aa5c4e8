/*
 * Carries the reply to a staff batch: the echoed request serial, the provider's date as text, a
 * return code with its description, and a list of ReStaff_arr entries. Accessors store and return
 * values unchanged.
 */
package com.talvibex.laser.service.adapter.resource.entity;

import java.util.List;

public class ReJsonRootBean {
    private String request_id;//和请求信息一致
    private String trans_date;//提供商当前日期
    private String return_code;
    /**
     * Each entry pairs a card number with an error description text, so problems are reported per
     * card rather than only through return_code.
     */
    private List<ReStaff_arr> staff_arr;
    private String return_desc;

    public String getRequest_id() {
        return request_id;
    }
    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
    public String getTrans_date() {
        return trans_date;
    }
    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }
    public String getReturn_code() {
        return return_code;
    }
    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }
    public String getReturn_desc() {
        return return_desc;
    }
    public void setReturn_desc(String return_desc) {
        this.return_desc = return_desc;
    }
    public List<ReStaff_arr> getStaff_arr() {
        return staff_arr;
    }
    public void setStaff_arr(List<ReStaff_arr> staff_arr) {
        this.staff_arr = staff_arr;
    }

}
