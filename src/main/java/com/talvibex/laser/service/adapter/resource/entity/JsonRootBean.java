/*
 * Holds one staff batch: a request serial number, a company code and a list of Staff_arr entries.
 * Each field has a plain getter and setter with no checks, so any of them may be null.
 */
package com.talvibex.laser.service.adapter.resource.entity;

import java.util.List;

public class JsonRootBean {
    private String request_id;//请求流水
    private String corp_code;//企业编码
    private List<Staff_arr> staff_arr;
    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
    public String getRequest_id() {
        return request_id;
    }

    public void setCorp_code(String corp_code) {
        this.corp_code = corp_code;
    }
    public String getCorp_code() {
        return corp_code;
    }

    public void setStaff_arr(List<Staff_arr> staff_arr) {
        this.staff_arr = staff_arr;
    }
    public List<Staff_arr> getStaff_arr() {
        return staff_arr;
    }


}
